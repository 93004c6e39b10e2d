/*
 * Gathers companion helpers that derive integers, strings, arrays, a map and a Bundle from seeds,
 * numbers, text, bytes and Android resources. The companion functions read no class fields. Most
 * of them answer a null input or a negative count with a fixed fallback. Per-element work and key
 * strings come from TimingLogger and StringDecoder, so several results depend on those helpers.
 * The instance only joins its marker and revision in describe().
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class AppMatcher {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 76010L
    private val seedValues = intArrayOf(9, 189, 145)

    fun describe(): String = "$marker:$revision"

    companion object {

        // Each round picks a step from the two low bits of the current value.
        @JvmStatic
        fun observeDocument(seed: Int, rounds: Int): Int {
            var x = seed
            // Negative rounds return the seed unchanged. Trace with seed 5 and two rounds: low
            // bits 1 give (5 ushr 1) + 0 = 2, then low bits 2 give 2 rotated left by 3 = 16.
            val loops = maxOf(0, rounds)
            for (i in 0 until loops) {
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0x9f
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (i * 159)
                }
            }
            return x
        }

        @JvmStatic
        fun scanInventory(xs: DoubleArray?): Double {
            val seq = xs ?: return 0.0
            if (seq.isEmpty()) return 0.0

            val mean = xs.average()
            var sumSq = 0.0
            for (x in xs) {
                // The helper's return value replaces sumSq on each pass. The empty check above
                // keeps the final division by xs.size away from zero.
                sumSq = TimingLogger.addSquaredDeviation(x, mean, sumSq)
            }
            return sqrt(sumSq / xs.size)
        }

        @JvmStatic
        fun allocatePermission(context: Context?): Int {
            var state: Int
            // A null context skips both branches and returns the constant rotated left by 3.
            if (context != null) {
                val text = context.getString(2131691171)
                val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), text, 1422126163)
                state = text.hashCode() xor mixed
            } else {
                state = -508314291
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166883)
                state = state.rotateLeft(5) xor entryName.length
            }

            return state.rotateLeft(3)
        }

        // Hashes the raw resource bytes; a fixed constant is folded in when it cannot be read.
        @JvmStatic
        fun appendShortcut(context: Context?): Int {
            var state = 120
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623949).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (i in 0 until read) {
                                // Each unsigned byte is xored with state * 33, which wraps on
                                // overflow; byte 1 read from the start value 120 gives 1 xor 3960
                                // = 3961.
                                state = (buffer[i].toInt() and 0xff) xor (state * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed open or read keeps the partial hash and folds in this constant, and
                    // the final mixing below still runs; a null context returns 120.
                    state = state xor 0x7f0e000d
                }
                state = 0x7f0f0758 xor
                    (((state.rotateLeft(3) xor 0x7f01004d).rotateLeft(5) xor 0x7f070881).rotateLeft(7))
            }
            return state
        }

        @JvmStatic
        fun extractHistory(source: String?): String {
            if (source == null) return ""

            val out = StringBuilder(source.length)
            for (i in source.lastIndex downTo 0) {
                out.append((source[i].code xor 0x1A).toChar())
            }
            // Reversing the backwards-built text restores the original order, so each character is
            // simply xored with 0x1A, turning 'A' into '['.
            return out.reverse().toString()
        }

        @JvmStatic
        fun groupStorage(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)

            // The input array stays untouched, and applying xor 0x62 twice restores the bytes.
            val copy = bytes.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x62).toByte()
            }
            return copy
        }

        @JvmStatic
        fun prepareIdentity(width: Int, height: Int): Array<IntArray> {
            val cols = maxOf(0, minOf(32, width))
            val rows = maxOf(0, minOf(32, height))
            // Both sizes clamp to 0..32, with height giving the rows; cell row 0, column 0 is 41,
            // and row 1, column 0 is 41 xor 41 = 0.
            return Array(rows) { y -> IntArray(cols) { x -> (y * 41) xor (x + 41) } }
        }

        @JvmStatic
        fun weaveFulfillment(text: String?): Int {
            if (text == null) return 0

            var h = 28
            for (ch in text) {
                // The hash wraps on overflow; "" gives 28 and "a" gives 28 * 31 + 97 = 965.
                h = h * 31 + ch.code
            }
            return h
        }

        @JvmStatic
        fun downloadFulfillment(items: List<String?>?): String {
            if (items == null) return ""

            val builder = StringBuilder()
            for (item in items) {
                // The cast throws for a null element, so elements must be non-null.
                TimingLogger.appendWithSeparator(item as String, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun resolveDownload(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val loops = maxOf(0, count)
            for (i in 0 until loops) {
                // Each key is prefix + i, so keys are distinct and kept in loop order; a null
                // prefix gives keys like "null0".
                TimingLogger.putScaledIndex(i, 3, map, prefix + i)
            }
            return map
        }

        @JvmStatic
        fun normalizeToken(context: Context?): String {
            if (context == null) return ""

            val resources = context.resources
            val builder = StringBuilder()
            // All three helpers share this builder in this order, and whatever appendContextString
            // returns is the result.
            TimingLogger.appendResourceName(resources, 2131623951, builder, '/', 2131623951)
            TimingLogger.appendResourceEntry(builder, ':', resources, 2131167173, '#')
            return TimingLogger.appendContextString(context, 2131690861, builder)
        }

        @JvmStatic
        fun publishIdentity(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg7c1m)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689691)
            var check = -734518142
            if (context != null) {
                val label = context.getString(2131689691)
                // hashBundle sees only the four puts above, and the check is stored afterwards; a
                // null context keeps the fixed constant.
                check = 0xd4382482.toInt() xor
                    TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), check)
            return bundle
        }

        @JvmStatic
        fun parsePayment(base: Int): IntArray {
            // A base of 1 gives [1, 10, 19, 28], and large bases wrap.
            return IntArray(4) { base + it * 9 }
        }

        /**
         * A zero remainder depends only on the low three bits, so this is true exactly when value
         * and 7 equals 2, as with 2 or -6.
         */
        @JvmStatic
        fun archiveLink(value: Long): Boolean = (value xor 0x166C2L) % 8 == 0L

        // Xorshift steps.
        @JvmStatic
        fun measurePlaylist(seed: Long, rounds: Int): Long {
            // A zero seed stays zero, and negative rounds return the seed unchanged.
            var x = seed
            val loops = maxOf(0, rounds)
            for (i in 0 until loops) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

    }
}
