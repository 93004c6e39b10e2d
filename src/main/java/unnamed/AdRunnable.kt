/*
 * Loads the extract screen's native ad into its binding's ad container when the task runs, and
 * does nothing once the activity is finishing.
 */
package unnamed

import com.z.a3.search2.ExtractActivity

/** Loads the extract screen's native ad into its ad area. */
class AdRunnable(private val activity: ExtractActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        AdLoader4.loadAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.binding.adContainer)
    }
}
