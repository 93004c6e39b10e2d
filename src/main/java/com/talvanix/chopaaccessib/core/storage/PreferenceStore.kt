/*
 * Holds unrelated static helpers on the companion, plus a small instance that reports a marker and
 * revision number. Null inputs give an empty string, zero or a fallback value. The helpers are a
 * string hash, a bit-scrambling loop, a joined list, a standard deviation, a bounded integer grid,
 * and two routines that gather resource ids into a report or Bundle through TimingLogger. No state
 * is shared between calls.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class PreferenceStore {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 51672L
    private val seedValues = intArrayOf(92, 150, 62)

    class SeedValue(val weight: Int, val label: String)

    private val seedValue = SeedValue(92, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * The revision is appended after a colon, so the string always ends in ":51672".
     */
    fun describe(): String {
        return marker + ":" + revision
    }

    companion object {

        @JvmStatic
        fun measureReport(context: Context?): String {
            if (context == null) return ""
        val res = context.resources
        val sb = StringBuilder()
        // Fills the builder with fixed resource references, then hands the context, one more id
        // and the builder on for the final string.
        unnamed.TimingLogger.appendResource(res, 2131623946, sb, '/', 2131623946)
        unnamed.TimingLogger.appendSeparated(sb, ':', res, 2131166854, '#')
        return unnamed.TimingLogger.buildReport(context, 2131689664, sb)
        }

        @JvmStatic
        fun deduplicateMigration(s: String?): Int {
            if (s == null) return 0
        var hash = 79
        // Multiplier 31 from a start of 79 with silent overflow: an empty string gives 79, and "a"
        // gives 31 * 79 + 97 = 2546.
        for (c in s) hash = 31 * hash + c.code
        return hash
        }

        // Scrambles the value over the given number of rounds, choosing the step by its low two bits.
        @JvmStatic
        fun dispatchNavigation(value: Int, rounds: Int): Int {
            var v = value
        var state = rounds
        // Negative round counts clamp to zero, so the value comes back unchanged.
        state = max(0, state)
        for (i in 0 until state) {
            // The step is chosen anew each round; for example, value 4 over one round has low bits
            // 0, giving (4 shl 1) xor 0x5D = 85.
            when (v and 3) {
                0 -> v = v shl 1 xor 0x5D
                1 -> v = (v ushr 1) + i
                2 -> v = Integer.rotateLeft(v, 3)
                else -> v = v xor (93 * i)
            }
        }
        return v
        }

        @JvmStatic
        fun refreshShare(list: List<String>?): String {
            if (list == null) return ""
        val sb = StringBuilder()
        // An empty list makes no append calls and returns an empty string.
        for (item in list) TimingLogger.appendItem(item, sb, '|')
        return sb.toString()
        }

        @JvmStatic
        fun extractAuth(ds: DoubleArray?): Double {
            // Without this guard, averaging an empty array would give NaN.
            if (ds == null || ds.isEmpty()) return 0.0
        val mean = ds.average()
        var v = 0.0
        for (d in ds) v = TimingLogger.accumulateDeviation(d, mean, v)
        // The sum is divided by the element count, not count minus one, before the square root.
        return sqrt(v / ds.size)
        }

        // Builds a grid of at most 32 x 32 values.
        @JvmStatic
        fun createSubscription(width: Int, height: Int): Array<IntArray> {
            var w = width
        var h = height
        // Negative sizes clamp to zero, which yields an empty array.
        w = min(32, max(0, w))
        h = min(32, max(0, h))
        val result = Array(h) { IntArray(0) }
        for (y in 0 until h) {
            val row = IntArray(w)
            // For example, x = 1 and y = 1 give 60 xor 59 = 7.
            for (x in 0 until w) row[x] = (x + 59) xor (y * 59)
            result[y] = row
        }
        return result
        }

        @JvmStatic
        fun readDevice(context: Context?): Bundle {
            val b = Bundle()
        // The four ids go in first, so the later hash call receives a Bundle that already holds
        // them.
        b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
        b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
        b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167132)
        b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690463)
        // This fallback is stored when the context is null; otherwise it is replaced by a value
        // derived from a resource string and the Bundle.
        var v = -733213264
        if (context != null) {
            val s = context.getString(2131690463)
            v = 0xD44C0DB0.toInt() xor TimingLogger.hashBundleEntry(byteArrayOf(), byteArrayOf(), b, s)
        }
        b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), v)
        return b
        }
    }
}
