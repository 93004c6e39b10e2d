/*
 * Runs a configuration block on a new ModuleBuilder and returns its builder() list.
 */
package com.network.ui.settings

@JvmField
val EMPTY: String? = null

inline fun modularBuilderDSL(build: ModuleBuilder.() -> Unit): MutableList<ModuleItem> {
    return ModuleBuilder().also {
        build(it)
    }.builder()
}
