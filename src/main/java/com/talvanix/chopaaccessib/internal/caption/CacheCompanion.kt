/*
 * Declares an empty singleton object with no members.
 */
package com.talvanix.chopaaccessib.internal.caption

object CacheCompanion
