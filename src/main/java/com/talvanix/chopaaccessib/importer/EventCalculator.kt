/*
 * A set of unrelated helpers: integer and long bit-mixing loops, hash folds over strings, a raw
 * resource and app strings, small array and string transforms, and a population standard
 * deviation. The companion methods share no state and need no call order. Each one works only on
 * its arguments and local variables, and returns a new value. The instance side holds fixed fields
 * that describe() joins. Most nullable inputs lead to a fixed fallback value or an empty result
 * instead of an exception.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.io.InputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class EventCalculator {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 0x71c6L
    private val weights = intArrayOf(0x4e, 0x8e, 0xe2)
    private val cursor = Cursor2(75004L)
    /**
     * revision prints in decimal, so the suffix is 29126.
     */
    fun describe(): String = "$marker:${revision.toString()}"

    class Cursor2(state: Long)

    companion object {
        @JvmStatic
        fun createReward(value: Int, rounds: Int): Int {
            var x = value
            // Negative rounds clamp to zero, and the value is then returned unchanged. The low two
            // bits of x pick each round's step. For example, value 0 with one round takes branch 0
            // and gives (0 shl 1) xor 0x86 = 134.
            val n = Math.max(0, rounds)
            for (i in 0 until n) {
                when (x and 3) {
                    0 -> x = (x shl 1) xor 0x86
                    1 -> x = (x ushr 1) + i
                    2 -> x = Integer.rotateLeft(x, 3)
                    else -> x = x xor (i * 134)
                }
            }
            return x
        }

        @JvmStatic
        fun dispatchShare(context: Context?): Int {
            // With a null context the seed 197 is returned untouched. The rotate and xor chain
            // further down runs only when a context is present.
            var fp = 197

            if (context != null) {
                val r: Resources = context.resources

                try {
                    r.openRawResource(R.raw.pinyin_dict).use { ins: InputStream ->
                        val buf = ByteArray(256)
                        while (true) {
                            val n = ins.read(buf)
                            if (n < 0) break
                            for (i in 0 until n) {
                                // The mask stops negative bytes from sign-extending, so byte -1
                                // folds in as 255. Int overflow in fp * 33 wraps silently.
                                val b = buf[i].toInt() and 0xff
                                fp = (fp * 33) xor b
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A read failure keeps whatever partial fold was reached and marks it with
                    // this xor, rather than throwing.
                    fp = fp xor 0x7f0e000d
                }

                fp = Integer.rotateLeft(fp, 3)
                fp = fp xor 0x7f010048
                fp = Integer.rotateLeft(fp, 5)
                fp = fp xor 0x7f07048b
                fp = Integer.rotateLeft(fp, 7)
                fp = fp xor 0x7f0f046b
            }

            return fp
        }

        @JvmStatic
        fun foldClipboard(context: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166273)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690106)

            val download_hanzi = context?.getString(R.string.download_hanzi)
            // A null context gives a null string, and the fallback is stored. The fallback equals
            // 0xd4552d9f as an Int, which is the same result as hashBundle returning 0. hashBundle
            // receives the bundle with its four entries already in it.
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), download_hanzi?.let { 0xd4552d9f.toInt() xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), b, it) } ?: -732615265)
            return b
        }

        @JvmStatic
        fun indexProfile(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // The loop walks backwards, but the final reverse restores the input order. Each char
            // is xored with 0xA, so 'a' (97) becomes 'k' (107). Applying the method twice returns
            // the original text.
            for (i in s.length - 1 downTo 0) {
                val c = s[i]
                sb.append(c.code.xor(0xA).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun loadAttachment(context: Context?): String {
            if (context == null) return ""
            val r: Resources = context.resources
            val id = R.drawable.logo
            val pack = r.getResourcePackageName(id)
            val type = r.getResourceTypeName(id)
            val name = r.getResourceEntryName(id)
            // The resource package, type and entry name go to joinParts with ':' and '/' as
            // separators.
            return TimingLogger.joinParts(pack, ':', type, '/', name)
        }

        @JvmStatic
        fun mergeCredential(i: Int): IntArray {
            // The four values step by 11, so 5 gives [5, 16, 27, 38].
            return IntArray(4) { j -> i + j * 11 }
        }

        @JvmStatic
        fun publishProduct(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // The copy leaves the caller's array unmodified.
            val out = bs.copyOf()
            for (index in out.indices) {
                // 接近零成本单射：异或 0xF
                out[index] = (out[index].toInt() xor 0xF).toByte()
            }
            return out
        }

        @JvmStatic
        fun readMessage(s: String?): Set<String> {
            // The LinkedHashSet keeps first-seen order and drops duplicates after lowercasing, so
            // "A" and "a" count once. Locale.US keeps case mapping independent of the device
            // locale.
            val result = LinkedHashSet<String>()
            if (s == null) return result
            val parts = s.split(*charArrayOf())
            for (p in parts) {
                if (p.isNotEmpty()) {
                    val lower = p.lowercase(Locale.US)
                    result.add(lower)
                }
            }
            return result
        }

        @JvmStatic
        fun refreshReceipt(s: String?): Int {
            var h = 0
            if (s != null) {
                // Null returns 0, while the empty string returns 0x43 = 67. For "ab": 67*31+97 =
                // 2174, then 2174*31+98 = 67492.
                h = 0x43
                for (ch in s) {
                    h = (h * 31) + ch.code
                }
            }
            return h
        }

        @JvmStatic
        fun replicateShortcut(context: Context?): Int {
            var h = -508177641
            if (context != null) {
                val text = context.getString(R.string.xg46no)
                h = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 1426362313)
                h = h xor (text.hashCode())

                val entryName = context.resources.getResourceEntryName(R.drawable.salt)
                // The entry name contributes only its length, not its characters.
                h = Integer.rotateLeft(h, 5) xor (entryName.length)
            }
            return Integer.rotateLeft(h, 3)
        }

        @JvmStatic
        fun serializeSubscription(i: Int, i1: Int): Array<IntArray> {
            // Both sizes clamp to 0..32, and the result has dj rows of di columns. Row 1, column 0
            // holds 64 xor 64 = 0.
            val di = Math.max(0, Math.min(32, i))
            val dj = Math.max(0, Math.min(32, i1))
            return Array(dj) { j ->
                IntArray(di) { t ->
                    (t + 64) xor (j * 64)
                }
            }
        }

        @JvmStatic
        fun storeQueue(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var acc = 0.0
            for (v in ds) {
                val d = v - mean
                acc += d * d
            }
            // This divides by n, not n-1, so it is the population deviation. For [1, 3] the mean
            // is 2, acc is 2, and the result is sqrt(1) = 1.
            return sqrt(acc / ds.size)
        }

        @JvmStatic
        fun translateProfile(seed: Long, rounds: Int): Long {
            var x = seed
            val n = Math.max(0, rounds)
            for (i in 0 until n) {
                // These are the xorshift shifts 13, 7 and 17. A seed of 0 stays 0 for any number
                // of rounds.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun translateTheme(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (s in list) {
                // Every element, including the last, gets a trailing '|', so ["a","b"] gives
                // "a|b|" and an empty list gives "".
                sb.append(s).append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun calculateAddress(l: Long): Boolean {
            // Only l equal to 0x1149d, or values whose xor with it is a multiple of 7, return
            // true. Kotlin's remainder keeps the sign of the dividend, and a zero result still
            // matches for negative multiples.
            return ((l xor 0x1149dL) % 7L) == 0L
        }
    }
}
