/*
 * A Runnable that, when run, hands the stored fragment list to the handler's setFragments.
 */
package unnamed

import com.m1.d.WebPageHandler

/** Hands the main screen its pages, on the main thread. */
class ListDispatchTask(private val fragments: ArrayList<ListItem>, private val handler: WebPageHandler) : Runnable {
    override fun run() {
        handler.setFragments(fragments)
    }
}
