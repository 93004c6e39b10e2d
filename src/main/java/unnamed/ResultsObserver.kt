/*
 * A LiveData observer: each new list replaces the activity's adapter items, and then the activity
 * updates its empty state.
 */
package unnamed

import androidx.lifecycle.Observer
import com.z.a3.search.SearchActivity2

class ResultsObserver(private val activity: SearchActivity2) : Observer<List<SearchResult>> {
    override fun onChanged(value: List<SearchResult>) {
        activity.resultAdapter.setItems(value)
        activity.updateEmptyState()
    }
}
