/*
 * Callback that, for an adp equal to a decoded key and only while the network is available,
 * schedules a ShowRetryTask for the handler on the main thread after 3000L.
 */
package com.m1.d

import unnamed.AdInfo2
import unnamed.DeviceInfo2
import unnamed.ShowRetryTask
import unnamed.StringDecoder
import unnamed.ThreadUtils

class DelayedRetry(
    private val adp: String,
    private val handler: WebPageHandler,
) : Function1<unnamed.AdInfo2, Unit> {

    override fun invoke(adInfo: unnamed.AdInfo2) {
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) != adp) {
            return
        }
        if (!unnamed.DeviceInfo2.isNetworkAvailable()) {
            return
        }
        unnamed.ThreadUtils.postMainDelayed(unnamed.ShowRetryTask(handler), 3000L)
    }
}
