/*
 * An Activity that inflates its layout on creation and sets a content description and tags on the
 * window's root view. It then calls dispatchInvoice, which hands off to
 * BillingListActivityCompanion.describe and drops the returned string. New intents go to the
 * analytics push helper. The companion holds separate integer, string and statistics helpers that
 * share no state. Each helper's result comes only from its arguments and, where a Context is
 * passed, from the app's resources.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class AccountListActivity : Activity() {
    private val weights = intArrayOf(28, 53, 200)
    private val seedValue = WeightedLabel(28, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jvrt0n)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // View.setTag(Object) holds a single value, so after these two calls the root view's tag
        // is the Int from the second call.
        window.decorView.setTag(2131623946)
        window.decorView.setTag(2130772037)
        dispatchInvoice(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)

    }

    /**
     * A nested data class that shadows the top-level WeightedLabel interface inside this Activity;
     * toString joins two decoded strings with weight and label and closes with ')'.
     */
    data class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
        override fun toString(): String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + ')'
    }

    companion object {
        @JvmStatic
        fun encryptFilter(seed: Int): IntArray {
            return IntArray(4) { index ->
                index * 12 + seed
            }
        }

        @JvmStatic
        fun encryptPayment(seed: Int, rounds: Int): Int {
            var value = seed
            repeat(rounds.coerceAtLeast(0)) { cycleIndex ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 127
                    1 -> (value ushr 1) + cycleIndex
                    2 -> value.rotateLeft(3)
                    else -> value xor (cycleIndex * 127)
                }
            }
            return value
        }

        @JvmStatic
        fun collectAccount(seed: String?, limit: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            val total = limit.coerceAtLeast(0)
            repeat(total) { index ->
                val key = "${seed}${index}"
                result[key] = key.length * 9 + index
            }
            return result
        }

        @JvmStatic
        fun sortPlayer(values: List<String?>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                if (value == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                builder.append(value).append('|')
            }
            return builder.toString()

        }

        @JvmStatic
        fun updateUser(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var variance = 0.0
            for (sample in samples) {
                val diff = sample - mean
                variance += diff * diff
            }
            variance /= samples.size
            return kotlin.math.sqrt(variance)
        }

        @JvmStatic
        fun dispatchInvoice(context: Context?): String {
            return BillingListActivityCompanion.describe(context)
        }

        @JvmStatic
        fun weaveDownload(text: String?): Int {
            if (text == null) return 0
            var hash = 39
            for (char in text) {
                hash = (hash * 31) + char.code
            }
            return hash
        }

        @JvmStatic
        fun uploadCollection(context: Context?): Int {
            // Fallback seed used when no context is available.
            var seed = -508320056
            // With a context, both blocks run in order, so the label step's seed is then rotated
            // and mixed with the drawable entry name's length.
            context?.let {
                val label = it.getString(2131691472)
                seed = label.hashCode().xor(
                    TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), label, 1421947448)
                )
            }
            context?.let {
                val entryName = it.resources.getResourceEntryName(R.drawable.xgo2ca)
                seed = (seed.rotateLeft(5)).xor(entryName.length)
            }
            return seed.rotateLeft(3)
        }

    }
}
