/*
 * Observer that redraws the search screen's history list on every change, whatever value arrives.
 */
package unnamed

import androidx.lifecycle.Observer
import com.z.a3.search.SearchActivity2

class BusEventCallback(private val activity: SearchActivity2) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.historyAdapter.notifyDataSetChanged()
    }
}
