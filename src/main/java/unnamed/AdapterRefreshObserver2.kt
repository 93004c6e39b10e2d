/*
 * Observer that, on every change and whatever the value, asks the activity's adapter (if set) to
 * redraw every row.
 */
package unnamed

import androidx.lifecycle.Observer
import com.z.a3.search.ItemListActivity

/**
 *  收到字符串更新时刷新[ItemListActivity]列表适配器的观察者。
 */
class AdapterRefreshObserver2 constructor(val activity: ItemListActivity) : Observer<Any> {

    override fun onChanged(state: Any?) {
        state as? String
        activity.adapter?.notifyDataSetChanged()
    }
}
