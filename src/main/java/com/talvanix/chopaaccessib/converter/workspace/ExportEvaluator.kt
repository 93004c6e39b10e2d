/*
 * Gathers unrelated static helpers in a companion object: a root-mean calculation over values
 * accumulated against their mean, XOR transforms over characters and bytes, xorshift and branching
 * integer scramblers, a small coordinate grid, polynomial string hashes, and checksums built from
 * Android resource and string lookups through a Context. The helpers share no state and can be
 * called in any order, each returning a freshly built result. The instance side holds three
 * fields, and describe() joins two of them into a marker:revision string. Most null inputs return
 * an empty or fixed value instead of throwing.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.sqrt
import unnamed.InlineHelpers
import unnamed.StringDecoder

class ExportEvaluator {
    /**
     * Built once per instance and read only by describe().
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 42848L
    private val stateTable: IntArray = intArrayOf(37, 36, 77)

    fun describe(): String = "$marker:$revision"

    companion object {
        // Standard deviation of the values.
        @JvmStatic fun evaluateDocument(input: DoubleArray?): Double {
            val values = input ?: return 0.0
            // Null and empty arrays both return 0.0, so the later division never divides by zero.
            if (values.isEmpty()) return 0.0
            val meanValue = values.average()
            var prefix2 = 0.0
            for (value in values) prefix2 = InlineHelpers.accumulateSquare(value, meanValue, prefix2)
            // Divides by the count n rather than n-1 before taking the square root.
            return sqrt(prefix2 / values.size)
        }

        @JvmStatic fun replicateGallery(input: String?): String {
            val source = input ?: return ""
            val builder = StringBuilder(source.length)
            // Each char is XORed with 14, so 'a' (97) becomes 'o' (111). The loop walks from the
            // end and then reverses the builder, which leaves the characters in their original
            // order. Applying the method twice restores the input.
            for (index in source.indices.reversed()) builder.append((source[index].code xor 14).toChar())
            return builder.reverse().toString()
        }

        @JvmStatic fun deliverAccount(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        // Runs the given number of xorshift steps.
        @JvmStatic fun syncFulfillment(seed: Long, iterations: Int): Long {
            var state = seed
            // A negative count is clamped to zero and returns the seed unchanged. A seed of 0
            // stays 0, because each step XORs in shifted copies of itself.
            repeat(maxOf(0, iterations)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic fun parseStatus(input: ByteArray?): ByteArray {
            val source = input ?: return byteArrayOf()
            val copy = source.copyOf()
            // Works on a copy, so the caller's array is left untouched. XORing with 65 again gives
            // back the original bytes.
            for (index in copy.indices) copy[index] = (copy[index].toInt() xor 65).toByte()
            return copy
        }

        @JvmStatic fun collectAccount(height: Int, width: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty grid and a large
            // one is capped at 32.
            val h = maxOf(0, minOf(32, height))
            val w = maxOf(0, minOf(32, width))
            // The outer array runs over width, so cells are read as grid[x][y] even though height
            // is the first parameter.
            val grid = Array(w) { IntArray(h) }
            // Example: x=0, y=0 gives 0 xor 53 = 53, and x=1, y=0 gives 53 xor 53 = 0.
            repeat(w) { x ->
                repeat(h) { y -> grid[x][y] = ((x * 53) xor (y + 53)) }
            }
            return grid
        }

        @JvmStatic fun combineStatus(input: String?): Int {
            val source = input ?: return 0
            var hash = 67
            // A polynomial hash seeded with 67 that wraps on Int overflow. For "a" it gives
            // 67*31+97 = 2174.
            for (ch in source) hash = hash * 31 + ch.code
            return hash
        }

        @JvmStatic fun translateBookmark(context: Context?): String {
            // Without a Context it returns an empty string before any resource is touched.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            InlineHelpers.appendResource(resources, 2131623954, builder, '/', 2131623954)
            InlineHelpers.appendResourceTagged(builder, ':', resources, 2131166520, '#')
            return InlineHelpers.finishWithString(context, 2131690861, builder)
        }

        @JvmStatic fun bindEvent(prefix: String?, count: Int): Map<String, Int> {
            return LinkedHashMap<String, Int>().apply {
                // The template turns a null prefix into "null". The LinkedHashMap keeps insertion
                // order, and a count of 0 or less gives an empty map.
                repeat(maxOf(0, count)) { InlineHelpers.putIndexed(it, 8, this, "$prefix$it") }
            }
        }

        @JvmStatic fun encryptExport(input: Int, iterations: Int): Int {
            var state = input
            repeat(maxOf(0, iterations)) { index ->
                state = when (state and 3) {
                    0 -> state shl 1 xor 227
                    1 -> (state ushr 1) + index
                    2 -> state.rotateLeft(3)
                    else -> state xor (index * 227)
                }
            }
            return state
        }

        // Hashes the raw resource; if it cannot be read, its id is mixed in instead.
        @JvmStatic fun balanceCoupon(context: Context?): Int {
            var checksum = 309
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623952).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            // Masking with 255 keeps each byte in 0..255, so negative bytes do not
                            // sign-extend into the checksum.
                            for (index in 0 until read) checksum = checksum * 33 xor (buffer[index].toInt() and 255)
                        }
                    }
                } catch (e: Exception) {
                    // Bytes read before the failure stay in the checksum, and the exception is not
                    // rethrown.
                    checksum = checksum xor 0x7f0e0010
                }
                // This chain runs only with a Context, so a null Context returns the bare seed
                // 309.
                checksum = 0x7f0f06ac xor
                    (((checksum.rotateLeft(3) xor 0x7f01004e).rotateLeft(5) xor 0x7f070528).rotateLeft(7))
            }
            return checksum
        }

        @JvmStatic fun compareEvent(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val contentId = context.getString(2131691373)
                val mixed = InlineHelpers.mixString(byteArrayOf(), byteArrayOf(), contentId, 1424155795)
                hash = contentId.hashCode() xor mixed
            } else {
                // This seed is still rotated left by 3 on return.
                hash = -508248819
            }
            if (context != null) {
                val timeLimitId = context.resources.getResourceEntryName(2131167575)
                // Only the length of the entry name is mixed in, so names of equal length
                // contribute the same value.
                hash = hash.rotateLeft(5) xor timeLimitId.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic fun registerReader(input: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (input != null) {
                for (part in input.split(*charArrayOf())) {
                    // Empty pieces are skipped. The LinkedHashSet keeps first-insertion order and
                    // stores a repeated entry once.
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = InlineHelpers.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        InlineHelpers.addEntry(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            }
            return result
        }

        // Runs the given number of xorshift steps.
        @JvmStatic fun saveReward(seed: Long, iterations: Int): Long {
            var state = seed
            repeat(maxOf(0, iterations)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        /**
         * True when the XOR result divides evenly by 5. A negative remainder is never 0, so it
         * gives false. Example: value 0x17914 gives 0, which is true.
         */
        @JvmStatic fun writeExport(value: Long): Boolean = (0x17914L).xor(value) % 5L == 0L

        @JvmStatic fun validateLink(input: ByteArray?): ByteArray {
            val source = input ?: return byteArrayOf()
            val copy = source.copyOf()
            // Like parseStatus but with the key 106. The copy keeps the input intact, and a second
            // pass restores it.
            for (index in copy.indices) copy[index] = (copy[index].toInt() xor 106).toByte()
            return copy
        }

        @JvmStatic fun partitionAccount(input: List<String?>?): String {
            val values = input ?: return ""
            val builder = StringBuilder()
            for (value in values) {
                InlineHelpers.appendPart(
                    value ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    builder,
                    '|'
                )
            }
            return builder.toString()
        }

        /**
         * Example: 7 yields [7, 17, 27, 37].
         */
        @JvmStatic fun updateFeedback(value: Int): IntArray = IntArray(4) { value + (it * 10) }

        @JvmStatic fun estimatePlaylist(value: Long): Boolean = (0x3e68L).xor(value) % 5L == 0L

        @JvmStatic fun partitionProduct(context: Context?): Bundle {
            val bundle = Bundle()
            // Bundle.putInt overwrites any earlier value stored under an equal key.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg0wgc)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690525)
            var checksum = -741517704
            // With a Context, the checksum mixes the filled bundle with the label string.
            // Otherwise the fixed seed is stored.
            context?.let { packaged ->
                val label = packaged.getString(2131690525)
                checksum = 0xd3cd5678.toInt() xor InlineHelpers.mixBundle(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            // The checksum is written after the four id entries that the mixing step reads.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }
    }
}
