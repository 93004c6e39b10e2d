/*
 * On each change, ends the load-more indicator and keeps load-more enabled only while the value is
 * true.
 */
package unnamed

import androidx.lifecycle.Observer
import com.z.a3.search.SearchActivity2

/** A page came: load more while pages follow. */
class LoadStateObserver(private val activity: SearchActivity2) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.binding.refreshLayout.finishLoadMore()
        activity.binding.refreshLayout.setEnableLoadMore(value)
    }
}
