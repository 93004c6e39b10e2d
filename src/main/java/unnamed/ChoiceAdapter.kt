/*
 * Binds a category page's tracks to rows, shows the stop icon on the row that is playing, and
 * passes taps to listener.
 */
package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvanix.chopaaccessib.R

/** A category page's tracks; a tap on a row goes to the listener. */
class ChoiceAdapter(data: List<SearchItem>) : BaseItemAdapter<SearchItem, BaseViewHolder>(R.layout.book_item, data) {
    var listener: ((SearchItem, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: SearchItem) {
        holder.setText(R.id.book_title_text, item.title)
        holder.setText(R.id.book_sub_title_text, item.artist)
        // getOrNull covers an index outside the playlist. A row counts as playing only while the
        // player runs and the current track's key equals this item's.
        val playing = PlaylistPlayer.isPlaying() && PlaylistPlayer.playlist.getOrNull(PlaylistPlayer.currentIndex)?.key == item.key
        holder.setImageResource(R.id.play_button, if (playing) R.drawable.stop_button else R.drawable.play_button)
        // adapterPosition is read at tap time, so it follows moves made after binding; it can be
        // NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { listener?.invoke(item, holder.adapterPosition) }
    }
}
