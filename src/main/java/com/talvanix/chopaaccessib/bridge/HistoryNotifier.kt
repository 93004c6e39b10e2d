/*
 * A set of independent static helpers that hash, scramble, tabulate and read values, plus one
 * instance method that joins a decoded marker with a fixed revision number. The helpers share no
 * state and can be called in any order. Many of them return an empty or zero result for null or
 * negative input instead of throwing. Several hand per-element work to TimingLogger or
 * StringDecoder and return those results unchanged.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.Context
import android.util.TypedValue

import java.io.DataInputStream
import java.util.Locale

import kotlin.math.max
import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

class HistoryNotifier {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 86162L
    private val seedValues = intArrayOf(38, 125, 141)

    class RevisionCursor(state: Long)

    private val cursor = RevisionCursor(78287L)

    /**
     * Joins the marker and revision with a colon; the marker is decoded once when the instance is
     * built, so repeated calls on one instance return the same text.
     */
    fun describe(): String {
        return marker + ":" + revision
    }

    companion object {
        // Xorshift steps applied the given number of rounds.
        @JvmStatic
        fun mergeToken(seed: Long, rounds: Int): Long {
            var value = seed
            // Negative rounds are clamped to zero, so the seed comes back unchanged.
            val count = max(0, rounds)
            repeat(count) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        /**
         * Each round picks its step from the low two bits of the current value, so the path
         * depends on the data; e.g. state 4 (bits 00) becomes (4 shl 1) xor 82 = 8 xor 82 = 90 in
         * round 0, and 90 (bits 10) is then rotated left by 3 to 720.
         */
        @JvmStatic
        fun collectAccount(state: Int, rounds: Int): Int {
            var value = state
            val count = max(0, rounds)
            repeat(count) { index ->
                value =
                    when (value and 3) {
                        0 -> (value shl 1) xor 82
                        // index is the zero-based round number, so later rounds add or xor in
                        // larger offsets.
                        1 -> (value ushr 1) + index
                        2 -> Integer.rotateLeft(value, 3)
                        else -> value xor (index * 82)
                    }
            }
            return value
        }

        /**
         * Calls TimingLogger.putCounted once for each index from 0 to width-1, passing the key
         * with the index appended; a null key is appended as the text "null", and the map keeps
         * insertion order.
         */
        @JvmStatic
        fun partitionConfig(key: String?, width: Int): Map<String, Int> {
            val table = LinkedHashMap<String, Int>()
            repeat(max(0, width)) { index ->
                TimingLogger.putCounted(index, 13, table, key + index)
            }
            return table
        }

        @JvmStatic
        fun bindInbox(columnCount: Int, rowCount: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so an oversized request yields at most a 32 by 32
            // grid and a negative one yields an empty array.
            val columns = columnCount.coerceIn(0, 32)
            val rows = rowCount.coerceIn(0, 32)
            // Each cell is (row*47) xor (col+47); e.g. row 1, col 0 gives 47 xor 47 = 0.
            return Array(rows) { row ->
                IntArray(columns) { col -> (row * 47) xor (col + 47) }
            }
        }

        @JvmStatic
        fun encodePlayer(entity: Long): Boolean {
            // The xor is applied before the remainder, and a negative xor result gives a
            // non-positive remainder; only exactly zero returns true.
            return (entity xor 0x1387BL) % 5L == 0L
        }

        @JvmStatic
        fun applyAddress(base: Int): IntArray {
            // Four values spaced by 6; e.g. base 10 gives 10, 16, 22, 28.
            return IntArray(4) { index -> base + index * 6 }
        }

        // Standard deviation of the values, 0.0 for null or empty input.
        @JvmStatic
        fun aggregateGallery(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.accumulateDeviation(value, mean, sum)
            }
            // The running sum is divided by the element count, not the count minus one.
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun foldStatus(text: String?): Int {
            if (text == null) return 0
            // Starts at 50 and applies value*31 + char code per character, with Int overflow
            // wrapping silently; e.g. "A" gives 50*31+65 = 1615, and an empty string gives 50.
            var value = 50
            text.forEach { value = value * 31 + it.code }
            return value
        }

        @JvmStatic
        fun uploadImport(context: Context?): Boolean {
            if (context == null) return false
            var score = 0
            // Each of the four lookups adds one point when TimingLogger.fingerprint is positive,
            // and the result is true once at least two pass; an unknown resource id makes the
            // lookup throw, which is not caught here.
            val first = context.resources.getResourceEntryName(2131623946)
            if (TimingLogger.fingerprint(byteArrayOf(), byteArrayOf(), first) > 0) score += 1
            val second = context.resources.getResourceEntryName(2130772037)
            if (TimingLogger.fingerprint(byteArrayOf(), byteArrayOf(), second) > 0) score += 1
            val third = context.resources.getResourceEntryName(2131166895)
            if (TimingLogger.fingerprint(byteArrayOf(), byteArrayOf(), third) > 0) score += 1
            val fourth = context.getString(2131691307)
            if (TimingLogger.fingerprint(byteArrayOf(), byteArrayOf(), fourth) > 0) score += 1
            return score >= 2
        }

        @JvmStatic
        fun writeUpload(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            // Xors each byte with 0x5f, so applying it twice restores the original bytes.
            return ByteArray(payload.size) { index -> (payload[index].toInt() xor 0x5f).toByte() }
        }

        @JvmStatic
        fun copyDevice(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            context.resources.getValue(2131166214, value, true)
            // Packs the type into the upper 32 bits and the data into the lower 32, masked to stop
            // sign extension, then mixes in the string's hash, or 0 when the value has no string.
            return ((value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL)) xor (value.string?.toString()?.hashCode()?.toLong() ?: 0L)
        }

        @JvmStatic
        fun observePreference(context: Context?): IntArray {
            val names = intArrayOf()
            names.sort()
            return names
        }

        @JvmStatic
        fun downloadAutomation(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // Reads a fixed big-endian layout of int, int, long, int; any failure, including a
                // stream that is too short, falls back to the decoded default, and use closes the
                // stream either way.
                DataInputStream(context.resources.openRawResource(2131623948)).use { input ->
                    val first = input.readInt()
                    val second = input.readInt()
                    val third = input.readLong()
                    val fourth = input.readInt()
                    // The output order differs from the read order: the long read third is printed
                    // last, in hex.
                    Integer.toHexString(first) + ":" + second + ":" + fourth + ":" + java.lang.Long.toHexString(third)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun combineTheme(text: String?): Set<String> {
            val output = LinkedHashSet<String>()
            text?.split(*charArrayOf())?.forEach { part ->
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.formatWithLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, output, normalized)
                }
            }
            return output
        }

        @JvmStatic
        fun prepareCamera(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Chars are flipped in reverse order and then reversed back, so each char keeps its
            // place with its low bit flipped; e.g. "ab" becomes "`c".
            for (index in text.indices.reversed()) {
                builder.append((text[index].code xor 0x1).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun translateCart(parts: List<String?>?): String {
            if (parts == null) return ""
            val builder = StringBuilder()
            parts.forEach { value ->
                val text = value ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendSeparated(text, builder, '|')
            }
            return builder.toString()
        }
    }
}
