/*
 * Holds an instance that formats a marker and revision, plus static helpers: a string hash, a hash
 * over a raw resource's bytes, a separator join and a statistic over doubles. The helpers share no
 * state, so call order does not matter.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import kotlin.io.use
import kotlin.math.sqrt
import unnamed.CalcHelper
import unnamed.StringDecoder

class HistoryResolver {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 77920L
    private val seedValues = intArrayOf(9, 132, 33)
    private val seedValue = SeedHolder(9, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    fun describe(): String = marker + ":" + revision

    class SeedHolder(val value: Int, val label: String)

    companion object {
        @JvmStatic
        fun decompressFeedback(s: String?): Int {
            if (s == null) return 0
            // Seed 22, multiplier 31, wrapping on Int overflow; null gives 0, empty gives 22, "a"
            // gives 22*31+97 = 779.
            var h = 22
            for (ch in s) {
                h = 31 * h + ch.code
            }
            return h
        }
        // Hashes the raw resource bytes; a failed read flips the hash with a fixed mask.
        @JvmStatic
        fun downloadLink(context: Context?): Int {
            // A null context returns 0x7A unchanged.
            var code = 0x7A
            if (context != null) {
                val res = context.resources
                try {
                    res.openRawResource(2131623945).use { stream ->
                        val buf = ByteArray(256)
                        var n: Int
                        // read returns -1 at end of stream; only the first n bytes of the reused
                        // buffer are hashed.
                        while (stream.read(buf).also { n = it } >= 0) {
                            // Bytes are masked to 0..255; a lone first byte 0x01 gives (122*33)
                            // xor 1 = 4027.
                            repeat(n) { i ->
                                code = (code * 0x21) xor (buf[i].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (e: Exception) {
                    code = code xor 0x7F0E0009
                }
                // These final steps sit outside the try, so they run whether or not the read
                // failed.
                code = (code.rotateLeft(3) xor 0x7F010049).rotateLeft(5) xor 0x7F07036E
                code = code.rotateLeft(7)
                code = code xor 0x7F0F013B
            }
            return code
        }
        @JvmStatic
        fun validateMessage(list: List<String?>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (s in list) {
                // The cast throws on a null element, so entries must be non-null.
                CalcHelper.appendWithSeparator(s as String, sb, '|')
            }
            return sb.toString()
        }
        @JvmStatic
        fun writeCache(ds: DoubleArray?): Double {
            // Same as GalleryActivity.scheduleProfile: 0.0 for null or empty input.
            if (ds == null || ds.isEmpty()) return 0.0
            val m = ds.average()
            var v = 0.0
            for (d in ds) {
                v = CalcHelper.accumulateDeviation(d, m, v)
            }
            return sqrt(v / ds.size)
        }
    }
}
