package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A click on a page's list: a track plays the list's tracks from there; a playlist plays its tracks.
 */
class ItemClickListener(private val fragment: Fragment) : OnItemChildClickListener {
    override fun onItemClick(adapter: BaseItemAdapter<*, *>, view: View, position: Int) {
        when (val item = adapter.data[position]) {
            is SearchItem -> {
                val tracks = ArrayList(adapter.data.filterIsInstance<SearchItem>())
                PlaylistPlayer.setPlaylist(tracks, tracks.indexOf(item))
            }
            is ItemModels.BannerEntity -> {
                val tracks = AdCacheHolder.getItems(item.id) ?: return
                PlaylistPlayer.setPlaylist(ArrayList(tracks), 0)
            }
        }
    }
}
