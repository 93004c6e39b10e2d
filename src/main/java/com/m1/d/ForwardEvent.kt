package com.m1.d

import unnamed.ItemContainer
import unnamed.ResultCheckRunnable
import unnamed.ThreadUtils

class ForwardEvent(private val handler: WebPageHandler) : Function1<unnamed.ItemContainer, Unit> {

    override fun invoke(locationInfo: unnamed.ItemContainer) {
        unnamed.ThreadUtils.runOnMainThread(unnamed.ResultCheckRunnable(locationInfo, handler))
    }
}
