/*
 * Passes both close and failure to adHost.listener's onAdClosed, and after a load shows the ad on
 * the main thread through adHost.controller.
 */
package unnamed

import android.app.Activity

/**
 * 广告加载监听：关闭或失败时通知 adHost 的监听，加载完成后展示广告。
 */
class AdLoadListener(
    private val adHost: AdHost,
    private val hostActivity: Activity
) : AdListenerBase() {

    override fun onAdClosed() {
        super.onAdClosed()
        adHost.listener?.onAdClosed()
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        adHost.listener?.onAdClosed()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        try {
            ThreadUtils.runOnMainThread {
                // Show is skipped if AdSdkManager.current() is null when the posted block runs.
                if (AdSdkManager.current() != null) adHost.controller?.show(hostActivity)
            }
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
        }
    }
}
