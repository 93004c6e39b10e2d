/*
 * Groups unrelated static helpers in the companion object with a small instance part. Some helpers
 * read Android resources through a Context, others mix integers with loops, XOR strings or bytes,
 * hash a string or build small arrays. The helpers share no state and need no call order. Most of
 * them return an empty or zero value for null or negative input instead of throwing. Instances
 * only expose marker and revision through describe.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context
import android.util.TypedValue
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class NetworkInspector {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 35061L
    private val weights: IntArray = intArrayOf(95, 142, 15)
    private val seedValue: WeightedLabel = WeightedLabel(95, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        @JvmStatic
        fun mapReport(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // The raw resource is read big-endian as int, int, long, int, which is 20 bytes. A
                // shorter stream throws EOFException, and the catch below handles it.
                val input = DataInputStream(context.resources.openRawResource(2131623950))
                input.use { stream ->
                    val p1 = stream.readInt()
                    val p2 = stream.readInt()
                    val p3 = stream.readLong()
                    val p4 = stream.readInt()
                    // The fields are joined out of read order, with p4 before p3. p1 and p3 are
                    // written in hex, so p1 = 255 gives "ff", while p2 and p4 are written in
                    // decimal.
                    Integer.toHexString(p1) + ":" + p2 + ":" + p4 + ":" + java.lang.Long.toHexString(p3)
                }
            } catch (e: Exception) {
                // Any exception, including a missing resource, falls back to the decoded value.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun replicateActivity(value: String?): Set<String> {
            // The set keeps the first-seen order of entries and never stores a duplicate string
            // twice.
            val bucket = LinkedHashSet<String>()
            if (value == null) return bucket
            val parts = value.split(*charArrayOf())
            var index = 0
            while (index < parts.size) {
                val item = parts[index]
                // Empty pieces from the split are skipped before conversion.
                if (item.isNotEmpty()) {
                    val locale = Locale.US
                    val converted = TimingLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, item, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, bucket, converted)
                }
                index++
            }
            return bucket
        }

        @JvmStatic
        fun parseContact(context: Context?): IntArray {
            val snapshot = intArrayOf()
            snapshot.sort()
            return snapshot
        }

        @JvmStatic
        fun applyAsset(seed: Int, payload: Int): Int {
            // A negative payload means zero rounds, so the seed comes back unchanged.
            val rounds = payload.coerceAtLeast(0)
            var current = seed
            var index = 0
            while (index < rounds) {
                // Each round picks a branch by the low two bits of the current value. For example,
                // seed 4 with one round takes branch 0: (8 xor 109) = 101. Int overflow wraps
                // silently. In the else branch, * binds tighter than infix xor.
                current = when (current and 0x3) {
                    0 -> (current shl 1) xor 109
                    1 -> (current ushr 1) + index
                    2 -> current.rotateLeft(3)
                    else -> current xor index * 109
                }
                index++
            }
            return current
        }

        // XORs every character with 0x18, keeping the original order.
        @JvmStatic
        fun routeContent(text: String?): String {
            if (text == null) return ""
            val chars = CharArray(text.length)
            // The loop reads from the end and writes from the front, so chars holds the text
            // reversed; the final reverse undoes that. For example, "A" (65) becomes "Y" (89).
            var index = text.length - 1
            var cursor = 0
            while (index >= 0) {
                val code = text[index].code xor 0x18
                chars[cursor++] = code.toChar()
                index--
            }
            return StringBuilder(String(chars)).reverse().toString()
        }

        @JvmStatic
        fun scheduleImport(key: String?): Int {
            if (key == null) return 0
            // This is a 31-multiplier polynomial hash seeded with 81 that wraps on overflow. An
            // empty key gives 81 and "a" gives 81*31+97 = 2608.
            var total = 0x51
            var index = 0
            while (index < key.length) {
                total = total * 0x1f + key[index].code
                index++
            }
            return total
        }

        // Four values step by 2, so base 5 gives [5, 7, 9, 11].
        @JvmStatic
        fun calculateComment(base: Int): IntArray = IntArray(4) { base + it * 0x2 }

        @JvmStatic
        fun connectInvoice(key: String?, count: Int): Map<String, Int> {
            val bucket = LinkedHashMap<String, Int>()
            // A negative count yields an empty map. A null key is concatenated as "null", so keys
            // run "null0", "null1" and so on.
            val limit = count.coerceAtLeast(0)
            var index = 0
            while (index < limit) {
                TimingLogger.putScaled(index, 19, bucket, key + index)
                index++
            }
            return bucket
        }

        @JvmStatic
        fun refreshInventory(labels: List<String>?): String {
            // Both a null list and an empty list give "".
            if (labels == null) return ""
            val sb = StringBuilder()
            for (label in labels) {
                TimingLogger.appendWithSeparator(label, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun encodeLocation(context: Context?): Long {
            if (context == null) return 0L
            val resolver = TypedValue()
            // With resolveRefs true, references are followed to the final value. A missing ID
            // throws Resources.NotFoundException, which is not caught here.
            context.resources.getValue(2131167156, resolver, true)
            var signature = resolver.type.toLong() shl 32
            // The mask stops a negative data value from sign-extending over the type held in the
            // high 32 bits. For example, type 1 with data 5 gives 0x100000005.
            signature = signature xor (resolver.data.toLong() and 0xFFFFFFFFL)
            signature = signature xor (resolver.string?.toString()?.hashCode()?.toLong() ?: 0L)
            return signature
        }

        // Four values step by 10, so base 3 gives [3, 13, 23, 33].
        @JvmStatic
        fun saveGallery(base: Int): IntArray = IntArray(4) { base + it * 10 }

        // Xorshift over the given number of passes.
        @JvmStatic
        fun allocateTheme(seed: Long, passes: Int): Long {
            // A zero seed stays zero on every pass, and non-positive passes return the seed
            // unchanged.
            var value = seed
            val rounds = passes.coerceAtLeast(0)
            var index = 0
            while (index < rounds) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
                index++
            }
            return value
        }

        @JvmStatic
        fun downloadExport(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The same builder is handed to each helper in turn and then to finishWithString,
            // whose return value is the result.
            TimingLogger.appendResourceEntry(resources, 2131623953, builder, '/', 2131623953)
            TimingLogger.appendDimension(builder, ':', resources, 2131166760, '#')
            return TimingLogger.finishWithString(context, 2131691373, builder)
        }

        @JvmStatic
        fun foldDownload(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // The input is copied, so the caller's array is left untouched. Applying the XOR with
            // 0x76 twice restores the original bytes.
            val folded = input.copyOf()
            var index = 0
            while (index < folded.size) {
                folded[index] = (folded[index].toInt() xor 0x76).toByte()
                index++
            }
            return folded
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun parseInventory(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before any division by zero. The divisor is n, not
            // n-1.
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var accumulator = 0.0
            for (value in values) {
                accumulator = TimingLogger.accumulateSquaredDeviation(value, average, accumulator)
            }
            return sqrt(accumulator / values.size)
        }

        @JvmStatic
        fun measureShare(measure: Long): Boolean {
            // A Long remainder keeps the sign of the dividend, but a zero test works either way.
            // measure = 0x1035 gives 0 and so returns true.
            return (measure xor 0x1035L) % 9L == 0L
        }

        @JvmStatic
        fun compareHistory(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size yields an empty result. Rows
            // form the outer array; cell (y=0, x=0) is 17 and cell (y=1, x=0) is 0.
            val cols = width.coerceIn(0, 0x20)
            val rows = height.coerceIn(0, 0x20)
            return Array(rows) { y ->
                IntArray(cols) { x -> (y * 0x11) xor (x + 0x11) }
            }
        }
    }

    /**
     * Joins marker and revision with a colon.
     */
    fun describe(): String = "$marker:$revision"

    data class WeightedLabel(
        @JvmField val weight: Int,
        @JvmField val label: String
    )
}
