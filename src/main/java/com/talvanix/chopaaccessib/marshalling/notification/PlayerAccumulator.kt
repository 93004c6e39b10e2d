/*
 * Collects independent static helpers, exposed to Java through @JvmStatic, that each derive a
 * value from an app context, string, number or array. No helper reads the instance fields or
 * another helper's result, so they can be called in any order. Most mix their input with shifts,
 * rotations and xor, and several hand the actual work to TimingLogger. Most null inputs give a
 * fixed fallback such as 0, "" or an empty collection. The instance side holds only a marker, a
 * revision and a combiner, and describe() reports the first two.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.sqrt

class PlayerAccumulator {
    /**
     * Built once per instance from StringDecoder; describe() is the only reader shown.
     */
    private val marker = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
    private val revision = 68972L
    private val weights = intArrayOf(33, 70, 133)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * Joins the marker's string form and the revision with a colon, giving "<marker>:68972".
     */
    fun describe(): String = "$marker:$revision"

    interface Combiner

    class DefaultCombiner : Combiner

    companion object {
        @JvmStatic
        fun mapCart(context: Context?): Int {
            // A null context returns 299 without touching resources; it equals the starting seed
            // but skips the rotation rounds below.
            if (context == null) return 299
            val resources = context.resources
            var hash = 0x00012B
            try {
                // use closes the raw stream even when reading throws. The hash multiplies by 33
                // and xors in each byte; from 299, a byte 0x41 gives 299*33 = 9867, then 9867 xor
                // 65 = 9930.
                resources.openRawResource(2131623949).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val length = stream.read(buffer)
                        if (length < 0) break
                        for (index in 0 until length) {
                            // "and 0xFF" keeps bytes in 0..255, so 0x80 adds 128 rather than -128;
                            // Int overflow wraps silently.
                            hash = (hash * 33) xor (buffer[index].toInt() and 0xFF)
                        }
                    }
                }
            } catch (error: Exception) {
                // Any failure, such as a missing resource or a read error, is absorbed here, so
                // the result still comes from the bytes read before it.
                hash = hash xor 0x7F0E000D
            }
            // These three rotate-and-xor rounds run on both the success and the failure path.
            hash = hash.rotateLeft(3) xor 0x7F01004E
            hash = hash.rotateLeft(5) xor 0x7F0707B4
            hash = hash.rotateLeft(7) xor 0x7F0F05A7
            return hash
        }

        @JvmStatic
        fun appendShare(value: String?): String {
            if (value == null) return ""
            val builder = StringBuilder(value.length)
            for (index in value.indices.reversed()) {
                // Walking backward and then reversing the builder keeps the original order; each
                // char is xored with 10, so 'a' (97) becomes 'k' (107), and applying it twice
                // restores the input.
                builder.append((value[index].code xor 0x0A).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun decompressResponse(context: Context?): Int {
            // name is null only when context is null; otherwise its hashCode is combined with
            // TimingLogger.hashName.
            var hash = when (val name = context?.getString(2131690987)) {
                null -> -508319061
                else -> name.hashCode() xor TimingLogger.hashName(byteArrayOf(), byteArrayOf(), name, 1421978293)
            }
            if (context != null) {
                // Only the length of this entry name feeds the hash.
                val entryName = context.resources.getResourceEntryName(2131166291)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun dispatchFulfillment(value: String?): Set<String> {
            val result = mutableSetOf<String>()
            if (value == null) {
                return result
            }
            // With an empty delimiter array nothing matches, so the whole value comes through as a
            // single item.
            for (item in value.split(*charArrayOf())) {
                // Skipping empty items makes "" return an empty set.
                if (item.isNotEmpty()) {
                    // Locale.US is passed in both locale positions, not the device default.
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, item, locale)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            }
            return result
        }

        @JvmStatic
        fun aggregateMessage(value: String?): String {
            if (value == null) {
                return ""
            }
            val builder = StringBuilder(value.length)
            for (index in value.indices.reversed()) {
                // Same scheme as appendShare with 23: 'a' (97) becomes 'v' (118).
                builder.append((value[index].code xor 0x17).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun archiveAttachment(value: List<String>?): String {
            if (value == null) {
                return ""
            }
            val builder = StringBuilder()
            for (item in value) {
                // A null list and an empty list both return "".
                TimingLogger.appendEscaped(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun writeHistory(value: Int, steps: Int): Int {
            var input = value
            for (step in 0 until maxOf(0, steps)) {
                // The low two bits pick each step's transform. For value 4 and 2 steps: 4 -> (8
                // xor 210) = 218, and 218 has low bits 2, so it rotates to 1744. Steps of zero or
                // less return the value unchanged.
                input = when (input and 0x03) {
                    0 -> (input shl 1) xor 0xD2
                    1 -> (input ushr 1) + step
                    2 -> input.rotateLeft(3)
                    else -> input xor (step * 210)
                }
            }
            return input
        }

        @JvmStatic
        fun partitionApp(values: DoubleArray?): Double {
            // The early return matters because average() of an empty array is NaN.
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val average = values.average()
            var accumulator = 0.0
            for (value in values) {
                accumulator = TimingLogger.accumulateSquare(value, average, accumulator)
            }
            // Divides by the count n, not n-1.
            return sqrt(accumulator / values.size)
        }

        @JvmStatic
        fun writeMembership(seed: Long, steps: Int): Long {
            var state = seed
            var remaining = maxOf(0, steps)
            // The post-decrement runs the body exactly max(0, steps) times.
            while (remaining-- > 0) {
                // Shifts of 13, 7 and 17 on the 64-bit state; a zero seed stays zero forever.
                state = state xor (state shl 0x0D)
                state = state xor (state ushr 0x07)
                state = state xor (state shl 0x11)
            }
            return state
        }

        @JvmStatic
        fun scheduleLink(width: Int, height: Int): Array<IntArray> {
            val columns = maxOf(0, minOf(32, width))
            val rows = maxOf(0, minOf(32, height))
            // Infix xor binds looser than + and *, so the cell is (column+22) xor (row*22); row 1,
            // column 0 gives 22 xor 22 = 0. Both sides are clamped to 0..32.
            return Array(rows) { row -> IntArray(columns) { column -> column + 22 xor (row * 22) } }
        }

        @JvmStatic
        fun formatPayment(value: String?): Int {
            var hash = 0x11
            // Null returns 0, while "" returns the seed 17; "a" gives 17*31+97 = 624.
            if (value == null) {
                return 0
            }
            for (char in value) {
                hash = (hash * 31) + char.code
            }
            return hash
        }

        @JvmStatic
        fun decryptShare(value: Int, steps: Int): Int {
            var current = value
            for (step in 0 until maxOf(0, steps)) {
                // Same scheme as writeHistory with 168 (0xA8). Value 1 with 1 step takes case 1:
                // (1 ushr 1) + 0 = 0.
                current = when (current and 0x03) {
                    0 -> (current shl 1) xor 0xA8
                    1 -> (current ushr 1) + step
                    2 -> current.rotateLeft(3)
                    else -> current xor (step * 168)
                }
            }
            return current
        }

        @JvmStatic
        fun measureMembership(width: Int, height: Int): Array<IntArray> {
            val columns = maxOf(0, minOf(32, width))
            val rows = maxOf(0, minOf(32, height))
            // Parses as (row*5) xor (column+5); row 1, column 0 gives 5 xor 5 = 0.
            return Array(rows) { row -> IntArray(columns) { column -> row * 5 xor (column + 5) } }
        }

        @JvmStatic
        fun formatFile(value: ByteArray?): ByteArray {
            if (value == null) {
                return ByteArray(0)
            }
            // copyOf leaves the caller's array untouched; xoring each byte with 0x49 twice
            // restores the input.
            val result = value.copyOf()
            for (index in result.indices) {
                result[index] = (result[index].toInt() xor 0x49).toByte()
            }
            return result
        }

        @JvmStatic
        fun indexSubscription(value: Long): Boolean = (value xor 0xEAB) % 4L == 0L

        @JvmStatic
        fun mergeHistory(context: Context?): IntArray = intArrayOf(
            2131623949,
            2130772043,
            R.drawable.gj1m,
            2131690115,
        ).sorted().toIntArray()

        @JvmStatic
        fun catalogPlaylist(context: Context?): String {
            // A null context returns "" before any resource lookup; otherwise the builder is
            // filled in this order before buildPlaylist produces the result.
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResource(resources, 2131623951, builder, '/', 2131623951)
            TimingLogger.appendSeparated(builder, ':', resources, 2131167540, '#')
            return TimingLogger.buildPlaylist(context, R.string.mvqq, builder)
        }

        @JvmStatic
        fun foldArchive(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2130772042)
            bundle.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2131167417)
            bundle.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2131690015)
            // Stays at this constant when context is null. Otherwise it is xored with bundleHash
            // over the four entries already put, so those puts must come first, and the final put
            // is not part of its own input.
            var mixed = 0xD42D2971.toInt()
            if (context != null) {
                val text = context.getString(2131690015)
                mixed = 0xD42D2971.toInt() xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            bundle.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), mixed)
            return bundle
        }

        @JvmStatic
        fun processMedia(prefix: String?, count: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            var index = 0
            val limit = maxOf(0, count)
            while (index < limit) {
                // Keys are prefix plus index, such as "p0" and "p1". A null prefix is interpolated
                // as "null", and a non-positive count returns an empty map.
                TimingLogger.putEntry(index, 15, result, "$prefix$index")
                index++
            }
            return result
        }

        @JvmStatic
        fun syncShortcut(base: Int): IntArray = IntArray(4) { index -> base + index * 5 }
    }
}
