/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.talvanix.chopaaccessib.formatter.profile

class ArchiveCompanion
