/*
 * Holds a fixed description string and several stateless static helpers: a resource check that
 * counts passing lookups, a per-character XOR transform, a bounded grid builder and an iterative
 * integer mixer, none sharing state.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context
import kotlin.math.max
import kotlin.math.min
import unnamed.PerfLogger
import unnamed.StringDecoder

class AccountMatcher {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 68985L
    private val weights = intArrayOf(32, 79, 107)
    /**
     * Joins the decoded marker and the revision with a colon, so the suffix is always :68985.
     */
    fun describe(): String = marker + ":" + revision

    companion object {
        // True when at least two of the four resource values pass the check.
        @JvmStatic
        fun balanceLocation(context: Context?): Boolean {
            // With a null context every safe call short-circuits, the score stays 0 and the method
            // returns false.
            var score = 0
            context?.resources?.getResourceEntryName(2131623946)?.let {
                if (PerfLogger.measure(byteArrayOf(), byteArrayOf(), it) > 0) score += 1
            }
            context?.resources?.getResourceEntryName(2.130772045E9.toInt())?.let {
                if (PerfLogger.measure(byteArrayOf(), byteArrayOf(), it) > 0) score += 1
            }
            context?.resources?.getResourceEntryName(2131167107)?.let {
                if (PerfLogger.measure(byteArrayOf(), byteArrayOf(), it) > 0) score += 1
            }
            context?.getString(2131690321)?.let {
                if (PerfLogger.measure(byteArrayOf(), byteArrayOf(), it) > 0) score += 1
            }
            return score >= 2
        }

        @JvmStatic
        fun copyTheme(name: String?): String {
            if (name == null) return ""
            val sb = StringBuilder(name.length)
            // Walks the string backwards and then reverses the builder, so the output keeps the
            // input order; each char is XORed with 0xD, e.g. 'a' (97) becomes 'l' (108), and
            // applying it twice restores the input.
            for (i in name.indices.reversed()) {
                sb.append((name[i].code xor 0xD).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun resolveDocument(width: Int, height: Int): Array<IntArray> {
            // Sizes are clamped to 0..32, so negative input yields an empty grid; cell (row 1,
            // column 0) holds 63 xor 63 = 0.
            val w = max(0, min(32, width))
            val h = max(0, min(32, height))
            return Array(h) { row ->
                IntArray(w) { column -> (column + 63) xor (row * 63) }
            }
        }

        @JvmStatic
        fun writeBilling(seed: Int, iterations: Int): Int {
            var value = seed
            for (step in 0 until max(0, iterations)) {
                // The low two bits pick the step; e.g. seed 2 with one iteration takes branch 2
                // and rotates to 16, and zero or negative iterations return the seed unchanged.
                value = when (value and 3) {
                    0 -> (value shl 1) xor 47
                    1 -> (value ushr 1) + step
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (step * 47)
                }
            }
            return value
        }
    }
}
