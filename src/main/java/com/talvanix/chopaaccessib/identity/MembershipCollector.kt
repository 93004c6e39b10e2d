/*
 * Holds a small descriptive state, a marker string and a revision number that describe() joins,
 * alongside a companion object of independent static helpers. The helpers cover a standard
 * deviation, insertion-ordered map builders, a clamped integer matrix, character and byte XOR
 * transforms, several integer hashes and mixers, and checks that read app resources through a
 * Context. The companion has no fields, so the helpers share no state and can be called in any
 * order. Several of them hand per-element work to TimingLogger and keys or labels to
 * StringDecoder.
 */
package com.talvanix.chopaaccessib.identity

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * A small descriptive state plus a collection of utility functions.
 */
class MembershipCollector {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 77367L
    private val seedValues = intArrayOf(12, 98, 92)

    /**
     * Immutable pair of an integer weight and a text label.
     */
    class WeightedLabel(val weight: Int, val label: String)

    private val seedValue = WeightedLabel(12, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /** Marker and revision joined by a colon. */
    fun describe(): String {
        // With revision 77367 the result is the marker followed by ":77367".
        return "$marker:$revision"
    }

    companion object {
        /** Standard deviation of the values; 0.0 for null or empty input. */
        @JvmStatic
        fun connectCart(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            // The mean is computed in a first pass because every accumulate call in the second
            // pass needs it.
            val mean = values.average()
            var accumulator = 0.0
            for (value in values) {
                accumulator = TimingLogger.accumulate(value, mean, accumulator)
            }
            // Divides by the count n, not n - 1.
            val variance = accumulator / values.size
            return Math.sqrt(variance)
        }

        /** Fills a map with one entry per index in [0, limit), keyed by prefix plus index. */
        @JvmStatic
        fun compareFeedback(prefix: String?, limit: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative limit becomes 0, so the loop never runs and an empty map comes back;
            // LinkedHashMap keeps the keys in index order.
            val capacity = limit.coerceAtLeast(0)
            for (i in 0..<capacity) {
                // A null prefix concatenates as the text null, so index 0 gives the key null0.
                TimingLogger.putValue(i, 15, map, prefix + i)
            }
            return map
        }

        /** Builds a height x width matrix (each clamped to 0..32) of mixed row/column values. */
        @JvmStatic
        fun compareLibrary(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so width 40 becomes 32 and -3 becomes 0.
            val w = width.coerceAtLeast(0).coerceAtMost(32)
            val h = height.coerceAtLeast(0).coerceAtMost(32)
            val matrix = Array<IntArray>(h) { IntArray(w) }
            for (y in 0..<h) {
                for (x in 0..<w) {
                    // For example, y = 1 and x = 2 give 48 xor 50 = 2, and y = 0 and x = 0 give
                    // 48.
                    matrix[y][x] = (y * 48) xor (x + 48)
                }
            }
            return matrix
        }

        /** XORs every character with 0x1E, keeping the original order; "" for null. */
        @JvmStatic
        fun composeReport(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            var i = input.length - 1
            while (i >= 0) {
                // For example, 'A' (65) xor 0x1E gives 95, which is '_'; applying the function
                // twice restores the input.
                val mixed = input[i].code xor 0x1E
                sb.append(mixed.toChar())
                i--
            }
            // Reading backwards and then reversing puts the characters back in input order.
            return sb.reverse().toString()
        }

        @JvmStatic
        fun copyRequest(context: Context?): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            // If two decoded keys are equal, the later put replaces the earlier one, so the map
            // can hold fewer than five entries.
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623952
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772046
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.xgwwtu
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690804
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429609
            if (context != null) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The offset step runs only when a context is given and the decoded key is
                // present.
                if (m.containsKey(key)) {
                    val s = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val value = TimingLogger.lookup(byteArrayOf(), byteArrayOf(), m)
                    // Throws if lookup returns anything other than a Number.
                    TimingLogger.applyOffset(value as Number, context, m, s)
                }
            }
            return m
        }

        /** True when at least two of four resource names/strings are non-empty. */
        @JvmStatic
        fun verifySearch(context: Context?): Boolean {
            // With no context nothing can be counted, so the check fails.
            if (context == null) return false
            var suffixMatches = 0
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623952)) > 0
            ) suffixMatches++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772045)) > 0
            ) suffixMatches++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131166980)) > 0
            ) suffixMatches++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.getString(2131690286)) > 0
            ) suffixMatches++
            return suffixMatches >= 2
        }

        /** True when the value XOR 0xB02 is divisible by three. */
        @JvmStatic
        fun registerImage(idValue: Long): Boolean {
            // Worked example: 2818 (0xB02) gives 0, so it returns true; 0 gives 2818, remainder 1,
            // so it returns false.
            return (idValue xor 0xB02L) % 3L == 0L
        }

        @JvmStatic
        fun normalizeAddress(pathValue: Int): IntArray {
            val vector = IntArray(4)
            for (i in 0..3) {
                // Gives four values two apart, so 5 yields [5, 7, 9, 11]; Int overflow wraps.
                vector[i] = pathValue + i * 2
            }
            return vector
        }

        /** Packs a drawable's intrinsic width and height into one long, inverted if stateful. */
        @JvmStatic
        fun registerToken(context: Context?): Long {
            if (context == null) return 0L
            val d = context.resources.getDrawable(2131167772)
            // Width fills the high 32 bits and height the low 32, so a 24 x 24 drawable packs to
            // 103079215128. The mask stops a negative height from spilling into the width bits.
            var acc = d.intrinsicWidth.toLong() shl 32 or (d.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            acc = if (d.isStateful()) acc.inv() else acc
            return acc
        }

        /** Hashes a string resource: letters and digits are folded in lower case, other characters XORed. */
        @JvmStatic
        fun inspectAddress(context: Context?): Int {
            if (context == null) return 0
            val name = context.getString(2131691307)
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), name)
            var hash = 0
            for (i in 0..<length) {
                val ch = name[i]
                // For "a-B": 'a' gives 97, '-' gives 97 xor 45 = 76, then 'b' gives 76 * 31 + 98 =
                // 2454.
                if (ch.isLetterOrDigit()) hash = hash * 31 + ch.lowercaseChar().code
                else hash = hash xor ch.code
            }
            return hash
        }

        @JvmStatic
        fun sortCache(existingId: Int, pathValue: Int): Int {
            var state = existingId
            // A pathValue of 0 or less skips the loop and returns existingId unchanged.
            repeat(max(0, pathValue)) {
                // The low two bits of the current state choose the next step. For example, state 4
                // with index 0 takes branch 0: (8) xor 0xBA = 178.
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0xBA
                    1 -> (state ushr 1) + it
                    2 -> state.rotateLeft(3)
                    else -> state xor (it * 0xBA)
                }
            }
            return state
        }

        @JvmStatic
        fun partitionArchive(archivePath: String?): Int {
            if (archivePath == null) return 0
            // Starting at 31 means the empty string hashes to 31 and "a" to 31 * 31 + 97 = 1058;
            // Int overflow wraps.
            var base = 31
            archivePath.toCharArray().let {
                for (c in it) base = 31 * base + c.code
            }
            return base
        }

        @JvmStatic
        fun allocateContent(result: String?): Set<String> {
            val out = mutableSetOf<String>()
            // A null input yields an empty set, and empty tokens are skipped.
            result?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    // Locale.US keeps the lowercasing independent of the device locale.
                    val locale = Locale.US
                    val lowered = TimingLogger.toLowerCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), lowered, out, lowered)
                }
            }
            return out
        }

        @JvmStatic
        fun decryptConsent(wrapped: ByteArray?): ByteArray {
            if (wrapped == null) return byteArrayOf()
            val key: Byte = 0x7f
            // Works on a copy, so the caller's array is left unchanged.
            val out = wrapped.copyOf()
            // XOR with 0x7f undoes itself when applied twice; for example, 0x41 becomes 0x3E.
            for (i in out.indices) out[i] = (out[i].toInt() xor key.toInt()).toByte()
            return out
        }

        @JvmStatic
        fun aggregateNetwork(seed: Long, steps: Int): Long {
            var x = seed
            // Each step is one xorshift round with shifts 13, 7 and 17. A seed of 0 stays 0, and
            // steps of 0 or less return the seed unchanged.
            for (i in 0..<max(0, steps)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }
    }
}
