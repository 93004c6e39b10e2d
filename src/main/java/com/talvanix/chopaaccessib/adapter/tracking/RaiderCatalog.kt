/*
 * A singleton object whose one static-callable method returns a constant string.
 */
package com.talvanix.chopaaccessib.adapter.tracking

object RaiderCatalog {
    @JvmStatic
    fun seedEntry(): String = ""
}
