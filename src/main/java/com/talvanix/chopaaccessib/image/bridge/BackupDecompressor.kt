/*
 * Gathers stateless static helpers that each turn their own input into a new value: resource
 * presence counts, string hashes, token sets, XOR-masked byte copies, short number sequences,
 * joined strings, resource-id maps and xorshift mixing. The helpers share no state and need no
 * call order. Most return an empty, zero or false result on null input. The instance part holds
 * fixed fields that only describe reads.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import java.util.Locale
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class BackupDecompressor {

    private val marker = StringDecoder.decode(byteArrayOf(79, -14, 74, 108, -33, -50, -117, -24), byteArrayOf(-96, 31, 43, -98, 79, -43, 104, 10))
    private val revision: Long = 16769
    private val weights: IntArray = intArrayOf(97, 45, 80)

    class Combiner : WeightCombiner

    interface WeightCombiner

    private val combiner: WeightCombiner = Combiner()

    companion object {
        @JvmStatic
        fun normalizeUpload(context: Context?): Boolean {
            // A null context returns false before any resource lookup.
            if (context == null) return false
            var hits = 0

            // Each present, non-empty entry name adds one hit; an id missing from the resources
            // makes getResourceEntryName throw instead of counting as a miss.
            if (context.resources.getResourceEntryName(2131623945).isNotEmpty()) hits += 1
            if (context.resources.getResourceEntryName(2130772040).isNotEmpty()) hits += 1
            if (context.resources.getResourceEntryName(2131167057).isNotEmpty()) hits += 1

            if (context.getString(2131690370).isNotEmpty()) hits += 1

            // At least two of the four checks must pass.
            return hits >= 2
        }

        @JvmStatic
        fun refreshAutomation(context: Context?): Int {
            if (context == null) return 0

            var h = 0

            val key = context.getString(2131690156)

            // Letters and digits fold in as 31*h plus the lowercased code, so "Ab" gives 97 and
            // then 31*97+98 = 3105; other characters are XORed in, so "a-" gives 97 xor 45 = 76;
            // Int overflow wraps.
            for (c in key) {
                h = if (c.isLetterOrDigit()) {
                    (31 * h + c.lowercaseChar().code)
                } else {
                    (h xor c.code)
                }
            }

            return h
        }

        @JvmStatic
        fun copyDelivery(input: String?): Set<String> {
            val out = mutableSetOf<String>()
            if (input == null) return out
            // Adjacent separators yield empty tokens, which are skipped, so "a,,b" adds two
            // entries, and the set drops duplicates.
            for (token in input.split(',','-','_')) {
                if (token.isNotEmpty()) {
                    out.add(
                        TimingLogger.lowercaseChecked(byteArrayOf(-59, 10, 32, 73, -53, 8, -21, -124), byteArrayOf(-79, -26, 54, 58, 104, 103, 119, 7), Locale.US, token, Locale.US)
                    )
                }
            }
            return out
        }

        @JvmStatic
        fun mapDashboard(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Working on a copy leaves the caller's array unchanged; XOR undoes itself, so
            // applying this twice restores the input.
            val out = data.copyOf()
            // every byte is flipped with a fixed XOR mask
            val mask = 0x4b
            for (i in out.indices) {
                val b = out[i].toInt()
                out[i] = (b xor mask).toByte()
            }
            return out
        }

        @JvmStatic
        fun groupMembership(seed: Int): IntArray {
            val out = IntArray(4)
            for (i in out.indices) {
                // For seed 5 the result is [5, 8, 11, 14].
                out[i] = seed + (i * 3)
            }
            return out
        }

        @JvmStatic
        fun mergeDevice(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            for (item in items) {
                // Every item, including the last, is followed by '|': ["a","b"] gives "a|b|", and
                // an empty list gives "".
                sb.append(item).append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun connectReport(context: Context?): Map<String, Int> {
            val out = mutableMapOf<String, Int>()
            out[StringDecoder.decode(byteArrayOf(-118, 89, -11, -75, 42, 12, -115, 59), byteArrayOf(-9, 36, -79, -52, 42, 25, 79, 66))] = 2131623946
            out[StringDecoder.decode(byteArrayOf(7, -39, 100, -51, 79, -24, -89, -101), byteArrayOf(-14, -80, 55, -75, 16, -85, -61, -59))] = 2130772042
            out[StringDecoder.decode(byteArrayOf(-66, -72, 95, -113, -22, 43, -71, 28), byteArrayOf(-47, -33, -7, 77, -119, 66, -44, 111))] = 2131166448
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690936
            out[StringDecoder.decode(byteArrayOf(16, -107, 49, -58, -22, 61, -109, -90), byteArrayOf(-113, -96, 117, -60, -112, 5, -71, 88))] = 2131427969

            // This extra step runs only when a context is given and the map already has that key.
            if (context != null && out.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.getByEncodedKey(byteArrayOf(), byteArrayOf(), out)
                TimingLogger.putFromContext(value as Number, context, out, key)
            }

            return out
        }

        @JvmStatic
        fun checkReward(base: String?, count: Int): Map<String, Int> {
            val out = mutableMapOf<String, Int>()
            // Negative counts clamp to zero and give an empty map; a null base still builds keys,
            // since Kotlin renders it as "null", giving "null0".
            val safeCount = max(0, count)
            for (i in 0 until safeCount) {
                TimingLogger.putIndexed(i, 3, out, base + i)
            }
            return out
        }

        @JvmStatic
        fun joinTimeline(seed: Long, steps: Int): Long {
            var value = seed
            // Zero or negative steps return the seed unchanged, and a seed of 0 stays 0 through
            // every round.
            val safeSteps = max(0, steps)
            // xorshift rounds
            for (i in 0 until safeSteps) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun refreshPreview(text: String?): Int {
            if (text == null) return 0
            // An empty string yields the start value 76, and "A" gives 31*76+65 = 2421, while null
            // returns 0.
            var h = 76
            for (c in text) {
                h = (31 * h) + c.code
            }
            return h
        }

        @JvmStatic
        fun appendVideo(someNumber: Long): Boolean {
            val masked = someNumber xor 0xb352L
            // Kotlin's remainder keeps the dividend's sign, so a negative multiple of 9 also
            // passes; 0xb352 itself masks to 0 and returns true.
            return (masked % 9L) == 0L
        }
    }

    fun describe(): String {
        // The marker is followed by ":16769".
        return (marker + ":" + revision)
    }
}
