/*
 * Handles selecting a search result from a SearchAdapter. It resets the splash ad state and tracks
 * an event. If the item is already the current playlist entry, it toggles playback; otherwise it
 * opens SearchActivity with the adapter's SearchItem entries and the item's position among them.
 */
package unnamed

import com.z.a3.search.SearchActivity
import com.z.a3.search.SearchAdapter

class SelectionHandlerLambda(private val adapter: SearchAdapter) : (SearchItem, Int) -> Unit {
    override fun invoke(item: SearchItem, i: Int) {
        SplashAdManager.instance.resetState()
        EventTracker3.track(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val currentList = adapter.cache
        // cache may mix item types, and only SearchItem entries are kept, so idx counts positions
        // among those; for example, cache [header, A, B] gives A index 0.
        val listItems = currentList.filterIsInstance<SearchItem>()
        val filteredList = ArrayList(listItems)
        val idx = filteredList.indexOf(item)
        
        val player = PlaylistPlayer.instance
        val pList = PlaylistPlayer.playlist
        val pIdx = PlaylistPlayer.currentIndex
        // The tapped item is already the current playlist entry
        val isSame = pList != null && pList.isNotEmpty() && pIdx in pList.indices && pList[pIdx].key == item.key
        
        if (isSame) {
            player.togglePlayback(true)
        } else {
            // An item missing from the filtered list (idx -1) launches nothing.
            if (idx in filteredList.indices) {
                // 240 selects the default values for the last four arguments
                SearchActivity.Launcher.start(SearchActivity.Companion, adapter, item, filteredList, idx, 0, 0, 0, false, 240)
            }
        }
    }
}
