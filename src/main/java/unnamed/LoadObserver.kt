/*
 * On every change, whatever its value, redraws the fragment's whole list; without an adapter
 * nothing happens.
 */
package unnamed

import androidx.lifecycle.Observer

/** The home page's playlists are shown again. */
class LoadObserver(private val fragment: BannerFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.listAdapter?.notifyDataSetChanged()
    }
}
