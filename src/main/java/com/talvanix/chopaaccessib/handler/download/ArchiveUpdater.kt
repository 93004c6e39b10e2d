/*
 * Collects unrelated static helpers on a companion object: integer and long mixing loops, XOR
 * transforms of bytes and characters, a string hash, Android resource readers, builders for sets,
 * maps and joined strings, and a standard deviation. The companion methods read none of the
 * class's fields, and each depends only on its arguments and, where a Context is passed, that
 * Context's resources.
 */
package com.talvanix.chopaaccessib.handler.download

import android.content.Context
import android.util.TypedValue

import com.talvanix.chopaaccessib.R

import java.io.DataInputStream
import java.util.Locale

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import unnamed.InlineHelpers
import unnamed.StringDecoder

class ArchiveUpdater {

    private val revision: Long = 0x1A08
    private val weights = intArrayOf(0x50, 0x51, 0x0e)
    private val marker: String = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Revision prints in decimal, so 0x1A08 shows as 6664 after the colon.
     */
    fun describe(): String {
        return "$marker:$revision"
    }
    companion object {
        @JvmStatic
        fun allocatePlayer(bundle: ByteArray?): ByteArray {
            // XORs each byte of a copy with 0x65, so the caller's array is unchanged and a second
            // call restores it; null yields an empty array.
            return bundle?.copyOf()?.apply { forEachIndexed { i, b -> this[i] = (b.toInt() xor 0x65).toByte() } } ?: ByteArray(0)
        }

        @JvmStatic
        fun connectSubscription(asset: Int, length: Int): Int {
            var result = asset
            for (i in 0 until max(0, length)) {
                // The low two bits of the running value pick each step, so every round depends on
                // the last; e.g. asset 4, length 1: 4 and 3 is 0, so (4 shl 1) xor 0xE7 = 239.
                result = when (result and 0x3) {
                    0 -> (result shl 1) xor 0xE7
                    1 -> (result ushr 1) + i
                    2 -> result.rotateLeft(3)
                    else -> result xor (i * 0xE7)
                }
            }
            return result
        }

        @JvmStatic
        fun writeMembership(text: String?): Int {
            if (text == null) return 0
            var result = 0x5E
            // A polynomial hash seeded with 0x5E that wraps on overflow; "A" gives 94 * 31 + 65 =
            // 2979, and an empty string gives 94.
            text.forEach { ch -> result = result * 0x1F + ch.code }
            return result
        }

        @JvmStatic
        fun dispatchIdentity(value: Int): IntArray {
            val out = IntArray(4)
            for (i in out.indices) {
                // Steps of 8, so value 1 yields 1, 9, 17, 25.
                out[i] = value + i * 0x8
            }
            return out
        }

        @JvmStatic
        fun reconcileAddress(ctx: Context?): String {
            if (ctx == null) return ""
            val res = ctx.resources
            val sb = StringBuilder()
            // A null context has already returned "" before any resource is touched.
            InlineHelpers.appendResource(res, 2131623952, sb, '/', 2131623952)
            InlineHelpers.appendDelimitedResource(sb, ':', res, 2131167379, '#')
            return InlineHelpers.appendStringAndBuild(ctx, R.string.action_copyAll, sb)
        }

        @JvmStatic
        fun schedulePayment(source: String?): String {
            if (source == null || source.isEmpty()) return ""
            val sb = StringBuilder(source.length)
            for (i in source.length - 1 downTo 0) {
                sb.append((source[i].code xor 0x4).toChar())
            }
            // The backward walk appends characters in reverse, and reversing restores the order,
            // so "abc" becomes "efg".
            return sb.reverse().toString()
        }

        @JvmStatic
        fun inspectInvoice(ctx: Context?): IntArray {
            // Returns a new empty array for every argument, including null.
            val summaries = intArrayOf()
            summaries.sort()
            return summaries
        }

        @JvmStatic
        fun scheduleAddress(context: Context?): Long {
            if (context == null) return 0L

            val typedValue = TypedValue()
            // With resolveRefs true, references are followed to the final value; a missing id
            // throws.
            context.resources.getValue(2131167213, typedValue, true)

            // Resource type in the high word, raw data in the low word
            val packed = (typedValue.type.toLong() shl 32) xor (typedValue.data.toLong() and 0xFFFFFFFFL)
            val text = typedValue.string

            // A negative hash sign-extends when widened to Long, so it flips the high word as
            // well.
            return if (text != null) packed xor text.toString().hashCode().toLong() else packed
        }

        @JvmStatic
        fun syncReport(text: String?): Set<String> {
            // Insertion order is kept and repeated keys are stored once.
            val emitted = LinkedHashSet<String>()
            // With no delimiters, split returns the whole text as one token; an empty text gives
            // one empty token, which is skipped.
            text?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val key = InlineHelpers.normalizeCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    InlineHelpers.addToSet(byteArrayOf(), byteArrayOf(), key, emitted, key)
                }
            }
            return emitted
        }

        @JvmStatic
        fun groupWeb(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            try {
                // use closes the stream on both the return and a thrown exception.
                DataInputStream(context.resources.openRawResource(R.raw.abusive_words)).use { stream ->
                    val sec = stream.readInt().toString()
                    val thi = stream.readInt().toString()
                    val fOU = stream.readLong().toString()
                    val fiV = stream.readInt().toString()
                    // The first int and the long print as unsigned hex (-1 becomes "ffffffff"),
                    // the others in decimal, with the long placed last.
                    return "${Integer.toHexString(sec.toInt())}:${thi}:${fiV}:${java.lang.Long.toHexString(fOU.toLong())}"
                }
            } catch (_: Exception) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun weaveEditor(label: String?, size: Int): Map<String, Int> {
            val weave = LinkedHashMap<String, Int>()
            // Keys are the label followed by the index, and a null label renders as "null"; a
            // negative size leaves the map empty.
            repeat(max(0, size)) { i ->
                InlineHelpers.putOffsetValue(i, 6, weave, "$label$i")
            }
            return weave
        }

        @JvmStatic
        fun weaveIdentity(partName: List<String?>?): String {
            if (partName == null) return ""
            return StringBuilder().let { sb ->
                for (value in partName) {
                    // A null element aborts the whole join, so no partial string is returned.
                    if (value == null) throw NullPointerException(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    InlineHelpers.appendWithSeparator(value, sb, '|')
                }
                sb.toString()
            }
        }

        @JvmStatic
        fun processImage(asset: Long, length: Int): Long {
            var result = asset
            // xorshift steps
            repeat(max(0, length)) {
                // Shifts of 13, 7 and 17 on 64 bits; an asset of 0 stays 0 for any length.
                result = result xor (result shl 13)
                result = result xor (result ushr 7)
                result = result xor (result shl 17)
            }
            return result
        }

        @JvmStatic
        fun measureExport(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so negative values can also match; 0xC232
            // itself gives 0 and returns true.
            return (value xor 0xC232L) % 5 == 0L
        }

        @JvmStatic
        fun prepareDocument(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            val mean = data.average()
            var variance = 0.0
            for (v in data) {
                variance = InlineHelpers.accumulateSquaredDeviation(v, mean, variance)
            }
            // Divides by the count n, not n - 1.
            return sqrt(variance / data.size)
        }

        @JvmStatic
        fun extractCache(cols: Int, rows: Int): Array<IntArray> {
            val width = max(0, min(0x20, cols))
            val height = max(0, min(0x20, rows))
            // + binds tighter than infix xor, so a cell is (x + 69) xor (y * 69); cell (0, 1) is 0
            // and cell (1, 0) is 70.
            return Array(height) { y -> IntArray(width) { x -> x + 0x45 xor (y * 0x45) } }
        }

    }
}
