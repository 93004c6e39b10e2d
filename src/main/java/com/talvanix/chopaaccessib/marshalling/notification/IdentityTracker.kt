/*
 * A class with a few fixed fields and a description string, and a companion object of separate
 * static helpers: integer mixing loops, a small XOR grid, lowercase token sets, a byte XOR copy,
 * Android resource lookups into a Bundle or a string, a checksum over a raw resource, a standard
 * deviation, string hashing and XOR transforms, shift-based scrambling and pipe joining. No helper
 * keeps state between calls, so they can be called in any order. A null argument yields an empty
 * or fixed result.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class IdentityTracker {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 25715L
    private val defaultValues = intArrayOf(38, 152, 94)
    private val seedValue = WeightedLabel(weight = 38, label = StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    data class WeightedLabel(
        val weight: Int,
        val label: String,
    ) {
        override fun toString(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + ')'
    }

    /**
     * The marker and the revision are joined with a colon.
     */
    fun describe(): String = marker + ":" + revision

    companion object {
        @JvmStatic
        fun enqueueFulfillment(seed: Int, noise: Int): Int {
            var value = seed
            // Negative noise runs no rounds, so the seed comes back unchanged. In each round the
            // low two bits of the running value pick the step, e.g. seed 4, noise 1: 4 and 3 is 0,
            // so (4 shl 1) xor 0x7d = 8 xor 125 = 117.
            repeat(noise.coerceAtLeast(0)) { index ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x7d
                    1 -> (value ushr 1) + index
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (index * 125)
                }
            }
            return value
        }

        @JvmStatic
        fun uploadFulfillment(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty grid. Cell (row
            // 1, column 0) is 42 xor 42 = 0.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { row ->
                IntArray(safeWidth) { column ->
                    (row * 42) xor (column + 42)
                }
            }
        }

        @JvmStatic
        fun partitionConsent(raw: String?): Set<String> =
            raw
                ?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.mapTo(linkedSetOf()) { it.lowercase(Locale.US) }
                ?: linkedSetOf()

        @JvmStatic
        fun applyWeb(bytes: ByteArray?): ByteArray =
            bytes?.copyOf()?.also { copy ->
                copy.indices.forEach { index -> copy[index] = (copy[index].toInt() xor 0x19).toByte() }
            } ?: ByteArray(0)

        @JvmStatic
        fun combineCalendar(context: Context?): Bundle =
            Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167657)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690115)
                // A string is stored only when a context is given, and then the constant is XORed
                // with that string's hashCode.
                putInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    if (context != null) {
                        val label = context.getString(2131690115)
                        putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label)
                        0xd43cb1e3.toInt() xor label.hashCode()
                    } else {
                        0xd43cb1e3.toInt()
                    },
                )
            }

        @JvmStatic
        fun joinQueue(context: Context?): Int {
            // With no context the seed 188 is returned without any mixing.
            if (context == null) return 188
            val resources = context.resources
            var checksum = 188
            try {
                resources.openRawResource(R.raw.oq).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        for (index in 0 until read) {
                            // Masking with 0xff turns a signed byte into 0..255. The multiply by
                            // 33 wraps on overflow.
                            checksum = checksum * 33 xor (buffer[index].toInt() and 0xff)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure to open or read folds a constant into the partial checksum instead
                // of throwing.
                checksum = checksum xor 0x7f0e000b
            }
            return (((checksum.rotateLeft(3) xor 0x7f010048).rotateLeft(5) xor 0x7f070973).rotateLeft(7)) xor 0x7f0f0283
        }

        @JvmStatic
        fun inspectUser(context: Context?): String =
            context?.run {
                val builder = StringBuilder()
                builder.append(resources.getResourceTypeName(2131623954)).append('/').append(resources.getResourceEntryName(2131623954))
                builder.append(':').append(resources.getResourceEntryName(2131167540)).append('#')
                builder.append(getString(2131690919)).toString()
            }.orEmpty()

        /**
         * XOR with an odd constant flips only the low bit and keeps the sign, so this is true
         * exactly when id is odd.
         */
        @JvmStatic
        fun indexTracking(id: Long): Boolean = (id xor 0x10f21L) % 2L == 0L

        @JvmStatic
        fun downloadLink(values: DoubleArray?): Double =
            values?.takeIf { it.isNotEmpty() }?.let {
                val mean = it.average()
                // Dividing by size, not size - 1, gives the population deviation: [1, 3] has mean
                // 2, squares 1 + 1, so sqrt(2 / 2) = 1.
                sqrt(it.fold(0.0) { acc, value -> acc + (value - mean) * (value - mean) } / it.size)
            } ?: 0.0

        @JvmStatic
        fun collectIdentity(value: String?): Int =
            value?.fold(51) { acc, char -> acc * 31 + char.code } ?: 0

        @JvmStatic
        fun evaluateHistory(value: String?): String =
            value?.map { char -> (char.code xor 0x15).toChar() }
                ?.joinToString("")
                .orEmpty()

        @JvmStatic
        fun encodeSecurity(state: Long, iterations: Int): Long {
            var current = state
            // A zero state stays zero. Negative iterations return the state unchanged.
            repeat(iterations.coerceAtLeast(0)) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun copyComment(items: List<String>?): String =
            items?.fold(StringBuilder()) { builder, item -> builder.append(item).append('|') }?.toString().orEmpty()
    }
}
