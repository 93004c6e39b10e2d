/*
 * Shows the activity's empty layout through RxHub while the observed flag is true, and hides it
 * when the flag is false.
 */
package unnamed

import androidx.lifecycle.Observer
import com.z.a3.search.SearchActivity2

/** No result: the empty state, which retries when tapped. */
class EmptyObserver(private val activity: SearchActivity2) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) RxHub.show(activity.binding.emptyLayout) else RxHub.hide(activity.binding.emptyLayout)
    }
}
