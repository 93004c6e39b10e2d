/*
 * Turns context resources, strings, byte arrays, numbers and arrays into strings, bundles, hashes
 * and small tables through independent static helpers, plus an instance that reports a marker and
 * revision pair. The helpers share no state: each reads only its arguments and, where given, the
 * context's resources, and several hand their work to TimingLogger and StringDecoder. A null
 * context or input leads to an empty or fixed fallback result instead of a throw. Counts and sizes
 * are clamped, so negative values give empty results. No call order is required.
 */
package com.talvanix.chopaaccessib.handler.download

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class BackupEncoder {
    /**
     * Decoded once per instance; describe pairs it with revision.
     */
    private val marker = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    private val revision = 50461L
    private val weights = intArrayOf(59, 148, 103)
    private val combiner: Combiner = object : Combiner {}

    interface Combiner

    /**
     * Joins marker and revision with a colon, so the text always ends in ":50461".
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun appendFulfillment(context: Context?): String {
            // A null context yields an empty string before any resource is touched.
            if (context == null) return ""
            val resources = context.resources
            val sb = StringBuilder()
            TimingLogger.appendResourceEntry(resources, 2131623952, sb, '/', 2131623952)
            TimingLogger.appendPair(sb, ':', resources, 2131167772, '#')
            return TimingLogger.fetchString(context, 2131691334, sb)
        }

        @JvmStatic
        fun checkContact(list: List<String>?): String {
            // A null list gives an empty string; otherwise each element goes to appendItem in list
            // order with '|' as the separator.
            if (list == null) return ""
            val out = StringBuilder()
            for (s in list) {
                TimingLogger.appendItem(s, out, '|')
            }
            return out.toString()
        }

        @JvmStatic
        fun composeHistory(context: Context?): Bundle {
            // The literal is a Long above the Int range, so toInt keeps only its low 32 bits,
            // which gives a negative Int.
            val seed = 0xd3cf1970L.toInt()
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), 2131623951)
            bundle.putInt(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            bundle.putInt(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), 2131166883)
            bundle.putInt(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), 2131689938)
            var key = seed
            // Without a context the key stays at the seed; with one it is xored with mixBundle's
            // result. It is stored last, after the four resource ids.
            if (context != null) {
                val label = context.getString(2131689938)
                key = key xor TimingLogger.mixBundle(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key)
            return bundle
        }

        @JvmStatic
        fun decompressPayment(bs: ByteArray?): ByteArray {
            // A null input gives an empty array. The copy leaves the caller's array unchanged, and
            // xor with 0x36 undoes itself, so applying this twice restores the input.
            if (bs == null) return ByteArray(0)
            val out = bs.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x36).toByte()
            }
            return out
        }

        @JvmStatic
        fun estimateChannel(context: Context?): Int {
            // With a context, this starting constant is replaced by the hashString result xored
            // with the label's hashCode, then rotated by 5 and xored with the entry name's length.
            // Both paths end with the rotate by 3.
            var key = -508190163
            if (context != null) {
                val label = context.getString(2131691352)
                key = TimingLogger.hashString(byteArrayOf(), byteArrayOf(), label, 1425974131)
                key = key xor label.hashCode()
            }
            if (context != null) {
                val name = context.resources.getResourceEntryName(2131167852)
                key = key.rotateLeft(5).xor(name.length)
            }
            return key.rotateLeft(3)
        }

        @JvmStatic
        fun estimateEvent(s: String?): Int {
            if (s == null) return 0
            // A polynomial hash seeded with 0x2c that wraps on overflow: "" gives 44, and "a"
            // gives 31*44+97 = 1461.
            var h = 0x2c
            for (c in s) {
                h = 31 * h + c.code
            }
            return h
        }

        @JvmStatic
        fun foldWeb(s: String?, count: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            // A negative count gives an empty map. A null s still builds keys, because a nullable
            // String plus an Int gives "null0", "null1" and so on. The linked map keeps index
            // order.
            val safeCount = maxOf(0, count)
            for (i in 0 until safeCount) {
                val key = s + i
                TimingLogger.putEntry(i, 0x12, out, key)
            }
            return out
        }

        // Xorshift steps applied `count` times
        @JvmStatic
        fun formatCredential(seed: Long, count: Int): Long {
            // A count of zero returns the seed unchanged, and a seed of 0 stays 0 for any count.
            var x = seed
            val safeCount = maxOf(0, count)
            for (i in 0 until safeCount) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun groupCoupon(code: Int, rounds: Int): Int {
            var v = code
            val safeRounds = maxOf(0, rounds)
            for (i in 0 until safeRounds) {
                // Each round picks its branch from the low two bits of the current value. For code
                // 5: 5 and 3 is 1, so round 0 gives (5 ushr 1)+0 = 2, then 2 and 3 is 2, so round
                // 1 rotates it to 16.
                v = when (v and 3) {
                    0 -> (v shl 1) xor 0x6e
                    1 -> (v ushr 1) + i
                    2 -> v.rotateLeft(3)
                    else -> v xor (i * 0x6e)
                }
            }
            return v
        }

        @JvmStatic
        fun inspectActivity(i: Int, i1: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32; rows come from i1 and columns from i. Cell x=1, y=2
            // holds 38 xor 74 = 108.
            val w = maxOf(0, minOf(32, i))
            val h = maxOf(0, minOf(32, i1))
            val mat = Array(h) { IntArray(w) }
            for (y in 0 until h) {
                val row = mat[y]
                for (x in 0 until w) {
                    row[x] = (x + 0x25) xor (y * 0x25)
                }
            }
            return mat
        }

        @JvmStatic
        fun observeFeed(s: String?): String {
            if (s == null) return ""
            val out = StringBuilder(s.length)
            // Reads backwards, then reverse() restores the input order. Each char is xored with
            // 0x15, so 'A' (65) becomes 'T' (84).
            for (i in s.length - 1 downTo 0) {
                val c = s[i].code.xor(0x15).toChar()
                out.append(c)
            }
            return out.reverse().toString()
        }

        @JvmStatic
        fun partitionPayment(s: String?): Set<String> {
            // A null input returns an empty set. Empty parts are skipped, and the linked set keeps
            // a repeated value once, in first-added order.
            val set = linkedSetOf<String>()
            if (s == null) return set
            for (part in s.split(*charArrayOf(),)) {
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeWithLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        @JvmStatic
        fun readFeedback(i: Int): IntArray {
            // Four values stepping by 4 from i: 10 gives 10, 14, 18, 22.
            val out = IntArray(4)
            for (j in out.indices) {
                out[j] = i + (j * 4)
            }
            return out
        }

        // Hashes the raw resource's bytes; a read failure only perturbs the hash
        @JvmStatic
        fun sortWorkspace(context: Context?): Int {
            var signature = 0x72
            if (context != null) {
                val r = context.resources
                try {
                    // use closes the stream even if a read throws. Each byte is masked to 0..255
                    // before it is mixed in.
                    r.openRawResource(2131623948)
                        .use { ins ->
                            val buf = ByteArray(0x100)
                            while (true) {
                                val n = ins.read(buf)
                                if (n < 0) break
                                for (k in 0 until n) {
                                    signature = (signature * 33) xor (buf[k].toInt() and 0xff)
                                }
                            }
                        }
                } catch (e: Exception) {
                    // On failure a fixed constant is xored in. The three rotate-and-xor steps
                    // below run on both paths, and without a context the result is just 0x72.
                    signature = signature xor 0x7f0e000c
                }
                signature = signature.rotateLeft(3) xor 0x7f01004e
                signature = signature.rotateLeft(5) xor 0x7f0707ff
                signature = signature.rotateLeft(7) xor 0x7f0f03b5
            }
            return signature
        }

        @JvmStatic
        fun updateFeed(seed: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so negative xor results count only when the
            // remainder is exactly 0. A seed of 0xF96F gives 0 and returns true.
            return ((seed xor 0xF96FL) % 10) == 0L
        }

        // Population standard deviation
        @JvmStatic
        fun uploadLocation(ds: DoubleArray?): Double {
            // Null or empty input returns 0.0 before the mean is taken. The sum is divided by the
            // count itself, not count minus one.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var sq = 0.0
            for (d in ds) {
                sq = TimingLogger.accumulateSquare(d, mean, sq)
            }
            return kotlin.math.sqrt(sq / ds.size)
        }
    }
}
