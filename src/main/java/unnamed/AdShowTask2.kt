/*
 * Takes the first loaded ad for the position and priority from AdLoader4.cache, points its view at
 * the banner container and shows it in the activity. With no ad, or with a finishing activity, the
 * listener hears onAdFailed with the position id instead.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup

/** Shows a position's ad that is loaded and waits in {@link AdLoader4#cache}, or tells that there is none. */
class AdShowTask2(
    private val adPosId: String,
    private val priority: Int,
    private val highEcpmShowCount: Int,
    private val activity: Activity,
    private val bannerContainer: ViewGroup?,
    private val listener: AdListener?,
    private val isStartUpView: Boolean
) : Runnable {
    override fun run() {
        val ad = AdLoader4.loadList(AdLoader4.cache, adPosId, 0, priority).firstOrNull()
        if (ad == null || activity.isFinishing) {
            listener?.onAdFailed(adPosId)
            return
        }
        ad.view?.setContainer(bannerContainer)
        ad.show(activity)
    }
}
