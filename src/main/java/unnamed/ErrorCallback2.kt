/*
 * A callback that starts ItemListActivity from the fragment's activity, passing a string produced
 * by StringDecoder.decode.
 */
package unnamed

import com.z.a3.search.ItemListActivity

/** The playlists page's third entry: opens its track list. */
class ErrorCallback2(private val fragment: AdListFragment2) : () -> Unit {
    override fun invoke() {
        ItemListActivity.start(fragment.requireActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
