/*
 * Builds a label for each instance from a decoded marker and a fixed revision, and offers
 * stateless static helpers that hash strings, transform integers and arrays, and derive counts or
 * maps from Android resources. The helpers share no state and read only their arguments, an
 * optional Context, and what TimingLogger or StringDecoder return. Several helpers hand each
 * element to TimingLogger, so their results depend on it.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger

class AddressClient {
    /**
     * Decoded once per instance at construction; describe reuses it without decoding again.
     */
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 53169L
    private val seedValues = intArrayOf(39, 140, 251)
    private val combiner: Combiner = DefaultCombiner()

    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun readVoucher(values: DoubleArray?): Double {
            // Returns 0.0 here instead of the NaN that average gives for an empty array.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) acc = TimingLogger.accumulate(v, mean, acc)
            // Divides the accumulated total by the full element count, not count minus one, before
            // taking the square root.
            return kotlin.math.sqrt(acc / values.size)
        }

        @JvmStatic
        fun applyDelivery(s: String?): Int {
            if (s == null) return 0
            var h = 88
            // Polynomial hash seeded with 88 that wraps silently on Int overflow; for "A" it gives
            // 88*31+65 = 2793.
            for (c in s) h = h * 31 + c.code
            return h
        }

        @JvmStatic
        fun inspectUser(value: Long): Boolean {
            var x = value
            x = x xor 0x7167L
            // The xor flips the lowest bit, because that bit of the constant is 1, so this returns
            // true exactly when value is odd.
            return x % 2L == 0L
        }

        @JvmStatic
        fun createBilling(value: Int, count: Int): Int {
            var out = value
            // A zero or negative count runs no rounds and returns value unchanged.
            for (i in 0 until Math.max(0, count)) {
                // Each round picks a branch from the low two bits of the current value; value 4
                // with count 1 takes branch 0, giving 8 xor 82 = 90.
                out = when (out and 3) {
                    0 -> (out shl 1) xor 0x52
                    1 -> (out ushr 1) + i
                    2 -> out.rotateLeft(3)
                    else -> out xor (i * 82)
                }
            }
            return out
        }

        @JvmStatic
        fun reconcileTask(base: Int): IntArray {
            val out = IntArray(4)
            // Four values spaced by 3, so base 10 gives [10, 13, 16, 19].
            for (i in out.indices) out[i] = base + i * 3
            return out
        }

        @JvmStatic
        fun readClipboard(s: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // Keys are s followed by the index, and a null s becomes "null" in the template; a
            // negative count leaves the map empty.
            for (i in 0 until Math.max(0, count)) TimingLogger.putEntry(i, 12, result, "${s}${i}")
            return result
        }

        @JvmStatic
        fun decryptLocation(width: Int, height: Int): Array<IntArray> {
            // Each dimension is clamped to 0..32, so negative input yields an empty array.
            val w = Math.max(0, Math.min(32, width))
            val h = Math.max(0, Math.min(32, height))
            // For example, the cell at x=1, y=1 holds 21 xor 20 = 1.
            return Array(h) { y -> IntArray(w) { x -> (x + 20) xor (y * 20) } }
        }

        @JvmStatic
        fun verifyDevice(context: Context?): Int {
            var h = 0
            context?.getString(2131691373)?.let { text ->
                // The helper decides how many leading characters are hashed
                val length = TimingLogger.measure(byteArrayOf(), byteArrayOf(), text)
                // The measured length must not exceed the text length, or indexing throws.
                for (index in 0 until length) {
                    val c = text[index]
                    // Letters and digits are lowercased before being mixed in, so case does not
                    // change the hash; other characters are xored in.
                    h = if (c.isLetterOrDigit()) h * 31 + c.lowercaseChar().code else h xor c.code
                }
            }
            return h
        }

        @JvmStatic
        fun connectContact(list: List<String>?): String {
            // Returns an empty string for a null list; an empty list also gives an empty string.
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) TimingLogger.appendTo(item, builder, '|')
            return builder.toString()
        }

        @JvmStatic
        fun enqueueNotification(context: Context?): Boolean {
            if (context == null) return false
            // Counts the checked resource values that measure above zero
            var hits = 0
            // Returns true only when at least two of the four checks are positive;
            // getResourceEntryName throws for an ID that has no resource.
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623949)) > 0) hits++
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772046)) > 0) hits++
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131167732)) > 0) hits++
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.getString(R.string.xggcby)) > 0) hits++
            return hits >= 2
        }

        @JvmStatic
        fun rebuildSession(context: Context?): Map<String, Int> {
            // LinkedHashMap keeps insertion order, and a repeated key replaces the earlier value
            // but keeps its first position.
            val map = LinkedHashMap<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623950
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772045
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166598
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690732
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429082
            // The entry is applied only when a context exists and the map already holds the
            // checked key.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookup(byteArrayOf(), byteArrayOf(), map)
                // The cast throws ClassCastException if lookup returns a value that is not a
                // Number.
                TimingLogger.applyEntry(value as Number, context, map, key)
            }
            return map
        }
    }

    /**
     * Marker interface with no members; DefaultCombiner implements it without adding behaviour.
     */
    interface Combiner

    class DefaultCombiner : Combiner
}
