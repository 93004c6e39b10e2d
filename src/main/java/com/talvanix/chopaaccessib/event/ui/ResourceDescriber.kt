/*
 * Declares an interface with no members, so implementing it needs no code.
 */
package com.talvanix.chopaaccessib.event.ui

interface ResourceDescriber
