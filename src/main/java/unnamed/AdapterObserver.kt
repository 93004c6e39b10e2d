/*
 * Redraws the whole search list on every status change, ignoring the status value; a null adapter
 * makes it a no-op.
 */
package unnamed

import androidx.lifecycle.Observer
import com.z.a3.search.SearchPage

class AdapterObserver(private val holder: SearchPage) : Observer<String> {
    override fun onChanged(status: String) {
        val page = holder
        val itemModel = SearchPage.defaultItemModel
        page.adapter?.notifyDataSetChanged()
    }
}
