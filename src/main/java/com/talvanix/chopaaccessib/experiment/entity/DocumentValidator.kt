/*
 * Gives each instance a description built from a decoded marker and a fixed revision, plus a
 * companion of static helpers for XOR transforms, xorshift mixing, a bounded grid, a divisibility
 * test, and string building through TimingLogger. The helpers share no state and can be called in
 * any order, and most return an empty result for null input.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class DocumentValidator {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 74272L
    private val stateTable: IntArray = intArrayOf(0x29, 0x30, 0x53)

    class StateCombinerImpl : StateCombiner

    interface StateCombiner

    private val combiner: StateCombiner = StateCombinerImpl()

    /**
     * The result is the marker and the revision joined by a colon, ending in ":74272".
     */
    fun describe(): String {
        return "${marker}:$revision"
    }

    companion object {
        @JvmStatic
        fun allocatePermission(context: Context?): IntArray {
            // Sorting an empty array leaves it unchanged, so the result is always empty whatever
            // the context is.
            val input = intArrayOf()
            input.sort()
            return input
        }

        @JvmStatic
        fun measureBilling(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val builder = StringBuilder()
            // Both appends must run before the final build, because the builder is only passed
            // into buildResourceString after it is filled.
            TimingLogger.appendResourceString(res, 2131623950, builder, '/', 2131623950)
            TimingLogger.appendResourceEntry(builder, ':', res, R.drawable.xg30hn, '#')
            return TimingLogger.buildResourceString(context, 2131690538, builder)
        }

        @JvmStatic
        fun compareCoupon(l: Long): Boolean {
            // For example, 0x2BEB xor 0x2BEB is 0, and 0 % 6 is 0, so the result is true.
            val adjusted = l xor 0x2BEBL
            return adjusted % 6L == 0L
        }

        @JvmStatic
        fun saveVoucher(s: String?): Set<String> {
            val out = mutableSetOf<String>()
            if (s == null) return out
            for (token in s.split(*charArrayOf())) {
                // Empty tokens are skipped, so an empty input string yields an empty set.
                if (token.isEmpty()) continue
                val locale = Locale.US
                val cleaned = TimingLogger.normalizeWithLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), cleaned, out, cleaned)
            }
            return out
        }

        // Applies the given number of xorshift rounds (13, 7, 17) to the seed.
        @JvmStatic
        fun extractWorkspace(seed: Long, rounds: Int): Long {
            var value = seed
            // Negative rounds clamp to zero, which returns the seed unchanged, and a seed of 0
            // stays 0 for any number of rounds.
            val limit = maxOf(0, rounds)
            for (i in 0 until limit) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        // XORs every character with 0x0C; the backward walk is undone by the final reverse.
        @JvmStatic
        fun registerVideo(s: String?): String {
            if (s == null) return ""
            val buf = StringBuilder(s.length)
            for (i in s.length - 1 downTo 0) {
                val ch = s[i]
                // XOR with 0x0C is its own inverse, so 'A' (0x41) becomes 'M' (0x4D) and a second
                // call restores the input.
                val out = ch.code xor 0x0C
                buf.append(out.toChar())
            }
            return buf.reverse().toString()
        }
        @JvmStatic
        fun weaveReward(width: Int, height: Int): Array<IntArray> {
            // Each dimension is clamped into 0..32, so 40 becomes 32 and -5 becomes 0.
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            // Each cell is (x + 34) xor (y * 34), so cell x=0, y=1 is 34 xor 34, which is 0.
            return Array(h) { y ->
                IntArray(w) { x ->
                    (x + 34) xor (y * 34)
                }
            }
        }
        @JvmStatic
        fun decompressCertificate(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // copyOf keeps the caller's array unmodified, and XOR with 0x24 is self-inverse.
            val out = bytes.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x24).toByte()
            }
            return out
        }
    }
}
