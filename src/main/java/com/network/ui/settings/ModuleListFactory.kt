/*
 * Supplies a new, empty mutable module list on each invocation.
 */
package com.network.ui.settings

object ModuleListFactory : () -> MutableList<ModuleItem>{
    override fun invoke(): MutableList<ModuleItem> {
        return mutableListOf()
    }
}
