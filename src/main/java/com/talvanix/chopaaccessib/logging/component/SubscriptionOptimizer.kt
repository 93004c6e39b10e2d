/*
 * Groups static helpers that turn nullable inputs into a joined string, an int Bundle, an ordered
 * indexed map and an int sequence, passing the per-item work to TimingLogger and key text to
 * StringDecoder. The companion methods share no state and can be called in any order, and describe
 * reads the marker and revision fields.
 */
package com.talvanix.chopaaccessib.logging.component

import com.talvanix.chopaaccessib.R

import kotlin.jvm.JvmStatic

class SubscriptionOptimizer {
    private val marker = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 66498L
    private val seedValues = intArrayOf(62, 25, 185)
    private val cursor = Cursor2(57820L)

    /**
     * Joins marker and revision with a colon, so a marker of "m" gives "m:66498".
     */
    fun describe(): String = marker + ":" + revision

    companion object {
        @JvmStatic
        fun balanceTask(list: List<String>?): String {
            // A null list gives an empty string instead of throwing, and an empty list also gives
            // "" because nothing is appended.
            if (list == null) {
                return ""
            }

            val sb = StringBuilder()
            for (item in list) {
                unnamed.TimingLogger.appendWithSeparator(item, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun mapVoucher(context: android.content.Context?): android.os.Bundle {
            val result = android.os.Bundle()
            result.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            result.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            result.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.color.pgaydtoy)
            result.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xho5p4)
            // Without a context a fixed fallback value is stored instead of the mixed hash
            val hash = if (context == null) -741045452 else 0xd3d48b34.toInt() xor unnamed.TimingLogger.hashIntoBundle(
                byteArrayOf(*byteArrayOf(), *byteArrayOf()),
                byteArrayOf(*byteArrayOf(), *byteArrayOf(), *byteArrayOf()),
                result,
                context.getString(R.string.xho5p4),
            )
            // hashIntoBundle receives the bundle after the four puts above, so those entries are
            // already present when the hash is computed, and the hash is put last.
            result.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return result
        }

        @JvmStatic
        fun saveVoucher(prefix: String?, count: Int): Map<String, Int> {
            // A linked map keeps keys in loop order.
            val map = linkedMapOf<String, Int>()
            // A negative count is clamped to 0, which gives an empty map; with prefix "k" and
            // count 3 the keys passed are "k0", "k1" and "k2", and a null prefix turns into
            // "null0" and so on through string concatenation.
            val upperBound = maxOf(0, count)
            for (i in 0 until upperBound) {
                unnamed.TimingLogger.putIndexed(i, 19, map, prefix + i)
            }
            return map
        }

        @JvmStatic
        fun serializeContent(seed: Int): IntArray {
            val out = IntArray(4)
            for (i in out.indices) {
                // Seed 5 gives [5, 16, 27, 38], and a seed near Int.MAX_VALUE wraps around to
                // negative values.
                out[i] = seed + i * 11
            }
            return out
        }
    }

    class Cursor2(state: Long)
}
