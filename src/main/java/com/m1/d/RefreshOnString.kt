/*
 * Reloads the handler's page each time it receives a string message.
 */
package com.m1.d

class RefreshOnString(private val handler: WebPageHandler) : Function1<String, Unit> {

    override fun invoke(msg: String) {
        handler.reloadPage()
    }
}
