/*
 * A no-argument callback that finishes the activity it was given.
 */
package com.z.a3.search

class BackClickAction(private val activity: ItemListActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
