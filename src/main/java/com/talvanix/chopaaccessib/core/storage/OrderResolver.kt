/*
 * Groups unrelated static helpers: integer, long and string mixing loops, byte-wise xor
 * transforms, small array and map builders, a spread measure over doubles, and lookups that read
 * string, drawable and raw resources through a Context. Each companion helper works only on its
 * parameters and shares no state with the others or with the instance fields. Most helpers that
 * accept a nullable argument return a default such as zero, false or an empty value when it is
 * null, rather than throwing. An instance holds only a marker, a revision and a cursor.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.io.DataInputStream
import java.util.Locale

class OrderResolver {

    companion object {
        @JvmStatic
        fun balanceShipment(s: String?): Set<String> {
            val out = LinkedHashSet<String>()
            // Both spreads are empty, so no delimiter is given and the split yields the whole
            // string as its single part.
            val parts = s?.split(*charArrayOf(), *charArrayOf()) ?: return out
            for (p in parts) {
                // Empty parts are skipped, so an empty string yields an empty set, and the
                // LinkedHashSet keeps first-insertion order while dropping duplicates.
                if (p.isEmpty()) continue
                val lm: Locale = java.util.Locale.US
                val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), lm, p, lm)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, out, converted)
            }
            return out
        }
        @JvmStatic
        fun collectPreference(value: Int, rounds: Int): Int {
            var x = value
            var i = 0
            // Negative rounds are clamped to zero, so the value comes back unchanged.
            val r = kotlin.math.max(0, rounds)
            while (i < r) {
                // The low two bits choose the step each round; for example value 4 with one round
                // takes branch 0, giving 8 xor 0x7d = 117.
                when (x and 3) {
                    0 -> x = (x shl 1) xor 0x7d
                    1 -> x = (x ushr 1) + i
                    2 -> x = x.rotateLeft(3)
                    else -> x = x xor (i * 125)
                }
                i++
            }
            return x
        }
        @JvmStatic
        fun decodeOffline(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(2131690919)
            var h = 0
            val count = TimingLogger.textLength(byteArrayOf(), byteArrayOf(), text)
            var i = 0
            while (i < count) {
                val c = text[i++]
                // Letters and digits are lowercased and folded as h*31+code, while other
                // characters are xored in; for example "a-" gives 97, then 97 xor 45 = 76.
                if (c.isLetterOrDigit()) {
                    h = h * 0x1F + c.lowercaseChar().toInt()
                } else {
                    h = h xor c.toInt()
                }
            }
            return h
        }
        @JvmStatic
        fun deduplicateCalendar(context: Context?): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623946
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772046
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166347
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690603
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428665
            // The five entries are added before the null check, so a null context still gets them;
            // if two decoded keys are equal, the later put replaces the value and the map holds
            // fewer entries.
            if (context == null) return m
            if (m.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value: Any = TimingLogger.pickValue(byteArrayOf(), byteArrayOf(), m)
                TimingLogger.putResource(value as Number, context, m, key)
            }
            return m
        }
        @JvmStatic
        fun deliverReward(token: Long): Boolean {
            return (token xor 0x6325L) % 10L == 0L
        }
        @JvmStatic
        fun foldExport(context: Context?): Boolean {
            if (context == null) return false
            var c = 0
            if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623945)) > 0) {
                c++
            }
            if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772040)) > 0) {
                c++
            }
            if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.drawable.custom_btn_dark_7c)) > 0) {
                c++
            }
            if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), context.getString(R.string.b_cpc_market)) > 0) {
                c++
            }
            // True when at least two of the four looked-up names or strings have a positive
            // length.
            return c >= 2
        }
        @JvmStatic
        fun groupDevice(ds: DoubleArray?): Double {
            // A null or empty array returns 0.0 before averaging, which avoids a division by zero.
            val s = ds?.takeIf { it.isNotEmpty() } ?: return 0.0
            val m = s.average()
            var v = 0.0
            for (x in s) {
                v = TimingLogger.accumulateSquare(x, m, v)
            }
            // The sum is divided by the element count, not by count minus one.
            return kotlin.math.sqrt(v / s.size)
        }
        @JvmStatic
        fun groupShortcut(seed: Long, rounds: Int): Long {
            var x = seed
            var i = 0
            val r = kotlin.math.max(0, rounds)
            while (i < r) {
                // These are the 13, 7, 17 shifts of the 64-bit xorshift generator; a zero seed
                // stays zero for any number of rounds.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
                i++
            }
            return x
        }
        @JvmStatic
        fun inspectChannel(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            var i = s.length - 1
            while (i >= 0) {
                // Each character is xored with 0xd; for example 'a' (0x61) becomes 'l' (0x6c).
                val c = (s[i]).code.xor(0xd)
                sb.append(c.toChar())
                i--
            }
            // Characters were appended from the end, so reversing restores the input order.
            return sb.reverse().toString()
        }
        @JvmStatic
        fun mergeCatalog(i: Int, i1: Int): Array<IntArray> {
            val x = kotlin.math.max(0, kotlin.math.min(32, i))
            val y = kotlin.math.max(0, kotlin.math.min(32, i1))
            // Infix xor binds looser than + and *, so each cell is (c+5) xor (r*5); for example
            // row 1, column 0 gives 5 xor 5 = 0. Rows come from i1 and columns from i, each
            // clamped to 0..32.
            return Array(y) { r -> IntArray(x) { c -> c + 5 xor r * 5 } }
        }
        @JvmStatic
        fun publishClipboard(s: String?, i: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            val count = kotlin.math.max(0, i)
            var idx = 0
            while (idx < count) {
                // Keys are s followed by the index, so a null s produces keys such as "null0".
                TimingLogger.putIndexed(idx, 5, m, s + idx)
                idx++
            }
            return m
        }
        @JvmStatic
        fun refreshSubscription(token: Long): Boolean {
            // Unlike the other token checks, this one tests divisibility by seven.
            return (token xor 0x1075cL) % 7L == 0L
        }
        @JvmStatic
        fun registerGallery(list: List<String>?): String {
            // A null list gives an empty string; otherwise the values are joined with '|'.
            if (list == null) return ""
            val sb = StringBuilder()
            for (v in list) {
                TimingLogger.appendWithSeparator(v, sb, '|')
            }
            return sb.toString()
        }
        @JvmStatic
        fun replicateToken(seed: Int): IntArray {
            val out = IntArray(4)
            var i = 0
            while (i < 4) {
                // Entries step by seven from the seed; for example seed 3 gives 3, 10, 17, 24, and
                // large seeds wrap on overflow.
                out[i] = seed + i * 7
                i++
            }
            return out
        }
        @JvmStatic
        fun routeContent(bs: ByteArray?): ByteArray {
            val src: ByteArray = bs ?: return ByteArray(0)
            // Works on a copy, so the caller's array is left unchanged; xoring with 0x60 twice
            // restores the original bytes.
            val out = src.copyOf()
            var i = 0
            val n = out.size
            while (i < n) {
                val b = out[i].toInt()
                out[i] = (b xor 0x60).toByte()
                i++
            }
            return out
        }
        @JvmStatic
        fun serializeNavigation(bs: ByteArray?): ByteArray {
            val src: ByteArray = bs ?: return ByteArray(0)
            // Same copy-and-xor scheme with 0x76, so applying it twice also returns the input.
            val out = src.copyOf()
            var i = 0
            val n = out.size
            while (i < n) {
                val b = out[i].toInt()
                out[i] = (b xor 0x76).toByte()
                i++
            }
            return out
        }
        @JvmStatic
        fun updateChannel(context: Context?): Long {
            if (context == null) return 0L
            val dr = context.resources.getDrawable(R.drawable.btn_star_big_off)
            val w = dr.intrinsicWidth.toLong()
            val h = dr.intrinsicHeight.toLong()
            // Width fills the upper 32 bits and the masked height the lower 32; for example 2 by 3
            // gives 0x0000000200000003.
            var sig = (w shl 32) xor (h and 0xFFFFFFFFL)
            // A stateful drawable flips every bit of the signature.
            if (dr.isStateful) sig = sig xor -1L
            return sig
        }
        @JvmStatic
        fun uploadShipment(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // Reads a big-endian int, int, long and int in that order, 20 bytes, and use
                // closes the stream even on failure.
                DataInputStream(context.resources.openRawResource(R.raw.emoji_base_79_94)).use { s ->
                    val a = s.readInt()
                    val b = s.readInt()
                    val e = s.readLong()
                    val c = s.readInt()
                    val x = Integer.toHexString(a)
                    val z = java.lang.Long.toHexString(e)
                    "$x:$b:$c:$z"
                }
            } catch (_: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        @JvmStatic
        fun writeChannel(s: String?): Int {
            if (s == null) return 0
            // Starts from 0x15 and multiplies by 31 per character; for example "a" gives 21*31+97
            // = 748, and longer strings wrap on overflow.
            var h = 0x15
            var i = 0
            while (i < s.length) {
                h = (h * 31) + s[i].code
                i++
            }
            return h
        }
    }

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 43885L
    private val seedValues: IntArray = intArrayOf(50, 172, 17)

    class Cursor2(state: Long)

    private val cursor: Cursor2 = Cursor2(91569L)

    /**
     * Returns the marker and the revision joined by a colon.
     */
    fun describe(): String {
        return "$marker:$revision"
    }
}
