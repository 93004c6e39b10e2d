/*
 * A set of independent static helpers on the companion: polynomial string hashing, a per-character
 * XOR transform, a mean-based spread measure, xorshift and branching bit-mixing loops, small
 * arithmetic tables and grids, and readers that turn Context resources into a Bundle or a string.
 * None of them touches instance state, so they can be called in any order. The instance only holds
 * fixed fields that describe joins into a label.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import android.os.Bundle
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class CheckoutDispatcher {

    data class SeedHolder(val seedValue: Int, val marker: String)

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 9385L
    private val seedValues: IntArray = intArrayOf(62, 73, 142)
    private val seedValue: SeedHolder = SeedHolder(62, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        @JvmStatic
        fun aggregateHistory(text: String?): Int {
            if (text == null) return 0
            // Polynomial hash seeded with 41, with Int overflow wrapping silently; for example "A"
            // gives 41*31+65 = 1336, while an empty string returns 41 and null returns 0.
            var h: Int = 41
            for (i in 0 until text.length) {
                h = h * 31 + text[i].code
            }
            return h
        }

        @JvmStatic
        fun archiveInventory(values: List<String?>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            // A null element throws at that point and the partly built text is discarded; a null
            // list returns an empty string instead.
            for (value in values) {
                if (value == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun refreshContact(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Walk backwards, then reverse, so the output keeps the input order
            for (i in text.indices.reversed()) {
                // Each char code is XORed with 0x15, so applying the method twice restores the
                // input; 'A' (65) becomes 84, which is 'T'.
                builder.append((text[i].code xor 0x15).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun convertAsset(o: DoubleArray?): Double {
            // Null or empty input returns 0.0 before average runs on an empty array.
            if (o == null || o.isEmpty()) return 0.0
            val a: Double = o.average()
            var sum: Double = 0.0
            for (item in o) {
                sum = TimingLogger.addSquaredDeviation(item, a, sum)
            }
            // Divides by the element count, not count minus one.
            return sqrt(sum / o.size)
        }

        @JvmStatic
        fun estimateCheckout(context: Context?): IntArray {
            // Returns a new empty array whatever context is passed.
            val r: IntArray = intArrayOf()
            r.sort()
            return r
        }

        @JvmStatic
        fun checkClipboard(s: Long, steps: Int): Long {
            var x: Long = s
            var i: Int = 0
            // Negative step counts are clamped to zero, so s comes back unchanged; a zero seed
            // also stays zero because every shift of 0 is 0.
            val n: Int = max(0, steps)
            // xorshift rounds
            while (i < n) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
                ++i
            }
            return x
        }

        @JvmStatic
        fun catalogComment(context: Context?): Bundle {
            val b: Bundle = Bundle()
            // These four fixed ints are stored before the derived value so that hashBundle sees
            // them when it runs.
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167284)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691269)
            // This default is kept when context is null; otherwise getString throws if the
            // resource id is missing.
            var dVal: Int = -732941118
            if (context != null) {
                val seed = context.getString(2131691269)
                dVal = 0xd45034c2.toInt() xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), b, seed)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dVal)
            return b
        }

        @JvmStatic
        fun compareFeedback(x: Int, a: Int): Int {
            var h = x
            var i: Int = 0
            val n: Int = max(0, a)
            while (i < n) {
                // The low two bits of the current value pick the step each round; x=0, a=2 gives 0
                // -> 0x4e (78), then 78&3=2 rotates it to 624.
                h = when (h and 3) {
                    0 -> (h shl 1) xor 0x4e
                    1 -> (h ushr 1) + i
                    2 -> h.rotateLeft(3)
                    else -> h xor (i * 78)
                }
                ++i
            }
            return h
        }

        @JvmStatic
        fun storeFulfillment(base: Int): IntArray {
            val out = IntArray(4)
            for (i in 0 until 4) {
                // Entries step by 9 from base, so base 1 gives 1, 10, 19, 28.
                out[i] = i * 9 + base
            }
            return out
        }

        @JvmStatic
        fun indexVideo(context: Context?): String {
            // Without a context no resources can be read, so an empty string is returned.
            if (context == null) return ""
            val resources = context.resources
            val b = StringBuilder()
            TimingLogger.appendResourceEntry(resources, 2131623950, b, '/', 2131623950)
            TimingLogger.appendResourceValue(b, ':', resources, 2131166553, '#')
            return TimingLogger.finishWithString(context, 2131690638, b)
        }

        @JvmStatic
        fun composeFile(text: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (text == null) return out
            for (part in text.split(*charArrayOf())) {
                // Empty parts are skipped, and the LinkedHashSet keeps first-seen order while
                // dropping repeated normalized values.
                if (part.isEmpty()) continue
                val locale = Locale.US
                val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
            }
            return out
        }

        @JvmStatic
        fun parseImport(w: Int, h: Int): Array<IntArray?> {
            // Both sides are clamped to 0..32, so negative sizes give an empty grid and large ones
            // stop at 32.
            val ww = max(0, min(32, w))
            val hh = max(0, min(32, h))
            val g = Array<IntArray?>(hh) { IntArray(ww) }
            for (y in 0 until hh) {
                for (x in 0 until ww) {
                    // For example y=1, x=2 gives 30 xor 32 = 62; every row is allocated, so the
                    // nullable row type never holds null here.
                    g[y]!![x] = (y * 30) xor (x + 30)
                }
            }
            return g
        }
    }

    fun describe(): String = "$marker:$revision"
}
