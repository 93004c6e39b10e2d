/*
 * Builds a one-entry JSON object from two decoded strings and sends it through the provider; the
 * send result is discarded, whereas FragmentsDispatch uses it to gate dispatch.
 */
package com.m1.d

import org.json.JSONObject
import unnamed.ServiceProviderN
import unnamed.StringDecoder

class ReportJsonAction(private val provider: unnamed.ServiceProviderN) : Function0<Unit> {
    override fun invoke() {
        val report = JSONObject()
        report.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        provider.send(report)
    }
}
