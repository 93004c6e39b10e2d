/*
 * On a tap, makes the page's tracks the playlist, starting from the tapped position.
 */
package unnamed

/** A track of a category page tapped: the page's tracks play from it. */
class ChoiceListener(private val fragment: ListFragment) : (SearchItem, Int) -> Unit {
    override fun invoke(item: SearchItem, position: Int) {
        val adapter = FragmentListBinding.bind(fragment.rootView).recyclerView.adapter as ChoiceAdapter
        // The player gets a copy of the adapter's list, so later changes to the adapter data leave
        // the playlist as it is.
        PlaylistPlayer.setPlaylist(ArrayList(adapter.data), position)
        // Redraws every row so the play and stop icons follow the new track.
        adapter.notifyDataSetChanged()
    }
}
