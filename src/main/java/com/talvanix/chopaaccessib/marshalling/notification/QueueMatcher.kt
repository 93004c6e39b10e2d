/*
 * Holds stateless helpers that each turn a small input into a derived value: integer and bit
 * mixers, string and byte transforms, a standard deviation, and small grids, maps and sets. Some
 * read app resources through a Context and return a fallback when it is null. Several steps are
 * handed to StringDecoder and TimingLogger, whose behavior lies outside this class. The instance
 * fields feed only describe(), and companion functions cannot read them, so the helpers share no
 * state and can be called in any order.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.content.Context

import com.talvanix.chopaaccessib.R

import java.io.DataInputStream
import java.util.Locale

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

class QueueMatcher {

    interface Combiner {}
    class DefaultCombiner : Combiner {}

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 12978L
    private val defaultValues: IntArray = intArrayOf(33, 127, 33)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * Joins marker and revision with a colon, so the result ends in ":12978".
     */
    fun describe(): String {
        return marker + ":" + revision
    }

    companion object {
        /**
         * Returns four values spaced four apart starting at i, e.g. i = 10 gives [10, 14, 18, 22];
         * a large i wraps on Int overflow.
         */
        @JvmStatic
        fun filterAddress(i: Int): IntArray {
            val result = IntArray(4)
            for (idx in result.indices) {
                result[idx] = i + idx * 4
            }
            return result
        }

        /**
         * Builds an insertion-ordered map from decoded keys to resource ids, where equal decoded
         * keys make the later put replace the earlier one. With a non-null context and the key
         * present, the looked-up value is cast to Number before putResourceId, so a non-numeric
         * value throws ClassCastException.
         */
        @JvmStatic
        fun normalizeCoupon(context: Context?): Map<String, Int> {
            val base = LinkedHashMap<String, Int>()
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623950
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772044
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167575
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.dj30

            if (context != null) {
                if (base.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val value = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), base)
                    TimingLogger.putResourceId(value as Number, context, base, key)
                }
            }

            return base
        }

        /**
         * XORs l with 0xAEA9 and tests divisibility by 6, e.g. l = 0xAEA9 gives 0 and so true; a
         * negative remainder is simply non-zero.
         */
        @JvmStatic
        fun reconcileReward(l: Long): Boolean {
            return (l xor 0xAEA9L) % 6L == 0L
        }

        /**
         * Runs max(0, i1) rounds, each picking a step from the low two bits of the current value,
         * with k as the zero-based round; e.g. i = 1, i1 = 1 takes branch 1 and yields (1 ushr 1)
         * + 0 = 0.
         */
        @JvmStatic
        fun syncMedia(i: Int, i1: Int): Int {
            var bits = i
            repeat(max(0, i1)) { k ->
                bits = when (bits and 3) {
                    0 -> (bits shl 1) xor 0xF4
                    1 -> (bits ushr 1) + k
                    2 -> Integer.rotateLeft(bits, 3)
                    else -> bits xor (k * 0xF4)
                }
            }
            return bits
        }

        /**
         * Scores one point for each of four resource strings with a positive measure and needs at
         * least two; a missing id makes the Resources lookup throw NotFoundException.
         */
        @JvmStatic
        fun routeUpload(context: Context?): Boolean {
            if (context == null) return false
            var score = 0
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623950)) > 0) score++
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772045)) > 0) score++
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131166281)) > 0) score++
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.getString(2131691085)) > 0) score++
            return score >= 2
        }

        /**
         * XORs each char with 0x0E, e.g. 'a' becomes 'o'; filling backwards and then reversing
         * restores the original order.
         */
        @JvmStatic
        fun syncContact(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            for (idx in s.length - 1 downTo 0) {
                builder.append((s[idx].code xor 0x0E).toChar())
            }
            return builder.reverse().toString()
        }

        /**
         * Divides the accumulated total by size rather than size - 1, with accumulateSquare
         * folding each value against the mean; null or empty input gives 0.0.
         */
        @JvmStatic
        fun deliverIdentity(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var accumulator = 0.0
            for (value in ds) {
                accumulator = TimingLogger.accumulateSquare(value, mean, accumulator)
            }
            return sqrt(accumulator / ds.size)
        }

        /**
         * Same arithmetic as filterAddress, e.g. i = 0 gives [0, 4, 8, 12].
         */
        @JvmStatic
        fun foldReceipt(i: Int): IntArray {
            val result = IntArray(4)
            for (idx in result.indices) {
                result[idx] = i + idx * 4
            }
            return result
        }

        /**
         * Both sizes are clamped to 0..32, so rows = -1 gives an empty array; cell (row 2, col 3)
         * is 178 xor 92 = 238.
         */
        @JvmStatic
        fun refreshUser(cols: Int, rows: Int): Array<IntArray> {
            val clampedCols = max(0, min(32, cols))
            val clampedRows = max(0, min(32, rows))
            return Array(clampedRows) { row ->
                IntArray(clampedCols) { colIndex ->
                    (row * 89) xor (colIndex + 89)
                }
            }
        }

        /**
         * Works on a copy, so the caller's array is unchanged; XOR with 0x30 undoes itself, e.g.
         * 0x41 becomes 0x71 and back.
         */
        @JvmStatic
        fun syncSubscription(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            val result = bs.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x30).toByte()
            }
            return result
        }

        /**
         * Makes max(0, i) recordEntry calls with keys of s plus the index; a null s is
         * concatenated as "null".
         */
        @JvmStatic
        fun deduplicateLocation(s: String?, i: Int): Map<String, Int> {
            val output = LinkedHashMap<String, Int>()
            repeat(max(0, i)) { index ->
                var suffix = index
                var key = s + suffix
                val sentinel = 10
                TimingLogger.recordEntry(suffix, sentinel, output, key)
            }
            return output
        }

        /**
         * Polynomial hash seeded with 42 and multiplied by 31, wrapping on overflow: "" gives 42,
         * "A" gives 42 * 31 + 65 = 1367, and null gives 0.
         */
        @JvmStatic
        fun parseArchive(s: String?): Int {
            var acc = 42
            if (s == null) return 0
            for (ch in s) {
                acc = acc * 31 + ch.code
            }
            return acc
        }

        /**
         * Reads an int, an int, a long and an int big-endian, then formats magic in hex, width,
         * stride and finally height in hex; a short stream or any other exception returns the
         * decoded fallback, and use closes the stream.
         */
        @JvmStatic
        fun foldClipboard(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                DataInputStream(context.resources.openRawResource(2131623949)).use { input ->
                    val magic = input.readInt()
                    val width = input.readInt()
                    val height = input.readLong()
                    val stride = input.readInt()
                    val built = buildString {
                        append(Integer.toHexString(magic)).append(":").append(width).append(":").append(stride).append(":").append(java.lang.Long.toHexString(height))
                    }
                    built
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        /**
         * Indexes name directly, so measure must not return more than name.length; letters and
         * digits are hashed in lowercase, and other chars are XORed in.
         */
        @JvmStatic
        fun routeCache(context: Context?): Int {
            if (context == null) return 0
            val name = context.getString(R.string.xg46no)
            val length = TimingLogger.measure(byteArrayOf(), byteArrayOf(), name)
            var acc = 0
            for (index in 0 until length) {
                val ch = name[index]
                acc = when {
                    ch.isLetterOrDigit() -> acc * 31 + ch.lowercaseChar().code
                    else -> acc xor ch.code
                }
            }
            return acc
        }

        /**
         * Xorshift rounds with shifts 13, 7 and 17; a count of zero or less returns the seed, and
         * a zero seed stays zero.
         */
        @JvmStatic
        fun calculateConsent(seed: Long, count: Int): Long {
            var state = seed
            repeat(max(0, count)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        /**
         * A null list gives "", while a null element throws NullPointerException, and the text
         * built so far is discarded.
         */
        @JvmStatic
        fun mapMedia(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                val value = item ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendWith(value, builder, '|')
            }
            return builder.toString()
        }

        /**
         * Empty segments are skipped, and the LinkedHashSet keeps equal values once, in first-seen
         * order.
         */
        @JvmStatic
        fun extractAuth(s: String?): Set<String> {
            val output = LinkedHashSet<String>()
            if (s != null) {
                for (segment in s.split(*charArrayOf())) {
                    if (segment.isEmpty()) continue
                    val locale = Locale.US
                    val normalized = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, segment, locale)
                    TimingLogger.addTo(byteArrayOf(), byteArrayOf(), normalized, output, normalized)
                }
            }
            return output
        }
    }
}
