/*
 * Groups standalone static helpers that each turn an input into a derived value, plus one instance
 * method. The string, byte and number helpers work only on their arguments: they reverse or XOR
 * characters, hash strings, fill small grids, step bit-mixing loops and compute a deviation. The
 * Context helpers read resources, an animation or a drawable and fold what they find into an Int,
 * Long, Boolean or map. Several helpers pass work to TimingLogger or StringDecoder. The helpers
 * share no state, and no call order is needed.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ChannelTransformer {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 69673L
    private val stateTable = intArrayOf(55, 55, 143)
    /**
     * The Long constructor of WeightedLabel ignores its seed, so this holds weight 0 and an empty
     * label.
     */
    private val cursor = WeightedLabel(60974L)

    /**
     * Joins marker and revision with a colon, so the result always ends in ":69673".
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun appendReward(input: String?): String {
            if (input == null) return ""
            val mapped = StringBuilder(input.length)
            // Walking backwards and reversing at the end keeps the original order. 'A' (65) xor 25
            // gives 88, 'X', and applying the method twice restores the input.
            for (idx in input.indices.reversed()) {
                val ch = input[idx].code xor 25
                mapped.append(ch.toChar())
            }
            return mapped.reverse().toString()
        }

        @JvmStatic
        fun assembleReceipt(prefix: String?, limit: Int): Map<String, Int> {
            // A negative limit becomes 0 and yields an empty map. A null prefix is rendered as
            // "null" by the string template.
            val bound = max(0, limit)
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until bound) {
                TimingLogger.putEntry(i, 17, map, "$prefix$i")
            }
            return map
        }

        @JvmStatic
        fun calculateReport(rows: Int, cols: Int): Array<IntArray> {
            val safeR = max(0, min(32, rows))
            val safeC = max(0, min(32, cols))
            // The outer size follows cols and the inner size follows rows, each clamped to 0..32.
            // For example, i=2, j=1 gives 86 xor 44 = 122.
            return Array(safeC) { i ->
                IntArray(safeR) { j -> (i * 43) xor (j + 43) }
            }
        }

        @JvmStatic
        fun checkFulfillment(seed: Int): IntArray {
            val a = seed
            // Values are spaced by 7, and near Int.MAX_VALUE they wrap to negative.
            val b = seed + 7
            val c = seed + 14
            val d = seed + 21
            return intArrayOf(a, b, c, d)
        }

        @JvmStatic
        fun deliverShipment(list: List<String>?): String {
            if (list == null) return ""
            val out = StringBuilder()
            for (item in list) {
                TimingLogger.appendPart(item, out, '|')
            }
            return out.toString()
        }

        @JvmStatic
        fun dispatchChannel(input: String?): Int {
            if (input == null) return 0
            var acc = 72
            for (ch in input) {
                // This is a polynomial hash seeded with 72 that wraps on overflow: "a" gives
                // 31*72+97 = 2329, and an empty string returns 72.
                acc = 31 * acc + ch.code
            }
            return acc
        }

        // True when at least two of the four resource names are non-empty.
        @JvmStatic
        fun dispatchPreview(context: Context?): Boolean {
            var hits = 0
            // A null context returns false before any resource lookup.
            if (context == null) return false
            val resId = context.resources.getResourceEntryName(R.raw.oq)
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), resId) > 0) hits += 1
            val interp = context.resources.getResourceEntryName(2130772041)
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), interp) > 0) hits += 1
            val themeId = context.resources.getResourceEntryName(2131166062)
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), themeId) > 0) hits += 1
            val name = context.getString(R.string.gjua)
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), name) > 0) hits += 1
            return hits >= 2
        }

        @JvmStatic
        fun formatBookmark(context: Context?): Int {
            if (context == null) return 0
            val input = context.getString(2131689708)
            val length = TimingLogger.measure(byteArrayOf(), byteArrayOf(), input)
            var acc = 0
            // The loop bound comes from TimingLogger.measure rather than input.length.
            for (idx in 0 until length) {
                val ch = input[idx]
                // Letters and digits are case-folded into the multiply-by-31 hash, and other
                // characters are XORed in. For "A-", 97 then 97 xor 45 = 76.
                acc = if (Character.isLetterOrDigit(ch)) {
                    acc * 31 + Character.toLowerCase(ch).code
                } else {
                    acc xor ch.code
                }
            }
            return acc
        }

        @JvmStatic
        fun groupLocation(context: Context?): Map<String, Int> {
            val table = LinkedHashMap<String, Int>()
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623949
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772045
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167540
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690383
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429586
            // Later puts with an equal key overwrite earlier ones, and LinkedHashMap keeps
            // insertion order. The table is returned whether or not applyLocation runs.
            if (context != null && table.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                TimingLogger.applyLocation(TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), table), context, table, label)
            }
            return table
        }

        // Packs the drawable's intrinsic width (high bits) and height (low bits) into one long.
        @JvmStatic
        fun loadCollection(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131166760)
            // Masking stops a negative height, such as the -1 that means no intrinsic size, from
            // sign-extending into the width bits.
            var packed = drawable.intrinsicWidth.toLong() shl 32 xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            if (drawable.isStateful) {
                // Stateful drawables get every bit inverted, so their result differs from a
                // stateless drawable of the same size.
                packed = packed xor -1L
            }
            return packed
        }

        @JvmStatic
        fun mapIdentity(rows: Int, cols: Int): Array<IntArray> {
            val safeR = max(0, min(32, rows))
            val safeC = max(0, min(32, cols))
            // This is the same layout as calculateReport with 14 in place of 43, so i=1, j=0 gives
            // 0.
            return Array(safeC) { i ->
                IntArray(safeR) { j -> (i * 14) xor (j + 14) }
            }
        }

        @JvmStatic
        fun publishFilter(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, 2130772045)
            val duration = anim.duration
            val start = anim.startOffset
            // Duration and start offset are mixed as Longs, and the interpolator hash is added
            // only when one is set.
            var signature = 31L * duration + start
            val interpolator = anim.interpolator
            if (interpolator != null) {
                signature = signature xor TimingLogger.hashAnimation(anim).toLong()
            }
            // Folds the high 32 bits onto the low 32 before narrowing so neither half is lost.
            return (signature xor (signature ushr 32)).toInt()
        }

        @JvmStatic
        fun restoreQueue(seed: Long): Boolean {
            // Kotlin's remainder keeps the sign, but multiples of 5 still give 0. A seed of 0x7edb
            // gives 0, so the result is true.
            return (seed xor 0x7edbL) % 5 == 0L
        }

        @JvmStatic
        fun scanArchive(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // The copy leaves the caller's array unchanged, and XOR with 23 is its own inverse.
            val out = input.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 23).toByte()
            }
            return out
        }

        @JvmStatic
        fun scanStorage(seed: Int, rounds: Int): Int {
            var acc = seed
            val cycles = max(0, rounds)
            for (i in 0 until cycles) {
                // The low two bits choose the next step. Seed 0 goes to 64 after one round and to
                // 192 after two.
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 64
                    1 -> (acc ushr 1) + i
                    2 -> Integer.rotateLeft(acc, 3)
                    else -> acc xor (i * 64)
                }
            }
            return acc
        }

        @JvmStatic
        fun serializeStatus(input: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (input == null) return out
            // Empty tokens are skipped. The LinkedHashSet drops duplicates and keeps the order of
            // first insertion, and null input gives an empty set.
            for (token in input.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    val normalized = TimingLogger.toLowerLocale(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US)
                    TimingLogger.collectKey(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun sortAddress(seed: Int, rounds: Int): Int {
            var acc = seed
            val cycles = max(0, rounds)
            for (i in 0 until cycles) {
                // This is the same state machine as scanStorage with 40 in place of 64. Seed 1
                // with one round gives (1 ushr 1)+0 = 0.
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 40
                    1 -> (acc ushr 1) + i
                    2 -> Integer.rotateLeft(acc, 3)
                    else -> acc xor (i * 40)
                }
            }
            return acc
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun storeDocument(values: DoubleArray?): Double {
            // The early return avoids averaging an empty array, which would give NaN.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var acc = 0.0
            for (v in values) {
                acc = TimingLogger.accumulateSquare(v, avg, acc)
            }
            // Dividing by size, not size-1, gives the population rather than the sample figure.
            return sqrt(acc / values.size)
        }

        // Xorshift steps applied the given number of times.
        @JvmStatic
        fun transformTheme(seed: Long, rounds: Int): Long {
            var acc = seed
            // A negative round count runs no steps, and a seed of 0 stays 0 for any number of
            // rounds.
            val steps = max(0, rounds)
            for (i in 0 until steps) {
                acc = acc xor (acc shl 13)
                acc = acc xor (acc ushr 7)
                acc = acc xor (acc shl 17)
            }
            return acc
        }

    }
}
