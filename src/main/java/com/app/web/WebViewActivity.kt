/*
 * Web view screen that reports two analytics events through SensorsDataAPI as soon as it is
 * created, and calls onFileChooserOpened after the base file chooser opens. Each event goes
 * through trackEvent, which puts the value and the category into a JSON object under decoded keys
 * and sends it under a decoded event name.
 */
package com.app.web

import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import com.core.web.ui.base.BaseWebViewActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringDecoder

class WebViewActivity : BaseWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackEvent(StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        trackEvent(StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
    }

    fun trackEvent(eventValue: String?, eventCategory: String?) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(byteArrayOf(),byteArrayOf()), eventValue)
            jsonObject.put(StringDecoder.decode(byteArrayOf(),byteArrayOf()), eventCategory)
            // If either put throws, this line is skipped, so a failed JSON build sends nothing and
            // only prints the stack trace.
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(byteArrayOf(),byteArrayOf()), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun openFileChooser(it: ValueCallback<Array<Uri>>?) {
        super.openFileChooser(it)
        // Runs only after the base implementation has returned.
        onFileChooserOpened()
    }

}
