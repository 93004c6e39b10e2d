/*
 * Reacts to ad callbacks for a WebPageHandler host, delaying, finishing or tearing down the page;
 * a shared boolean flag lets another holder stop the finish.
 */
package unnamed

import com.m1.d.WebPageHandler
import kotlin.jvm.internal.Ref

class DelayedExitTask(
    private val host: WebPageHandler,
    private val finished: Ref.BooleanRef
) : AdListener() {
    override fun scheduleExit(adInfo: AdInfo2) {
        // Posts FinishOthersTask to the main thread after 3000 ms.
        ThreadUtils.postMainDelayed(
            FinishOthersTask(this.host, this.finished),
            3000L
        )
    }

    override fun finishIfNotFinished() {
        if (!this.finished.element) {
            EventTracker3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), *arrayOf<String>())
            this.host.finish()
        }
    }

    override fun release() {
        this.host.released = true
        // released is set first, so it is recorded even when teardown is skipped.
        if (!this.host.attached || WebPageHandler.initialized(this.host)) {
            return
        }
        this.host.releaseResources()
        // The controller is detached before its reference is dropped.
        this.host.adController?.detach(this.host)
        this.host.adController = null
    }

    override fun handleError(reason: String) {
        // The log message is built but never emitted
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reason
        // The error flag is recorded before the early return, so it survives it.
        this.host.hasError = true
        if (!this.host.attached || WebPageHandler.initialized(this.host)) {
            return
        }
        this.host.adController = null
        this.host.releaseResources()
        this.host.finish()
    }
}
