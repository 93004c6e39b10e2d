/*
 * An Activity that shows the list layout, labels its window's root view and forwards new intents
 * to the push auto-track helper. The companion object holds standalone helpers that share no
 * state. Each one takes its inputs and returns a fresh result: a hash, a bit-mixed number, a byte
 * or character transform, a small array, a map or a Bundle. Several accept null and return a fixed
 * fallback instead of throwing. Of these helpers, the activity itself calls only createPayment,
 * once at the end of onCreate.
 */
package com.talvanix.chopaaccessib.importer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.math.max
import kotlin.math.min

import unnamed.StringDecoder

class TimelineListActivity : Activity() {
    /**
     * Pairs an integer weight with a text label; seedValue below is the only instance built here.
     */
    data class WeightedLabel(val weight: Int, val label: String)

    private val weights = intArrayOf(23, 182, 66)

    companion object TimelineHelpers {
        @JvmStatic
        fun weaveTimeline(context: Context?): Int {
            var hash = 461
            // A null context returns the starting value unchanged, skipping the final mixing step
            // below.
            if (context == null) return hash
            val resources = context.resources
            try {
                resources.openRawResource(R.raw.raw0002).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        for (i in 0 until count) {
                            // The raw resource is read in 256-byte chunks, and each byte is folded
                            // in as an unsigned value. If reading fails partway, the bytes already
                            // folded stay in the hash before the catch adjusts it.
                            hash = hash * 33 xor (buffer[i].toInt() and 0xFF)
                        }
                    }
                }
            } catch (ex: Exception) {
                // A missing or unreadable resource still yields a distinct value
                hash = hash xor 0x7F0E000E
            }
            return 0x7F0F06AD xor
                (((hash.rotateLeft(3) xor 0x7F010047).rotateLeft(5) xor 0x7F07095B).rotateLeft(7))
        }

        @JvmStatic
        fun routePermission(bytes: ByteArray?): ByteArray {
            // The copy keeps the caller's array untouched. Because XOR with the same key undoes
            // itself, running the result through this method again restores the input; for
            // example, 0x00 becomes 0x69 and then 0x00 again.
            if (bytes == null) return ByteArray(0)
            val copy = bytes.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x69).toByte()
            }
            return copy
        }

        @JvmStatic
        fun compressDatabase(input: String?): Int {
            if (input == null) return 0
            var hash = 0x55
            for (ch in input) {
                // Overflow wraps silently. For example, "a" gives 85*31+97 = 2732.
                hash = hash * 31 + ch.code
            }
            return hash
        }

        // Runs the given number of xorshift rounds on the seed
        @JvmStatic
        fun rebuildSubscription(seed: Long, steps: Int): Long {
            var state = seed
            // A negative or zero step count runs no rounds and returns the seed unchanged. A seed
            // of 0 stays 0 for any number of steps.
            repeat(max(0, steps)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        // Population standard deviation; 0.0 for null or empty input
        @JvmStatic
        fun composePreference(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                variance += (value - mean) * (value - mean)
            }
            // For [1.0, 3.0], the mean is 2, the squared deviations sum to 2, and sqrt(2/2) = 1.0.
            return kotlin.math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun measureReader(items: List<String>?): String {
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                // Each item is followed by a separator, including the last. For example, ["a","b"]
                // gives "a|b|", and an empty list gives "".
                builder.append(item).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun decompressExport(input: String?): Set<String> {
            val out = linkedSetOf<String>()
            if (input == null) return out
            for (item in input.split(*CharArray(0))) {
                // Empty pieces are dropped, and lowercasing uses a fixed locale so the result
                // doesn't vary by device. The linked set keeps first-seen order and discards
                // duplicates.
                if (item.isNotEmpty()) out.add(item.lowercase(Locale.US))
            }
            return out
        }

        @JvmStatic
        fun reconcileDatabase(columns: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative inputs give empty arrays. Cell (0,0) is
            // 0 xor 38 = 38, and cell (1,0) is 38 xor 38 = 0.
            val safeColumns = max(0, min(32, columns))
            val safeRows = max(0, min(32, rows))
            return Array(safeRows) { row ->
                IntArray(safeColumns) { column ->
                    (row * 0x26) xor (column + 0x26)
                }
            }
        }

        @JvmStatic
        fun storeTracking(prefix: String?, count: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            // A null prefix still produces keys, because the template renders it as "null". For
            // example, count 2 gives {"null0"=19, "null1"=20}. A negative count gives an empty
            // map.
            repeat(max(0, count)) { index ->
                out["${prefix}${index}"] = 0x13 + index
            }
            return out
        }

        @JvmStatic
        fun evaluateFeedback(width: Int): IntArray {
            // Returns four values stepping by 4; width 10 gives [10, 14, 18, 22].
            return IntArray(4) { index -> width + index * 4 }
        }

        @JvmStatic
        fun restoreFeedback(ctx: Context?): Int {
            var result = -508256566
            if (ctx != null) {
                val key = ctx.getString(R.string.bellwether_key_tag)
                result = key.hashCode() xor 1423915638
            }
            if (ctx != null) {
                // Both steps run only with a context; without one, the result is just the starting
                // constant rotated left by 3.
                result = result.rotateLeft(5) xor ctx.resources.getResourceEntryName(2131167806).length
            }
            return result.rotateLeft(3)
        }

        @JvmStatic
        fun decodeClipboard(value: String?): String {
            if (value == null) return ""
            val out = StringBuilder(value.length)
            for (index in value.length - 1 downTo 0) {
                out.append((value[index].code xor 0x1c).toChar())
            }
            // Characters are appended from the end and then reversed back. The net effect is each
            // character XORed with 0x1c in its original order; for example, 'A' (0x41) becomes ']'
            // (0x5D).
            return out.reverse().toString()
        }

        @JvmStatic
        fun decryptCredential(offset: Int): IntArray {
            // Returns four values stepping by 2; offset 5 gives [5, 7, 9, 11].
            return IntArray(4) { index -> offset + index * 2 }
        }

        // Each round's operation is chosen by the low two bits of the current value
        @JvmStatic
        fun assembleLocation(seed: Int, rounds: Int): Int {
            var result = seed
            // A non-positive round count returns the seed. For example, seed 4 with one round
            // takes branch 0, giving 8 xor 0xFA = 0xF2 (242).
            repeat(java.lang.Math.max(0, rounds)) { index ->
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0xFA
                    1 -> (result ushr 1) + index
                    2 -> result.rotateLeft(3)
                    else -> result xor (index * 0x00FA)
                }
            }
            return result
        }

        @JvmStatic
        fun partitionNavigation(ctx: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167028)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690383)
            var tag = -739528099
            // The string entry and the hashed tag depend on the context. Without one, the tag
            // keeps its initial constant.
            if (ctx != null) {
                val value = ctx.getString(2131690383)
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
                tag = 0xD3EBB25D.toInt() xor value.hashCode()
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tag)
            return bundle
        }

        @JvmStatic
        fun applyInvoice(value: Long): Boolean {
            // Because 0x2ED5 is odd, the XOR flips the lowest bit, so this returns true exactly
            // when the value is odd. For example, 1 becomes 0x2ED4, which is even, so the result
            // is true. Negative values follow the same rule, since the remainder is -1 or 0.
            return (value xor 0x0000_2ED5L) % 2L == 0L
        }

        @JvmStatic
        fun createPayment(ctx: Context?): String {
            return ResourceDescriber(ctx)
        }
    }

    /**
     * Built when the activity is constructed, before onCreate runs.
     */
    private val seedValue = WeightedLabel(
        weight = 23,
        label = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    )

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        window.decorView.contentDescription = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        window.decorView.tag = 2131623948
        // This second assignment replaces the first, so the tag ends up holding the animation
        // resource id.
        window.decorView.tag = R.anim.xgj2
        createPayment(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the superclass handling, so the helper sees the same intent the activity
        // received.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
