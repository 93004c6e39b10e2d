/*
 * Click handler for the empty state that reruns the activity's search, passing false.
 */
package unnamed

import com.z.a3.search.SearchActivity2

/** The empty state tapped: the search again. */
class EmptyLayoutClickAction(private val activity: SearchActivity2) : () -> Unit {
    override fun invoke() {
        activity.performSearch(false)
    }
}
