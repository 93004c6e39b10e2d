/*
 * Declares ResourceDescriber, an interface with no members.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

interface ResourceDescriber
