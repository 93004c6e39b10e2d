/*
 * Runs an activity that inflates the gvv layout, sets properties on its decor view and passes each
 * new intent to the analytics SDK's push helper. The companion object has no fields, so its static
 * helpers share no state and can be called in any order. They cover an order-preserving char XOR,
 * integer and long mixing loops, a clamped grid builder, string splitting into an ordered set, and
 * resource-name lookup. deliverExport reuses resourceName, which onCreate also calls.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class OnboardingPreviewActivity : Activity() {

    private val weights = intArrayOf(27, 119, 129)

    class OnboardingSeed(val weight: Int, val label: String)

    /**
     * Must stay below weights, because property initializers run top to bottom and weights[0] (27)
     * is read here.
     */
    private val seedValue = OnboardingSeed(weights[0], StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        @JvmStatic
        fun encryptImport(s: String?): String {
            val arr = s?.toCharArray() ?: charArrayOf()
            val builder = StringBuilder(arr.size)
            // Walking backwards and then reversing the builder cancel out, so each char keeps its
            // place and is only XORed with 4: 'a' (0x61) becomes 'e' (0x65), and a second call
            // restores the input.
            var i = arr.size - 1
            while (i >= 0) {
                builder.append((arr[i].code xor 0x4).toChar())
                i--
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun estimateRequest(context: Context?): Int {
            // With a null context only the final 3-bit rotation is applied to this start value;
            // getResourceEntryName throws if the id is not found.
            var h = -508316205
            if (context != null) {
                val label = context.getString(R.string.mvqq)
                h = label.hashCode() xor TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), label, 1422066829)
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166124)
                h = h.rotateLeft(5) xor entryName.length
            }
            return h.rotateLeft(3)
        }

        // Population standard deviation; 0.0 for null or empty input.
        @JvmStatic
        fun extractDatabase(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var sum = 0.0
            for (x in ds) sum = TimingLogger.accumulateSquare(x, mean, sum)
            return kotlin.math.sqrt(sum / ds.size)
        }

        @JvmStatic
        fun mergeBookmark(seed: Int, count: Int): Int {
            var state = seed
            // A count of zero or less returns the seed; the low two bits pick each step, so seed 0
            // with count 2 goes 0 -> 90 (0x5a), whose low bits are 2, and rotating it left by 3
            // gives 720.
            for (i in 0 until count.coerceAtLeast(0)) {
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x5a
                    1 -> (state ushr 1) + i
                    2 -> state.rotateLeft(3)
                    else -> state xor (i * 90)
                }
            }
            return state
        }

        // Repeated xorshift steps.
        @JvmStatic
        fun parseMedia(seed: Long, count: Int): Long {
            var state = seed
            // A seed of 0 stays 0 for any count, since every step only XORs in shifted copies of
            // the state.
            for (i in 0 until count.coerceAtLeast(0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun publishPreference(i: Int, i1: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32; the first argument sets the column count and the
            // second the row count.
            val r = i.coerceAtLeast(0).coerceAtMost(32)
            val c = i1.coerceAtLeast(0).coerceAtMost(32)
            // xor binds more loosely than * and +, so row 0, col 0 gives 21 and row 1, col 0 gives
            // 21 xor 21 = 0.
            val grid = Array(c) { row -> IntArray(r) { col -> row * 21 xor (col + 21) } }
            return grid
        }

        @JvmStatic
        fun scheduleStatus(s: String?): Set<String> {
            // Holds each string once, in first-insertion order; null input returns it empty.
            val set = LinkedHashSet<String>()
            if (s != null) {
                for (part in s.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, set, converted)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun deliverExport(context: Context?): String {
            return resourceName(context)
        }

        // Full "package:type/entry" name of the activity's layout.
        @JvmStatic
        fun resourceName(context: Context?): String {
            // The id is the same layout onCreate inflates.
            if (context == null) return ""
            val res = context.resources
            val pkg = res.getResourcePackageName(R.layout.gvv)
            val type = res.getResourceTypeName(R.layout.gvv)
            val entry = res.getResourceEntryName(R.layout.gvv)
            return TimingLogger.joinParts(pkg, ':', type, '/', entry)
        }
    }


    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.gvv)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623952

        window.decorView.tag = 2130772042

        resourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super, so the framework handles the intent before the helper receives the
        // activity and intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
