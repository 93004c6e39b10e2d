/*
 * Plays the page's tracks from the tapped one.
 */
package unnamed

import android.view.View

/** A track of the local media page: plays the page's tracks from there. */
class ItemClickListener2(private val fragment: AdListFragment) : OnItemChildClickListener {
    override fun onItemClick(adapter: BaseItemAdapter<*, *>, view: View, position: Int) {
        // The row is read from fragment.items, not adapter.data, so both must index alike; a
        // non-track row does nothing.
        val item = fragment.items[position] as? SearchItem ?: return
        val tracks = ArrayList(fragment.items.filterIsInstance<SearchItem>())
        PlaylistPlayer.setPlaylist(tracks, tracks.indexOf(item))
        // Redraws every row after the playlist changes.
        fragment.adapter?.notifyDataSetChanged()
    }
}
