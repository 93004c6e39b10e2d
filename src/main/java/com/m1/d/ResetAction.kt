/*
 * Resets the handler's page through the static WebPageHandler.resetPage whenever invoked.
 */
package com.m1.d

class ResetAction(private val handler: WebPageHandler) : Function0<Unit> {
    override fun invoke() {
        WebPageHandler.resetPage(handler)
    }
}
