package unnamed

import androidx.lifecycle.Observer

/** The playlists changed: the playlists page lists them again. */
class ItemsObserver(private val fragment: AdListFragment2) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.refreshItems()
    }
}
