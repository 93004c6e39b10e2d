/*
 * Click handler for one adapter position that makes that position the single selected item, tells
 * the adapter's listener, and refreshes the list.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TabClickListener(private val adapter: SelectableAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicking the already selected position skips the selection swap but still notifies the
        // listener and refreshes.
        if (adapter.selectedIndex != position) {
            adapter.items?.get(adapter.selectedIndex)?.selected = false
            adapter.selectedIndex = this.position
            val selectedItem = adapter.items?.get(this.position)
            selectedItem?.selected = true
        }

        adapter.listener?.onSelected(
            this.position,
            adapter.items?.get(this.position)!!
        )
        adapter.notifyDataSetChanged()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
