/*
 * Binds each row's title, artist and checkbox from one shared list of picked tracks; a box click
 * toggles the track, then calls actionListener.
 */
package unnamed

import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvanix.chopaaccessib.R

/** A track list whose rows can be picked: a row's box picks it or leaves it. */
class SelectableAdapter2(data: List<ListItem5>) : BaseItemAdapter<ListItem5, BaseViewHolder>(R.layout.item_selectable_track, data) {
    val selectedItems = ArrayList<SearchItem>()

    /** Told after each pick. */
    var actionListener: (() -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ListItem5) {
        // Every item must be a SearchItem; any other ListItem5 throws ClassCastException here.
        val track = item as SearchItem
        holder.setText(R.id.book_title_text, track.title)
        holder.setText(R.id.book_sub_title_text, track.artist)
        val box = holder.getView<CheckBox>(R.id.cb_select)
        // SearchItem keeps Object's equals, so a pick is found by identity; the box is reset on
        // each bind because rows are reused.
        box.isChecked = selectedItems.contains(track)
        box.setOnClickListener {
            ToggleSelectionLambda(this, track, holder).invoke()
            actionListener?.invoke()
        }
    }
}
