/*
 * Observer that redraws every row of the search screen's result list on each change; the value
 * itself is not read.
 */
package unnamed

import androidx.lifecycle.Observer
import com.z.a3.search.SearchActivity2

/** The app's news reach the search screen: its list marks the playing track again. */
class BusObserver(private val activity: SearchActivity2) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.resultAdapter.notifyDataSetChanged()
    }
}
