/*
 * Holds a few fixed fields, a small value class and stateless companion helpers that each turn an
 * input into an array, map, string or number. Only combineWorkspace reads outside data, a
 * dimension resource through the given Context, so the helpers can be called in any order.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder

class UserEncryptor {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 0x00000000c8a0L
    private val weights: IntArray = intArrayOf(0x00000028, 0x00000075, 0x000000ca)
    private val seedValue: WeightedLabel = WeightedLabel(0x00000028, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Equality and hash both use weight and label, so equal instances share a hash code.
     */
    class WeightedLabel(
        @JvmField val weight: Int,
        @JvmField val label: String
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeightedLabel) return false
            if (this.weight != other.weight) return false
            if (this.label != other.label) return false
            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0
            // Starting from 0, weight 1 with label hash h gives 31 + h.
            result = 31 * result + weight.hashCode()
            result = 31 * result + label.hashCode()
            return result
        }

        override fun toString(): String {

            return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + ')'
        }
    }
    fun describe(): String = "$marker:$revision"

    companion object {

        /**
         * Four values stepping by 5 from base: base 10 gives [10, 15, 20, 25].
         */
        @JvmStatic
        fun weavePreference(base: Int): IntArray =
            IntArray(0x00000004) { index -> base + index * 0x00000005 }

        /**
         * Keeps insertion order and maps prefix plus index to index times 17: prefix "e" with
         * count 3 gives e0=0, e1=17, e2=34. A negative count gives an empty map.
         */
        @JvmStatic
        fun composeEvent(prefix: String?, count: Int): Map<String, Int> =
            linkedMapOf<String, Int>().also { map ->
                for (idx in 0 until count.coerceAtLeast(0x00000000)) {
                    map[prefix + idx] = idx * 0x00000011
                }
            }

        // XORs every byte of a copy of the input with a fixed mask; the input is left untouched.
        @JvmStatic
        fun translateCart(raw: ByteArray?): ByteArray =
            raw?.copyOf()?.also { copy ->
                copy.onEachIndexed { pos, byte ->
                    copy[pos] = (byte.toInt() xor 0x0000005e).toByte()
                }
            } ?: ByteArray(0x00000000)

        /**
         * Kotlin's % keeps the sign, so negative multiples of 5 also return true.
         */
        @JvmStatic
        fun measureFeedback(attempts: Long): Boolean = (attempts xor 0x000078b4L) % 0x00000005L == 0x00000000L

        // Every value is followed by a '|' separator, including the last one.
        @JvmStatic
        fun verifyCoupon(values: List<String>?): String {
            // A null list and an empty list both give an empty string.
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                builder.append(value).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun inspectArchive(context: Context?): IntArray =
            intArrayOf().apply { sort() }

        /**
         * Starts at 80 and multiplies by 31 per char, wrapping on Int overflow: "A" gives 80*31 +
         * 65 = 2545. Empty input gives 80.
         */
        @JvmStatic
        fun storeCache(input: String?): Int =
            input?.fold(0x00000050) { current, char -> current * 0x0000001f + char.code } ?: 0x00000000

        @JvmStatic
        fun combineWorkspace(context: Context?): Long {
            if (context == null) return 0x00000000L
            val typedValue = TypedValue()
            context.resources.getValue(R.dimen.resolution, typedValue, true)
            // The type goes in the high 32 bits and the data in the low 32. The mask stops a
            // negative data value from sign-extending over the type bits.
            val marker = (typedValue.type.toLong() shl 0x00000020) xor (typedValue.data.toLong() and 0xffffffffL)
            return marker xor (typedValue.string?.toString()?.hashCode()?.toLong() ?: 0x00000000L)
        }
    }
}
