/*
 * Reloads the handler's page each time it is invoked with an AdInfo2.
 */
package com.m1.d

import unnamed.AdInfo2

class RefreshOnEvent(private val handler: WebPageHandler) : Function1<unnamed.AdInfo2, Unit> {
    override fun invoke(adInfo: unnamed.AdInfo2) {
        handler.reloadPage()
    }
}
