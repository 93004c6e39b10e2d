/*
 * Callback that receives the adapter, the clicked view and its position.
 */
package unnamed

import android.view.View

/** Told which row of an adapter's list was clicked. */
interface OnItemChildClickListener {
    fun onItemClick(adapter: BaseItemAdapter<*, *>, view: View, position: Int)
}
