/*
 * Matches the tapped row against the current track by key and id, not by object identity. A match
 * calls togglePlayback(true); any other row rebuilds the playlist from the adapter's SearchItem
 * rows in order. The adapter is redrawn afterwards in both cases, so every row shows the new
 * state.
 */
package com.z.a3.search

import unnamed.PlaylistPlayer
import unnamed.SearchItem

/** A row's play button: pauses or goes on with the track that plays, or plays the list from the row's track. */
class ItemClickListener(private val activity: ItemListActivity) : (SearchItem, Int) -> Unit {
    override fun invoke(item: SearchItem, position: Int) {
        // getOrNull returns null for an empty playlist or an index out of range, and that sends
        // the tap to the rebuild branch.
        val current = PlaylistPlayer.playlist.getOrNull(PlaylistPlayer.currentIndex)
        if (current != null && current.key == item.key && current.id == item.id) {
            PlaylistPlayer.togglePlayback(true)
        } else {
            val tracks = ArrayList(activity.adapterItems.filterIsInstance<SearchItem>())
            PlaylistPlayer.setPlaylist(tracks, tracks.indexOf(item))
        }
        activity.adapter?.notifyDataSetChanged()
    }
}
