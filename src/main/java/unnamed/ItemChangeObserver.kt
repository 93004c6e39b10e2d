/*
 * Folds a changed HostContext into the history adapter's items and turns the result into a
 * playlist of search items. If the host already contains the changed item, playback is toggled;
 * otherwise the playlist is cached, a mode-specific player action runs and the player starts at
 * that item's position. The adapter is then redrawn in full.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.z.a3.search.SearchActivity2

class ItemChangeObserver(
    val host: SearchActivity2
) : Observer<Any> {

    override fun onChanged(value: Any) {
        // A value that is not a HostContext throws ClassCastException here.
        val changed = value as HostContext

        val currentList =
            (host.historyAdapter as BaseItemAdapter).items.toMutableList()

        val existingIndex =
            currentList.indexOfFirst { it.key == changed.key }

        val updatedHosts =
            if (existingIndex >= 0) {
                // The entry with the same key is replaced in place; toMutableList made a copy, so
                // the adapter's own list is untouched.
                currentList.apply {
                    set(existingIndex, changed)
                }
            } else {
                // With no key match, the playlist holds only the changed item.
                listOf(changed)
            }

        val playlist = ArrayList(updatedHosts.map { it.toSearchItem() })

        val currentItem = changed.toSearchItem()

        // indexOfFirst gives -1 when no id matches, which becomes 0, so the player starts at the
        // first entry.
        val playlistIndex =
            playlist.indexOfFirst { it.id == currentItem.id }
                .coerceAtLeast(0)

        if (host.containsItem(currentItem)) {
            PlaylistPlayer.instance.togglePlayback(true)
        } else {
            ActivityClassMatcher.flag = true

            AdCacheHolder.instance!!.apply {
                items = playlist
            }

            // Mode 1 and 2 each have their own start action; any other mode is reset to 0
            when (PlaybackMode.mode) {
                1 -> {
                    PlaylistPlayer.instance.pause()
                }

                2 -> {
                    PlaylistPlayer.instance.startShuffle()
                }

                else -> {
                    PlaybackMode.mode = 0
                    PlaylistPlayer.instance.stop()
                }
            }

            PlaylistPlayer.instance.setPlaylist(
                playlist,
                playlistIndex
            )
        }

        (host.historyAdapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
    }
}
