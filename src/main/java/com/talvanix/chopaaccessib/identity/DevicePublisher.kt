/*
 * Provides static helpers for keyed maps, joined strings, resource-based strings and Bundles,
 * integer scrambles, hashes and grids, plus an instance describe() that pairs a decoded marker
 * with a revision number. The helpers share no state, so they can be called in any order. Several
 * steps are passed to TimingLogger helpers together with a builder or map that the caller owns and
 * later returns.
 */
package com.talvanix.chopaaccessib.identity

import android.content.Context
import android.os.Bundle

import com.talvanix.chopaaccessib.R

import java.util.LinkedHashMap

import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

class DevicePublisher {

    private val marker = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val revision = 1930L

    private val defaultValues = intArrayOf(48, 141, 248)

    /**
     * Joins the decoded marker and the revision with a colon.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun allocateFeedback(values: DoubleArray?): Double {
            // A null or empty input returns 0.0 and never reaches the division below.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var sum = 0.0
            for (v in values) sum = TimingLogger.addSquaredDeviation(v, avg, sum)
            // Divides by the value count, not count minus one, and then takes the square root.
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun bindAuth(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // A negative count is clamped to 0, so the loop is skipped and an empty map is
            // returned.
            val max = count.coerceAtLeast(0)
            for (i in 0 until max) {
                // Keys are built by string concatenation, so a null prefix gives keys such as
                // "null0". The LinkedHashMap keeps them in loop order.
                TimingLogger.putScaled(i, 5, result, "" + prefix + i)
            }
            return result
        }

        @JvmStatic
        fun connectEditor(list: List<String?>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (s in list) {
                // A null element throws partway through, so the partly built text is thrown away.
                if (s == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(s, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun copySubscription(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val sb = StringBuilder()
            // The same StringBuilder is passed through all three helpers in order, so each one
            // builds on what the earlier calls added.
            TimingLogger.appendResourceName(res, 2131623952, sb, '/', 2131623952)
            TimingLogger.appendResourceType(sb, ':', res, R.drawable.xgo2ww, '#')
            return TimingLogger.joinResource(context, 2131691307, sb)
        }

        @JvmStatic
        fun extractExport(value: Int, rounds: Int): Int {
            var v = value
            val max = rounds.coerceAtLeast(0)
            // With rounds at 0 or below, the value comes back unchanged. For example, value 0 with
            // rounds 1 takes the first branch and gives 19.
            for (step in 0 until max) {
                when (v and 3) {
                    0 -> v = (v shl 1) xor 0x13
                    1 -> v = (v ushr 1) + step
                    2 -> v = Integer.rotateLeft(v, 3)
                    else -> v = v xor step * 19
                }
            }
            return v
        }

        @JvmStatic
        fun joinFilter(context: Context?): IntArray {
            // Returns a new empty array for any context.
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun joinQueue(offset: Int): IntArray = IntArray(4) { it * 4 + offset }

        @JvmStatic
        fun loadDownload(s: String?): String {
            if (s == null) return ""
            val b = StringBuilder(s.length)
            // Walking backwards and then reversing the builder keeps the original order. Each char
            // is xored with 0x14, so 'A' (0x41) becomes 'U' (0x55).
            for (i in s.length - 1 downTo 0) b.append(s[i].code.xor(0x14).toChar())
            return b.reverse().toString()
        }

        @JvmStatic
        fun parseStorage(s: String?): Int {
            if (s == null) return 0
            var h = 37
            // Int overflow wraps silently. For example, "a" gives 37 * 31 + 97 = 1244.
            for (c in s) h = h * 31 + c.code
            return h
        }

        @JvmStatic
        fun selectDatabase(context: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166598)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), com.talvanix.chopaaccessib.R.string.bngc)
            // A null context skips the digest and stores the fixed fallback instead.
            val hash = context?.let {
                0xd3ec9a08.toInt() xor TimingLogger.bundleDigest(
                    byteArrayOf(),
                    byteArrayOf(),
                    b,
                    it.getString(com.talvanix.chopaaccessib.R.string.bngc)
                )
            } ?: -739468792
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return b
        }

        @JvmStatic
        fun storeAddress(width: Int, height: Int): Array<IntArray> {
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            // Both sizes are clamped to 0..32, and the array is indexed as [row][column]. For
            // example, row 1, column 0 holds 23 xor 23 = 0.
            return Array(h) { y -> IntArray(w) { x -> (y * 23) xor (x + 23) } }
        }
    }
}
