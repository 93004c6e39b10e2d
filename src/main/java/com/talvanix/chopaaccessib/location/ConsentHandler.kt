/*
 * ConsentHandler keeps a few fixed instance fields that describe() joins into one string; its
 * companion object holds separate static helpers. These cover joining and set building through
 * TimingLogger, a standard deviation, fixed-size integer grids, XOR transforms of bytes and
 * characters, integer mixing loops, and reads of app resources through a Context. The helpers
 * share no state and none calls another, so they can be called in any order. Null input mostly
 * yields an empty or zero result instead of an exception.
 */
package com.talvanix.chopaaccessib.location

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.TimingLogger
import unnamed.StringDecoder

class ConsentHandler {

    private val marker: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val revision: Long = 72329L
    private val defaultValues = intArrayOf(26, 185, 46)

    class Cursor2(state: Long)

    private val cursor = Cursor2(32636L)

    /**
     * Gives the decoded marker, a colon, then 72329.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun catalogCertificate(parts: List<String?>?): String {
            if (parts == null) return ""
            val sb = StringBuilder()
            for (p in parts) {
                TimingLogger.nonBlock(p as String, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun catalogDashboard(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                acc = TimingLogger.addSquaredDeviation(v, mean, acc)
            }
            // Divides by the element count, not count minus one, then takes the square root of the
            // accumulated sum.
            return kotlin.math.sqrt(acc / values.size)
        }

        @JvmStatic
        fun copyDevice(seed: Long): Boolean {
            // Only a remainder of exactly zero returns true; Long remainders keep the sign of x,
            // so negatives give values from -5 to 0. For example, seed 0xa533 XORs to 6, and 6 % 6
            // is 0, so the result is true.
            var x = seed xor 0xa535L
            x %= 6L
            return x == 0L
        }

        @JvmStatic
        fun createLocation(prefix: String?, length: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // A negative length is clamped to zero, which gives an empty map. Keys are built by
            // string templating, so a null prefix produces keys such as "null0".
            val n = kotlin.math.max(0, length)
            for (i in 0 until n) {
                TimingLogger.historyStack(i, 14, out, "$prefix$i")
            }
            return out
        }

        @JvmStatic
        fun deduplicateDocument(cols: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. Each cell is (r*88) xor (c+88); for example, r=1
            // and c=2 gives 88 xor 90 = 2.
            val safeRows = kotlin.math.max(0, kotlin.math.min(32, rows))
            val safeCols = kotlin.math.max(0, kotlin.math.min(32, cols))
            return Array(safeRows) { r ->
                IntArray(safeCols) { c -> ((r * 88) xor (c + 88)) }
            }
        }

        @JvmStatic
        fun deduplicateShare(ctx: Context?): Boolean {
            if (ctx == null) return false
            // Four resource names or labels are each checked through matchEncoded, and the result
            // is true once at least two of them match. getResourceEntryName throws
            // Resources.NotFoundException if an id is absent.
            var marks = 0
            val firstName = ctx.resources.getResourceEntryName(2131623945)
            if (TimingLogger.matchEncoded(byteArrayOf(), byteArrayOf(), firstName) > 0) marks++
            val secondName = ctx.resources.getResourceEntryName(2130772041)
            if (TimingLogger.matchEncoded(byteArrayOf(), byteArrayOf(), secondName) > 0) marks++
            val thirdName = ctx.resources.getResourceEntryName(2131167540)
            if (TimingLogger.matchEncoded(byteArrayOf(), byteArrayOf(), thirdName) > 0) marks++
            val label = ctx.getString(2131691472)
            if (TimingLogger.matchEncoded(byteArrayOf(), byteArrayOf(), label) > 0) marks++
            return marks >= 2
        }

        @JvmStatic
        fun foldTelemetry(cols: Int, rows: Int): Array<IntArray> {
            val safeRows = kotlin.math.max(0, kotlin.math.min(32, rows))
            val safeCols = kotlin.math.max(0, kotlin.math.min(32, cols))
            // Same clamping as deduplicateDocument, but with 68; for example, r=1 and c=0 gives 68
            // xor 68 = 0.
            return Array(safeRows) { r ->
                IntArray(safeCols) { c -> ((r * 68) xor (c + 68)) }
            }
        }

        @JvmStatic
        fun measureCheckout(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // Works on a copy, so the caller's array is untouched. XOR with 0x42 undoes itself, so
            // 0x41 becomes 0x03 and then 0x41 again.
            val out = input.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x42).toByte()
            }
            return out
        }

        @JvmStatic
        fun measureGallery(raw: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (raw == null) return out
            // With no delimiters the whole string stays one piece, so at most one entry is added,
            // and an empty string adds nothing.
            raw.split(*charArrayOf()).forEach {
                if (it.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun mergeMigration(ctx: Context?): Long {
            if (ctx == null) return 0L
            val value = TypedValue()
            ctx.resources.getValue(R.drawable.xg7c1m, value, true)
            // Puts the value type in the upper 32 bits and the unsigned data in the lower 32. Any
            // resolved string's hashCode is sign-extended before the XOR.
            val base = (value.data.toLong() and 0xffffffffL) xor (value.type.toLong() shl 32)
            val s = value.string
            return if (s != null) base xor (s.toString().hashCode().toLong()) else base
        }

        @JvmStatic
        fun observeInvoice(ctx: Context?): IntArray {
            // The context is ignored, so the result is always an empty array.
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun parseUpload(seed: Int): IntArray {
            // Builds four values five apart; a seed of 10 gives [10, 15, 20, 25].
            return IntArray(4) { i -> seed + i * 5 }
        }

        @JvmStatic
        fun partitionNetwork(ctx: Context?): String {
            if (ctx == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // Reads 20 big-endian bytes as int, int, long, int, and use closes the stream. A
                // short resource raises EOFException, which leads to the decoded fallback. The
                // long is printed last.
                DataInputStream(ctx.resources.openRawResource(2131623952)).use { input ->
                    val a = input.readInt()
                    val b = input.readInt()
                    val c = input.readLong()
                    val d = input.readInt()
                    Integer.toHexString(a) + ":" + b + ":" + d + ":" + java.lang.Long.toHexString(c)
                }
            } catch (_: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun replicateLink(raw: String?): String {
            if (raw == null) return ""
            // Appends the characters backwards and then reverses the result, so the original order
            // comes back. Each character is XORed with 7, so 'a' (97) becomes 'f' (102).
            return buildString(raw.length) {
                for (i in raw.length - 1 downTo 0) {
                    append((raw[i].code xor 0x07).toChar())
                }
            }.reversed()
        }

        @JvmStatic
        fun sortCoupon(seed: Int, steps: Int): Int {
            var s = seed
            val n = kotlin.math.max(0, steps)
            for (i in 0 until n) {
                // The low two bits choose the step. For example, seed 4 with one step takes branch
                // 0: 8 xor 0xed = 229.
                s = when (s and 0x3) {
                    0 -> (s shl 1) xor 0xed
                    1 -> (s ushr 1) + i
                    2 -> s.rotateLeft(3)
                    else -> s xor (i * 0xed)
                }
            }
            return s
        }

        @JvmStatic
        fun translateAsset(seed: Long, iterations: Int): Long {
            var x = seed
            val n = kotlin.math.max(0, iterations)
            for (i in 0 until n) {
                // Xorshift steps of 13, 7 and 17. A zero seed stays zero, and zero or negative
                // iterations return the seed unchanged.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun uploadApp(raw: String?): Int {
            if (raw == null) return 0
            // A 31-based polynomial hash that starts at 0x53 and wraps on Int overflow. "" gives
            // 83, and "A" gives 83*31+65 = 2638.
            var acc = 0x53
            for (c in raw) {
                acc = acc * 31 + c.code
            }
            return acc
        }
    }

}
