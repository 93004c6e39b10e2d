/*
 * Acts as a no-argument function that starts ItemListActivity from the fragment's activity;
 * requireActivity throws if the fragment is detached at call time.
 */
package unnamed

import com.z.a3.search.ItemListActivity

/** The playlists page's first entry: opens its track list. */
class ItemsChangedCallback(private val fragment: AdListFragment2) : () -> Unit {
    override fun invoke() {
        ItemListActivity.start(fragment.requireActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
