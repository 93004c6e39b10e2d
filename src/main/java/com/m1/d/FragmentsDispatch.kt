/*
 * Either defers work in legacy page mode or sends a one-entry JSON report through the provider.
 * Only when that send reports success are the collected fragments handed to a ListDispatchTask on
 * the main thread. The legacy branch returns early, so in that mode no report is sent and no
 * fragments are dispatched.
 */
package com.m1.d

import org.json.JSONObject
import unnamed.ListDispatchTask
import unnamed.ListItem
import unnamed.PageModeHolder
import unnamed.PendingTaskRunner
import unnamed.ServiceProviderN
import unnamed.StringDecoder
import unnamed.ThreadUtils

class FragmentsDispatch(
    private val provider: unnamed.ServiceProviderN,
    private val handler: WebPageHandler,
    private val fragments: ArrayList<unnamed.ListItem>,
) : Function0<Unit> {

    override fun invoke() {
        if (unnamed.PageModeHolder.isLegacyMode()) {
            // The trailing callback does nothing, so only the runner's own handling of the two
            // decoded arguments takes effect.
            unnamed.PendingTaskRunner.runWhenReady(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ) {}
            return
        }

        val report = JSONObject()
        report.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        val success = provider.send(report)

        // Fragments are only dispatched once the report was accepted
        if (success) {
            if (fragments.isNotEmpty()) {
                unnamed.ThreadUtils.runOnMainThread(ListDispatchTask(fragments, handler))
            }
        }
    }
}
