/*
 * Takes only the adapter's SearchItem rows, in order; if there are none, the player is not opened.
 */
package com.z.a3.search

import unnamed.SearchItem

/** Plays the whole list from its first track. */
class MoreClickAction(private val activity: ItemListActivity) : () -> Unit {
    override fun invoke() {
        val tracks = ArrayList(activity.adapterItems.filterIsInstance<SearchItem>())
        if (tracks.isNotEmpty()) SearchActivity.start(activity, tracks[0], tracks, 0)
    }
}
