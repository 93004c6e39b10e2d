/*
 * Keeps the search screen's observable state in LiveData and its paging progress in plain fields.
 * As a ViewModel it outlives configuration changes.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The search screen's state: the listed tracks, whether more pages follow, the last error, and the page asked for. */
class AdState : ViewModel() {
    val results = MutableLiveData<List<SearchResult>>()
    val loadState = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val empty = MutableLiveData<Boolean>()
    /**
     * Another name for results, not a separate stream.
     */
    val liveData get() = results

    var page = 1
    var loading = false
    var token: String? = null
}
