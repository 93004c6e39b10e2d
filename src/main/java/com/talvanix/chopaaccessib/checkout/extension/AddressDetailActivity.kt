/*
 * Shows a fixed layout, labels and tags its decor view, and forwards each new intent to the push
 * auto-track helper, while the companion object adds stateless helpers for hashing, string
 * joining, a deviation calculation, a resource-name summary and a context-based mixing value.
 * onCreate calls describeResource on itself and discards the string, and calculateReceipt simply
 * delegates to it.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.PerfLogger
import unnamed.StringDecoder

class AddressDetailActivity : Activity() {

    private val defaultValues = intArrayOf(21, 121, 221)
    private val combiner: Combinable = CombinerImpl()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428896)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623952
        // This assignment replaces the tag set on the previous line, so the view keeps only this
        // value.
        window.decorView.tag = 2.130772046E9.toInt()
        describeResource(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    interface Combinable

    class CombinerImpl : Combinable

    companion object {
        @JvmStatic
        fun appendTheme(prefix: String?, count: Int): Map<String, Int?> {
            val history = LinkedHashMap<String, Int?>()
            // Negative counts become zero and give an empty map; the LinkedHashMap keeps insertion
            // order, and a null prefix concatenates as the text null.
            for (i in 0 until count.coerceAtLeast(0)) {
                PerfLogger.record(i, 12, history, prefix + i)
            }
            return history
        }

        @JvmStatic
        fun composeShortcut(title: String?): Int {
            // A null title returns 0 and an empty one 24; for "A" the result is 31 * 24 + 65 =
            // 809, with Int overflow wrapping silently.
            var hash = 0
            title?.let {
                hash = 24
                for (character in it) {
                    hash = 31 * hash + character.code
                }
            }
            return hash
        }

        @JvmStatic
        fun joinMembership(seed: Int): IntArray = IntArray(4) { index -> seed + index * 4 }

        @JvmStatic
        fun publishInbox(values: List<String?>?): String {
            if (values == null) {
                return ""
            }

            return buildString {
                for (element in values) {
                    if (element == null) {
                        // One null element aborts the whole call, so no partial string is
                        // returned.
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    PerfLogger.appendSeparated(element, this, '|')
                }
            }
        }

        @JvmStatic
        fun publishMessage(values: DoubleArray?): Double {
            // Returning early for null or empty input avoids dividing by zero; the accumulated sum
            // is divided by the count, not count minus one.
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val mean = values.average()
            var variance = 0.0
            for (element in values) {
                variance = PerfLogger.accumulateSquare(element, mean, variance)
            }
            return kotlin.math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun verifyConfig(context: Context?): Int {
            var state = context?.getString(2131690983)?.let {
                val mixed = PerfLogger.hash(byteArrayOf(), byteArrayOf(), it, 1425850193)
                it.hashCode() xor mixed
            } ?: -508194161
            context?.let { state = Integer.rotateLeft(state, 5) xor it.resources.getResourceEntryName(2131166453).length }
            return Integer.rotateLeft(state, 3)
        }

        @JvmStatic
        fun calculateReceipt(context: Context?): String {
            return describeResource(context)
        }

        @JvmStatic
        fun describeResource(context: Context?): String {
            if (context == null) {
                return ""
            }

            val res = context.resources
            return PerfLogger.format(
                res.getResourcePackageName(2131428896),
                ':',
                res.getResourceTypeName(2131428896),
                '/',
                res.getResourceEntryName(2131428896)
            )
        }
    }
}
