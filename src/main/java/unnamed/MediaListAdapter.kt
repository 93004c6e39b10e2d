/*
 * Shows a selectable list of media entries in a RecyclerView, formatting each entry's duration and
 * size and tracking at most one selected entry by its id. submitList replaces the backing list and
 * clears the selection when its id is no longer present. Binding reads selectedId to mark the
 * chosen row, and a row tap updates selectedId, redraws every row, then passes the tapped item to
 * onClick. getSelectedItem looks up the current id in the list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.view.BLConstraintLayout
import com.ui.tabs.widget.DetailTextView
import java.util.Locale

class MediaListAdapter(
    val onClick: (ListItem2) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<ListItem2>()
    var selectedId: String? = null

    fun submitList(list: List<ListItem2>) {
        items.clear()
        items.addAll(list)
        // Keeps selectedId pointing only at an id that exists in items, so getSelectedItem returns
        // null rather than a stale match.
        if (selectedId != null && items.none { it.id == selectedId }) {
            selectedId = null
        }
        // A full refresh is used because the whole list is replaced, not edited in place.
        notifyDataSetChanged()
    }

    fun getSelectedItem(): ListItem2? = items.find { it.id == selectedId }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout, parent, false)
        // missingId holds the id currently being looked up, so if a lookup fails, the error below
        // names the first child that was not found.
        var missingId = 2131231188
        val iconView = view.findViewById<AppCompatImageView>(missingId)
        if (iconView != null) {
            missingId = 2131231196
            val closeButton = view.findViewById<AppCompatImageView>(missingId)
            if (closeButton != null) {
                missingId = 2131232405
                val titleView = view.findViewById<TextView>(missingId)
                if (titleView != null) {
                    missingId = 2131232420
                    val contentView = view.findViewById<DetailTextView>(missingId)
                    if (contentView != null) {
                        val binding = LayoutBinding(
                            view as BLConstraintLayout,
                            iconView,
                            closeButton,
                            titleView,
                            contentView
                        )
                        // A holder is built only when all four child views were found.
                        return MediaViewHolder(binding)
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as MediaViewHolder
        val item = items[position]

        vh.binding.iconView.setImageResource(R.drawable.qx_03_music_list_item_icon)
        vh.binding.contentView.text = item.title

        // Divides duration by 1000 and clamps negative results to zero, then splits the result
        // into minutes and seconds; for example, 125000 gives 125, which becomes 2 and 5.
        val durationSeconds = (item.duration / 1000).coerceAtLeast(0)
        val minutes = durationSeconds / 60
        val seconds = durationSeconds % 60
        vh.binding.titleView.text = String.format(
            Locale.getDefault(),
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            minutes,
            seconds
        ) + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + when {
            // Picks the unit by repeated division by 1024. For example, 3145728 divided by 1024 is
            // 3072, which is not below 1024, so it is divided again, giving 3.0 for the
            // second-unit format.
            item.size <= 0 -> StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            item.size / 1024f < 1024f -> String.format(Locale.getDefault(), StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), item.size / 1024f)
            item.size / 1024f / 1024f < 1024f -> String.format(Locale.getDefault(), StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), item.size / 1024f / 1024f)
            else -> String.format(Locale.getDefault(), StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), item.size / 1024f / 1024f / 1024f)
        }

        // The close button's selected state marks only the row whose id matches selectedId.
        vh.binding.closeButton.isSelected = item.id == selectedId

        vh.binding.rootLayout.setOnClickListener {
            // The selection is stored before the redraw and before onClick, so both see the new
            // selection.
            selectedId = item.id
            notifyDataSetChanged()
            onClick(item)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class MediaViewHolder(val binding: LayoutBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}
