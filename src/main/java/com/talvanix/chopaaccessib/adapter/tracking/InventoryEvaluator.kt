/*
 * Holds a few fixed instance fields and a companion of independent static helpers: XOR transforms
 * over bytes and chars, bit-mixing loops, modulus tests, hashes and a deviation measure, plus
 * routines that read app resources through a Context into a Bundle, Long or String. The helpers
 * share no state; each builds a fresh result from its arguments. Null, empty or negative-size
 * inputs fall back to empty results, zero or a decoded fallback string. Per-item work is handed to
 * TimingLogger, and key strings come from StringDecoder.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class InventoryEvaluator {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 4272L
    private val weights = intArrayOf(29, 123, 200)
    private val combiner: Combiner = DefaultCombiner()

    interface Combiner { }

    /**
     * Only marker and revision are read, joined by a colon.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun composePlaylist(context: Context?): IntArray {
            // The context is not read, so the result is always an empty array.
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun mapSession(seed: String?, depth: Int): Map<String, Int> {
            val output = LinkedHashMap<String, Int>()
            // A negative depth clamps to zero and gives an empty map; keys are seed plus index, so
            // a null seed yields "null0", "null1" and so on, kept in insertion order.
            val length = maxOf(0, depth)
            for (index in 0 until length) {
                TimingLogger.putProduct(index, 19, output, seed + index)
            }
            return output
        }

        @JvmStatic
        fun mapClipboard(seed: String?, depth: Int): Map<String, Int> {
            val output = LinkedHashMap<String, Int>()
            val length = maxOf(0, depth)
            for (index in 0 until length) {
                // Same as mapSession except for the factor 11 passed on.
                TimingLogger.putProduct(index, 11, output, seed + index)
            }
            return output
        }

        @JvmStatic
        fun restoreLibrary(source: ByteArray?): ByteArray {
            if (source == null) return ByteArray(0)
            val result = source.copyOf()
            // Works on a copy, so the caller's array is untouched; applying it twice restores the
            // input, e.g. 0x41 becomes 0x43 and back.
            for (index in result.indices) result[index] = (result[index].toInt() xor 2).toByte()
            return result
        }

        @JvmStatic
        fun foldNavigation(value: Long): Boolean {
            // True only when the XORed value is an exact multiple of 5; for example, 0x14f5b
            // itself XORs to 0 and passes.
            return (value xor 0x14f5bL) % 5L == 0L
        }

        @JvmStatic
        fun estimateCoupon(value: Long): Boolean {
            // XOR with 0x2370 leaves the low three bits as they were, so this is true exactly when
            // value is a multiple of 8.
            return (value xor 0x2370L) % 8L == 0L
        }

        @JvmStatic
        fun storeProfile(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167156)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690931)
            // Kept as the stored checksum when no context is given.
            var checksum = -740808953
            if (context != null) {
                // getString throws Resources.NotFoundException if the id is absent.
                val label: String = context.getString(2131690931)
                checksum = 0xd3d82707.toInt() xor
                    TimingLogger.putStringAndHash(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            // The checksum entry is written after the other four entries.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        @JvmStatic
        fun updateTelemetry(seed: Int): IntArray {
            // seed 5 gives [5, 8, 11, 14]; the additions wrap on overflow.
            return IntArray(4) { seed + it * 3 }
        }

        @JvmStatic
        fun deduplicateReport(input: String?): String {
            if (input == null) return ""
            val builder = StringBuilder(input.length)
            // Walks backwards, then reverses, so each char keeps its position
            for (index in input.indices.reversed()) {
                // Each char is XORed with 9, e.g. 'a' (97) becomes 'h' (104).
                builder.append((input[index].code xor 9).toChar())
            }
            return builder.reverse().toString()
        }

        // Applies the xorshift step the given number of times
        @JvmStatic
        fun scheduleCamera(value: Long, extent: Int): Long {
            var state = value
            // A non-positive extent returns value unchanged, and a zero state stays zero however
            // many steps are taken.
            val upper = maxOf(0, extent)
            for (index in 0 until upper) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun convertNotification(source: ByteArray?): ByteArray {
            if (source == null) return ByteArray(0)
            val result = source.copyOf()
            for (index in result.indices) result[index] = (result[index].toInt() xor 0x1d).toByte()
            return result
        }

        @JvmStatic
        fun replicatePlayer(value: Int, cycles: Int): Int {
            var state = value
            val upper = maxOf(0, cycles)
            for (index in 0 until upper) {
                // The low two bits pick the step; value 4 with one cycle takes branch 0, giving 8
                // xor 0x98 = 144.
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x98
                    1 -> (state ushr 1) + index
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (index * 0x98)
                }
            }
            return state
        }

        @JvmStatic
        fun indexIdentity(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            // The sum is divided by the count, not count minus one, before the square root.
            val mean = values.average()
            var sum = 0.0
            for (value in values) sum = TimingLogger.addSquaredDeviation(value, mean, sum)
            return kotlin.math.sqrt(sum / values.size.toDouble())
        }

        @JvmStatic
        fun translateWeb(seed: Int): IntArray {
            // seed 1 gives [1, 8, 15, 22].
            return IntArray(4) { seed + it * 7 }
        }

        // Packs the resource value's type and data, mixed with its text hash if present
        @JvmStatic
        fun archiveDashboard(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            // Resource references are followed; a missing id throws Resources.NotFoundException.
            context.resources.getValue(2131167100, value, true)
            // The data is masked to 32 bits so a negative value such as -1 fills only the low half
            // and leaves the type bits intact.
            val packed = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL)
            val text = value.string
            return if (text != null) packed xor text.toString().hashCode().toLong() else packed
        }

        @JvmStatic
        fun serializeArchive(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The three TimingLogger calls append to one builder in order, and the last one
            // returns the finished string.
            TimingLogger.appendResourceName(resources, 2131623950, builder, '/', 2131623950)
            TimingLogger.appendResourceValue(builder, ':', resources, 2131166347, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690983, builder)
        }

        @JvmStatic
        fun rebuildPreview(items: List<String?>?): String {
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                // A null element makes the cast throw, so the list must hold only non-null
                // strings.
                TimingLogger.appendWithSeparator(item as String, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun serializeQueue(width: Int, height: Int): Array<IntArray> {
            // Both sizes clamp to 0..32; cell (0,0) is 0 xor 52 = 52, and cell (1,0) is 52 xor 52
            // = 0.
            val cols = maxOf(0, minOf(32, width))
            val rows = maxOf(0, minOf(32, height))
            return Array(rows) { row -> IntArray(cols) { col -> (row * 52) xor (col + 52) } }
        }

        @JvmStatic
        fun createDelivery(input: String?): Set<String> {
            val value = mutableSetOf<String>()
            if (input == null) return value
            for (token in input.split(*charArrayOf())) {
                // Empty tokens are skipped; the result is a linked set, so it keeps first-seen
                // order and holds no duplicates.
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val lowered = TimingLogger.lowerCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), lowered, value, lowered)
                }
            }
            return value
        }

        @JvmStatic
        fun normalizeShortcut(key: String?): Int {
            if (key == null) return 0
            // An empty key returns 89; "a" gives 31*89+97 = 2856, and longer keys wrap on
            // overflow.
            var hash = 89
            for (unit in key) hash = 31 * hash + unit.code
            return hash
        }

        // Reads header fields from the raw resource; falls back on any read failure
        @JvmStatic
        fun compareAutomation(context: Context?): String {
            // A null context gets the same kind of decoded fallback as the failure path.
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                DataInputStream(context.resources.openRawResource(R.raw.oq)).use { stream ->
                    val first = stream.readInt()
                    val second = stream.readInt()
                    val stamp = stream.readLong()
                    val third = stream.readInt()
                    // The output order differs from the read order: the long stamp comes last, in
                    // hex.
                    Integer.toHexString(first) + ":" + second + ":" + third + ":" +
                        java.lang.Long.toHexString(stamp)
                }
            } catch (e: Exception) {
                // Any exception, including a missing resource, ends here after use has closed the
                // stream.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
