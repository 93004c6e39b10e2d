/*
 * Holds a few fixed values, plus a companion of unrelated static helpers that turn bytes, strings,
 * longs or a Context into derived values. The helpers share no state and need no call order, and
 * several hand work to StringDecoder and TimingLogger. The byte and string helpers flip bits with
 * a fixed XOR, the hash helpers fold characters with multiplier 31, and selectSearch runs xorshift
 * rounds. catalogCoupon, registerSearch, parseCalendar, readCart, convertOrder, readMigration and
 * encryptOffline return an empty, false or zero result for null input.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class GalleryLoader {
    private val seedValues = intArrayOf(39, 109, 213)
    private val revision = 85687L
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * The result always ends in ":85687", after a colon that follows marker.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun catalogCoupon(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // Copying leaves the caller's array unchanged, and XOR with 0x24 undoes itself: 0x41
            // becomes 0x65, and a second call gives 0x41 back.
            val arr = bs.copyOf()
            for (i in arr.indices) arr[i] = (arr[i].toInt() xor 0x24).toByte()
            return arr
        }
        @JvmStatic
        fun registerSearch(context: Context?): Boolean {
            if (context == null) return false
            var score = 0
            // Each of the four lookups adds one point when its length is positive, and two or more
            // points give true.
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623946)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772038)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131166955)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.getString(2131690321)) > 0) score++
            return score >= 2
        }
        @JvmStatic
        fun parseCalendar(s: String?): Set<String> {
            val out = mutableSetOf<String>()
            if (s == null) return out
            // With no delimiters given, split returns the whole string as one part, so the body
            // runs at most once, and an empty s is skipped.
            for (part in s.split(*charArrayOf())) {
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val norm = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addTo(byteArrayOf(), byteArrayOf(), norm, out, norm)
                }
            }
            return out
        }
        @JvmStatic
        fun applyCalendar(l: Long): Boolean {
            var x = l
            // For example, l = 0 gives 63910, which is not a multiple of 9, so the result is
            // false.
            x = (x xor 0x0000f9a6L)
            return x % 9L == 0L
        }
        @JvmStatic
        fun selectSearch(seed: Long, i: Int): Long {
            var x = seed
            // xorshift rounds
            for (j in 0 until maxOf(0, i)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }
        @JvmStatic
        fun observeNetwork(i: Int): IntArray {
            val arr = IntArray(4)
            // For example, i = 3 gives [3, 7, 11, 15].
            for (j in arr.indices) arr[j] = i + j * 4
            return arr
        }
        @JvmStatic
        fun readCart(context: Context?): Int {
            if (context == null) return 0
            var h = 0
            val s: String = context.getString(2131690981)
            // The loop bound comes from lengthOf rather than s.length, so s[i] needs that bound to
            // be no larger than s.length.
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), s)
            for (i in 0 until length) {
                val ch = s[i]
                // Letters and digits are lowercased and folded in base 31, while other characters
                // are XORed in unscaled: "a-" gives 97, then 97 xor 45 = 76.
                h = if (ch.isLetterOrDigit()) h * 31 + ch.lowercaseChar().code else h xor ch.code
            }
            return h
        }
        @JvmStatic
        fun convertOrder(s: String?): Int {
            var h = 0x5A
            // For example, "a" gives 90*31+97 = 2887, an empty string gives 90, and null gives 0.
            return if (s == null) 0 else { for (ch in s) h = h * 31 + ch.code; h }
        }
        @JvmStatic
        fun readMigration(s: String?): String = s?.let { str ->
            val sb = StringBuilder(str.length)
            // Appending back to front and then reversing keeps the input order, with each code
            // XORed by 0x08, so 'a' (97) becomes 'i' (105).
            for (i in str.indices.reversed()) sb.append((str[i].code xor 0x08).toChar())
            sb.reverse().toString()
        } ?: ""
        @JvmStatic
        fun joinUser(s: String?, i: Int): Map<String, Int> {
            val m = mutableMapOf<String, Int>()
            // A negative i yields an empty map, and a null s makes keys such as "null0".
            for (j in 0 until maxOf(0, i)) TimingLogger.putEntry(j, 5, m, s + j)
            return m
        }
        @JvmStatic
        fun mapMigration(context: Context?): Map<String, Int> {
            val base = mutableMapOf<String, Int>()
            // If two keys decode alike, the later id replaces the earlier.
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623953
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772044
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167177
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690176
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429429
            // The block runs only for a non-null context whose decoded key is present, and the
            // cast throws ClassCastException for a non-Number entry.
            context?.takeIf { base.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }?.let { ctx ->
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val entry = TimingLogger.getEntry(byteArrayOf(), byteArrayOf(), base)
                TimingLogger.applyEntry(entry as Number, ctx, base, key)
            }
            return base
        }
        @JvmStatic
        fun encryptOffline(list: List<String?>?): String =
            list?.let { values ->
                val builder = StringBuilder()
                for (value in values) {
                    // A null element aborts the whole join, while a null list returns "".
                    if (value == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TimingLogger.appendWithSeparator(value, builder, '|')
                }
                builder.toString()
            } ?: ""
    }
}
