/*
 * An activity that sets one layout, tags its root view, and passes new intents to the analytics
 * push helper. Its companion formats the resource name of that layout and hashes text.
 * updateReport and resourceName give the same result.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import unnamed.StringDecoder

class DashboardDetailActivity : Activity() {

    private val seedValues: IntArray = intArrayOf(54, 97, 176)

    /**
     * state is a plain constructor parameter and is not stored.
     */
    class Cursor2(state: Long)

    private val cursor = Cursor2(94981L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429260)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623950
        window.decorView.tag = 2130772045

        resourceName(this)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNewIntent(this, intent)
    }


    companion object {

        @JvmStatic fun updateReport(ctx: Context?): String {
            return resourceName(ctx)
        }

        @JvmStatic fun resourceName(context: Context?): String {
            context ?: return ""
            val ops = context.resources
            return buildString {
                append(ops.getResourcePackageName(2131429260)).append(':')
                append(ops.getResourceTypeName(2131429260)).append('/')
                append(ops.getResourceEntryName(2131429260))
            }
        }

        @JvmStatic fun estimateResponse(text: String?): Int {
            text ?: return 0
            // A polynomial hash seeded with 69 that wraps on Int overflow. For example, "" gives
            // 69 and "A" gives 31*69+65 = 2204. Null gives 0.
            var hash = 69
            for (i in text.indices) {
                hash = 31 * hash + text[i].toInt()
            }
            return hash
        }
    }
}
