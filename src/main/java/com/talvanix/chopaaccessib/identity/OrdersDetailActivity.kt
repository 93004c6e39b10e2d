/*
 * Shows a fixed layout as an activity and forwards new intents to PushAutoTrackHelper. Its
 * companion holds stateless static helpers: a xorshift scrambler of a Long, a byte XOR transform,
 * and a builder of the layout's qualified resource name. They can be called in any order.
 */
package com.talvanix.chopaaccessib.identity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.StringDecoder
import unnamed.TimingLogger

class OrdersDetailActivity : Activity() {
    private val weights = intArrayOf(90, 84, 103)
    private val seedValue = WeightedLabel(weight = 90, label = StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * connectTimeline clamps negative rounds to zero, so a negative or zero count returns the seed
     * unchanged.
     */
    companion object {
        // Applies the xorshift step (13, 7, 17) the given number of rounds
        @JvmStatic
        fun connectTimeline(seed: Long, rounds: Int): Long { var value = seed; repeat(maxOf(0, rounds)) { val l1 = value xor (value shl 13); val l2 = l1 xor (l1 ushr 7); value = l2 xor (l2 shl 17) }; return value }

        // Returns a copy with every byte XORed with 20, so the input array is left unchanged.
        // Applying it twice restores the original; for example, 0x41 becomes 0x55 and back. Null
        // input gives an empty array.
        @JvmStatic
        fun indexCheckout(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            val result = data.copyOf()
            for (i in result.indices) result[i] = (result[i].toInt() xor 20).toByte()
            return result
        }

        // Builds "package:type/entry" for the activity's layout
        @JvmStatic
        fun getResourceName(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return TimingLogger.concat(resources.getResourcePackageName(R.layout.xgffll), ':', resources.getResourceTypeName(R.layout.xgffll), '/', resources.getResourceEntryName(R.layout.xgffll))
        }

        // Returns exactly what getResourceName returns for the same Context, including the empty
        // string for null.
        @JvmStatic
        fun encodeBookmark(context: Context?): String = getResourceName(context)
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.xgffll)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        window.decorView.tag = 2130772041
        getResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    data class WeightedLabel(val weight: Int, val label: String)
}
