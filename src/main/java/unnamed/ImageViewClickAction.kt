/*
 * Finishes the search activity when invoked, as a callback that takes no arguments.
 */
package unnamed

import com.z.a3.search.SearchActivity2

class ImageViewClickAction(private val activity: SearchActivity2) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
