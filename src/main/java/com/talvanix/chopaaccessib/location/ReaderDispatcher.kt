/*
 * ReaderDispatcher keeps a few fixed values and describe() reports two of them, while its
 * companion holds standalone static helpers that share no state with the instance or with each
 * other. The helpers cover bit-mixing loops over Int and Long, a small XOR-valued grid,
 * per-character and per-byte XOR transforms, string hashing, and checks that read resources or
 * strings from a Context. Some build ordered strings, sets and maps through TimingLogger, and one
 * returns a spread measure over doubles. Most helpers answer a null argument with an empty or zero
 * result instead of throwing.
 */
package com.talvanix.chopaaccessib.location

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ReaderDispatcher {
    /**
     * Implements Combiner, which declares no members, so it only supplies the value stored in
     * combiner.
     */
    class DefaultCombiner : Combiner

    interface Combiner

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 19571L
    private val weights: IntArray = intArrayOf(57, 54, 34)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * Joins marker and revision with a colon, so the result always ends in ":19571".
     */
    fun describe(): String {
        return marker + ":" + revision
    }

    companion object {
        @JvmStatic
        fun parseRequest(seed: Int, rounds: Int): Int {
            // Each round, the low two bits of state choose one of four steps. For example, seed 4
            // with one round has selector 0, giving (8 xor 0x5F) = 87. Negative rounds are treated
            // as zero, which returns the seed unchanged.
            var state = seed
            val limit = rounds.coerceAtLeast(0)
            for (index in 0 until limit) {
                val selector = state and 0x3
                state = when (selector) {
                    0 -> (state shl 1) xor 0x5F
                    1 -> (state ushr 1) + index
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (index * 0x5F)
                }
            }
            return state
        }

        @JvmStatic
        fun validateLibrary(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size yields an empty array. Cell
            // values follow (row*69) xor (col+69): row 0 col 0 is 69, and row 1 col 0 is 0.
            val cols = width.coerceIn(0, 32)
            val rows = height.coerceIn(0, 32)
            return Array(rows) { row ->
                IntArray(cols) { col -> (row * 69) xor (col + 69) }
            }
        }

        @JvmStatic
        fun validateFile(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            // Walks backwards, then reverses, so the output keeps the input order with each char
            // XORed by 0x11. 'A' (65) becomes 'P' (80), and applying the method twice restores the
            // input.
            var index = s.length - 1
            while (index >= 0) {
                val value = s[index].code xor 0x11
                builder.append(value.toChar())
                index -= 1
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun serializeSecurity(context: Context?): Int {
            if (context == null) return 0
            val source = context.getString(2131690981)
            var seed = 0
            var index = 0
            // The loop bound comes from TimingLogger.count, so source[index] requires that count
            // to be at most source.length.
            val size = TimingLogger.count(byteArrayOf(), byteArrayOf(), source)
            while (index < size) {
                val value = source[index]
                // Letters and digits fold in case-insensitively by multiplying by 31. Other
                // characters are XORed in. For example, "a" gives 97, and Int overflow wraps.
                seed = if (value.isLetterOrDigit()) {
                    seed * 31 + value.lowercaseChar().code
                } else {
                    seed xor value.code
                }
                index += 1
            }
            return seed
        }

        @JvmStatic
        fun mapShipment(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (text in list) {
                // A null element aborts the whole join instead of being skipped.
                if (text == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendTo(text, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun resolveAccount(s: String?): Set<String> {
            if (s == null) return linkedSetOf<String>()
            // A linked set keeps tokens in first-seen order. Empty tokens are skipped before
            // normalization.
            val set = linkedSetOf<String>()
            for (token in s.split(*charArrayOf())) {
                if (token.isEmpty()) continue
                val key = TimingLogger.normalize(
                    byteArrayOf(),
                    byteArrayOf(),
                    Locale.US,
                    token,
                    Locale.US,
                )
                TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), key, set, key)
            }
            return set
        }

        @JvmStatic
        fun refreshBackup(context: Context?): Map<String, Int> {
            // linkedMapOf keeps this entry order for callers that iterate the returned map.
            val map = linkedMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.raw.oq,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772037,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131166968,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131691307,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131428075,
            )

            // Storing runs only with a context and a matching key. The map is returned either way,
            // so a null context still gets all entries.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val s = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val o6 = TimingLogger.lookup(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.store(o6 as Number, context, map, s)
            }

            return map
        }

        @JvmStatic
        fun weaveBackup(context: Context?): Boolean {
            if (context == null) return false
            var count = 0
            // getResourceEntryName throws Resources.NotFoundException for an id that is absent.
            // The result is true only if at least two of the four names pass the count check.
            val poll = context.getResources().getResourceEntryName(R.raw.oq)
            if (TimingLogger.count(byteArrayOf(), byteArrayOf(), poll) > 0) count++
            val getApplication = context.getResources().getResourceEntryName(2130772042)
            if (TimingLogger.count(byteArrayOf(), byteArrayOf(), getApplication) > 0) count++
            val transform = context.getResources().getResourceEntryName(2131166883)
            if (TimingLogger.count(byteArrayOf(), byteArrayOf(), transform) > 0) count++
            val filter = context.getString(2131690525)
            if (TimingLogger.count(byteArrayOf(), byteArrayOf(), filter) > 0) count++
            return count >= 2
        }

        @JvmStatic
        fun allocateConfig(s: String?): Int {
            if (s == null) return 0
            // Polynomial hash seeded with 18. For example, "a" gives 18*31+97 = 655, and overflow
            // wraps.
            var h = 18
            for (element in s) {
                h = h * 31 + element.code
            }
            return h
        }

        @JvmStatic
        fun deduplicateImage(seed: Long, rounds: Int): Long {
            var value = seed
            val limit = rounds.coerceAtLeast(0)
            for (index in 0 until limit) {
                // Xorshift with shifts 13, 7 and 17. A zero seed stays zero for every round count.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun registerDownload(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.accumulateSquare(value, avg, sum)
            }
            // Takes the square root of the accumulated total divided by the element count n, not
            // n-1.
            return kotlin.math.sqrt(sum / values.size)
        }

        @JvmStatic
        fun processExport(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is unchanged. XOR with 0x62 is its own
            // inverse: 0x62 becomes 0.
            val copy = bytes.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x62).toByte()
            }
            return copy
        }
    }
}
