/*
 * Relays each SessionWrapper it receives to the main thread, where a ResultCheckRunnable processes
 * it together with the page handler.
 */
package com.m1.d

import unnamed.SessionWrapper
import unnamed.ResultCheckRunnable
import unnamed.ThreadUtils

class ForwardEvent(private val handler: WebPageHandler) : Function1<unnamed.SessionWrapper, Unit> {

    override fun invoke(locationInfo: unnamed.SessionWrapper) {
        unnamed.ThreadUtils.runOnMainThread(unnamed.ResultCheckRunnable(locationInfo, handler))
    }
}
