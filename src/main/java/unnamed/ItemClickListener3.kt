/*
 * Handles a row click by moving the adapter's selection to this item and redrawing the old and new
 * rows. It then passes the item to the adapter's onClick and records the click for analytics.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ItemClickListener3(
    val  adapter:MediaListAdapter, val item:ListItem2, val holder:MediaListAdapter.MediaViewHolder
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val previousId = adapter.selectedId
        adapter.selectedId = item.id
        // Refresh the row that was selected before
        if (previousId != null) {
            val index = adapter.items.indexOfFirst { it.id == previousId }
            if (index >= 0) {
                adapter.notifyItemChanged(index)
            }
        }
        // A negative position means the holder is not bound to a row, for example while it is
        // being removed, so no refresh is requested.
        if (holder.adapterPosition >= 0) {
            adapter.notifyItemChanged(holder.adapterPosition)
        }
        adapter.onClick(item)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
