/*
 * Ignores each emitted value and redraws the whole list adapter, if one is set.
 */
package unnamed

import androidx.lifecycle.Observer
import com.z.a3.search.ListActivity

class AdapterRefreshObserver3(@JvmField val target: ListActivity) : Observer<Any?> {
    override fun onChanged(changeTypeAndPosition: Any?) {
        target.adapter?.notifyDataSetChanged()
    }
}
