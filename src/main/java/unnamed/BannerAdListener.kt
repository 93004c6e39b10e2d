/*
 * Forwards a banner ad's lifecycle events to its AdLoaderViewModel. A ready event posts state 2,
 * and a loaded event hands the container, owner and activity to an AdLoadListenerAction that runs
 * on the main thread. Failure, close and dismiss all end the load through the same
 * finishLoad(owner, container) call.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup

class BannerAdListener(
    val container: ViewGroup,
    val owner: AdLoaderViewModel,
    val hostActivity: Activity
) : AdListenerBase() {
    override fun onAdReady() {
        // Skips the post when loadState is already 2, so a repeated ready event does not post the
        // same value again.
        if (owner.loadState != 2) {
            owner.stateData.postValue(2)
        }
    }

    override fun onAdLoaded() {
        val container = container
        val h = owner
        val activity = hostActivity
        // Any exception from building or scheduling the action is caught here, so onAdLoaded never
        // throws to the ad SDK.
        try {
            val task = AdLoadListenerAction(container, h, activity)
            ThreadUtils.runOnMainThread(task)
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
        }
    }

    override fun onAdFailed(msg: String) {
        AdLoaderViewModel.finishLoad(owner, container)
    }

    override fun onAdClosed() {
        AdLoaderViewModel.finishLoad(owner, container)
    }

    override fun onAdDismissed() {
        AdLoaderViewModel.finishLoad(owner, container)
    }

    override fun onAdInfo(adInfo: AdInfo2) {
        super.onAdInfo(adInfo)
        DynamicShortcutHelper
        DynamicShortcutHelper
    }
}
