/*
 * Groups unrelated stateless helpers on a companion object, plus a small instance part that joins
 * two fields into a string. No helper depends on another or on call order; each turns its
 * arguments, or resources read by numeric id through a supplied Context, into a value. Null input
 * returns a fixed fallback instead of throwing. Several pairs share one algorithm with different
 * constants: the bit-mixing loops, grid builders, string hashes, standard deviations and joiners.
 */
package com.talvanix.chopaaccessib.ui

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class TaskReader {

    private val revision = 34396L
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val weights = intArrayOf(40, 139, 116)

    /**
     * The constructor argument is a plain parameter, not a property, so instances keep no field
     * for it.
     */
    class ReaderCursor(state: Long)

    private val cursor = ReaderCursor(65435L)

    /**
     * Joins marker and revision with a colon, so the text always ends in ":34396".
     */
    fun describe(): String = "$marker:$revision"

    companion object Companion {

        // Applies a 0x15 XOR to every character, keeping the original order.
        @JvmStatic
        fun extractMedia(input: String?): String {
            if (input == null) return ""
            val output = StringBuilder(input.length)
            // The loop appends characters last to first, so the reverse() below is what restores
            // input order. XOR with 0x15 undoes itself, for example 'A' (0x41) becomes 0x54 and
            // back again.
            for (index in input.length - 1 downTo 0) {
                output.append(input[index].code.xor(0x15).toChar())
            }
            return output.reverse().toString()
        }

        @JvmStatic
        fun scanContent(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian: two ints, a long and an int, 20 bytes in all.
                // A shorter resource throws EOFException and falls into the catch below.
                val input = java.io.DataInputStream(context.resources.openRawResource(2131623948))
                input.use { stream ->
                    val magic = stream.readInt()
                    val version = stream.readInt()
                    val span = stream.readLong()
                    val scale = stream.readInt()
                    "${java.lang.Integer.toHexString(magic)}:$version:$scale:${java.lang.Long.toHexString(span)}"
                }
            } catch (error: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun applyToken(context: Context?): Int {
            var skip = 0
            if (context == null) return skip
            // getString throws Resources.NotFoundException for a missing id, and nothing here
            // catches it.
            for (char in context.getString(2131691363)) {
                if (char.isLetterOrDigit()) {
                    // Letters and digits fold into a base-31 hash after lowercasing, so case does
                    // not change the result. Int overflow wraps silently.
                    skip = skip * 31 + char.lowercaseChar().code
                    continue
                }
                // Any other character XORs into the running value, for example "a-" gives 97, then
                // 97 xor 45 = 76.
                skip = skip xor char.code
            }
            return skip
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun estimateToken(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()

            var variance = 0.0

            for (value in values) {
                variance += (value - mean) * (value - mean)
            }

            // This divides by n, not n - 1. For [1, 3] the mean is 2, the squared deviations sum
            // to 2, and the result is sqrt(1) = 1.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun translateFile(value: Int, steps: Int): Int {
            var result = value
            // Negative steps run no rounds. `it` is the zero-based round index used by two of the
            // branches.
            repeat(kotlin.math.max(0, steps)) {
                result =
                    when (result and 0x3) {
                        0x0 -> (result shl 1) xor 0xa1
                        0x1 -> (result ushr 1) + it
                        0x2 -> java.lang.Integer.rotateLeft(
                            result,
                            3,
                        )
                        else -> result xor (it * 0xa1)
                    }
            }
            return result
        }

        @JvmStatic
        fun weaveTracking(values: List<String>?): String {
            if (values == null) return ""
            val output = StringBuilder()
            // Every value, the last included, is followed by '|', so ["a","b"] gives "a|b|" and an
            // empty list gives "".
            for (value in values) {
                output.append(value)
                    .append('|')
            }
            return output.toString()
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun decompressChannel(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val center = values.average()
            var total = 0.0
            for (value in values) {
                val delta = value - center
                total += delta * delta
            }
            // This is the same computation as estimateToken, so both return equal results for
            // equal input.
            return sqrt(total / values.size)
        }

        @JvmStatic
        fun storeFilter(seed: Int): IntArray {
            // Returns four values 8 apart, for example seed 5 gives [5, 13, 21, 29]. Overflow
            // wraps.
            return IntArray(4) { index -> seed + index * 8 }
        }

        @JvmStatic
        fun decodeConfig(seed: Int): IntArray {
            // Returns four values 7 apart, for example seed 5 gives [5, 12, 19, 26].
            return IntArray(4) { index -> seed + index * 7 }
        }

        @JvmStatic
        fun dispatchEvent(bytes: ByteArray?): ByteArray {
            // Works on a copy so the caller's array is left unchanged. XOR 0x36 undoes itself, so
            // applying this twice restores the input.
            return (bytes ?: ByteArray(0)).copyOf()
                .also { output ->
                    output.indices.forEach { index ->
                        output[index] = (output[index].toInt() xor 0x36).toByte()
                    }
                }
        }

        @JvmStatic
        fun updateOrder(steps: Int, width: Int): Array<IntArray> {
            // steps sets the column count and width sets the row count, each clamped to 0..32.
            // Cell (0,0) is 0 xor 27 = 27 and cell (1,0) is 27 xor 27 = 0.
            val columns = kotlin.math.max(0, kotlin.math.min(32, steps))
            val rows = kotlin.math.max(0, kotlin.math.min(32, width))
            return Array(rows) { row ->
                IntArray(columns) { column ->
                    ((row * 27) xor (column + 27))
                }
            }
        }

        @JvmStatic
        fun validateDashboard(context: Context?): Boolean {
            // getResourceEntryName throws for a missing id, and nothing here catches it. The
            // result is true when at least two of the four checks pass.
            if (context == null) return false
            var score = 0
            if (context.resources.getResourceEntryName(2131623952).isNotEmpty()) score++
            if (context.resources.getResourceEntryName(2130772044).isNotEmpty()) score++
            if (context.resources.getResourceEntryName(2131166883).isNotEmpty()) score++
            if (context.getString(R.string.hano).isNotEmpty()) score++
            return score >= 2
        }

        // Packs the drawable's intrinsic width and height into one long.
        @JvmStatic
        fun readShortcut(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131166980)
            // The mask keeps a negative height, such as -1 for a drawable with no intrinsic size,
            // out of the width half. A 24×24 drawable gives 0x0000001800000018.
            var value = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            // A stateful drawable has every bit flipped.
            if (drawable.isStateful) value = value xor -0x1L
            return value
        }

        @JvmStatic
        fun verifyInventory(steps: Int, width: Int): Array<IntArray> {
            val columns = kotlin.math.max(0, kotlin.math.min(32, steps))
            // Clamped like updateOrder, but with 12, so cell (0,0) is 12 and cell (1,0) is 0.
            val rows = kotlin.math.max(0, kotlin.math.min(32, width))
            return Array(rows) { row ->
                IntArray(columns) { column ->
                    ((row * 12) xor (column + 12))
                }
            }
        }

        @JvmStatic
        fun replicateTheme(value: String?): Int {
            if (value == null) return 0
            // Empty input returns the seed 17, and "a" gives 17 * 31 + 97 = 624.
            var sum = 17
            for (char in value) {
                sum = sum * 31 + char.code
            }
            return sum
        }

        // Xorshift steps applied the given number of times.
        @JvmStatic
        fun filterFilter(seed: Long, rounds: Int): Long {
            var value = seed

            // A seed of zero stays zero however many rounds run, and negative rounds return the
            // seed unchanged.
            repeat(kotlin.math.max(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }

            return value
        }

        @JvmStatic
        fun aggregateReward(prefix: String?, count: Int): Map<String, Int> {
            val output = LinkedHashMap<String, Int>()
            // A null prefix becomes "null" in the key. Prefix "r" with count 3 gives {r0=0, r1=18,
            // r2=36} in insertion order.
            repeat(kotlin.math.max(0, count)) { index -> output[prefix + index] = index * 18 }
            return output
        }

        @JvmStatic
        fun aggregateStorage(input: String?): Set<String> {
            val output = LinkedHashSet<String>()
            if (input != null) {
                for (part in input.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        // The set is filled only through this call, so its contents are whatever
                        // addEntry puts there. Null input returns an empty set.
                        TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), normalized, output, normalized)
                    }
                }
            }
            return output
        }

        @JvmStatic
        fun saveMigration(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            // resolveRefs is true, so references are followed to the final value. A missing id
            // throws.
            context.resources.getValue(2131167575, value, true)
            var result = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL)
            // When the value has a string, its hash is also XORed in.
            result = result xor (value.string?.toString()?.hashCode()?.toLong() ?: 0L)
            return result
        }

        @JvmStatic
        fun connectArchive(context: Context?): Map<String, Int> {
            val output = LinkedHashMap<String, Int>()
            output[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623946
            output[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772040
            output[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.oqua
            output[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131691120
            // A repeated key replaces the earlier value but keeps its first position in the
            // LinkedHashMap.
            output[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428231

            if (context != null && output.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val selected = TimingLogger.selectValue(byteArrayOf(), byteArrayOf(), output)
                // The cast throws ClassCastException unless selectValue returns a Number. The map
                // is returned whether or not this step ran.
                TimingLogger.storeResource(selected as Number, context, output, key)
            }
            return output
        }

        @JvmStatic
        fun serializeCache(value: String?): Int {
            if (value == null) return 0
            // Same hash as replicateTheme with seed 67, so "a" gives 67 * 31 + 97 = 2174.
            var sum = 67
            for (char in value) {
                sum = sum * 31 + char.code
            }
            return sum
        }

        @JvmStatic
        fun syncGallery(frames: Long): Boolean {
            // Kotlin % can return a negative remainder for negative input, but only zero counts.
            // For example, frames 0x11644 XORs to 0 and returns true.
            return (frames xor 0x11644L) % 9L == 0L
        }

        @JvmStatic
        fun allocateFile(values: List<String>?): String {
            if (values == null) return ""
            val output = StringBuilder()
            // Behaves exactly like weaveTracking, trailing '|' included.
            for (value in values) {
                output.append(value)
                    .append('|')
            }
            return output.toString()
        }

        @JvmStatic
        fun rebuildShortcut(value: Int, steps: Int): Int {
            var result = value
            repeat(kotlin.math.max(0, steps)) {
                result =
                    when (result and 0x3) {
                        // Same round structure as translateFile with 0xb2. Value 4 with steps 1
                        // gives 8 xor 178 = 186.
                        0x0 -> (result shl 1) xor 0xb2
                        0x1 -> (result ushr 1) + it
                        0x2 -> java.lang.Integer.rotateLeft(
                            result,
                            3,
                        )
                        else -> result xor (it * 0xb2)
                    }
            }
            return result
        }
    }
}
