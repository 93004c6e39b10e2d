/*
 * Callback object that finishes the PulseDialog it was constructed with.
 */
package com.z.a3.search

internal class PulseCloseAction(private val screen: PulseDialog) : () -> Unit {

    override fun invoke() {
        screen.finish()
    }

}
