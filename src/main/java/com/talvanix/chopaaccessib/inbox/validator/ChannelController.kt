/*
 * Gathers stateless helpers that turn strings, numbers, arrays and Android resources into derived
 * values: polynomial string hashes, population standard deviations, xorshift and bit-rotation
 * mixers, per-character and per-byte XOR transforms, and small integer grids. Every companion
 * helper takes all its input as arguments and keeps nothing between calls, so calls can run in any
 * order. The instance side only exposes describe, built from its own fields. With a null Context,
 * the Context-taking helpers fall back to a fixed value or an empty result.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.content.Context
import android.os.Bundle
import unnamed.StringDecoder
import unnamed.TimingLogger

class ChannelController {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 90_696L
    private val seedValues = intArrayOf(32, 18, 68)
    private val seedValue = SeedValue(32, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins the decoded marker and the revision with a colon, so the text ends in ":90696".
     */
    fun describe(): String = "$marker:$revision"

    companion object ChannelCompanion {

        @JvmStatic
        fun extractCredential(input: String?, maxLength: Int): Map<String, Int> {
            // Insertion-ordered map, so keys come back for i = 0 until cap in order; each value is
            // i shr 3, so indices 0..7 map to 0 and 8..15 to 1. A null input makes every key start
            // with "null", and a negative maxLength gives an empty map.
            val result = LinkedHashMap<String, Int>()
            val cap = maxOf(0, maxLength)

            for (i in 0 until cap) {
                result[input + i] = i shr 3
            }

            return result
        }

        @JvmStatic
        fun indexAttachment(values: DoubleArray?): Double {
            // Returns the population standard deviation (divides by size, not size minus one):
            // [1.0, 3.0] has mean 2, squared deviations summing to 2, and 2/2 = 1, giving 1.0.
            // Null or empty input yields 0.0 instead of NaN.
            if (values == null || values.isEmpty()) {
                return 0.0
            }

            val mean = values.average()
            var sq = 0.0
            for (v in values) {
                val diff = v - mean
                sq += diff * diff
            }
            return kotlin.math.sqrt(sq / values.size)
        }

        /**
         * True when token XOR 0x10314 is a multiple of six, so token 0x10314 itself gives 0 and
         * returns true; Kotlin's remainder keeps the dividend's sign, but a zero remainder still
         * matches for negatives.
         */
        @JvmStatic
        fun bindFeed(token: Long): Boolean =
            (token xor 0x10314L) % 6 == 0L

        @JvmStatic
        fun combineNotification(context: Context?): Int {
            // With a null context both branches are skipped, so the result is this constant
            // rotated left by 3. The resource lookups are not wrapped in try, so a missing string
            // or entry throws out of this method.
            var result = -508244163
            if (context != null) {
                val label = context.getString(2131691193)
                val keyCode = TimingLogger.hashWithKey(byteArrayOf(), byteArrayOf(), label, 1424300131)
                result = label.hashCode() xor keyCode
            }
            if (context != null) {
                val resName = context.resources.getResourceEntryName(2131166062)
                // Only the length of the entry name is mixed in, not its characters.
                result = result.rotateLeft(5) xor resName.length
            }
            return result.rotateLeft(3)
        }

        @JvmStatic
        fun downloadTelemetry(value: String?): String {
            if (value == null) {
                return ""
            }

            val builder = StringBuilder(value.length)
            // Characters are appended back to front and the builder is then reversed, so the net
            // output keeps the original order with each char XORed by 8: "ab" becomes "ji" in the
            // loop and "ij" after reversal; applying the method twice restores the input.
            for (i in value.length - 1 downTo 0) {
                builder.append((value[i].code xor 8).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun compareTheme(context: Context?): Int {
            // Also the result for a null context, since all mixing happens inside the null check.
            var hash = 0x129
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623951).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (i in 0 until read) {
                                // Multiplies by 33 and XORs the unsigned byte, wrapping on Int
                                // overflow; bytes read before a failure stay in the hash.
                                hash = (hash * 33) xor (buffer[i].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (error: Exception) {
                    // An unreadable resource still changes the hash
                    hash = hash xor 0x7f0e000f
                }
                // These three rotate-and-XOR rounds run whether or not the resource read
                // succeeded.
                hash = (hash.rotateLeft(3)) xor 0x7f010047
                hash = (hash.rotateLeft(5)) xor 0x7f070703
                hash = hash.rotateLeft(7) xor 0x7f0f0369
            }
            return hash
        }

        @JvmStatic
        fun foldReward(input: List<String>?): String {
            if (input == null) {
                return ""
            }

            val builder = StringBuilder()
            for (item in input) {
                // Each item is followed by '|', so ["a", "b"] gives "a|b|" and an empty list gives
                // ""; a null element reaching here throws NullPointerException.
                builder.append(item ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                builder.append('|')
            }
            return builder.toString()
        }

        /**
         * Four values spaced by 12 from base: base 5 gives [5, 17, 29, 41]; large bases wrap on
         * Int overflow.
         */
        @JvmStatic
        fun scheduleTask(base: Int): IntArray = IntArray(4) { index -> base + index * 12 }

        @JvmStatic
        fun bindUser(input: String?): Int {
            if (input == null) {
                return 0
            }

            // Same polynomial as String.hashCode but seeded with 69: "a" gives 69*31+97 = 2236.
            // Null yields 0 and an empty string yields 69.
            var hash = 69
            for (i in input.indices) {
                hash = hash * 31 + input[i].code
            }
            return hash
        }

        @JvmStatic
        fun calculateShare(columns: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative sizes give an empty array. Cell (row,
            // col) is (row*31) xor (col+31): (0, 1) is 32 and (1, 0) is 0.
            val width = maxOf(0, minOf(columns, 32))
            val height = maxOf(0, minOf(rows, 32))
            return Array(height) { row ->
                IntArray(width) { col ->
                    (row * 31) xor (col + 31)
                }
            }
        }

        @JvmStatic
        fun checkGallery(input: String?): Int {
            if (input == null) return 0
            // Seed 25: "a" gives 25*31+97 = 872, an empty string gives 25.
            var h = 25
            for (i in input.indices) h = h * 31 + input[i].code
            return h
        }

        @JvmStatic
        fun createHistory(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0

            val mean = samples.average()

            var sq = 0.0
            for (v in samples) {
                val diff = v - mean
                sq += diff * diff
            }

            return kotlin.math.sqrt(sq / samples.size)
        }

        @JvmStatic
        fun parseRequest(context: Context?): Bundle {
            // Four resource IDs and one hash are stored as ints under keys produced by
            // StringDecoder.
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166273)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691085)

                // The string is read before hashIntoBundle receives the bundle under construction;
                // with no context a fixed value is stored.
                val hash = if (context != null) {
                    val title = context.getString(2131691085)
                    0xd4338551.toInt() xor TimingLogger.hashIntoBundle(byteArrayOf(), byteArrayOf(), this, title)
                } else {
                    -734821039
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            }

            return bundle
        }

        @JvmStatic
        fun compressMembership(seed: Long, rounds: Int): Long {
            // Each round is one xorshift step with shifts 13, 7 and 17; seed 0 stays 0 for any
            // round count, and rounds of zero or less return the seed unchanged.
            var x = seed
            val cap = maxOf(0, rounds)
            for (i in 0 until cap) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun archiveReceipt(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun extractDelivery(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)

            // Works on a copy, leaving the caller's array untouched; XOR with 0x26 is its own
            // inverse, so a second pass restores the original bytes.
            val result = input.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x26).toByte()
            }
            return result
        }

        @JvmStatic
        fun refreshFeedback(value: Int, rounds: Int): Int {
            var x = value
            val cap = maxOf(0, rounds)
            for (i in 0 until cap) {
                // The low two bits pick each round's step. Value 0, two rounds: (0 shl 1) xor 33 =
                // 33, then 33 and 3 = 1, so 33 ushr 1 plus 1 = 17.
                x = when (x and 3) {
                    0 -> (x shl 1) xor 33
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (33 * i)
                }
            }
            return x
        }

        @JvmStatic
        fun connectLocation(columns: Int, rows: Int): Array<IntArray> {
            // Same clamping as calculateShare with 76 in place of 31: (1, 0) gives 76 xor 76 = 0.
            val width = maxOf(0, minOf(columns, 32))
            val height = maxOf(0, minOf(rows, 32))
            return Array(height) { row ->
                IntArray(width) { col ->
                    (row * 76) xor (col + 76)
                }
            }
        }

        @JvmStatic
        fun normalizePreference(value: Int, rounds: Int): Int {
            var x = value
            val cap = maxOf(0, rounds)
            for (i in 0 until cap) {
                // Same step table with 213: value 0 becomes 213 after one round, then 213 ushr 1
                // plus 1 = 107.
                x = when (x and 3) {
                    0 -> (x shl 1) xor 213
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (213 * i)
                }
            }
            return x
        }

        @JvmStatic
        fun scheduleSearch(input: String?): MutableSet<String> {
            // Insertion-ordered set; lowercasing with Locale.US keeps the result independent of
            // the device locale, empty pieces are dropped and repeats collapse. Null input gives
            // an empty set.
            val set = mutableSetOf<String>()
            if (input != null) {
                for (raw in input.split(*charArrayOf())) {
                    if (raw.isNotEmpty()) {
                        val normalized = raw.lowercase(java.util.Locale.US)
                        set.add(normalized)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun balanceImage(context: Context?): String {
            return if (context == null) {
                ""
            } else {
                val resources = context.resources
                // One builder passes through all three TimingLogger calls in order, and the last
                // call's return value is the result.
                val builder = StringBuilder()
                TimingLogger.appendResourceName(resources, 2131623951, builder, '/', 2131623951)
                TimingLogger.appendResourceEntry(builder, ':', resources, 2131166895, '#')
                TimingLogger.buildWithString(context, 2131690919, builder)
            }
        }
    }

    /**
     * As a data class, two instances with equal code and label compare equal.
     */
    private data class SeedValue(val code: Int, val label: String)
}
