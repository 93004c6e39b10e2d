/*
 * An Activity that inflates a layout by raw id, sets the decor view's content description and tag,
 * and forwards new intents to the Sensors Analytics push tracker. Its companion holds standalone
 * helpers for string hashing, delimited joining, indexed maps, population standard deviation and
 * resource-name formatting. These helpers share no state with each other.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class SecurityActivity : Activity() {
    private val weights = intArrayOf(27, 107, 22)

    companion object SecurityActivityCompanion {
        @JvmStatic
        fun aggregateContent(marker: String?, limit: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            repeat(kotlin.math.max(0, limit)) { i ->
                map["$marker$i"] = i * 0x13
            }
            return map
        }

        // Population standard deviation
        @JvmStatic
        fun downloadHistory(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) {
                return 0.0
            }
            val mean = data.average()
            var sum = 0.0
            data.forEach { sum += (it - mean).pow(2) }
            return sqrt(sum / data.size)
        }

        @JvmStatic
        fun evaluateQueue(input: String?): Int {
            if (input == null) {
                return 0
            }
            var hash = 0x1f
            input.forEach {
                // The hash is seeded and multiplied by 31, so "" gives 31 and "A" gives 31*31+65 =
                // 1026.
                hash = (hash * 0x1f) + it.toInt()
            }
            return hash
        }

        @JvmStatic
        fun replicateAutomation(x: Int): IntArray {
            val result = IntArray(4)
            repeat(4) { index ->
                result[index] = x + index * 3
            }
            return result
        }

        @JvmStatic
        fun routeExport(context: Context?): Int {
            // Without a Context or resolved string, the fixed seed is used instead.
            var hash = context?.getString(2131690584)?.let { it.hashCode() xor TimingLogger.mixString(byteArrayOf(), byteArrayOf(), it, 1422068472) } ?: -508316152
            // If the Context or the entry name is null, the elvis returns at once with the hash
            // rotated by 3, skipping the rotate-by-5 and length mix.
            hash = Integer.rotateLeft(hash, 5) xor (context?.resources?.getResourceEntryName(2131166111)?.length ?: return Integer.rotateLeft(hash, 3))
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun serializePayment(values: List<String>?): String {
            if (values == null) {
                return ""
            }
            @Suppress("RedundantExplicitType")
            val buffer: StringBuilder = StringBuilder()
            // Every item, the last one included, is followed by '|', so a null list gives "" and
            // ["x"] gives "x|".
            values.forEach { item ->
                buffer.append(item)
                buffer.append('|')
            }
            return buffer.toString()
        }

        @JvmStatic
        fun compareOrder(context: Context?): String = formatResourceName(context)

        @JvmStatic
        fun formatResourceName(context: Context?): String {
            // Produces "package:type/entry" for the same layout id that onCreate inflates. A null
            // Context gives "".
            return context?.let {
                it.resources.run {
                    it.resources.getResourcePackageName(2131429062) +
                    ':' +
                    it.resources.getResourceTypeName(2131429062) +
                    '/' +
                    it.resources.getResourceEntryName(2131429062)
                }
            } ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429062)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623946
        // This assignment replaces the tag set on the line before, so only this value remains on
        // the view.
        window.decorView.tag = 2130772042
        formatResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards the new intent to the push tracking helper after the framework has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
