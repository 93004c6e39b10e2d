/*
 * Groups stateless static helpers with a small instance that formats its own marker and revision,
 * so the helpers can be called in any order. Most helpers are pure arithmetic or string work over
 * their arguments: a branching state mixer, a population standard deviation, a polynomial string
 * hash and a byte XOR. The three that take a Context read Android resources and return 0L or an
 * empty string when the Context is null.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder

class FileEncoder {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 77146L
    private val defaultValues = intArrayOf(0x27, 0xA3, 0xF7)

    /**
     * Joins marker and revision with a colon, so the result always ends in ":77146".
     */
    fun describe(): String = "$marker:$revision"

    companion object {

        @JvmStatic
        fun syncCalendar(seed: Int): IntArray = IntArray(4) { index -> index * 4 + seed }

        @JvmStatic
        fun convertClipboard(seed: Int, iterations: Int): Int {
            var state = seed
            // Negative iteration counts act as zero and return the seed unchanged.
            repeat(iterations.coerceAtLeast(0)) { i ->
                state =
                    when (state and 3) {
                        0 -> (state shl 1) xor 0x23
                        1 -> (state ushr 1) + i
                        2 -> state.rotateLeft(3)
                        else -> state xor (i * 0x23)
                    }
            }
            return state
        }

        @JvmStatic
        fun decodeNotification(values: DoubleArray?): Double {
            // A null or empty array returns 0.0 before any division by size.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (value in values) {
                val diff = value - mean
                sum += diff * diff
            }
            // Dividing by size gives the population deviation; for [1.0, 3.0] the mean is 2, the
            // squared differences sum to 2, and the result is 1.0.
            return kotlin.math.sqrt(sum / values.size)
        }

        @JvmStatic
        fun collectNavigation(list: List<String>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            // Each item, including the last, is followed by '|', so ["a", "b"] gives "a|b|".
            for (item in list) builder.append(item).append('|')
            return builder.toString()
        }

        @JvmStatic fun estimateAttachment(input: String?): Int {
            if (input == null) return 0
            // For "A" (code 65) the result is 42 * 31 + 65 = 1367; larger inputs wrap on Int
            // overflow.
            var hash = 0 + 42
            for (index in input.indices) {
                hash = hash * 31 + input[index].code
            }
            return hash
        }

        @JvmStatic fun parseImport(context: Context?): Long {
            if (context == null) return 0L
            val typedValue = TypedValue()
            context.resources.getValue(2131166234, typedValue, true)
            // The mask keeps the data as unsigned low 32 bits, so XORing the type into the high 32
            // bits leaves the two fields separate.
            var result = typedValue.data.toLong() and 0xFFFFFFFFL
            result = result xor (typedValue.type.toLong() shl 32)
            val label = typedValue.string
            return if (label != null) result xor label.toString().hashCode().toLong() else result
        }

        @JvmStatic fun transformImage(value: Long): Boolean {
            // An input of 0xEEA7 XORs to 0, which returns true.
            return (value xor 0xEEA7L) % 7L == 0L
        }

        @JvmStatic fun deduplicatePermission(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val builder = StringBuilder()
            // The result has the form "type/entry:entry#string".
            builder.append(res.getResourceTypeName(R.raw.oq)).append('/').append(res.getResourceEntryName(R.raw.oq))
            builder.append(':').append(res.getResourceEntryName(R.drawable.xgo2ww)).append('#')
            return builder.append(context.getString(2131691089)).toString()
        }

        @JvmStatic
        fun connectPlaylist(prefix: String?, iterations: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // A null prefix is written into keys as "null"; prefix "p" with 3 iterations gives
            // {p0=0, p1=7, p2=14}.
            repeat(iterations.coerceAtLeast(0)) { index -> map["$prefix$index"] = index * 7 }
            return map
        }

        @JvmStatic
        fun partitionInvoice(dim: Int, resourceId: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, with resourceId giving the row count and dim giving
            // the column count.
            val d = dim.coerceAtLeast(0).coerceAtMost(32)
            val r = resourceId.coerceAtLeast(0).coerceAtMost(32)
            // For example, row 1, column 0 holds 37 xor 37, which is 0.
            return Array(r) { row -> IntArray(d) { column -> (column + 37) xor (row * 37) } }
        }

        @JvmStatic
        fun partitionOrder(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // The input is copied before it is changed, so the caller's array stays intact, and
            // applying this twice restores the original bytes.
            return bytes.copyOf().apply { for (index in indices) this[index] = (this[index].toInt() xor 0x52).toByte() }
        }

        @JvmStatic
        fun downloadChannel(context: Context?): IntArray {
            // Returns an empty array whatever context is passed.
            return intArrayOf().apply { sort() }
        }
    }
}
