package com.talvanix.chopaaccessib.handler.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.math.max

import unnamed.TimingLogger
import unnamed.StringDecoder

/**
 * Activity that sets its layout and decor view properties on creation and passes each new intent
 * to PushAutoTrackHelper.
 */
class AppearanceActivity : Activity() {

    class ValueCombiner

    private val combiner = ValueCombiner()
    private val defaultValues = intArrayOf(
        46,
        45,
        118
    )

    companion object {
        @JvmStatic
        fun bindLocation(index: Int): IntArray {
            val result = IntArray(4)
            for (value in 0 until 4) {
                // Builds four values three apart starting at index, so index 5 gives [5, 8, 11,
                // 14].
                result[value] = index + value * 3
            }
            return result
        }

        @JvmStatic
        fun connectTelemetry(prefix: String?, count: Int): Map<String, Int> {
            // A linked map keeps the order in which entries are put, so keys come back in loop
            // order.
            val map = linkedMapOf<String, Int>()
            // A negative count is clamped to zero, so the loop is skipped and an empty map is
            // returned.
            val operations = max(0, count)
            for (index in 0 until operations) {
                // The last argument joins prefix and index, so prefix "a" at index 2 gives "a2",
                // and a null prefix gives "null2".
                TimingLogger.putEntry(index, 3, map, prefix + index)
            }

            return map
        }

        @JvmStatic
        fun indexCollection(list: List<String>?): String {
            // A null list returns an empty string instead of failing.
            if (list == null) return ""
            val useridBuilder = StringBuilder()

            for (id in list) {
                // Appends the item followed by the '|' separator
                TimingLogger.appendWithSeparator(id, useridBuilder, '|')
            }

            return useridBuilder.toString()
        }

        @JvmStatic
        fun weaveArchive(context: Context): String {
            return StringDecoder.decodeFor(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428570)

        // Content description comes from an encoded string decoded at runtime
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = Integer.valueOf(R.raw.oq)
        // This replaces the tag set on the line above, so the decor view keeps only this value.
        window.decorView.tag = Integer.valueOf(2130772043)

        weaveArchive(this)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The superclass handles the intent first, and then the helper receives it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
