/*
 * builder returns the live backing list, so callers add modules to it directly.
 */
package com.network.ui.settings

/** Collects the modules of a server-driven page. */
class ModuleBuilder {
    private val items: MutableList<ModuleItem> = mutableListOf()

    fun builder(): MutableList<ModuleItem> = items
}
