package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A track's play button: the playing track pauses or goes on, another track is handed to the list's listener. */
class PlayClickAction(
    private val adapter: MultiTypeItemAdapter,
    private val item: SearchItem,
    private val holder: BaseViewHolder,
) : () -> Unit {
    override fun invoke() {
        val playlist = PlaylistPlayer.playlist
        val index = PlaylistPlayer.currentIndex
        if (index in playlist.indices && playlist[index].key == item.key) {
            PlaylistPlayer.togglePlayback(true)
        } else {
            adapter.clickListener?.invoke(item, holder.adapterPosition)
        }
        adapter.notifyDataSetChanged()
    }
}
