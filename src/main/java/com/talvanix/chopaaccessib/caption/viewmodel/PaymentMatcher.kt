/*
 * Groups standalone helpers that transform bytes, strings, numbers and resource data, plus an
 * instance method that reports a marker and a revision number. No companion function calls another
 * or touches shared state, so they can be called in any order. Several of them return an empty or
 * zero result for a null argument instead of failing. Two of them read app resources through a
 * Context.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.content.Context
import android.util.TypedValue

import com.talvanix.chopaaccessib.R

import java.io.DataInputStream
import java.util.Locale

import unnamed.StringDecoder
import unnamed.TimingLogger

class PaymentMatcher {

    private val marker = StringDecoder.decode(ByteArray(0), ByteArray(0))

    private val revision = 6811L

    private val seedValues = intArrayOf(48, 149, 262)

    class Combiner : CombineStrategy

    interface CombineStrategy

    private val combiner: CombineStrategy = Combiner()

    /**
     * Joins the decoded marker and the revision with a colon, so the result always ends in
     * ":6811".
     */
    fun describe(): String = "$marker:$revision"

    companion object {

        // Returns a copy of the bytes with each one XOR-masked by 0x5c.
        @JvmStatic
        fun combineConsent(b: ByteArray?): ByteArray {
            if (b == null) return ByteArray(0)
            // The XOR runs on a copy, so the caller's array is left unchanged, and running the
            // function twice gives back the original bytes.
            val data = b.copyOf()
            for (i in data.indices) { data[i] = data[i].toInt().xor(0x5c).toByte() }
            return data
        }

        // Packs the resource value's type and data into one long, mixed with its string hash if present.
        @JvmStatic
        fun scanTheme(ctx: Context?): Long {
            if (ctx == null) return 0L
            val tv = TypedValue()
            ctx.resources.getValue(2131166146, tv, true)
            // The type goes in the high 32 bits and the data in the low 32. The mask stops a
            // negative data value, such as -1, from sign-extending over the type bits.
            var r = (tv.type.toLong() shl 32) xor (tv.data.toLong() and 0xffffffffL)
            val s = tv.string
            if (s != null) r = r xor s.toString().hashCode().toLong()
            return r
        }

        @JvmStatic
        fun validateIdentity(s: String?): Int {
            if (s == null) return 0
            // Starts at 0x1d and folds in each char with multiplier 31, letting Int overflow wrap.
            // For "A" this gives 29*31+65 = 964, and an empty string returns 29.
            var h = 0x1d
            for (ch in s) { h = h * 31 + ch.code }
            return h
        }

        @JvmStatic
        fun checkUpload(pkg: String?, pool: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            // A negative pool counts as zero and returns an empty map. The string passed for each
            // index joins pkg with the index, so a null pkg becomes the text "null" followed by
            // the index.
            val n = pool.coerceAtLeast(0)
            var i = 0
            while (i < n) { TimingLogger.record(i, 8, m, "$pkg$i"); i++ }
            return m
        }

        // Applies the xorshift step (13, 7, 17) the given number of times.
        @JvmStatic
        fun decodeApp(seed: Long, rounds: Int): Long {
            var s = seed
            var i = 0
            // Zero or negative rounds return the seed unchanged, and a zero seed stays zero for
            // any number of rounds.
            val n = rounds.coerceAtLeast(0)
            while (i < n) {
                s = s.xor(s shl 13)
                s = s.xor(s ushr 7)
                s = s.xor(s shl 17)
                i++
            }
            return s
        }

        // Reads a small binary header from the raw resource and formats it.
        @JvmStatic
        fun syncVideo(ctx: Context?): String {
            if (ctx == null) return StringDecoder.decode(ByteArray(0), ByteArray(0))
            return try {
                // `use` closes the stream on every path. DataInputStream reads big-endian, and a
                // resource shorter than 20 bytes raises EOFException, which the catch turns into
                // the fallback value.
                ctx.resources.openRawResource(R.raw.re_strings_xml).use { raw ->
                    val dis = DataInputStream(raw)
                    val a = dis.readInt()
                    val b = dis.readInt()
                    val l = dis.readLong()
                    val c = dis.readInt()
                    // The long is read third but placed last, so the output order is a, b, c, then
                    // the long in hex.
                    Integer.toHexString(a) + ":" + b + ":" + c + ":" + java.lang.Long.toHexString(l)
                }
            } catch (e: Exception) { StringDecoder.decode(ByteArray(0), ByteArray(0)) }
        }

        @JvmStatic
        fun translateExport(s: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (s == null) return out
            for (w in s.split(*charArrayOf())) {
                // Skips empty pieces from the split, and a null input has already returned an
                // empty set.
                if (w.isNotEmpty()) {
                    val norm = TimingLogger.normalize(ByteArray(0), ByteArray(0), Locale.US, w, Locale.US)
                    TimingLogger.add(ByteArray(0), ByteArray(0), norm, out, norm)
                }
            }
            return out
        }

        @JvmStatic
        fun encodeBackup(chunks: List<String?>?): String {
            if (chunks == null) return ""
            val sb = StringBuilder()
            for (c in chunks) {
                // A null element aborts the whole call, so no partial string comes back. A null
                // list instead returns an empty string.
                if (c == null) throw NullPointerException(StringDecoder.decode(ByteArray(0), ByteArray(0)))
                TimingLogger.appendWithSeparator(c, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun validateSession(ctx: Context?): IntArray {
            val holes = IntArray(0)
            holes.sort()
            return holes
        }

        @JvmStatic
        fun connectCertificate(k: Int): IntArray {
            val out = IntArray(4)
            var i = 0
            while (i < 4) {
                // Each slot steps by 4 from k, so k = 1 gives [1, 5, 9, 13].
                val seed = i * 4 + k
                out[i] = seed
                i++
            }
            return out
        }

        // XORs each char with 0x0e, keeping the original order.
        @JvmStatic
        fun foldTracking(s: String?): String {
            if (s == null) return ""
            // The builder is presized because the output is always as long as the input, and a
            // null input returns an empty string.
            val sb = StringBuilder(s.length)
            var i = s.length - 1
            while (i >= 0) { sb.append((s[i].code xor 0x0e).toChar()); i-- }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun decryptShipment(line: Long): Boolean = (line xor 0x496fL) % 6L == 0L
    }
}
