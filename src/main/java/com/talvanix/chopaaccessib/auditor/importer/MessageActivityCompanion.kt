/*
 * Declares a single interface that has no members at all.
 */
package com.talvanix.chopaaccessib.auditor.importer

interface MessageActivityCompanion
