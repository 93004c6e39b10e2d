/*
 * Invoking it runs the activity's search with false. The activity stays referenced for as long as
 * this object does.
 */
package unnamed

import com.z.a3.search.SearchActivity2

/** The search button. */
class TextViewClickAction(private val activity: SearchActivity2) : () -> Unit {
    override fun invoke() {
        activity.performSearch(false)
    }
}
