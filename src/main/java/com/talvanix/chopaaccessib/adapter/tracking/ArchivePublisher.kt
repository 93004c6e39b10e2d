/*
 * Provides stateless static helpers in a companion object, each turning numbers, text, bytes or an
 * Android Context into a hash, mixed number, transformed copy or small collection. No helper reads
 * another's result or the instance fields, so they can be called in any order. Most helpers that
 * accept a nullable argument return 0, 0L, 0.0, an empty string, array or set for null. An
 * instance only reports its marker and revision through describe.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.sqrt

class ArchivePublisher {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision = 31388L

    private val weights = intArrayOf(
        94,
        120,
        14
    )

    private val cursor = Cursor2(88232)

    /**
     * Yields the marker, a colon, then the revision in decimal, so the text always ends in
     * ":31388".
     */
    fun describe(): String = "" + marker + ":" + revision


    class Cursor2(state: Long)

    companion object {
        // Standard deviation of the values around their mean
        @JvmStatic
        fun verifyCatalog(doubles: DoubleArray?): Double {
            if (doubles == null) return 0.0
            // Returning early on an empty array also keeps the division below from dividing by a
            // size of zero.
            if (doubles.isEmpty()) return 0.0
            val mean = doubles.average()
            var acc = 0.0
            for (d in doubles) {
                acc = TimingLogger.accumulateSquare(d, mean, acc)
            }
            // Divides by the count n, not n-1.
            return sqrt(acc / doubles.size)
        }
        @JvmStatic
        fun restoreDocument(s: String?): Int {
            if (s == null) return 0
            // Polynomial hash seeded with 41 that wraps on Int overflow; "A" (code 65) gives
            // 41*31+65 = 1336.
            var h = 41
            for (c in s) h = h * 31 + c.code
            return h
        }
        @JvmStatic
        fun saveInvoice(context: Context?): Int {
            if (context == null) return 0
            val s = context.getString(2131689885)
            // The loop reads s[i] for every i below length, so length must not exceed s.length or
            // indexing throws.
            val length = TimingLogger.textLength(byteArrayOf(), byteArrayOf(), s)
            var hash = 0
            var i = 0
            while (i < length) {
                val ch = s[i]
                i++
                hash = if (ch.isLetterOrDigit())
                    hash * 31 + ch.lowercaseChar().code
                else
                    hash xor ch.code
            }
            return hash
        }
        @JvmStatic
        fun partitionCheckout(context: Context?): Map<String, Int> {
            // The linked map keeps entries in insertion order for the caller.
            val map = linkedMapOf<String, Int>(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623949,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772037,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131166194,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131690370,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131428784
            )
            // The extra entry is written only with a non-null context and when the checked key is
            // present; otherwise the map comes back as built.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val fallback = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.putResolved(fallback, context, map, key)
            }
            return map
        }
        @JvmStatic
        fun rebuildWorkspace(context: Context?): Long {
            if (context == null) return 0L
            val d = context.resources.getDrawable(2131166014)
            // Width fills the high 32 bits and height the low 32; masking stops a negative height,
            // such as -1 for no intrinsic size, from sign-extending over the width. Width 2,
            // height 3 gives 0x0000000200000003.
            var h = (d.intrinsicWidth.toLong() shl 32) xor (d.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            // Complementing makes a stateful drawable hash differently from a plain one of the
            // same size.
            if (d.isStateful) h = h.inv()
            return h
        }
        // Applies the given number of xorshift rounds
        @JvmStatic
        fun translateNavigation(seed: Long, rounds: Int): Long {
            var v = seed
            // Negative rounds count as zero, returning the seed unchanged; a seed of 0 stays 0 for
            // any round count.
            val limit = if (rounds < 0) 0 else rounds
            var i = 0
            while (i < limit) {
                v = v xor (v shl 13)
                // ushr shifts in zeros, so the sign bit is not smeared across the value.
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
                i++
            }
            return v
        }
        @JvmStatic
        fun composeToken(parts: List<String?>?): String {
            if (parts == null) return ""
            val sb = StringBuilder()
            for (p in parts) TimingLogger.appendWithSeparator(p as String, sb, '|')
            return sb.toString()
        }
        @JvmStatic
        fun evaluateShipment(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is untouched; xor with 27 twice restores each
            // byte.
            val out = bytes.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 27).toByte()
            }
            return out
        }
        @JvmStatic
        fun compressInbox(message: String?): Set<String> {
            // The linked set keeps first-insertion order and holds each string once.
            val set = linkedSetOf<String>()
            if (message != null) {
                val parts = message.split(*charArrayOf())
                for (p in parts) {
                    if (p.isEmpty()) continue
                    val locale = Locale.US
                    val lower = TimingLogger.lowerInvariant(byteArrayOf(), byteArrayOf(), locale, p, locale)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), lower, set, lower)
                }
            }
            return set
        }
        // Flips the lowest bit of every character; the final reverse restores the original order
        @JvmStatic
        fun mapFeedback(value: String?): String {
            if (value == null) return ""
            val s = StringBuilder(value.length)
            for (i in value.indices.reversed()) {
                val c = value[i]
                // 'a' (97) becomes '`' (96) and 'b' becomes 'c'; applying the method twice returns
                // the input.
                val flipped = (c.code xor 1).toChar()
                s.append(flipped)
            }
            return s.reverse().toString()
        }
        @JvmStatic
        fun groupConfig(seed: Int, span: Int): Array<IntArray> {
            // Both dimensions are clamped into 0..32, so span 40 and seed -5 give 32 empty rows.
            val rows = 0.coerceAtLeast(span.coerceAtMost(32))
            val cols = 0.coerceAtLeast(seed.coerceAtMost(32))
            val out = Array(rows) { IntArray(0) }
            var r = 0
            while (r < rows) {
                val row = IntArray(cols)
                var c = 0
                while (c < cols) {
                    // Cell (0,0) is 0 xor 95 = 95 and cell (1,0) is 95 xor 95 = 0.
                    row[c] = (r * 95) xor (c + 95)
                    c++
                }
                out[r] = row
                r++
            }
            return out
        }
        @JvmStatic
        fun registerVideo(inputNumber: Int, passes: Int): Int {
            var value = inputNumber
            var i = 0
            // Negative passes count as zero, so the input comes back unchanged.
            val p = if (passes < 0) 0 else passes
            while (i < p) {
                // The low two bits pick each pass's step; value 4 (bits 00) becomes 8 xor 156 =
                // 148.
                when (value and 3) {
                    0 -> value = (value shl 1) xor 156
                    // ushr shifts in a zero bit, then the pass index is added.
                    1 -> value = (value ushr 1) + i
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (i * 156)
                }
                i++
            }
            return value
        }
    }
}
