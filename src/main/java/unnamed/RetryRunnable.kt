/*
 * If closedFlag is already true, run does nothing. Otherwise it sets the flag first, so a later
 * run is a no-op, then logs CLOSE and calls onAdHide before onAdDismiss.
 */
package unnamed

import kotlin.jvm.internal.Ref

/** The rewarded ad is still open some seconds after its reward: the screen hears it as closed. */
class RetryRunnable(
    private val closedFlag: Ref.BooleanRef,
    private val adId: String,
    private val retryCount: Int,
    private val callback: AdListener?,
    private val placement: String
) : Runnable {
    override fun run() {
        if (!closedFlag.element) {
            closedFlag.element = true
            AdEventLogger.logEvent(adId, AdEvent2.CLOSE, placement)
            callback?.onAdHide()
            callback?.onAdDismiss()
        }
    }
}
