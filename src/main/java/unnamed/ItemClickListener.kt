/*
 * Plays tracks for a tapped list row, choosing by the row's type; other row types do nothing.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * A click on a page's list: a track plays the list's tracks from there; a playlist plays its tracks.
 */
class ItemClickListener(private val owner: LifecycleOwner) : OnItemChildClickListener {
    override fun onItemClick(adapter: BaseItemAdapter<*, *>, view: View, position: Int) {
        when (val item = adapter.data[position]) {
            is SearchItem -> {
                // The start index is taken in the filtered track list, not the adapter position,
                // so other rows before it don't shift it; indexOf picks the first equal entry.
                val tracks = ArrayList(adapter.data.filterIsInstance<SearchItem>())
                PlaylistPlayer.setPlaylist(tracks, tracks.indexOf(item))
            }
            is ItemModels.BannerEntity -> {
                // No cached items for the banner's id means nothing plays.
                val tracks = AdCacheHolder.getItems(item.id) ?: return
                PlaylistPlayer.setPlaylist(ArrayList(tracks), 0)
            }
        }
    }
}

/** A tap on a row of the home page's track list. */
typealias ItemLongClickListener = ItemClickListener
