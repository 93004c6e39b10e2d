/*
 * Completes a page action in three steps: optionally scheduling a splash ad show, notifying the
 * page by page mode, and ending the handler's loading state. The mode dispatch matches
 * NotifyOnString, with event mode posting a NotifyWebPageMessageEvent and ad mode loading an ad
 * when an interstitial or, failing that, a reward is ready.
 */
package com.m1.d

import com.h._pab.NotifyWebPageMessageEvent
import unnamed.AdLoader2
import unnamed.DeviceInfo2
import unnamed.EventBus
import unnamed.PageModeHolder
import unnamed.SplashAdManager
import unnamed.StringDecoder

class NotifyPageAction(private val handler: WebPageHandler) : Function0<Unit> {

    override fun invoke() {
        // Independent of the mode branch below, so a splash show can be scheduled alongside either
        // notification path.
        if (unnamed.DeviceInfo2.isAdReady()) {
            unnamed.SplashAdManager.scheduleShow(5000L)
        }

        when {
            unnamed.PageModeHolder.isEventMode() -> {
                EventBus.getDefault().post(
                    NotifyWebPageMessageEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ),
                )
            }

            unnamed.PageModeHolder.isAdMode() -> {
                if (unnamed.DeviceInfo2.isInterstitialReady()) {
                    unnamed.AdLoader2.loadAd(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    )
                } else if (unnamed.DeviceInfo2.isRewardReady()) {
                    unnamed.AdLoader2.loadAd(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    )
                }
            }
        }

        // Unlike NotifyOnString, loading ends here through the instance method finishLoading
        // rather than the static hideLoading.
        handler.finishLoading()
    }
}
