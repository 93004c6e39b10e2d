/*
 * Groups stateless helpers in a companion object, each turning one small input into a derived
 * value: a string, a number, an array, a matrix or a set of tokens. The input can be a Context, a
 * string, a number or an array. The helpers never call one another and share no state, so they can
 * be called in any order. The Context-based helpers read fixed resource IDs. normalizeNotification
 * and deduplicateApp return a fixed fallback when given no Context. Other helpers hand the work
 * for each element to TimingLogger.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * Instances hold only the fixed fields below, and describe is the only instance method that reads
 * them.
 */
class CredentialReducer {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 7064L
    private val seedValues = intArrayOf(0x2a, 0x7a, 0x26)
    private val combiner: Combiner = CombinerImpl()

    /**
     * Joins marker and revision with a colon, so the text always ends in ":7064".
     */
    fun describe(): String = marker + ":" + revision

    interface Combiner

    private class CombinerImpl : Combiner

    companion object {
        @JvmStatic
        fun decryptAsset(context: Context?): IntArray {
            // The context is not read. The constants are sorted ascending in place, so the
            // returned order does not follow the order written here.
            val result = intArrayOf(2131623950, 2130772037, R.drawable.xgscp7, R.string.xg_55l, 2131429058)
            result.sort()
            return result
        }

        @JvmStatic
        fun normalizeNotification(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian values: two ints, a long and an int, 20 bytes
                // in all. use closes the stream even when a read fails.
                DataInputStream(context.resources.openRawResource(2131623952)).use { dis ->
                    val a = dis.readInt()
                    val b = dis.readInt()
                    val c = dis.readLong()
                    val d = dis.readInt()
                    // The output order differs from the read order: the long c comes last, in hex,
                    // after the two ints printed in decimal.
                    Integer.toHexString(a) + ":" + b.toString() + ":" + d.toString() + ":" + java.lang.Long.toHexString(c)
                }
            } catch (e: Exception) {
                // A missing resource or a stream shorter than 20 bytes throws, and every such
                // exception ends here instead of reaching the caller.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }


        @JvmStatic
        fun evaluateAutomation(data: DoubleArray?): Double {
            // Null or empty input returns 0.0, which also keeps the division below from dividing
            // by a size of zero.
            if (data == null || data.isEmpty()) return 0.0
            // The mean is computed once and passed into every fold step. The fold total is then
            // divided by the count n, not by n-1.
            val avg = data.average()
            // Standard deviation of the values
            return sqrt(data.fold(0.0) { acc, v -> TimingLogger.addSquaredDeviation(v, avg, acc) } / data.size)
        }

        @JvmStatic
        fun indexCamera(input: String?): Int {
            if (input == null) return 0
            // Polynomial hash seeded with 0x4c (76), with Int overflow wrapping around. "A" gives
            // 76*31+65 = 2421, and an empty string returns 76.
            return input.fold(0x4c) { acc, ch -> acc * 31 + ch.code }
        }

        @JvmStatic
        fun decodeCamera(seed: Long, iterations: Int): Long {
            // A zero seed stays zero, and zero or negative iterations return the seed unchanged.
            // With seed 1 and one iteration: 1 xor 8192 = 8193, then 8193 xor 64 = 8257, then 8257
            // xor (8257 shl 17) = 1082269761.
            var value = seed
            // Xorshift steps
            repeat(iterations) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun deduplicateApp(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            context.resources.getValue(2131166520, value, true)
            // resolveRefs is true, so a reference is followed to its final value. base is 0 when
            // the value carries no string. A missing ID throws Resources.NotFoundException, which
            // is not caught here.
            val base = (value.string?.toString()?.hashCode()?.toLong() ?: 0L)
            val typeMix = value.type.toLong() shl 32
            val dataMix = value.data.toLong()
            // The type sits in the upper 32 bits. Masking data stops a negative Int from
            // sign-extending into those bits before the xor.
            return (typeMix xor (dataMix and 0xffffffffL)) xor base
        }

        @JvmStatic
        fun observeShipment(input: Int, iterations: Int): Int {
            var value = input
            repeat(iterations) {
                // The low two bits pick the branch at each step, and it is the zero-based
                // iteration index. In the else branch the multiplication binds before xor. Input 0
                // with one iteration takes branch 0 and returns 0x84 (132).
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x84
                    1 -> (value ushr 1) + it
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor it * 0x84
                }
            }
            return value
        }

        @JvmStatic
        fun appendInventory(bins: Int, items: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative values give an empty array and no
            // result is larger than 32x32.
            val safeBins = bins.coerceAtLeast(0).coerceAtMost(32)
            val safeItems = items.coerceAtLeast(0).coerceAtMost(32)
            // Rows follow items and columns follow bins. Cell (1,0) is 14 xor 14 = 0.
            return Array(safeItems) { i -> IntArray(safeBins) { j -> (i * 14) xor (j + 14) } }
        }

        @JvmStatic
        fun reconcileEvent(input: String?): String {
            if (input == null) return ""
            // The two reversals cancel, so the characters keep their input order, each XORed with
            // 10: 'a' (97) becomes 'k' (107). Applying the method twice restores the input.
            return input.indices.reversed().map { (input[it].code xor 10).toChar() }.joinToString("").reversed()
        }

        @JvmStatic
        fun extractInvoice(lines: List<String>?): String {
            // Null returns an empty string. An empty list also yields one, since nothing is
            // appended.
            if (lines == null) return ""
            val output = StringBuilder()
            // Each line goes to TimingLogger together with the shared builder and '|', in list
            // order.
            lines.forEach { line ->
                TimingLogger.appendWithSeparator(line, output, '|')
            }
            return output.toString()
        }

        @JvmStatic
        fun dispatchTheme(input: String?): Set<String> {
            // The LinkedHashSet keeps first-seen order and drops repeated normalized tokens. Null
            // input returns an empty set.
            return linkedSetOf<String>().apply {
                input?.split(*charArrayOf())?.forEach { token ->
                    if (token.isNotEmpty()) {
                        // Empty tokens are skipped, and Locale.US is passed to the formatter twice
                        // for each token.
                        val locale = Locale.US
                        val normalized = TimingLogger.formatWithLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, this, normalized)
                    }
                }
            }
        }
    }
}
