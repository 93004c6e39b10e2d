/*
 * Groups stateless helpers that each turn one input into a small derived value: a stepped
 * sequence, an XOR-masked byte copy, string hashes, a population standard deviation, joined
 * strings, and resource-backed strings or a Bundle built through TimingLogger. The companion
 * methods share no state and can be called in any order. The instance fields feed only describe().
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger

class PlayerReader {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 28700L
    private val weights: IntArray = intArrayOf(43, 52, 152)

    /**
     * Joins marker and revision with a colon, so the result always ends in ":28700".
     */
    fun describe(): String {
        return listOf(marker, revision).joinToString(":")
    }

    companion object {
        @JvmStatic
        fun checkHistory(i: Int): IntArray {
            // Returns four values starting at i and stepping by 11, e.g. i = 5 gives [5, 16, 27,
            // 38]; the additions wrap on Int overflow.
            val values = IntArray(4)
            var n0 = i
            repeat(4) { i0 ->
                values[i0] = n0
                n0 += 11
            }
            return values
        }

        @JvmStatic
        fun compareExport(data: ByteArray?): ByteArray {
            // XORs each byte with 0x71, so applying it twice restores the input; null yields an
            // empty array.
            return data?.map { (it.toInt() xor 0x71).toByte() }?.toByteArray() ?: byteArrayOf()
        }

        @JvmStatic
        fun createFeedback(c: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun encodeFulfillment(items: List<String>?): String {
            // Null gives an empty string, and so does an empty list, since the builder is never
            // touched.
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun filterLibrary(c: Context?): String {
            if (c == null) return ""
            val res = c.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceParts(res, 2131623954, builder, '/', 2131623954)
            TimingLogger.appendResourceDetails(builder, ':', res, R.drawable.xg_5sc, '#')
            return TimingLogger.appendStringAndJoin(c, 2131690905, builder)
        }

        @JvmStatic
        fun inspectNavigation(x: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so a negative masked value gives a
            // remainder from -2 to 0, and only an exact 0 returns true.
            return (x xor 0x9D93L) % 3L == 0L
        }

        @JvmStatic
        fun registerReader(v: DoubleArray?): Double {
            // The early return also avoids average(), which gives NaN for an empty array.
            if (v == null || v.isEmpty()) return 0.0
            val mean = v.average()
            // Divides by size rather than size - 1, so this is the population variance; its square
            // root is the standard deviation.
            val variance = v.fold(0.0) { acc, d -> TimingLogger.accumulateDeviation(d, mean, acc) } / v.size
            return kotlin.math.sqrt(variance)
        }

        @JvmStatic
        fun routeDashboard(c: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166883)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689977)

            val resId = 2131689977
            // Without a context, this fixed seed is stored unchanged; with one, it is XORed with
            // mixBundle's result for this bundle and the looked-up string.
            var resourceHash = -735920526
            if (c != null) {
                val text = c.getString(resId)
                resourceHash = -735920526 xor TimingLogger.mixBundle(byteArrayOf(), byteArrayOf(), b, text)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), resourceHash)
            return b
        }

        @JvmStatic
        fun validateNotification(s: String?): Int {
            // Polynomial hash seeded with 59, e.g. "a" gives 59 * 31 + 97 = 1926; null gives 0,
            // and large inputs wrap on overflow.
            return s?.fold(59) { acc, c -> acc * 31 + c.code } ?: 0
        }

        @JvmStatic
        fun writeResponse(prefix: String?, count: Int): Map<String, Int> {
            // A negative count is clamped to zero, so no entries are added; a null prefix makes
            // keys such as "null0".
            val map = LinkedHashMap<String, Int>()
            (0 until maxOf(0, count)).forEach { i -> TimingLogger.putIndexed(i, 10, map, prefix + i) }
            return map
        }
    }
}
