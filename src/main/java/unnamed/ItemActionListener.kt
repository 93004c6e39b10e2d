/*
 * Enables the action view only while the adapter exists and at least one item is selected.
 */
package unnamed

import com.z.a3.search.ListActivity

/** The action on the picked tracks is on while some are picked. */
class ItemActionListener(private val activity: ListActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.tvAction.isEnabled = activity.adapter?.selectedItems?.isNotEmpty() == true
    }
}
