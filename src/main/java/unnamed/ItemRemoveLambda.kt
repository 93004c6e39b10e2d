/*
 * Handles a tap on a search result in a SearchPanel. It resets the splash ad state and tracks an
 * event. If the item is the playlist's current entry, it toggles playback; otherwise it removes
 * the item from the panel's results.
 */
package unnamed

import com.z.a3.search.SearchPanel

class ItemRemoveLambda(private val panel: SearchPanel) : (SearchItem, Int) -> Unit {
    override fun invoke(item: SearchItem, i: Int) {
        val rv = panel
        SplashAdManager.instance.resetState()
        EventTracker3.track(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            SearchPanel.TAG
        )
        // indexOf gives -1 when the item is absent, and the indices check below then skips
        // removal.
        val index = rv.results.indexOf(item)
        
        val player = PlaylistPlayer.instance
        val playlist = PlaylistPlayer.playlist
        val currentIndex = PlaylistPlayer.currentIndex
        // The tapped item is already the current playlist entry
        val isSame = playlist != null && playlist.isNotEmpty() && currentIndex in playlist.indices && playlist[currentIndex].key == item.key
        
        // The playlist match compares keys, while the results lookup relies on indexOf equality.
        if (isSame) {
            player.togglePlayback(true)
        } else {
            if (index in rv.results.indices) {
                rv.removeItem(item, index)
            }
        }
    }
}
