/*
 * A grab bag of unrelated static helpers on the companion object: integer mixing (xor tests,
 * xorshift, a two-bit state machine), byte-array and string xor masks, a string hash, small grid
 * and array builders, a standard deviation, and reads of Android resources into a long, a string
 * and a Bundle. The helpers share no state; each builds its result from its arguments alone and
 * returns a fresh object. Most nullable inputs short-circuit to an empty array, empty string, zero
 * or empty collection. Instances hold only a marker string, a revision and seed fields, which
 * describe joins.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.content.Context
import android.os.Bundle
import android.util.TypedValue

import com.talvanix.chopaaccessib.R

import java.io.DataInputStream
import java.util.Locale

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

class PreferenceDecompressor {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 0xb86 is 2950, so describe prints the marker followed by ":2950".
     */
    private val revision = 0xb86L

    private val seedValues: IntArray = intArrayOf(0x50, 128, 0x7D)

    private val cursor = SeedCursor(55500L)

    class SeedCursor(state: Long)

    fun describe(): String = marker + ':' + revision

    companion object {
        @JvmStatic
        fun compressArchive(value: Long): Boolean {
            // True only when the xor result is a multiple of 10; for value 0 the result is 0xea71
            // = 60017, remainder 7, so false.
            val mixed = value xor 0xea71L
            return (mixed % 10L == 0L)
        }

        @JvmStatic
        fun decompressDashboard(source: String?, count: Int): Map<String, Int> {
            val output = LinkedHashMap<String, Int>()
            // A negative count clamps to zero and yields an empty map; a null source concatenates
            // as "null", giving keys built from "null0", "null1" and so on.
            val iterations = max(0, count)
            for (i in 0 until iterations) {
                TimingLogger.putIndexed(i, 5, output, source + i)
            }
            return output
        }

        @JvmStatic
        fun decryptDelivery(sample: String?): Set<String> {
            val tokens = LinkedHashSet<String>()
            // A null sample returns an empty set; LinkedHashSet keeps tokens in first-insertion
            // order.
            if (sample != null) {
                for (raw in sample.split(*charArrayOf())) {
                    if (raw.isNotEmpty()) {
                        val locale = Locale.US
                        val cleaned = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, raw, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), cleaned, tokens, cleaned)
                    }
                }
            }
            return tokens
        }

        @JvmStatic
        fun encodeSecurity(snapshot: Long): Boolean =
            ((snapshot xor 0xa79eL) % 2L == 0L)

        @JvmStatic
        fun evaluateFeed(context: Context?): Long {
            if (context == null) return 0L
            val v = TypedValue()
            // Passing true resolves resource references down to the final value before the type
            // and data are read.
            context.resources.getValue(R.drawable.yz6u, v, true)
            // Packs the value type into the high word and the data into the low word.
            val l = (v.type.toLong() shl 32) xor (v.data.toLong() and 0xffffffffL)
            val next = v.string
            return if (next != null) {
                // hashCode is an Int that sign-extends when widened, so a negative hash also flips
                // every bit of the high word holding the type.
                l xor next.toString().hashCode().toLong()
            } else l
        }

        @JvmStatic
        fun evaluateSubscription(context: Context?): String {
            if (context == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            return try {
                // DataInputStream reads big-endian: int, int, long, int. The output puts the first
                // int in hex, then the second and fourth ints in decimal, then the long in hex.
                // Any failure, including a file too short, falls back to the decoded string, and
                // use closes the stream either way.
                DataInputStream(context.resources.openRawResource(2131623953)).use { stream ->
                    val i = stream.readInt()
                    val v = stream.readInt()
                    val l = stream.readLong()
                    val k = stream.readInt()
                    Integer.toHexString(i) + ":" + v + ":" + k + ":" + java.lang.Long.toHexString(l)
                }
            } catch (exc: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun extractTimeline(sampler: ByteArray?): ByteArray {
            if (sampler == null) return ByteArray(0)
            // Works on a copy so the caller's array is untouched; xoring with 0x1B twice restores
            // the input, and 0x00 becomes 0x1B.
            val result = sampler.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x1B).toByte()
            }
            return result
        }

        @JvmStatic
        fun groupMedia(value: Int, depth: Int): Int {
            var v = value
            val iterations = max(0, depth)
            for (i in 0 until iterations) {
                // The low two bits pick each round's step. Value 0 with depth 2: round 0 gives (0
                // shl 1) xor 0xA6 = 166; 166 ends in binary 10, so round 1 rotates left by 3 to
                // 1328.
                v = when (v and 0x3) {
                    0 -> v shl 1 xor 0xA6
                    1 -> (v ushr 1) + i
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (i * 0xA6)
                }
            }
            return v
        }

        @JvmStatic
        fun loadDatabase(seed: String?): String {
            if (seed == null) return ""
            val builder = StringBuilder(seed.length)
            // Reads backwards, then reverses the builder, so the output keeps the original order
            // with each char xored by 0x06, e.g. 'a' (0x61) becomes 'g' (0x67); applying it twice
            // restores the input.
            var cursor = seed.length - 1
            while (cursor >= 0) {
                val ch = seed[cursor]
                cursor -= 1
                val value = ch.code xor 0x06
                builder.append(value.toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun loadExport(seed: String?): Int {
            if (seed == null) return 0
            // Polynomial hash seeded with 48 that wraps on Int overflow: "" gives 48 and "A" gives
            // 48*31+65 = 1553.
            var i = 48
            for (c in seed) {
                i = i * 31 + c.code
            }
            return i
        }

        @JvmStatic
        fun mapInbox(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32. Each cell is (row*12) xor (col+12), so cell [0][0]
            // is 12 and cell [1][0] is 12 xor 12 = 0.
            val cols = max(0, min(32, width))
            val rows = max(0, min(32, height))
            return Array(rows) { row ->
                IntArray(cols) { col -> (row * 12) xor (col + 12) }
            }
        }

        @JvmStatic
        fun measurePlayer(size: Int): IntArray {
            // Steps of 8 from size: size 5 gives [5, 13, 21, 29].
            return IntArray(4) { i -> i * 0x8 + size }
        }

        @JvmStatic
        fun mergeSearch(context: Context?): IntArray {
            // The context is never read; the result is always a new empty array.
            val result = intArrayOf()
            result.sort()
            return result
        }

        @JvmStatic
        fun observeContact(snapshot: DoubleArray?): Double {
            // Null or empty input returns 0.0 before averaging. The sum is divided by the element
            // count n, not n-1.
            if (snapshot == null || snapshot.isEmpty()) {
                return 0.0
            }
            val mean = snapshot.average()
            var sum = 0.0
            for (value in snapshot) {
                sum = TimingLogger.addSquaredDeviation(value, mean, sum)
            }
            return sqrt(sum / snapshot.size)
        }

        @JvmStatic
        fun publishProduct(chain: List<String>?): String {
            // A null list gives ""; how the '|' separator is placed is left to
            // appendWithSeparator.
            if (chain == null) {
                return ""
            }
            val builder = StringBuilder()
            for (part in chain) {
                TimingLogger.appendWithSeparator(part, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun registerDocument(step: Long, rounds: Int): Long {
            var value = step
            // Xorshift rounds.
            for (i in 0 until max(0, rounds)) {
                value = value xor (value shl 0xD)
                value = value xor (value ushr 0x7)
                value = value xor (value shl 0x11)
            }
            return value
        }

        @JvmStatic
        fun registerResponse(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167284)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691502)
            // This default is stored when context is null; otherwise it is xored with the result
            // of putStringHash on the resolved label.
            var code = -735441547
            if (context != null) {
                val label = context.getString(2131691502)
                code = -735441547 xor TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
            return bundle
        }

        @JvmStatic
        fun sortCart(context: Context?): String {
            // A null context returns "" before any resource lookup. Otherwise a resource name, a
            // resource value and a string are appended in that order.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceName(resources, 2131623948, builder, '/', 2131623948)
            TimingLogger.appendResourceValue(builder, ':', resources, 2131166431, '#')
            return TimingLogger.appendStringAndBuild(context, 2131689845, builder)
        }

        @JvmStatic
        fun syncBilling(pattern: ByteArray?): ByteArray {
            // Same copy-and-mask pattern as extractTimeline, using 0x47; masking twice returns the
            // original bytes.
            if (pattern == null) return ByteArray(0)
            val mutated = pattern.copyOf()
            for (index in mutated.indices) {
                mutated[index] = (mutated[index].toInt() xor 0x47).toByte()
            }
            return mutated
        }
    }
}
