/*
 * Subclasses supply the rows. selectedIndex starts at 0, so the first tab is selected until it
 * changes, and items stays null until set.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A tab list that keeps one tab selected and tells [listener] which tab was picked. */
abstract class SelectableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedIndex = 0
    var items: List<TabItem>? = null
    var listener: SelectionListener? = null

    interface SelectionListener {
        fun onSelected(position: Int, tab: TabItem)
    }
}
