/*
 * Holds a few fixed values and a set of static helpers that transform their inputs with XOR byte
 * masks, shift mixing, string splitting and joining, and hashes built from resources. The helpers
 * share no state and none calls another, so they can be called in any order. A null input or
 * context gives an empty or zero result instead of an exception.
 */
package com.talvanix.chopaaccessib.background.location

import android.content.Context
import android.view.animation.AnimationUtils
import unnamed.StringDecoder
import java.util.Locale

class TelemetryWriter {
    private val marker = StringDecoder.decode(byteArrayOf(-46, -103, -62, -14, -85, -62, -25, -71, 101, 68, 83, 2, 94, 49, 30, 45), byteArrayOf(7, -7, -92, -108, -52, -83, -105, -42))
    private val revision = 22708L
    private val weights = intArrayOf(23, 67, 192)
    private val seedValue = WeightedLabel(23, StringDecoder.decode(byteArrayOf(14, -107, -96, -106, -1, -19, 4, 99, 14, -68, -33, -107, -16), byteArrayOf(103, -7, -48, -23, -80, -113, 98, 0)))

    /**
     * Returns the decoded marker, a colon, then 22708.
     */
    fun describe(): String = "$marker:$revision"

    data class WeightedLabel(
        val weight: Int,
        val label: String,
    ) {
        /**
         * Builds the text from two decoded prefixes, the weight and the label, then closes it with
         * ')'.
         */
        override fun toString(): String =
            "${StringDecoder.decode(byteArrayOf(20, -116, -5, 81, -71, -28, -86, -64, 99, 67), byteArrayOf(116, -32, -109, 50, -40, -123, -51, -81))}$weight" +
                "${StringDecoder.decode(byteArrayOf(-44, -105, -82, 32, 12, 90, -27, 33, -50, 120, -100, -4, 125, -117, -65, -78, -25), byteArrayOf(-75, -28, -56, 77, 99, 60, -116, 66))}$label" +
                ")"
    }

    companion object {
        @JvmStatic
        fun normalizeChannel(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left unchanged; XOR with 0xA undoes
            // itself, e.g. 0x05 becomes 0x0F and then 0x05 again.
            val out = input.copyOf()
            for (index in out.indices) {
                out[index] = (out[index].toInt() xor 0xA).toByte()
            }
            return out
        }

        @JvmStatic
        fun bindCalendar(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131166111)
            // The width goes in the high 32 bits and the height in the low 32, e.g. 10 by 20 gives
            // 0x0000000A00000014; the mask stops a negative height from sign-extending over the
            // width half.
            var value = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            // A stateful drawable flips every bit of the packed value.
            if (drawable.isStateful) value = value xor -1L
            return value
        }

        @JvmStatic
        fun translateCollection(value: String?): Set<String> {
            val result = linkedSetOf<String>()
            // Empty tokens are dropped, and whitespace is kept; the linked set keeps first-seen
            // order and removes duplicates after lowercasing, e.g. "A;a,,b" gives {a, b}.
            value?.split(',', ';', '\n')?.forEach { token ->
                if (token.isNotEmpty()) {
                    result += token.lowercase(Locale.US)
                }
            }
            return result
        }

        @JvmStatic
        fun extractDashboard(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772040)
            var accumulator = animation.duration * 31L + animation.startOffset
            animation.interpolator?.let { accumulator = accumulator xor it.hashCode().toLong() }
            // Folds the long into an int by XORing its high and low halves.
            return (accumulator xor (accumulator ushr 32)).toInt()
        }

        @JvmStatic
        fun replicateTracking(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return "${resources.getResourcePackageName(2131428959)}:${resources.getResourceTypeName(2131428959)}/${resources.getResourceEntryName(2131428959)}"
        }

        @JvmStatic
        fun observeCertificate(value: Long): Boolean = (value xor 0x157D6) % 2L == 0L

        @JvmStatic
        fun aggregateShipment(value: String?): String {
            if (value == null) return ""
            // Walks the string backwards, then reverses the result back into the original order
            val builder = StringBuilder(value.length)
            for (index in value.length - 1 downTo 0) {
                // The net effect is each character XOR 0x14 in the original order, e.g. "a" (0x61)
                // becomes "u" (0x75).
                builder.append((value[index].code xor 0x14).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun assembleMessage(seed: Long, iterations: Int): Long {
            var value = seed
            repeat(iterations.coerceAtLeast(0)) {
                // Shifts by 13, 7 and 17 each round; a zero seed stays zero, and a negative count
                // returns the seed unchanged.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun mergeEditor(prefix: String?, count: Int): Map<String, Int> {
            val values = linkedMapOf<String, Int>()
            repeat(count.coerceAtLeast(0)) { index ->
                values["$prefix$index"] = index * 4
            }
            return values
        }

        @JvmStatic
        fun inspectDevice(values: List<String>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                // Every element, including the last, is followed by '|'; an empty list gives "".
                builder.append(value).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun catalogTask(value: Int): IntArray = IntArray(4) { offset -> value + offset * 8 }

        @JvmStatic
        fun appendReceipt(input: Int, rounds: Int): Int {
            var current = input
            repeat(rounds.coerceAtLeast(0)) { index ->
                current = when (current and 0x3) {
                    0 -> (current shl 1) xor 0x12
                    1 -> (current ushr 1) + index
                    2 -> current.rotateLeft(3)
                    else -> current xor (index * 0x12)
                }
            }
            return current
        }

        @JvmStatic
        fun syncStatus(left: Int, right: Int): Array<IntArray> =
            Array(right.coerceIn(0, 32)) { row ->
                IntArray(left.coerceIn(0, 32)) { column ->
                    (row * 0x5b) xor (column + 0x5b)
                }
            }
    }
}
