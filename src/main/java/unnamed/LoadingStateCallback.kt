package unnamed

import com.z.a3.search.ItemListActivity

/** The playlists page's second entry: opens its track list. */
class LoadingStateCallback(private val fragment: AdListFragment2) : () -> Unit {
    override fun invoke() {
        ItemListActivity.start(fragment.requireActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
