/*
 * A RecyclerView adapter over SearchResult rows. setItems replaces the whole list and redraws
 * every row. Each bound row compares its id with the track at PlaylistPlayer's current index to
 * choose its title's selected state and its play or stop icon.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvanix.chopaaccessib.R

/** The listed tracks; the one that the player is on is marked. */
class ResultAdapter : RecyclerView.Adapter<ResultAdapter.Holder>() {

    /**
     * Public and mutable; a change made without setItems leaves the rows stale until the next
     * notify.
     */
    val items = ArrayList<SearchResult>()
    private var onItemClick: ((SearchResult) -> Unit)? = null

    fun setItems(list: List<SearchResult>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (SearchResult) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val result = items[position]
        holder.title.text = result.name
        holder.artist.text = result.artist
        val playlist = PlaylistPlayer.playlist
        // getOrNull turns an out-of-range index, such as -1, into null, so no row is marked.
        val current = playlist.getOrNull(PlaylistPlayer.currentIndex)
        // The stop icon shows only while this row's track is current and playing, but the title is
        // selected whenever it is current, even when paused.
        val playing = current != null && current.id == result.id && PlaylistPlayer.isPlaying()
        holder.title.isSelected = current != null && current.id == result.id
        holder.state.setImageResource(if (playing) R.drawable.stop_button else R.drawable.play_button)
        // The listener is read at click time, so one set after binding still applies; with none
        // set, a tap does nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(result) }
    }

    override fun getItemCount(): Int = items.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_result_title)
        val artist: TextView = view.findViewById(R.id.tv_result_artist)
        val state: ImageView = view.findViewById(R.id.iv_result_state)
    }
}
