/*
 * Collects stateless helpers in a companion object: XOR byte and character masking, small integer
 * grids and sequences, xorshift mixing, a square-root-of-mean spread, polynomial string hashes,
 * pipe-joined fields, and reads of raw and typed Android resources. The instance side holds three
 * fixed fields, and describe reads two of them. The helpers share no state and need no call order,
 * and several pass per-element work to TimingLogger. Most null inputs return an empty or zero
 * value, but the field joiners throw on a null element.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder

class ProfileBuilder {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 67735L
    private val stateTable: IntArray = intArrayOf(93, 68, 219)
    /**
     * Joins the marker text and 67735 with a colon.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        /**
         * Returns a copy with every byte XORed with 0x50, so the input array is untouched and a
         * second pass restores it. For example, 0x41 becomes 0x11, and a null input gives an empty
         * array.
         */
        @JvmStatic fun indexDevice(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val out = bytes.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x50).toByte()
            }
            return out
        }
        @JvmStatic fun encryptRequest(cols: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative sizes give empty arrays. Each cell is
            // (r*47) xor (c+47): r=1,c=0 gives 47 xor 47 = 0, and r=0,c=1 gives 0 xor 48 = 48.
            val m = Array(rows.coerceIn(0, 32)) { IntArray(cols.coerceIn(0, 32)) }
            for (r in m.indices) {
                    for (c in m[r].indices) {
                        m[r][c] = (r * 47) xor (c + 47)
                    }
                }
            return m
        }
        /**
         * Each round applies xorshift steps of 13, 7 and 17 bits. Negative rounds count as zero
         * and return the input unchanged, and a zero seed stays zero because every shift of zero
         * is zero.
         */
        @JvmStatic fun decodeDevice(initial: Long, rounds: Int): Long {
            var s = initial
            repeat(maxOf(0, rounds)) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }
        /**
         * Returns seed, seed+12, seed+24 and seed+36.
         */
        @JvmStatic fun inspectResponse(seed: Int): IntArray = IntArray(4) { seed + it * 12 }
        /**
         * TimingLogger folds each sample and the mean into a running total. The result is the
         * square root of that total divided by the sample count, and a null or empty array returns
         * 0.0 before any division by zero.
         */
        @JvmStatic fun registerSecurity(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var ss = 0.0
            for (x in samples) ss = unnamed.TimingLogger.accumulateSquaredDeviation(x, mean, ss)
            return kotlin.math.sqrt(ss / samples.size)
        }
        /**
         * Follows the same steps as registerSecurity.
         */
        @JvmStatic fun deduplicateVideo(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var ss = 0.0
            for (x in samples) ss = unnamed.TimingLogger.accumulateSquaredDeviation(x, mean, ss)
            return kotlin.math.sqrt(ss / samples.size)
        }
        /**
         * 0xBDF6 is even, so input parity alone decides the result: even inputs give true.
         * Kotlin's % keeps the sign, so odd negatives leave -1 and give false.
         */
        @JvmStatic fun scanCheckout(input: Long): Boolean = (input xor 0xBDF6L) % 2L == 0L
        /**
         * Each step picks a transform from the low two bits of the current value. For value 4 and
         * one step, the bits are 0, so the result is 8 xor 0xF6 = 254.
         */
        @JvmStatic fun validateHistory(value: Int, steps: Int): Int {
            var v = value
            for (i in 0 until maxOf(0, steps)) {
                v = when (v and 3) {
                    0 -> (v shl 1) xor 0xF6
                    1 -> (v ushr 1) + i
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (i * 246)
                }
            }
            return v
        }
        /**
         * Uses a base-31 hash seeded with 83 that wraps on Int overflow. An empty string gives 83,
         * and "A" gives 83*31+65 = 2638.
         */
        @JvmStatic fun validateShortcut(input: String?): Int {
            if (input == null) return 0
            var h = 83
            for (ch in input) h = h * 31 + ch.code
            return h
        }
        @JvmStatic fun selectVideo(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            try {
                // DataInputStream reads big-endian int, int, long, int, so the resource must hold
                // at least 20 bytes or an EOFException reaches the catch. The output order is
                // major in hex, minor, rev, then build in hex: 1,2,255,3 gives "1:2:3:ff".
                DataInputStream(context.resources.openRawResource(R.raw.correct)).use {
                    val major = it.readInt()
                    val minor = it.readInt()
                    val build = it.readLong()
                    val rev = it.readInt()
                    return Integer.toHexString(major) + ":" + minor + ":" + rev + ":" + java.lang.Long.toHexString(build)
                }
            } catch (e: Exception) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        /**
         * A null list gives "", but a null element throws before any later elements are appended.
         */
        @JvmStatic fun serializeLocation(values: List<String?>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            for (v in values) {
                if (v == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                unnamed.TimingLogger.appendField(v, sb, '|')
            }
            return sb.toString()
        }
        /**
         * Follows the same steps as serializeLocation.
         */
        @JvmStatic fun prepareImage(values: List<String?>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            for (v in values) {
                if (v == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                unnamed.TimingLogger.appendField(v, sb, '|')
            }
            return sb.toString()
        }
        @JvmStatic fun updateProduct(context: Context?): IntArray {
            val ids = intArrayOf()
            ids.sort()
            return ids
        }
        /**
         * Stores five ints under decoded keys, and a repeated key would overwrite the earlier
         * entry. The last value depends on context: null gives a fixed constant, and otherwise a
         * constant is XORed with hashBundle, which receives the bundle filled so far.
         */
        @JvmStatic fun translatePreference(context: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167057)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.no)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (context == null) -733119223 else 0xD44D7D09.toInt() xor unnamed.TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), b, context.getString(R.string.no)))
            return b
        }
        @JvmStatic fun encryptSession(context: Context?): Int {
            // A null context returns the seed 149 directly and skips the three rotate rounds that
            // the other path always applies.
            if (context == null) return 149
            var h = 149
            val resources = context.resources
            // Hashes the raw resource bytes; a read failure is folded in as a fixed constant.
            try {
                resources.openRawResource(2131623951).use { inp ->
                    val buf = ByteArray(256)
                    var n: Int
                    // The loop ends when read returns -1. Masking with 0xFF folds each byte in as
                    // 0..255 rather than as a sign-extended negative.
                    while (inp.read(buf).also { n = it } >= 0) for (i in 0 until n) h = (h * 33) xor (buf[i].toInt() and 0xFF)
                }
            } catch (e: Exception) {
                h = h xor 0x7F0E000F
            }
            // These rounds run whether the resource was hashed or the failure constant was folded
            // in.
            h = h.rotateLeft(3) xor 0x7F010047
            h = h.rotateLeft(5) xor 0x7F07048B
            return h.rotateLeft(7) xor 0x7F0F021F
        }
        /**
         * Walks backward XORing each char with 0x0B, then reverses, so the net result keeps the
         * original order. For example, 'a' (0x61) becomes 'j' (0x6A), and a second call restores
         * the input.
         */
        @JvmStatic fun deliverOrder(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            var i = input.length - 1
            while (i >= 0) {
                sb.append((input[i].code xor 0x0B).toChar())
                i--
            }
            return sb.reverse().toString()
        }
        /**
         * Returns seed, seed+5, seed+10 and seed+15.
         */
        @JvmStatic fun bindWorkspace(seed: Int): IntArray = IntArray(4) { seed + it * 5 }
        /**
         * Uses the same step machine as validateHistory with 0x46 and 70. Value 4 with one step
         * gives 8 xor 0x46 = 78.
         */
        @JvmStatic fun groupFeedback(value: Int, steps: Int): Int {
            var v = value
            repeat(maxOf(0, steps)) { i ->
                v = when (v and 3) {
                    0 -> (v shl 1) xor 0x46
                    1 -> (v ushr 1) + i
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (i * 70)
                }
            }
            return v
        }
        /**
         * Uses a base-31 hash seeded with 27, so "A" gives 27*31+65 = 902.
         */
        @JvmStatic fun applyPayment(input: String?): Int {
            if (input == null) return 0
            var h = 27
            for (ch in input) h = h * 31 + ch.code
            return h
        }
        /**
         * Each cell is (r*4) xor (c+4) with sizes clamped to 0..32. For example, r=0,c=0 gives 4
         * and r=1,c=0 gives 0.
         */
        @JvmStatic fun dispatchEvent(cols: Int, rows: Int): Array<IntArray> {
            val m = Array(rows.coerceIn(0, 32)) { IntArray(cols.coerceIn(0, 32)) }
            for (r in m.indices) {
                    for (c in m[r].indices) {
                        m[r][c] = (r * 4) xor (c + 4)
                    }
                }
            return m
        }
        /**
         * Keeps the original order with every char XORed with 0x10, so 'a' (0x61) becomes 'q'
         * (0x71).
         */
        @JvmStatic fun partitionConfig(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            var i = input.length - 1
            while (i >= 0) {
                sb.append((input[i].code xor 0x10).toChar())
                i--
            }
            return sb.reverse().toString()
        }
        /**
         * Puts data as unsigned in the low 32 bits and type in the high 32 bits. The string's
         * hashCode is sign-extended, so a negative hash also flips the high bits. A missing
         * resource throws from getValue, because that call is not caught.
         */
        @JvmStatic fun dispatchTelemetry(context: Context?): Long {
            if (context == null) return 0
            val tv = android.util.TypedValue()
            context.resources.getValue(R.drawable.qiut, tv, true)
            var packed = tv.data.toLong() and 0xFFFFFFFFL
            packed = packed xor (tv.type.toLong() shl 32)
            val s = tv.string
            if (s != null) packed = packed xor s.toString().hashCode().toLong()
            return packed
        }
        /**
         * TimingLogger fills the builder with a segment, then a pair, and finishIdentity produces
         * the returned text.
         */
        @JvmStatic fun scheduleIdentity(context: Context?): String {
            if (context == null) return ""
            val r = context.resources
            val sb = StringBuilder()
            unnamed.TimingLogger.appendSegment(r, 2131623950, sb, '/', 2131623950)
            unnamed.TimingLogger.appendPair(sb, ':', r, 2131166291, '#')
            return unnamed.TimingLogger.finishIdentity(context, R.string.portuguese, sb)
        }
        /**
         * Empty tokens are skipped. The LinkedHashSet drops duplicate formatted tokens and keeps
         * first-insertion order, and a null input gives an empty set.
         */
        @JvmStatic fun estimateChannel(input: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (input != null) {
                for (token in input.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        val k = unnamed.TimingLogger.formatToken(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        unnamed.TimingLogger.addToken(byteArrayOf(), byteArrayOf(), k, result, k)
                    }
                }
            }
            return result
        }
        /**
         * Keys are prefix plus index, so a null prefix yields "null0", "null1" and so on. A count
         * of zero or less gives an empty map, and the LinkedHashMap keeps insertion order.
         */
        @JvmStatic fun dispatchFilter(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            repeat(maxOf(0, count)) { i ->
                unnamed.TimingLogger.putEntry(i, 14, map, prefix + i)
            }
            return map
        }
    }
}
