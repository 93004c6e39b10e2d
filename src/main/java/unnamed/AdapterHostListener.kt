/*
 * Decides what a track's play button does by comparing the track with PlaylistPlayer's current
 * one.
 */
package unnamed

/** A track's play button on the home page: pauses or goes on with the track that plays, or plays the list from it. */
class AdapterHostListener(private val fragment: BannerFragment) : (SearchItem, Int) -> Unit {
    override fun invoke(item: SearchItem, position: Int) {
        val current = PlaylistPlayer.playlist.getOrNull(PlaylistPlayer.currentIndex)
        // Both key and id must match. getOrNull makes an empty playlist or an out-of-range index
        // count as no match.
        if (current != null && current.key == item.key && current.id == item.id) {
            PlaylistPlayer.togglePlayback(true)
        } else {
            // Only SearchItems with a non-empty url join the new list; a tapped item without one
            // gives index -1.
            val tracks = ArrayList(fragment.itemList.filterIsInstance<SearchItem>().filter { it.url != "" })
            PlaylistPlayer.setPlaylist(tracks, tracks.indexOf(item))
        }
        fragment.adapter?.notifyDataSetChanged()
    }
}
