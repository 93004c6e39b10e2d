/*
 * Groups independent helpers that turn an input into a derived value: integer mixing loops,
 * character and byte XOR transforms, a standard deviation, hashes built from app resources, and
 * builders for indexed maps. The instance keeps a few fixed fields, and describe() is the only
 * method that reads them. Every helper sits in the companion object and works only on its
 * arguments or the passed Context. No call order matters between them.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import android.content.res.Resources
import android.view.animation.AnimationUtils
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import java.util.Locale

import unnamed.StringDecoder

class ShipmentAuditor {
    private val revision: Long = 87930L
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val seedValues: IntArray = intArrayOf(18, 31, 33)
    private val cursor: Cursor2 = Cursor2(40736L)

    /**
     * Joins the marker and the revision with a colon, so the result always ends in ":87930".
     */
    fun describe(): String = "$marker:$revision"

    class Cursor2(state: Long)
    companion object {
        @JvmStatic
        fun allocateTheme(value: Int, rounds: Int): Int {
            var v = value
            val r = max(0, rounds)
            for (i in 0 until r) {
                when (v and 3) {
                    0 -> v = (v shl 1) xor 0x58
                    1 -> v = (v ushr 1) + i
                    2 -> v = v.rotateLeft(3)
                    else -> v = v xor (i * 88)
                }
            }
            return v
        }

        /** XORs every character with 7, keeping the original order. */
        @JvmStatic
        fun bindCache(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            var i = text.length - 1
            while (i >= 0) {
                val c = text[i]
                builder.append((c.code xor 0x07).toChar())
                i--
            }
            // The loop appends characters from last to first, so this reverse restores the input
            // order; without it the output would be mirrored.
            return builder.reverse().toString()
        }

        @JvmStatic
        fun checkWeb(ds: DoubleArray?): Double {
            // Returning 0.0 here also avoids average() yielding NaN on an empty array.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var sum = 0.0
            for (d in ds) sum += (d - mean) * (d - mean)
            // Divides by n, not n minus 1, so this is the population deviation; for [1.0, 3.0] the
            // mean is 2, the sum is 2, and the result is 1.0.
            return sqrt(sum / ds.size)
        }

        @JvmStatic
        fun decodeToken(context: Context?): String {
            if (context == null) return ""
            val r: Resources = context.resources
            // Builds the fully qualified "package:type/entry" name of the vertical margin
            // dimension.
            return r.getResourcePackageName(R.dimen.activity_vertical_margin) + ':' +
                r.getResourceTypeName(R.dimen.activity_vertical_margin) + '/' +
                r.getResourceEntryName(R.dimen.activity_vertical_margin)
        }

        @JvmStatic
        fun deduplicateWeb(text: String?): Set<String> {
            if (text == null) return LinkedHashSet()
            val parts = text.split(*charArrayOf())
            val out = LinkedHashSet<String>()
            for (p in parts) {
                if (p.isEmpty()) continue
                // Locale.US keeps lowercasing independent of the device locale, and the
                // LinkedHashSet keeps first-seen order while dropping words that differ only in
                // case.
                val key = p.lowercase(Locale.US)
                out.add(key)
            }
            return out
        }

        @JvmStatic
        fun encodeArchive(text: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            val n = max(0, count)
            for (i in 0 until n) {
                // Keys are the text followed by the index, and a null text renders as "null". For
                // text "a" and count 3 the map is {a0=0, a1=12, a2=24}.
                out["$text$i"] = i * 12
            }
            return out
        }

        @JvmStatic
        fun encryptArchive(hash: Long): Boolean = ((hash xor 0x2A91L) % 7L) == 0L

        @JvmStatic
        fun filterFilter(base: Int): IntArray {
            val out = IntArray(4)
            var i = 0
            while (i < out.size) {
                // Four values stepping by two, with no overflow check; base 5 yields [5, 7, 9,
                // 11].
                out[i] = base + i * 2
                i++
            }
            return out
        }

        @JvmStatic
        fun inspectAttachment(context: Context?): Int {
            if (context == null) return 0
            val a = AnimationUtils.loadAnimation(context, R.anim.abc_fade_in)
            var h = a.duration
            h = h * 31L + a.startOffset
            if (a.interpolator != null) {
                h = h xor a.interpolator.hashCode().toLong()
            }
            // Folds the high 32 bits of the Long mix into the low half before truncating to Int.
            return (h xor (h ushr 32)).toInt()
        }

        @JvmStatic
        fun inspectNavigation(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // The copy leaves the caller's array untouched, and XOR with 0x27 undoes itself, so
            // two calls return the original bytes.
            val out = input.copyOf()
            var i = 0
            while (i < out.size) {
                out[i] = (out[i].toInt() xor 0x27).toByte()
                i++
            }
            return out
        }

        /** Packs the drawable's intrinsic size into one long, inverted when the drawable is stateful. */
        @JvmStatic
        fun joinConsent(context: Context?): Long {
            if (context == null) return 0L
            val d = context.resources.getDrawable(R.drawable.avd_hide_password)
            val w = d.intrinsicWidth.toLong()
            val h = d.intrinsicHeight.toLong()
            // The mask keeps a negative height, such as -1 for a drawable with no intrinsic size,
            // from filling the upper half that holds the width.
            var out = (w shl 32) xor (h and 0xffffffffL)
            if (d.isStateful) {
                out = out xor -1L
            }
            return out
        }

        @JvmStatic
        fun loadCertificate(context: Context?): Int {
            if (context == null) return 0
            val s = context.getString(R.string.title_notifications)
            var h = 0
            for (ch in s) {
                if (ch.isLetterOrDigit()) {
                    // Letters and digits feed a case-insensitive polynomial hash, while other
                    // characters are only XORed in; an empty string yields 0.
                    h = h * 31 + ch.lowercaseChar().code
                } else {
                    h = h xor ch.code
                }
            }
            return h
        }

        @JvmStatic
        fun processApp(width: Int, height: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so oversized or negative sizes never allocate
            // more than 32 by 32.
            val w = max(0, min(32, width))
            val h = max(0, min(32, height))
            return Array(h) { y ->
                IntArray(w) { x -> (x + 0x4B) xor (y * 0x4B) }
            }
        }

        @JvmStatic
        fun refreshWorkspace(hash: Long): Boolean = ((hash xor 0x13AAL) % 8L) == 0L

        @JvmStatic
        fun restoreImage(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            val out = input.copyOf()
            var i = 0
            while (i < out.size) {
                out[i] = (out[i].toInt() xor 0x26).toByte()
                i++
            }
            return out
        }

        @JvmStatic
        fun storeCoupon(context: Context?): Int {
            var h: Int
            if (context != null) {
                val s = context.getString(R.string.title_settings)
                h = s.hashCode()
                h = h xor 0x54E01BF0
            } else {
                h = -508254704
            }
            // include resource name length
            if (context != null) {
                val resName = context.resources.getResourceEntryName(2131167432)
                h = Integer.rotateLeft(h, 5) xor resName.length
            }
            // This final rotation runs on both the context and the no-context path.
            h = Integer.rotateLeft(h, 3)
            return h
        }

        /** Applies the given number of xorshift64 rounds to the seed. */
        @JvmStatic
        fun syncContent(seed: Long, rounds: Int): Long {
            var x = seed
            val n = max(0, rounds)
            for (i in 0 until n) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun updateFeedback(list: List<String>?): String {
            // Every element, including the last, is followed by '|', so ["a", "b"] gives "a|b|"
            // and an empty list gives "".
            if (list == null) return ""
            val sb = StringBuilder()
            for (s in list) {
                if (s == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                sb.append(s).append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun weaveConsent(text: String?): Int {
            var h = 0x15
            // A null text returns 0, not the seed, while an empty text returns the seed 21; "a"
            // gives 21 * 31 + 97 = 748.
            if (text == null) return 0
            for (ch in text) h = h * 31 + ch.code
            return h
        }

        @JvmStatic
        fun weavePreference(text: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            val n = max(0, count)
            for (i in 0 until n) {
                // Same key scheme as encodeArchive but with a step of 16; text "k" with count 2
                // gives {k0=0, k1=16}.
                out["$text$i"] = i * 16
            }
            return out
        }
    }
}
