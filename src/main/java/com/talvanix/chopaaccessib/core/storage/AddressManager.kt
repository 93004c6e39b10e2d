/*
 * Holds a marker string and a revision number, which describe joins together. The companion object
 * adds static helpers that work only on their arguments. They fold strings into an Int hash, join
 * list items with '|', measure the spread of a double array, build arithmetic sequences, scramble
 * an Int, and read values from Android resources. None of the helpers reads or changes instance
 * state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import kotlin.math.sqrt

class AddressManager {
    private val marker = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
    private val revision = 83841L
    private val defaultValues = intArrayOf(49, 55, 235)

    class SeedValue(val weight: Int, val label: String)

    private val seedValue = SeedValue(49, StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))

    /**
     * Formats as the marker, a colon, then the revision 83841.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun downloadStatus(list: List<String>?): String {
            // Null yields an empty string. Otherwise each item goes through
            // TimingLogger.appendJoined with '|' as the separator.
            if (list == null) return ""
            val sb = StringBuilder()
            for (v in list) {
                TimingLogger.appendJoined(v, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun encryptWeb(text: String?): Int {
            if (text == null) return 0
            // Polynomial hash seeded with 18 and multiplied by 31, where Int overflow wraps
            // silently. "A" gives 18*31+65 = 623, and null gives 0.
            var hash = 18
            for (ch in text) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        // Root mean square deviation from the average; 0.0 for null or empty input.
        @JvmStatic
        fun normalizePermission(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var sumSq = 0.0
            for (v in values) {
                sumSq = TimingLogger.addSquaredDeviation(v, avg, sumSq)
            }
            // Divides by the element count, not by count minus one.
            return sqrt(sumSq / values.size)
        }

        @JvmStatic
        fun publishResponse(context: Context?): IntArray {
            // The five ids come back sorted ascending, so their order follows their numeric value,
            // not the order listed here.
            return intArrayOf(
                2131623951,
                2130772045,
                2131166347,
                R.string.xg_55l,
                R.layout.llx6
            ).sorted().toIntArray()
        }

        @JvmStatic
        fun resolveReport(context: Context?): String {
            // A null context yields "". Otherwise the result is whatever the last call,
            // appendLocal, returns, not sb.toString().
            return context?.let {
                val res = it.resources
                val sb = StringBuilder()
                TimingLogger.appendResource(res, 2131623953, sb, '/', 2131623953)
                TimingLogger.appendResourceEntry(sb, ':', res, 2131166234, '#')
                TimingLogger.appendLocal(it, 2131690665, sb)
            } ?: ""
        }

        @JvmStatic
        fun translateCheckout(offset: Int): IntArray {
            // Four values spaced by 8, so an offset of 5 gives [5, 13, 21, 29].
            return IntArray(4) { index -> offset + index * 8 }
        }

        // Scrambles the value over count rounds, picking each step by its low two bits.
        @JvmStatic
        fun verifyReceipt(seed: Int, count: Int): Int {
            var value = seed
            // A zero or negative count returns the seed unchanged. With seed 4 and count 2, the
            // low bits of 4 are 0, so it becomes 8 xor 255 = 247; the low bits of 247 are 3, so it
            // becomes 247 xor 255 = 8.
            for (i in 0 until maxOf(0, count)) {
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor (0xFF)
                    1 -> (value ushr 1) + i
                    2 -> value.rotateLeft(3)
                    else -> value xor (i * 0xFF)
                }
            }
            return value
        }
    }
}
