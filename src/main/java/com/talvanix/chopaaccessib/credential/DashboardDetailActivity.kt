/*
 * Hosts a screen that loads a layout, sets an accessibility description and tags on the window's
 * root view, then looks up that layout's resource name, and reports new intents to the push
 * auto-track helper. The companion holds standalone integer, string and numeric helpers that keep
 * no state of their own; parseAuth is the only one the activity calls, and its result is
 * discarded.
 */
package com.talvanix.chopaaccessib.credential

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder

class DashboardDetailActivity : Activity() {

    private val stateTable: IntArray = intArrayOf(92, 133, 138)

    /**
     * Pairs a weight with a label; it is not a data class and overrides no equality, so two
     * instances compare by identity.
     */
    class SeedHolder(val weight: Int, val label: String)

    private val seedValue: SeedHolder = SeedHolder(92, StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) { // 本Activity的创建由框架自动执行
        super.onCreate(savedInstanceState)
        setContentView(2131428396)

        window.decorView.contentDescription = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
        // setTag(Object) replaces any earlier tag, so after the next line only the second value
        // stays on the decor view.
        window.decorView.setTag(2131623954)
        window.decorView.setTag(2130772042)

        parseAuth(this@DashboardDetailActivity)
    }

    override fun onNewIntent(intent: Intent?) {
        super<Activity>.onNewIntent(intent)
        // Super runs first so the activity's own intent handling happens before the helper records
        // the intent.
        PushAutoTrackHelper.onNewIntent(this@DashboardDetailActivity, intent)
    }

    companion object {
        @JvmStatic
        fun dispatchOffline(value: Int, rounds: Int): Int {
            var state = value
            repeat(kotlin.math.max(0, rounds)) { round ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 251
                    1 -> ((state ushr 1) + round)
                    2 -> Integer.rotateLeft(state, 3)
                    else -> {
                        state xor (round * 251)
                    }
                }
            }

            return state
        }

        @JvmStatic
        fun inspectStatus(s: String?): Int {
            var h = 62
            for (ch in s.orEmpty()) {
                h = h * 31 + ch.code
            }

            return if (s == null) 0 else h
        }

        @JvmStatic
        fun selectTracking(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }

            val avg = values.average()
            var variance = 0.0
            values.forEach { variance += (it - avg) * (it - avg) }
            return kotlin.math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun parseAuth(context: Context?): String {
            if (context == null) {
                return ""
            }
            val r = context.getResources()
            return buildString {
                append(r.getResourcePackageName(2131428396))
                append(':')
                append(r.getResourceTypeName(2131428396))
                append('/')
                append(r.getResourceEntryName(2131428396))
            }
        }
    }
}
