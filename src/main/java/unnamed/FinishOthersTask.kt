/*
 * Finishes activities from the stack without animation unless keepActivity reports being kept,
 * first setting the shared flag and tracking an event.
 */
package unnamed

import com.m1.d.WebPageHandler
import kotlin.jvm.internal.Ref

class FinishOthersTask(
    private val keepActivity: WebPageHandler,
    private val handledFlag: Ref.BooleanRef
) : Runnable {
    override fun run() {
        if (!WebPageHandler.isKept(keepActivity)) {
            handledFlag.element = true
            EventTracker3.track(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                arrayOf()
            )
            // Walks the stack in its returned order. On reaching keepActivity it finishes that
            // activity as well and stops, so any activities after it stay open.
            for (act in ActivityStack.activities()) {
                if (act.equals(keepActivity)) {
                    act.finish()
                    // Zero for both animation ids suppresses the transition.
                    act.overridePendingTransition(0, 0)
                    return
                }
                act.finish()
                act.overridePendingTransition(0, 0)
            }
        }
    }
}
