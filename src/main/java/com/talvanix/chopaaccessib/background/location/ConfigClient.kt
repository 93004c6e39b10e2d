/*
 * Stateless static helpers that each turn one input (a seed, string, list, byte array, doubles or
 * an Android Context) into a derived value, with no state shared between calls, so they can be
 * called in any order. Several fold Android resources, such as raw resource bytes, string
 * resources and entry names, into one integer by hashing, rotation and XOR. Others hand per-item
 * work to TimingLogger. Negative count and rounds arguments are clamped to zero, giving an empty
 * result or the unchanged seed.
 */
package com.talvanix.chopaaccessib.background.location

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class ConfigClient {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 55993L
    private val weights = intArrayOf(75, 21, 186)

    fun describe(): String = "$marker:$revision"

    companion object {
        /**
         * True when seed XOR 0x748e is divisible by 8; Kotlin's % keeps the dividend's sign, so
         * negative seeds can also match, and seed 0x748e itself gives true.
         */
        @JvmStatic
        fun enqueueEvent(seed: Long): Boolean = ((seed xor 0x748eL) % 8L) == 0L

        @JvmStatic
        fun downloadEditor(seed: Long, count: Int): Long {
            var v = seed
            val n = maxOf(0, count)
            // Each round applies the xorshift steps shl 13, ushr 7 and shl 17; a seed of 0 stays
            // 0, and count 0 returns the seed as is.
            for (i in 0 until n) {
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }
            return v
        }

        @JvmStatic
        fun updateDashboard(s: String?, count: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            val n = maxOf(0, count)
            for (i in 0 until n) {
                // The key part s + i turns a null s into "null0", "null1" and so on rather than
                // failing.
                TimingLogger.putScaledIndex(i, 8, out, s + i)
            }
            return out
        }

        @JvmStatic
        fun sortLink(s: String?): Int {
            if (s == null) return 0
            // Starts at 63 and multiplies by 31 per char with Int wrap-around, so "" gives 63
            // while null gives 0; "ab" gives 63*31+97=2050, then 2050*31+98=63648.
            var h = 63
            s.forEach { ch -> h = h * 31 + ch.code }
            return h
        }

        @JvmStatic
        fun storeShortcut(s: String?): String {
            if (s == null) return ""
            return buildString(s.length) {
                // Appending backwards and then reversing restores the original order, so each char
                // is simply XORed with 0x14 in place; 'A' (65) becomes 'U' (85), and applying it
                // twice returns the input.
                for (i in s.length - 1 downTo 0) append((s[i].code xor 0x14).toChar())
            }.reversed()
        }

        @JvmStatic
        fun estimateCalendar(items: List<String?>?): String {
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                // Null items are passed on to TimingLogger as well, with '|' as the separator;
                // only a null list returns "".
                TimingLogger.appendWithSeparator(item as String?, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun parseCoupon(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, and each cell is (y*81) xor (x+81); for y=1, x=0
            // that is 81 xor 81 = 0.
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            return Array(h) { y ->
                IntArray(w) { x -> (y * 81) xor (x + 81) }
            }
        }

        @JvmStatic
        fun sortSecurity(s: String?): Set<String> {
            // Keeps the order of first insertion; a null s or empty tokens add nothing.
            val out = linkedSetOf<String>()
            s?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, out, converted)
                }
            }
            return out
        }

        @JvmStatic
        fun mergeAccount(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166502)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.dj30)
            // Without a context the constant is stored unchanged; with one it is XORed with a hash
            // that TimingLogger derives from the bundle and a string resource.
            val mixed = context?.let {
                -734166214 xor TimingLogger.hashBundleString(byteArrayOf(), byteArrayOf(), bundle, it.getString(R.string.dj30))
            } ?: -734166214
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mixed)
            return bundle
        }

        @JvmStatic
        fun enqueueComment(seed: Int): IntArray {
            // Four values spaced by 4: seed 10 gives [10, 14, 18, 22].
            return IntArray(4) { i -> seed + i * 4 }
        }

        @JvmStatic
        fun deduplicateActivity(seed: Int, rounds: Int): Int {
            var level = seed
            val n = maxOf(0, rounds)
            // The low two bits of level pick the step for each round; seed 4 (bits 00) gives (8
            // xor 245) = 253, then 253 (bits 01) gives (253 ushr 1) + 1 = 127.
            for (i in 0 until n) { level = when (level and 3) { 0 -> (level shl 1) xor 245; 1 -> (level ushr 1) + i; 2 -> Integer.rotateLeft(level, 3); else -> level xor (i * 245) } }
            return level
        }

        @JvmStatic
        fun restoreImport(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left unchanged; XOR with 0x6d twice gives
            // back the original bytes.
            val out = bs.copyOf()
            for (i in out.indices) { out[i] = (out[i].toInt() xor 0x6d).toByte() }
            return out
        }

        @JvmStatic
        fun balanceCollection(context: Context?): Int {
            // A null context returns 228 without the final mixing that every other path gets.
            if (context == null) return 228
            val res = context.resources
            var level = 228
            // Hash the raw resource bytes; a read failure perturbs the seed instead
            try {
                res.openRawResource(R.raw.oq).use { stream ->
                    val b = ByteArray(256)
                    // djb2-style step level*33 xor byte; masking with 0xff treats each byte as
                    // 0..255 rather than as a signed value.
                    while (true) { val n = stream.read(b); if (n < 0) break; for (j in 0 until n) { level = ((level shl 5) + level) xor (b[j].toInt() and 0xff) } }
                }
            } catch (e: Exception) { level = level xor 0x7f0e000b }
            level = 0x7f0f04b7 xor Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(level, 3) xor 0x7f010048, 5) xor 0x7f0703ba, 7)
            return level
        }

        @JvmStatic
        fun composeCalendar(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceEntry(res, 2131623948, builder, '/', 2131623948)
            TimingLogger.appendSeparatedEntry(builder, ':', res, 2131166119, '#')
            // A null context short-circuits to "", so the resource lookups need a non-null
            // context.
            return TimingLogger.formatWithBuilder(context, 2131691334, builder)
        }

        @JvmStatic
        fun parseResponse(context: Context?): Int {
            var res: Int
            if (context != null) {
                val code = context.getString(2131689802)
                val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), code, 1427733815)
                res = code.hashCode() xor mixed
            } else {
                res = -508133399
            }
            // Only the length of the entry name feeds in; with no context the result is just the
            // constant rotated left by 3.
            if (context != null) {
                val status = context.resources.getResourceEntryName(2131166214).length
                res = Integer.rotateLeft(res, 5) xor status
            }
            return Integer.rotateLeft(res, 3)
        }

        @JvmStatic
        fun restoreDelivery(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val a = ds.average()
            // Each value is folded against the mean through TimingLogger, then divided by the
            // count before the square root; the early return keeps an empty array from dividing by
            // zero.
            return Math.sqrt(ds.fold(0.0) { acc, v -> TimingLogger.addSquaredDeviation(v, a, acc) } / ds.size)
        }
    }
}
