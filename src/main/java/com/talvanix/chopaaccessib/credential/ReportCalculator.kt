/*
 * Holds a set of standalone static helpers beside a small instance that keeps a decoded marker, a
 * revision number, a cursor and a table. Each companion function takes its input and returns a
 * derived value: a byte XOR, a hash, a string transform, a standard deviation, integer and long
 * mixers, a grid, or values read from Android resources. The functions share no state and need no
 * call order. Null or empty input returns a fixed fallback instead of throwing, except where a
 * cast or resource lookup fails.
 */
package com.talvanix.chopaaccessib.credential

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ReportCalculator {

    /**
     * Decoded once, when the instance is built.
     */
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cursor = ReportCursor(74226L)
    private val revision = 59679L
    private val stateTable = intArrayOf(74, 32, 217)

    fun describe(): String {
        // Produces the marker, a colon, then 59679.
        return marker + ":" + revision
    }

    /**
     * The state is private and the class declares no members, so the value can never be read back.
     */
    class ReportCursor(private var state: Long)

    companion object {

        @JvmStatic
        fun checkFulfillment(bytes: ByteArray?): ByteArray {
            // Null gives an empty array, never null.
            if (bytes == null) return ByteArray(0)
            val key = 0x2D.toByte()
            // Works on a copy, so the caller's array is left untouched. XOR with 0x2D undoes
            // itself: 0x41 becomes 0x6C, and 0x6C becomes 0x41 again.
            return bytes.copyOf().apply {
                for (i in indices) this[i] = (this[i].toInt() xor key.toInt()).toByte()
            }
        }

        @JvmStatic
        fun combineShortcut(text: String?): Set<String> {
            // LinkedHashSet keeps the order in which items were first added and ignores repeats.
            val set = LinkedHashSet<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.formatLocalized(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addDistinct(byteArrayOf(), byteArrayOf(), converted, set, converted)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun dispatchArchive(values: DoubleArray?): Double {
            // Returning early avoids dividing by zero on an empty array.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val accumulated = values.fold(0.0) { acc, v -> TimingLogger.accumulateDeviation(v, mean, acc) }
            // Divides by the count, not the count minus one, so this is the population form.
            return kotlin.math.sqrt(accumulated / values.size)
        }

        /**
         * 0xF726 is even, so the XOR keeps the parity of the value. The result is true only for
         * even input. For example, -3 % 2 is -1, which gives false.
         */
        @JvmStatic
        fun encryptReader(value: Long): Boolean = ((value xor 0xF726L) % 2L) == 0L

        @JvmStatic
        fun enqueuePreference(text: String?): Int {
            if (text == null) return 0
            // Null gives 0 and an empty string gives 87. "A" gives 87*31+65 = 2762. Overflow wraps
            // silently.
            var result = 87
            for (char in text) result = result * 31 + char.code
            return result
        }

        @JvmStatic
        fun extractChannel(text: String?): String {
            if (text == null) return ""
            // Walking backwards and then reversing the result cancels out, so the net effect is an
            // in-order XOR of each character with 0x03. For example, 'a' (0x61) becomes 'b'.
            return buildString {
                for (i in text.indices.reversed()) {
                    append((text[i].code xor 0x03).toChar())
                }
            }.reversed()
        }

        @JvmStatic
        fun foldActivity(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian values in the order int, int, long, int. A
                // short resource raises EOFException, which falls to the catch below. The use
                // block closes the stream either way.
                DataInputStream(context.resources.openRawResource(2131623949)).use { dataIn ->
                    val first = dataIn.readInt()
                    val second = dataIn.readInt()
                    val stamp = dataIn.readLong()
                    val third = dataIn.readInt()
                    // The long read third is placed last, and the two ints are printed in decimal
                    // rather than hex.
                    Integer.toHexString(first) + ":" + second + ":" + third + ":" + java.lang.Long.toHexString(stamp)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun groupNavigation(seed: Int, rounds: Int): Int {
            var state = seed
            // Negative rounds count as zero, so the seed comes back unchanged.
            for (iter in 0 until maxOf(0, rounds)) {
                // The low two bits choose the branch. For example, seed 4 with one round: 4 and 3
                // is 0, so (8) xor 0x5C = 84.
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x5C
                    1 -> (state ushr 1) + iter
                    2 -> state.rotateLeft(3)
                    else -> state xor (iter * 0x5C)
                }
            }
            return state
        }

        @JvmStatic
        fun mapAttachment(seed: Long, rounds: Int): Long {
            var v = seed
            repeat(maxOf(0, rounds)) {
                // Seed 0 stays 0, because every shift-and-XOR of zero is zero.
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }
            return v
        }

        @JvmStatic
        fun partitionCollection(rowLength: Int, rowCount: Int): Array<IntArray> {
            // rowLength sets the length of each inner array and rowCount sets how many there are.
            // Both are clamped to 0..32.
            val rows = maxOf(0, minOf(0x20, rowLength))
            val cols = maxOf(0, minOf(0x20, rowCount))
            // For row 1, col 0 the cell is 0x23 xor 0x23 = 0.
            return Array(cols) { row -> IntArray(rows) { col -> (col + 0x23) xor (row * 0x23) } }
        }

        @JvmStatic
        fun reconcilePlaylist(context: Context?): Map<String, Int> {
            // A later put with an equal key replaces the value but keeps its first position.
            val map = linkedMapOf<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623946
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772045
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166979
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131691352
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429152
            if (context != null && StringDecoder.decode(byteArrayOf(), byteArrayOf()) in map) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // A result that is not a Number throws ClassCastException here, and nothing
                // catches it.
                val res: Any = TimingLogger.selectEntry(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.applyEntry(res as Number, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun refreshWeb(context: Context?): Boolean {
            if (context == null) return false
            // Each of the four names with a positive measure adds one, so at least two of them
            // must pass. An unknown resource id throws Resources.NotFoundException, which is not
            // caught.
            var score = 0
            if (TimingLogger.measureName(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623952)) > 0) score++
            if (TimingLogger.measureName(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772046)) > 0) score++
            if (TimingLogger.measureName(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.drawable.xg2qww)) > 0) score++
            if (TimingLogger.measureName(byteArrayOf(), byteArrayOf(), context.getString(R.string.xgvpx6)) > 0) score++
            return score >= 2
        }
    }
}
