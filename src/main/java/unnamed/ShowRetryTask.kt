/*
 * Reloads only if the handler is attached when the task runs, so a post that arrives late does
 * nothing.
 */
package unnamed

import com.m1.d.WebPageHandler

/** Loads the main screen's pages again, while the screen is open. */
class ShowRetryTask(private val handler: WebPageHandler) : Runnable {
    override fun run() {
        if (handler.attached) {
            handler.reload()
        }
    }
}
