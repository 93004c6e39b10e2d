/*
 * Groups unrelated static helpers on the companion object: integer and long mixers, XOR transforms
 * of strings and bytes, a spread-of-values routine, and readers that pull values from an Android
 * Context's resources. Most helpers are pure functions of their arguments. collectOrder,
 * selectMessage and uploadTelemetry return a fixed result when the Context is null. The map- and
 * set-building helpers fill insertion-ordered LinkedHashMap or LinkedHashSet instances through
 * TimingLogger calls, so those calls decide the final contents. An instance holds only fixed
 * fields, which describe reads back.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ProductBuilder {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 8437L
    private val defaultValues = intArrayOf(95, 167, 71)
    private val seedValue = ProductBuilder.WeightedLabel(95, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins marker and revision with a colon; revision is fixed at 8437, so only marker can change
     * the text.
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    data class WeightedLabel(val weight: Int, val label: String)

    companion object {

        /**
         * Ignores the context and returns a new empty array.
         */
        @JvmStatic
        fun allocateLink(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        // Reads a small binary header from a raw resource and formats it as text.
        @JvmStatic
        fun collectOrder(context: Context?): String {
            // A null context returns the decoded fallback without touching resources.
            if (context == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // Any exception, including EOFException when the resource holds fewer than the 20
            // bytes read (int, int, long, int), yields the fallback; use closes the stream in both
            // cases.
            return try {
                DataInputStream(context.resources.openRawResource(R.raw.oq)).use { stream ->
                    val first = stream.readInt()
                    val second = stream.readInt()
                    val stamp = stream.readLong()
                    val third = stream.readInt()
                    // Fields are read big-endian in file order but printed as first, second,
                    // third, stamp, with first and stamp in hex: first=255, second=2, third=3,
                    // stamp=16 gives "ff:2:3:10".
                    Integer.toHexString(first) + ":" + second + ":" + third + ":" +
                        java.lang.Long.toHexString(stamp)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun composeCertificate(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Negative counts are clamped to zero and give an empty map. Keys are prefix plus
            // index, and a null prefix becomes the text "null", so prefix "k" with count 2 passes
            // "k0" then "k1".
            val limit = maxOf(0, count)
            for (index in 0 until limit) {
                TimingLogger.putIndexed(index, 19, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun convertPermission(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val limit = maxOf(0, count)
            for (index in 0 until limit) {
                // Runs the same loop as composeCertificate, passing the same constant 19 to
                // TimingLogger for each index.
                TimingLogger.putIndexed(index, 19, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun decryptContent(input: String?): String {
            if (input == null) {
                return ""
            }
            // Each char is XORed with 0x13 while walking backwards, and the final reverse restores
            // input order. "A" (0x41) becomes "R" (0x52), and applying the method twice returns
            // the input.
            val builder = StringBuilder(input.length)
            for (index in input.length - 1 downTo 0) {
                builder.append((input[index].code xor 0x13).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun encryptResponse(input: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (input != null) {
                // Empty parts are skipped. Whatever TimingLogger adds keeps first-insertion order,
                // and a repeated value is stored once.
                for (part in input.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun extractPlaylist(offset: Int): IntArray {
            // Four values stepping by 4 from offset: offset 1 gives [1, 5, 9, 13]. Large offsets
            // wrap on Int overflow.
            return IntArray(4) { index -> index * 4 + offset }
        }

        @JvmStatic
        fun filterEditor(offset: Int): IntArray {
            // Four values stepping by 8 from offset: offset 1 gives [1, 9, 17, 25].
            return IntArray(4) { index -> index * 8 + offset }
        }

        @JvmStatic
        fun inspectShare(list: List<String?>?): String {
            if (list == null) {
                return ""
            }
            // TimingLogger does the appending, receiving each item together with the builder and
            // '|'.
            val builder = StringBuilder()
            for (item in list) {
                TimingLogger.appendWithSeparator(item as String, builder, '|')
            }
            return builder.toString()
        }

        // Standard deviation of the values.
        @JvmStatic
        fun joinInvoice(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before any division. The sum is divided by
            // values.size, not size - 1.
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val average = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.addSquaredDeviation(value, average, sum)
            }
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun processTracking(context: Context?): Map<String, Int> {
            // If decoded keys coincide, later puts overwrite earlier ones, leaving fewer than five
            // entries.
            val map = LinkedHashMap<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623948
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772043
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167757
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131691193
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428917
            // Registration runs only with a non-null context and when the probed key is present;
            // the map is returned either way.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val entry = TimingLogger.lookupEntry(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.registerEntry(entry as Number, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun readOrder(seed: Int, rounds: Int): Int {
            var value = seed
            val limit = maxOf(0, rounds)
            for (step in 0 until limit) {
                // The low two bits of the current value pick each round's branch. Seed 0 with 2
                // rounds: step 0 takes branch 0 and gives 0xa5 (165); 165 and 3 is 1, so step 1
                // gives (165 ushr 1) + 1 = 83.
                when (value and 3) {
                    0 -> value = (value shl 1) xor 0xa5
                    1 -> value = (value ushr 1) + step
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (step * 165)
                }
            }
            return value
        }

        @JvmStatic
        fun reconcileChannel(input: String?): Int {
            if (input == null) {
                return 0
            }
            // Polynomial hash in the style of String.hashCode but starting from 27, wrapping on
            // overflow. "" gives 27, and "a" gives 27*31 + 97 = 934.
            var hash = 27
            for (ch in input) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun saveReader(value: Long): Boolean {
            // True when value XOR 0xcd46 is a multiple of 5. Passing 0xcd46 gives 0 and so returns
            // true.
            return (value xor 0xcd46L) % 5L == 0L
        }

        // Packs the type, data and string hash of a resource value into one long.
        @JvmStatic
        fun selectMessage(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val value = TypedValue()
            // With resolveRefs true, references are followed before reading. An unknown id throws
            // Resources.NotFoundException, which is not caught here.
            context.resources.getValue(2131167284, value, true)
            // data is masked to its low 32 bits so sign extension cannot disturb type in the upper
            // half: type 16 with data -1 packs to 0x00000010FFFFFFFF.
            val packed = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL)
            val string = value.string
            return if (string != null) packed xor string.toString().hashCode().toLong() else packed
        }

        @JvmStatic
        fun serializeMessage(value: Long): Boolean {
            // Same test as saveReader, using mask 0x11751 and divisor 3.
            return (value xor 0x11751L) % 3L == 0L
        }

        @JvmStatic
        fun sortHistory(bytes: ByteArray?): ByteArray {
            if (bytes == null) {
                return ByteArray(0)
            }
            // Works on a copy, so the caller's array is unchanged. XOR with 0x51 is its own
            // inverse, so two calls restore the bytes.
            val copy = bytes.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x51).toByte()
            }
            return copy
        }

        @JvmStatic
        fun uploadTelemetry(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            // getResourceEntryName and getString throw Resources.NotFoundException for ids missing
            // from the resources; this method does not catch it.
            val firstName = context.resources.getResourceEntryName(2131623950)
            var hits = if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), firstName) > 0) 1 else 0
            val secondName = context.resources.getResourceEntryName(2130772044)
            if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), secondName) > 0) {
                hits++
            }
            val thirdName = context.resources.getResourceEntryName(2131167540)
            if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), thirdName) > 0) {
                hits++
            }
            val text = context.getString(2131691120)
            if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), text) > 0) {
                hits++
            }
            // Each of the four texts scoring above zero adds one hit, and two or more hits return
            // true.
            return hits >= 2
        }

        // Applies the xorshift step the given number of times.
        @JvmStatic
        fun weaveContact(seed: Long, rounds: Int): Long {
            var value = seed
            val limit = maxOf(0, rounds)
            for (step in 0 until limit) {
                // A zero seed stays zero for any round count, and negative rounds return the seed
                // unchanged. ushr keeps the right shift from copying the sign bit.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun writeHistory(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, capping the grid at 32x32. Cell values are (row*41)
            // xor (col+41), so row 1, col 2 gives 41 xor 43 = 2.
            val cols = maxOf(0, minOf(32, width))
            val rows = maxOf(0, minOf(32, height))
            return Array(rows) { row -> IntArray(cols) { col -> (row * 41) xor (col + 41) } }
        }
    }
}
