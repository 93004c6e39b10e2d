/*
 * Shows the observed items in the result adapter with blank-named ones removed, and shows the
 * bottom layout only while some remain.
 */
package unnamed

import androidx.lifecycle.Observer
import com.z.a3.search.SearchActivity2

class ListObserver(val owner: SearchActivity2) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        with(owner) {
            // A null or non-list value makes this cast throw.
            val list = (it as List<NamedItem>).filterNot {
                it.name.isBlank()
            }
            (resultAdapter as BaseItemAdapter).setItems(
                list.toMutableList()
            )
            if (list.isEmpty()) {
                binding.bottomLayout.hide()
            } else {
                binding.bottomLayout.show()
            }
        }
    }
}
