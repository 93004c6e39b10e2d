/*
 * Holds a small set of instance values and a group of independent static helpers that hash,
 * scramble or measure their inputs. The helpers share no state and do not call each other, so they
 * can be called in any order. Most guard a null or empty input by returning a neutral value such
 * as 0, an empty array or an empty string. Three read app resources through a Context, and several
 * hand part of their work to StringDecoder or TimingLogger.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ShipmentMatcher {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 79117L
    private val weights: IntArray = intArrayOf(9, 178, 15)
    private val seedValue: LabeledWeight = LabeledWeight(9, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins marker and revision with a colon, so the result always ends in ":79117".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        // Packs the drawable's intrinsic width and height into one value, inverted for stateful drawables.
        @JvmStatic
        fun rebuildUser(context: Context?): Long {
            if (context == null) return 0L
            val d = context.resources.getDrawable(R.drawable.bg_offline_card)
            // The mask stops a negative height from sign-extending into the upper 32 bits, so
            // width 100 and height 50 pack to (100 shl 32) or 50.
            var r: Long = (d.intrinsicWidth.toLong() shl 32) xor (d.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            if (d.isStateful) r = r xor -0x1L
            return r
        }

        /**
         * XORs every byte of a copy with 5, so 0x41 becomes 0x44; applying it twice restores the
         * input, and the caller's array is left unchanged.
         */
        @JvmStatic
        fun compressReport(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val copy = bytes.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 5).toByte()
            }
            return copy
        }

        // Applies the given number of xorshift rounds.
        @JvmStatic
        fun updateAutomation(state: Long, rounds: Int): Long {
            var z = state
            // Negative round counts are clamped to zero, which returns the state unchanged; a zero
            // state stays zero for any count.
            repeat(max(0, rounds)) {
                z = z xor (z shl 13)
                z = z xor (z ushr 7)
                z = z xor (z shl 17)
            }
            return z
        }

        @JvmStatic
        fun encryptFeedback(context: Context?): Int {
            if (context == null) return 0
            val a = AnimationUtils.loadAnimation(context, R.anim.anim_mark_delivered)
            // With a 300 ms duration and no offset, h is 9300 before the upper half is folded into
            // the lower 32 bits.
            var h = a.duration * 31L + a.startOffset
            a.interpolator?.let { h = h xor TimingLogger.interpolatorHash(a).toLong() }
            return ((h ushr 32) xor h).toInt()
        }

        @JvmStatic
        fun restoreWorkspace(seed: Int, steps: Int): Int {
            var s = seed
            repeat(max(0, steps)) { index ->
                s =
                    when (s and 3) {
                        0 -> (s shl 1) xor 0x85
                        1 -> (s ushr 1) + index
                        2 -> Integer.rotateLeft(s, 3)
                        else -> s xor (index * 0x85)
                    }
            }
            return s
        }

        @JvmStatic
        fun evaluateNotification(w: Int, h: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so w = 40 and h = -1 give an array with no rows.
            val width = max(0, min(32, w))
            val height = max(0, min(32, h))
            return Array(height) { y ->
                IntArray(width) { x -> (x + 19) xor (y * 19) }
            }
        }

        /**
         * Kotlin's Long remainder keeps the dividend's sign, so a negative XOR result that is a
         * multiple of 10 also passes; token 0x10913 gives 0 and passes.
         */
        @JvmStatic
        fun verifyToken(token: Long): Boolean = (token xor 0x10913L) % 10L == 0L

        @JvmStatic
        fun deliverTheme(labels: List<String>?): String {
            if (labels == null) return ""
            val builder = StringBuilder()
            for (label in labels) {
                TimingLogger.appendToken(label, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun enqueueReader(raw: String?): Set<String> {
            // The LinkedHashSet keeps the first occurrence of each converted token in input order
            // and drops later duplicates.
            val out: LinkedHashSet<String> = LinkedHashSet()
            raw?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val converted = TimingLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, out, converted)
                }
            }
            return out
        }

        // Flips the low bits of every character; the double reversal keeps the original order.
        @JvmStatic
        fun processPlaylist(src: String?): String {
            if (src == null) return ""
            val out: StringBuilder = StringBuilder(src.length)
            for (i in src.length - 1 downTo 0) {
                // XOR with 0x0E maps 'a' (0x61) to 'o' (0x6F), and applying the method twice gives
                // the original string back.
                val k = src[i].code xor 0x0E
                out.append(k.toChar())
            }
            return out.reverse().toString()
        }

        @JvmStatic
        fun indexCollection(ctx: Context?): Int {
            if (ctx == null) return 0
            val s = ctx.getString(R.string.shipment_status_delivered)
            val length = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), s)
            var h = 0
            for (i in 0 until length) {
                val c = s[i]
                if (c.isLetterOrDigit()) {
                    // Letters and digits are folded case-insensitively with a multiply by 31,
                    // while other characters only XOR their code in; overflow wraps silently.
                    h = (h * 31) + c.lowercaseChar().code
                } else {
                    h = h xor c.code
                }
            }
            return h
        }

        @JvmStatic
        fun estimateAutomation(s: String?): Int {
            if (s == null) return 0
            // An empty string returns the start value 70, and "A" gives 70 * 31 + 65 = 2235.
            var h = 70
            for (c in s) {
                h = (h * 31) + c.code
            }
            return h
        }

        // Standard deviation of the values.
        @JvmStatic
        fun validateOffline(values: DoubleArray?): Double {
            // The early return avoids average() on an empty array, which would give NaN.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                acc = TimingLogger.squaredDiff(v, mean, acc)
            }
            // Divides by the full count, not by count minus one.
            return sqrt(acc / values.size)
        }
    }

    data class LabeledWeight(@JvmField val weight: Int, @JvmField val label: String) {
        /**
         * Overrides the generated data-class toString, passing weight and label to
         * TimingLogger.appendAndClose along with ')'.
         */
        override fun toString(): String =
            TimingLogger.appendAndClose(
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                label,
                ')',
            )
    }
}
