/*
 * Callback that toggles one search item in the adapter's selected collection and then asks the
 * adapter to redraw that item's row.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ToggleSelectionLambda(
    private val adapter: SelectableAdapter2,
    private val item: SearchItem,
    private val holder: BaseViewHolder
) : () -> Unit {

    /**
     * holder.adapterPosition is read when the callback runs, not when it is created, so the
     * refreshed row follows the holder if rows moved in between.
     */
    override fun invoke() {
        // Update selection collection
        if (adapter.selectedItems.contains(item)) {
            // Remove-if-present, add-otherwise makes repeated calls alternate the item between
            // selected and unselected.
            adapter.selectedItems.remove(item)
        } else {
            adapter.selectedItems.add(item)
        }
        
        // Notify adapter about item state change
        (adapter as RecyclerView.Adapter<*>).notifyItemChanged(holder.adapterPosition)
    }
}
