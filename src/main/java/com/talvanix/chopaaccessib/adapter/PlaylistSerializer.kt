/*
 * Companion functions each turn a small input into a number, string, array or collection through
 * fixed arithmetic, bit mixing or Android resource lookups, and none of them reads or changes
 * instance state. Several hand their work to TimingLogger or StringDecoder helpers. Each call
 * stands alone, so the functions can be called in any order. Null, empty or negative inputs return
 * an empty or zero result instead of throwing.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context

import com.talvanix.chopaaccessib.R

import java.util.Locale

import unnamed.TimingLogger
import unnamed.StringDecoder

class PlaylistSerializer {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 66319
    private val stateTable: IntArray = intArrayOf(61, 69, 204)

    /**
     * Joins the decoded marker and the revision number with a colon.
     */
    fun describe(): String = marker + ":" + revision

    companion object {

        @JvmStatic
        fun aggregateBookmark(context: Context?): Long {
            if (context == null) return 0L
            val d = context.resources.getDrawable(2131166587)
            // Packs the width into the high 32 bits and the height into the low 32, e.g. 24 by 48
            // gives 0x18_00000030; the mask keeps a negative height from spilling into the high
            // half.
            var h = (d.intrinsicWidth.toLong() shl 32) xor (d.intrinsicHeight.toLong() and 0xffffffffL)
            if (d.isStateful) h = h.inv()
            return h
        }

        @JvmStatic
        fun allocatePreview(seedBase: ByteArray?): ByteArray {
            if (seedBase == null) return ByteArray(0)
            // Works on a copy, so the caller's array is unchanged; XOR with 0x7B is its own
            // inverse, so applying it twice restores the input (0x00 becomes 0x7B and back).
            return seedBase.copyOf().also { buf -> for (a in buf.indices) buf[a] = (buf[a].toInt() xor 0x7B).toByte() }
        }

        @JvmStatic
        fun createMembership(values: List<String>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            for (value in values) TimingLogger.appendWithSeparator(value, sb, '|')
            return sb.toString()
        }

        @JvmStatic
        fun estimateToken(value: DoubleArray?): Double {
            if (value == null || value.isEmpty()) return 0.0
            val mean = value.average()
            var sum = 0.0
            for (v in value) sum = TimingLogger.addSquaredDeviation(v, mean, sum)
            // Divides by the element count, not count minus one, before taking the square root.
            return Math.sqrt(sum / value.size)
        }

        @JvmStatic
        fun foldTheme(raw: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (raw == null) return out
            for (part in raw.split(',')) {
                // Empty pieces from ",," or a trailing comma are skipped, but whitespace is not
                // trimmed; the LinkedHashSet keeps first-seen order.
                if (part.isEmpty()) continue
                val locale = Locale.US
                val t = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), t, out, t)
            }
            return out
        }

        @JvmStatic
        fun groupInventory(seedBase: Long, steps: Int): Long {
            var x = seedBase
            val n = Math.max(0, steps)
            // Xorshift passes with shifts 13, 7 and 17; a seed of 0 stays 0, and zero or negative
            // steps return the seed as given.
            for (i in 0 until n) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun inspectDatabase(rows: Int, cols: Int): Array<IntArray> {
            val a = Math.max(0, Math.min(32, rows))
            val b = Math.max(0, Math.min(32, cols))
            // The outer array has cols entries, each of length rows, both clamped to 0..32; e.g.
            // i=1, j=2 gives 44 xor 46 = 2.
            val m = Array(b) { IntArray(0) }
            for (i in 0 until b) {
                val r = IntArray(a)
                for (j in 0 until a) r[j] = (i * 44) xor (j + 44)
                m[i] = r
            }
            return m
        }

        @JvmStatic
        fun mapFile(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            for (i in input.indices) sb.append((input[input.length - 1 - i].code xor 4).toChar())
            // Walking backwards and then reversing leaves the order as it was, so each char is
            // simply XORed with 4: "ab" becomes "ef".
            return sb.reverse().toString()
        }

        @JvmStatic
        fun mapFilter(seed: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but the zero test still holds for negatives;
            // seed 0 gives 19999 % 3 = 1, so false.
            return (seed xor 0x4E1FL) % 3L == 0L
        }

        @JvmStatic
        fun prepareFile(context: Context?): Boolean {
            if (context == null) return false
            var ok = 0
            // getResourceEntryName and getString throw Resources.NotFoundException for an unknown
            // id rather than returning null.
            val n1 = context.resources.getResourceEntryName(2131623949)
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), n1) > 0) ok++
            val n2 = context.resources.getResourceEntryName(2130772043)
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), n2) > 0) ok++
            val n3 = context.resources.getResourceEntryName(2131167177)
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), n3) > 0) ok++
            val n4 = context.getString(2131691281)
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), n4) > 0) ok++
            return ok >= 2
        }

        @JvmStatic
        fun processLibrary(limit: Int, salt: Int): Int {
            var score = limit
            val passes = Math.max(0, salt)
            for (i in 0 until passes) {
                // Branches on the low two bits; e.g. limit 4, salt 1 takes case 0: 8 xor 0x4D =
                // 69.
                when (score and 0x3) {
                    0 -> score = (score shl 1) xor 0x4D
                    1 -> score = (score ushr 1) + i
                    2 -> score = score.rotateLeft(3)
                    else -> score = score xor (i * 77)
                }
            }
            return score
        }

        @JvmStatic
        fun readFulfillment(limit: Int): IntArray {
            val out = IntArray(4)
            // Limit 10 yields [10, 14, 18, 22]; large limits wrap on Int overflow.
            for (j in 0 until 4) out[j] = limit + j * 4
            return out
        }

        @JvmStatic
        fun routeVoucher(pattern: String?): Int {
            if (pattern == null) return 0
            var hash = 56
            // Polynomial hash seeded with 56: "" gives 56, "A" gives 56*31+65 = 1801, wrapping on
            // overflow.
            for (i in 0 until pattern.length) hash = hash * 31 + pattern[i].code
            return hash
        }

        @JvmStatic
        fun sortApp(context: Context?): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // Equal keys overwrite an earlier value while keeping the first insertion position.
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623953
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772044
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.xg0wgc
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689771
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429582
            // The lookup and store run only with a non-null context and when the key is already in
            // the map.
            if (context != null && out.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), out)
                TimingLogger.storeResolved(value as Number, context, out, key)
            }
            return out
        }

        @JvmStatic
        fun sortEvent(suffix: String?, counter: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            val total = Math.max(0, counter)
            // A null suffix is turned into "null" by Kotlin's String?.plus, giving keys like
            // "null0"; a negative counter leaves the map empty.
            for (t in 0 until total) TimingLogger.putScaled(t, 8, out, suffix + t)
            return out
        }

        @JvmStatic
        fun uploadIdentity(context: Context?): Int {
            if (context == null) return 0
            val upper = context.getString(2131691441)
            val length = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), upper)
            var hash = 0
            for (i in 0 until length) {
                val c = upper[i]
                // Letters and digits are lowercased into a 31-multiplier hash, other chars are
                // XORed in; "A-" gives 97, then 97 xor 45 = 76.
                if (c.isLetterOrDigit()) {
                    hash = (hash * 31) + c.lowercaseChar().code
                } else {
                    hash = hash xor c.code
                }
            }
            return hash
        }
    }
}
