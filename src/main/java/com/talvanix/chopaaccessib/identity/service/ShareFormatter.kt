/*
 * Exposes a per-instance marker and revision through describe, next to three static helpers that
 * share no state with the instance or with each other: a per-character XOR transform, a clamped
 * grid builder and a case-folding hash of a string resource.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import com.talvanix.chopaaccessib.R
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class ShareFormatter {

    /**
     * Returns the marker and the revision, separated by a colon.
     */
    fun describe(): String = marker + ':' + revision

    private val marker: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val revision: Long = 84213L

    private val defaultValues = intArrayOf(31, 143, 235)

    private val combiner: Combiner = DefaultCombiner()

    interface Combiner

    private class DefaultCombiner : Combiner

    companion object {

        @JvmStatic
    fun bindTimeline(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // Walking backwards and then reversing leaves the order unchanged. Each character is
            // XORed with 0x1A, so 'A' (65) becomes '[' (91), and applying the transform twice
            // restores the input.
            for (i in s.length - 1 downTo 0) {
                sb.append((s[i].code xor 0x1A).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
    fun compressMembership(width: Int, height: Int): Array<IntArray> {
            val w = max(0, min(32, width))
            val h = max(0, min(32, height))
            val dp = Array(h) { row ->
                IntArray(w) { col ->
                    row * 97 xor col + 97
                }
            }
            return dp
        }

        @JvmStatic
    fun connectShare(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(R.string.ab_music_remove_from_cart)
            var h = 0
            for (i in 0 until TimingLogger.length(byteArrayOf(), byteArrayOf(), text)) {
                val c = text[i]
                // Letters and digits are lowercased before the 31-based step, so 'A' and 'a' both
                // add 97; any other character is XORed in instead.
                h = if (c.isLetterOrDigit()) {
                    31 * h + c.lowercaseChar().code
                } else {
                    h xor c.code
                }
            }
            return h
        }

    }
}
