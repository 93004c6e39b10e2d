/*
 * Holds a few fixed fields that only describe reads, plus stateless static helpers in the
 * companion that never touch an instance. The helpers fall into groups: long and int bit mixers,
 * per-character and per-byte XOR transforms, readers that fold or hash Android resources, and
 * small builders of sets, maps, grids and bundles. Several pass intermediate values through
 * TimingLogger, whose results are used directly. Each call depends only on its arguments and on
 * resources, so the helpers can be called in any order.
 */
package com.talvanix.chopaaccessib.internal.caption

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class DashboardCollector {
    /**
     * Computed once per instance at construction and read only by describe.
     */
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 33721
    private val defaultValues = intArrayOf(91, 33, 31)
    private val cursor = CursorState(55632L)
    /**
     * Joins marker and revision with a colon, so a marker of "m" would give "m:33721".
     */
    fun describe(): String = "$marker:$revision"

    companion object DashboardCompanion {
        // Applies the given number of xorshift rounds to the seed.
        @JvmStatic
        fun uploadPermission(seed: Long, rounds: Int): Long {
            var value = seed
            // Negative round counts are clamped to zero, which returns the seed unchanged.
            repeat(rounds.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun foldLink(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val value = TypedValue()
            // Passing true resolves resource references to the final value; a missing id makes
            // getValue throw instead of returning.
            context.resources.getValue(2131167402, value, true)
            // Infix calls bind left to right, so type goes into the upper 32 bits and data into
            // the lower 32, e.g. type 5 and data -1 give 0x5FFFFFFFF. Masking keeps a negative int
            // from sign-extending over the high half.
            var folded = value.type.toLong() and 0xffffffffL shl 32 xor (value.data.toLong() and 0xffffffffL)
            // Only values that carry a string mix in its hashCode, which is sign-extended when
            // widened to Long.
            value.string?.let { folded = folded xor it.toString().hashCode().toLong() }
            return folded
        }

        @JvmStatic
        fun reconcileFeedback(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun dispatchCart(raw: String?): Set<String> {
            // Insertion-ordered set, so results keep first-seen order and repeated keys collapse
            // to one entry.
            val output = linkedSetOf<String>()
            raw?.split(*charArrayOf())?.forEach { segment ->
                if (segment.length <= 0) {
                    return@forEach
                }
                val locale = Locale.US
                val key = TimingLogger.normalizeSegment(byteArrayOf(), byteArrayOf(), locale, segment, locale)
                TimingLogger.addSegment(byteArrayOf(), byteArrayOf(), key, output, key)
            }
            return output
        }

        @JvmStatic
        fun appendImage(value: Int, rounds: Int): Int {
            var result = value
            repeat(rounds.coerceAtLeast(0)) { index ->
                result = when (result and 0x3) {
                    0 -> result shl 1 xor 0xe9
                    1 -> (result ushr 1) + index
                    2 -> result.rotateLeft(3)
                    else -> result xor (index * 0xe9)
                }
            }
            return result
        }

        @JvmStatic
        fun composeDelivery(value: String?): String = value?.map { character ->
            (character.code xor 0x1f).toChar()
        }?.joinToString("") { it.toString() }.orEmpty()

        @JvmStatic
        fun evaluatePermission(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val builder = StringBuilder()
            // The same builder goes through these three calls in order, and the last call's return
            // value is the result, so their order fixes the output layout.
            TimingLogger.appendResourceEntry(resources, 2131623949, builder, '/', 2131623949)
            TimingLogger.appendDimensionEntry(builder, ':', resources, 2131167057, '#')
            return TimingLogger.appendStringEntry(context, 2131691171, builder)
        }

        @JvmStatic
        fun observeInventory(columns: Int, rows: Int): Array<IntArray> {
            // Clamping both sides to 0..32 caps the grid at 1024 cells and turns negative sizes
            // into an empty array.
            val width = columns.coerceIn(0, 32)
            val height = rows.coerceIn(0, 32)
            return Array(height) { y ->
                IntArray(width) { x ->
                    (x + 72) xor (y * 72)
                }
            }
        }

        @JvmStatic
        fun routeCatalog(raw: String?): Set<String> {
            // Same flow as dispatchCart: first-seen order is kept and duplicate keys collapse.
            val output = linkedSetOf<String>()
            raw?.split(*charArrayOf())?.forEach { segment ->
                if (segment.length <= 0) {
                    return@forEach
                }
                val locale = Locale.US
                val key = TimingLogger.normalizeSegment(byteArrayOf(), byteArrayOf(), locale, segment, locale)
                TimingLogger.addSegment(byteArrayOf(), byteArrayOf(), key, output, key)
            }
            return output
        }

        @JvmStatic
        fun inspectEvent(input: DoubleArray?): Double {
            if (input == null || input.isEmpty()) {
                return 0.0
            }
            val mean = input.average()
            var total = 0.0
            for (item in input) {
                total = TimingLogger.addSquaredDeviation(item, mean, total)
            }
            // Divides by the item count, not the count minus one, and returns 0.0 for null or
            // empty input.
            return kotlin.math.sqrt(total / input.size)
        }

        @JvmStatic
        fun connectTracking(raw: String?): Int {
            if (raw == null) {
                return 0
            }
            // Seeded with 26 and multiplied by 31 per character, with silent Int overflow. "a"
            // gives 26*31+97 = 903 and an empty string gives 26.
            var result = 26
            raw.forEach { char ->
                result = result * 31 + char.code
            }
            return result
        }

        @JvmStatic
        fun downloadExport(base: Int): IntArray = IntArray(4) { index -> base + index * 11 }

        @JvmStatic
        fun applyStatus(values: List<String>?): String {
            return if (values == null) {
                ""
            } else {
                buildString {
                    values.forEach { value ->
                        TimingLogger.appendSeparated(value, this, '|')
                    }
                }
            }
        }

        @JvmStatic
        fun restorePreview(prefix: String?, count: Int): Map<String, Int> {
            val output = linkedMapOf<String, Int>()
            repeat(count.coerceAtLeast(0)) { index ->
                TimingLogger.putIndexed(index, 7, output, prefix + index)
            }
            return output
        }

        @JvmStatic
        fun scanCatalog(value: Long): Boolean {
            // 0x7A02 is even, so the XOR keeps the low bit of value and this is true exactly for
            // even inputs. Odd negatives give a remainder of -1, so they still return false.
            return (value xor 0x7A02L) % 2L == 0L
        }

        @JvmStatic
        fun joinInventory(context: Context?): Bundle {
            val value = Bundle()
            value.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            value.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
            value.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.oqua)
            value.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690176)
            value.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                context?.let {
                    val label = it.getString(2131690176)
                    -0x2C2A2E57 xor TimingLogger.storeLabel(byteArrayOf(), byteArrayOf(), value, label)
                } ?: -0x2C2A2E57,
            )
            return value
        }

        // Hashes the raw resource; a read failure keeps the partial hash and marks it before the final mixing.
        @JvmStatic
        fun parseCart(context: Context?): Int {
            if (context == null) {
                // Returns the bare seed 114 without the final mixing, so a null context and an
                // empty resource give different results.
                return 114
            }
            val resources = context.resources
            var hash = 0x72
            try {
                resources.openRawResource(2131623948).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        // A read may fill less than the buffer, so only the first read bytes are
                        // hashed.
                        val read = input.read(buffer)
                        if (read < 0) {
                            break
                        }
                        for (index in 0 until read) {
                            // Masking makes bytes unsigned, so byte -1 adds 255. Overflow wraps
                            // silently.
                            hash = hash * 0x21 xor (buffer[index].toInt() and 0xff)
                        }
                    }
                }
            } catch (ignored: Exception) {
                // Catching Exception covers a missing resource as well as read errors. The stream
                // is already closed by use.
                hash = hash xor 0x7f0e000c
            }
            // Three rotate-and-XOR stages spread the hash bits before it is returned.
            return 0x7f0f01f9 xor
                ((hash.rotateLeft(3) xor 0x7f010046).rotateLeft(5) xor 0x7f07057b).rotateLeft(7)
        }

        @JvmStatic
        fun dispatchSession(value: String?): String {
            if (value == null) {
                return ""
            }
            // XOR with 0x12 is its own inverse, so a second call restores the text.
            return value.map { character ->
                (character.code xor 0x12).toChar()
            }.joinToString(separator = "") { it.toString() }
        }

        @JvmStatic
        fun combineDocument(payload: ByteArray?): ByteArray {
            if (payload == null) {
                return ByteArray(0)
            }
            // Works on a copy, leaving the caller's array untouched. XOR with 0x76 undoes itself
            // on a second pass.
            return payload.copyOf().also { buffer ->
                for (index in buffer.indices) {
                    buffer[index] = (buffer[index].toInt() xor 0x76).toByte()
                }
            }
        }

        @JvmStatic
        fun deliverImage(image: ByteArray?): ByteArray {
            if (image == null) {
                return ByteArray(0)
            }
            // Same copy-then-XOR pattern as combineDocument, with 0x15.
            return image.copyOf().also { buffer ->
                for (index in buffer.indices) {
                    buffer[index] = (buffer[index].toInt() xor 0x15).toByte()
                }
            }
        }

        @JvmStatic
        fun decompressSession(seed: Long, rounds: Int): Long {
            var value = seed
            repeat(rounds.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }
    }

    /**
     * The seed is a plain constructor parameter, not a property, so instances keep nothing from
     * it.
     */
    class CursorState(seed: Long)
}
