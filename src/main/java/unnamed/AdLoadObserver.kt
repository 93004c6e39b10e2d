/*
 * LiveData observer that refreshes the ListActivity's track list whenever its data changes.
 */
package unnamed

import androidx.lifecycle.Observer
import com.z.a3.search.ListActivity

/** The picks of the track list are shown again. */
class AdLoadObserver(private val activity: ListActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Redraws all rows, since the change carries no information about which rows changed.
        activity.adapter?.notifyDataSetChanged()
        // The action button is enabled only when at least one item is selected; a null adapter or
        // null selection disables it.
        activity.binding.tvAction.isEnabled = activity.adapter?.selectedItems?.isNotEmpty() == true
    }
}
