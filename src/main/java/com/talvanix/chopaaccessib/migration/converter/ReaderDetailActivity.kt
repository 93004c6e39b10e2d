/*
 * An activity that shows one layout, sets its root view's description and tag, and passes new
 * intents to an analytics helper. Its companion holds standalone static helpers that share no
 * state with each other or with the activity, and each computes its result from its arguments and,
 * for the context-taking ones, from app resources. Null inputs map to fixed results such as 0,
 * 0.0, an empty string or an empty array. Several helpers fold strings, resource bytes or indices
 * into an Int with multiply, xor and rotate steps that wrap on overflow.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashMap
import unnamed.StringDecoder
import unnamed.TimingLogger

class ReaderDetailActivity : Activity() {
    /**
     * Nested, so inside this activity WeightedLabel means ReaderDetailActivity.WeightedLabel, a
     * type separate from the top-level class of the same name in this package; equals and hashCode
     * remain generated from weight and label.
     */
    data class WeightedLabel(
        @JvmField val weight: Int,
        @JvmField val label: String,
    ) {
        /**
         * Only toString is replaced: two decoded fragments are joined with weight, label and a
         * closing parenthesis.
         */
        override fun toString(): String =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ) + weight + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ) + label + ')'
    }

    private val stateTable: IntArray = intArrayOf(0x23, 0x2e, 0xfc)
    /**
     * Uses the nested WeightedLabel; its weight 0x23 equals the first entry of stateTable.
     */
    private val seedValue: WeightedLabel = WeightedLabel(0x23, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.dhyill)
        window.decorView.contentDescription =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            )
        window.decorView.setTag(2131623953)
        // View.setTag(Object) holds a single tag, so this call replaces the Int set just above.
        window.decorView.setTag(2130772042)
        describeResource(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super.onNewIntent and hands this activity and the possibly null intent to the
        // analytics helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object ReaderDetailCompanion {
            // Builds "package:type/entry" for the activity's layout resource.
            fun describeResource(context: Context?): String {
                // A null context gives an empty string instead of a resource lookup.
                if (context == null) return ""
                val r = context.resources
                val id = R.layout.dhyill
                return buildString {
                    append(r.getResourcePackageName(id)).append(':')
                         .append(r.getResourceTypeName(id)).append('/')
                         .append(r.getResourceEntryName(id))
                }
            }

            // Population standard deviation; 0.0 for null or empty input.
            @JvmStatic
            fun translateCatalog(data: DoubleArray?): Double {
                data ?: return 0.0
                // Without this check, average() and the division by size would both give NaN for
                // an empty array.
                if (data.isEmpty()) return 0.0
                val mean = data.average()
                // Divides by n, not n-1: for [1.0, 3.0] the mean is 2.0, squared deviations sum to
                // 2.0, variance is 1.0 and the result is 1.0.
                val variance = data.fold(0.0) { acc, v -> acc + (v - mean) * (v - mean) } / data.size
                return kotlin.math.sqrt(variance)
            }

            @JvmStatic
            fun replicateMigration(input: String?): Int {
                input ?: return 0
                // Null returns 0 and an empty string returns this seed, 81. Each char multiplies
                // by 31 and adds its code, wrapping on overflow, so "a" gives 81*31+97 = 2608.
                var result = 0x51
                input.forEach { c -> result = result * 0x1f + c.code }
                return result
            }

            @JvmStatic
            fun checkAttachment(base: String?, count: Int): Map<String, Int> {
                val map = LinkedHashMap<String, Int>()
                // A negative count runs no iterations and returns an empty map; the fourth
                // argument is base + i, which for a null base is "null0", "null1" and so on, and
                // LinkedHashMap keeps insertion order.
                for (i in 0 until maxOf(0, count)) {
                    TimingLogger.putIndexEntry(i, 5, map, base + i)
                }
                return map
            }

            @JvmStatic
            fun parseChannel(context: Context?): Int {
                // A null context skips the lookup and uses the fixed fallback seed; otherwise the
                // string's hashCode is xored with the mixer's result for the same text.
                var seed = context?.let { c ->
                    val text = c.getString(R.string.mvqq)
                    text.hashCode() xor TimingLogger.mixWithSeed(
                        byteArrayOf(),
                        byteArrayOf(),
                        text,
                        1422699012,
                    )
                } ?: -508295812
                // Only with a context: rotate left 5 bits and xor in the length of a resource
                // entry name.
                if (context != null) {
                    val extra = context.resources.getResourceEntryName(2131167757).length
                    seed = seed.rotateLeft(0x05) xor extra
                }
                // Runs on both paths, so a null context returns the fallback rotated, not the raw
                // constant.
                return seed.rotateLeft(0x03)
            }

            @JvmStatic
            fun restoreMigration(items: List<String>?): String {
                // Appends '|' after every item, so ["a", "b"] gives "a|b|" with a trailing
                // separator; a null or empty list gives "".
                return items?.map { it }?.fold(StringBuilder()) { acc, it -> acc.append(it).append('|') }?.toString() ?: ""
            }

            // Hashes the raw resource, then mixes in fixed constants; a read failure alters the seed instead.
            @JvmStatic
            fun evaluateWeb(context: Context?): Int {
                var base = 0xF4
                // With a null context the whole block is skipped and 0xF4 is returned unchanged.
                context?.resources?.run {
                    try {
                    // use closes the stream on normal exit and on exception.
                    openRawResource(R.raw.aensioo).use { input ->
                        val buf = ByteArray(0x100)
                        var read = input.read(buf)
                        while (read >= 0) {
                            var i = 0
                            while (i < read) {
                                // Multiply by 33, then xor the byte masked to 0..255; wraps on
                                // overflow, so the result depends on every byte and its order.
                                base = (base * 0x21) xor (buf[i].toInt() and 0xFF)
                                i++
                            }
                            read = input.read(buf)
                        }
                    }
                } catch (e: Exception) {
                    // A failure while opening or reading keeps the hash so far and xors in this
                    // constant; the steps below still run.
                    base = base xor 0x7f0e0010
                }
                // Fixed rotate and xor steps applied whether reading succeeded or failed.
                base = base.rotateLeft(0x03)
                base = base xor 0x7f01004e
                base = base.rotateLeft(0x05)
                base = base xor 0x7f0708c8
                base = base.rotateLeft(0x07)
                base = base xor 0x7f0f01c8
                }
                return base
            }

            @JvmStatic
            fun observeInvoice(multiplier: Int, count: Int): Int {
                var acc = multiplier
                // A non-positive count returns multiplier unchanged.
                val n = maxOf(0, count)
                for (i in 0 until n) {
                    val mod = acc and 0x3
                    // The low two bits of acc pick the branch; multiplier 4, count 2: step 0 gives
                    // 8 xor 0x78 = 112, step 1 gives 224 xor 0x78 = 152. In the else branch i *
                    // 0x78 is computed before xor.
                    acc = when (mod) {
                        0 -> (acc shl 1) xor 0x78
                        // ushr fills with zero bits, so a negative acc becomes positive before i
                        // is added.
                        1 -> (acc ushr 1) + i
                        2 -> acc.rotateLeft(0x03)
                        else -> acc xor i * 0x78
                    }
                }
                return acc
            }

            @JvmStatic
            fun saveCache(ts: Long): Boolean {
                val bucket = ts xor 0x1185DL
                // ts = 0 gives bucket 71773, remainder 3, so false; a negative multiple of 10
                // still gives remainder 0L and true.
                return bucket % 10 == 0L
            }

            @JvmStatic
            fun decompressChannel(data: ByteArray?): ByteArray {
                data ?: return ByteArray(0)
                // Works on a copy, so the caller's array is unchanged; xoring 0x60 twice restores
                // a byte, e.g. 0x61 becomes 0x01 and back.
                val out = data.copyOf()
                out.indices.forEach { i -> out[i] = (out[i].toInt() xor 0x60).toByte() }
                return out
            }

            /**
             * Always four values spaced 8 apart: start 10 gives [10, 18, 26, 34]; starts near
             * Int.MAX_VALUE wrap.
             */
            @JvmStatic
            fun validateLibrary(start: Int): IntArray = IntArray(0x04) { i -> start + i * 0x08 }

            /**
             * Same result as describeResource, including "" for a null context.
             */
            @JvmStatic
            fun decodeOffline(context: Context?): String = describeResource(context)
    }
}
