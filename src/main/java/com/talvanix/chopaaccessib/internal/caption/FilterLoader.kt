/*
 * A set of stateless static helpers in a companion object, alongside a small instance that formats
 * a marker and a revision. Most helpers that take nullable input return an empty or zero fallback
 * when that input is null. Some helpers fold Android resources (strings, raw streams, typed
 * values, entry names) into integer hashes or strings. The rest do string, bit-mixing and
 * statistics work on plain values. No helper touches the instance fields, and no call depends on
 * another having run first.
 */
package com.talvanix.chopaaccessib.internal.caption

import android.content.Context
import android.os.Bundle
import android.util.TypedValue

import com.talvanix.chopaaccessib.R

import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.math.sqrt

import unnamed.StringDecoder

class FilterLoader {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 44900L
    @Suppress("unused")
    private val defaultValues = intArrayOf(77, 105, 34)
    @Suppress("unused")
    private val cursor = Cursor(87673L)

    /**
     * Holds one mutable Long that starts at the constructor argument.
     */
    private class Cursor internal constructor(initialValue: Long) {
        internal var value: Long = initialValue
    }

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun collectSecurity(text: String?): String {
            // XORs each character code with 29. The loop reads from the end backwards, and the
            // final reverse restores the original order, so 'A' (65) becomes 65 xor 29 = 92.
            // Applying the function twice gives back the input.
            var index = text?.length ?: return ""
            val builder = StringBuilder(index)
            while (index-- > 0) {
                builder.append((text[index].code xor 29).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        @Suppress("unused")
        fun measureAuth(value: Int): IntArray {
            // Four values stepping by 5 from the input, so 10 gives [10, 15, 20, 25].
            return IntArray(4) { index -> value + index * 5 }
        }

        @JvmStatic
        @Suppress("unused")
        fun appendFile(value: Int, count: Int): Int {
            var state = value
            val rounds = count.coerceAtLeast(0)
            for (round in 0 until rounds) {
                // The low two bits of the current state pick the mixing rule for each round. For
                // example, value 4 with count 2 gives 8 xor 104 = 96, then 192 xor 104 = 168. A
                // negative count runs no rounds and returns the value unchanged.
                state = when (state and 3) {
                    0 -> (state shl 1) xor 104
                    1 -> (state ushr 1) + round
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (round * 104)
                }
            }
            return state
        }

        @JvmStatic
        @Suppress("unused")
        fun refreshInvoice(text: String?): Int {
            var hash = 41
            // forEach yields Unit, so the elvis branch fires only for null text. An empty string
            // returns the seed 41, and "ab" gives 41*31+97 = 1368, then 1368*31+98 = 42506. Longer
            // inputs wrap on Int overflow.
            text?.forEach { char ->
                hash = hash * 31 + char.code
            } ?: return 0
            return hash
        }

        @JvmStatic
        @Suppress("unused")
        fun resolveCalendar(value: Int): IntArray {
            // Same shape as measureAuth but with step 2, so 10 gives [10, 12, 14, 16].
            return IntArray(4) { index -> value + index * 2 }
        }

        @JvmStatic
        @Suppress("unused")
        fun checkDashboard(text: String?): Set<String> {
            val values = mutableSetOf<String>()
            // Tokens are lowercased with Locale.US so the result does not depend on the device
            // locale. Empty tokens are dropped, and the set collapses duplicates.
            text?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    values.add(token.lowercase(Locale.US))
                }
            } ?: return values
            return values
        }

        @JvmStatic
        @Suppress("unused")
        fun syncTracking(columns: Int, rows: Int): Array<IntArray> {
            val width = columns.coerceIn(0, 32)
            val height = rows.coerceIn(0, 32)
            // Infix xor binds looser than + and *, so each cell is (column + 22) xor (row * 22);
            // row 1, column 0 gives 0. Both dimensions are clamped to 0..32.
            return Array(height) { row ->
                IntArray(width) { column -> column + 22 xor row * 22 }
            }
        }

        @JvmStatic
        @Suppress("unused")
        fun replicateSecurity(text: String?): Int {
            // Same polynomial hash as refreshInvoice but seeded with 32, so an empty string
            // returns 32.
            var hash = 32
            text?.forEach { char ->
                hash = hash * 31 + char.code
            } ?: return 0
            return hash
        }

        @JvmStatic
        @Suppress("unused")
        fun publishProduct(context: Context?): Int {
            // With a null context neither block runs, and the result is the constant rotated left
            // by 3.
            var state = -508267044
            context?.getString(R.string.caption)?.let { value ->
                state = value.hashCode() xor 1423590820
            }
            context?.let { state = Integer.rotateLeft(state, 5) xor it.resources.getResourceEntryName(R.drawable.xg6u30).length }
            return Integer.rotateLeft(state, 3)
        }

        @JvmStatic
        @Suppress("unused")
        fun joinQueue(list: List<String>?): String {
            // Every element, including the last, is followed by '|', so ["a", "b"] gives "a|b|".
            // An empty list gives "".
            val builder = StringBuilder()
            list?.forEach { value ->
                builder.append(value).append('|')
            } ?: return ""
            return builder.toString()
        }

        @JvmStatic
        @Suppress("unused")
        fun uploadPlayer(context: Context?): String {
            return context?.let { app ->
                app.resources.run {
                    // Produces type/entry, then ':' and a second entry name, then '#' and a string
                    // resource. A null context yields "" through orEmpty.
                    buildString {
                        append(getResourceTypeName(R.raw.dash_caption)).append('/')
                            .append(getResourceEntryName(R.raw.dash_caption))
                        append(':').append(getResourceEntryName(2131167028)).append('#')
                        append(app.getString(R.string.go))
                    }
                }
            }.orEmpty()
        }

        @JvmStatic
        @Suppress("unused")
        fun compareAuth(value: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so negative XOR results give remainders
            // of 0, -1 or -2, and only exact multiples of 3 return true.
            return ((value xor 0x17f4fL) % 3L) == 0L
        }

        @JvmStatic
        @Suppress("unused")
        fun restoreUpload(bytes: ByteArray?): ByteArray {
            // Works on a copy, so the caller's array is left unchanged. XOR with 62 is its own
            // inverse.
            return bytes?.copyOf()?.also { output ->
                for (index in output.indices) {
                    output[index] = (output[index].toInt() xor 62).toByte()
                }
            } ?: ByteArray(0)
        }

        @JvmStatic
        @Suppress("unused")
        fun observeUpload(text: String?, count: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            val rounds = count.coerceAtLeast(0)
            for (round in 0 until rounds) {
                // A null text concatenates as "null", giving keys like "null0". For example, "k"
                // with count 3 gives {k0=0, k1=15, k2=30}.
                result[text + round.toString()] = round * 15
            }
            return result
        }

        @JvmStatic
        @Suppress("unused")
        fun archiveEvent(value: Long, count: Int): Long {
            var state = value
            val rounds = count.coerceAtLeast(0)
            for (ignored in 0 until rounds) {
                // An xorshift step with shifts 13, 7 and 17. A zero state stays zero for any
                // count.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        @Suppress("unused")
        fun decryptChannel(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.attribution_dash_cmcdv2)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.animator.volume_slide_off)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.screen_lock_v3)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.minimum_width_mobile)
                // Falls back to the bare constant when the context is null. Otherwise it stores
                // the bitwise-inverted string hash XORed with that constant.
                putInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    context?.getString(R.string.minimum_width_mobile)?.hashCode()?.inv()?.xor(-740752843) ?: -740752843
                )
            }
        }

        @JvmStatic
        @Suppress("unused")
        fun parsePayment(value: Int, count: Int): Int {
            var state = value
            val rounds = count.coerceAtLeast(0)
            for (round in 0 until rounds) {
                state = when (state and 3) {
                    0 -> (state shl 1) xor 33
                    1 -> (state ushr 1) + round
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (round * 33)
                }
            }
            return state
        }

        @JvmStatic
        @Suppress("unused")
        fun composeEditor(context: Context?): IntArray {
            // Returns a new empty array on every call without reading the context.
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        @Suppress("unused")
        fun compressSearch(context: Context?): Long {
            return context?.resources?.run {
                val typedValue = TypedValue()
                // resolveRefs is true, so references are followed to the final value. The data is
                // masked to its low 32 bits to stop sign extension before the type is placed in
                // the high 32 bits.
                getValue(2131166415, typedValue, true)
                (typedValue.data.toLong() and 4294967295L xor (typedValue.type.toLong() shl 32)) xor
                    (typedValue.string?.toString()?.hashCode()?.toLong() ?: 0L)
            } ?: 0L
        }

        @JvmStatic
        @Suppress("unused")
        fun updatePayment(values: DoubleArray?): Double {
            // Population standard deviation, dividing by n rather than n-1: [2, 4] has mean 3,
            // squared deviations summing to 2, and sqrt(2/2) = 1. Null or empty input returns 0.0.
            val metrics = values?.takeIf { it.isNotEmpty() } ?: return 0.0
            val mean = metrics.average()
            var total = 0.0
            metrics.forEach { metric ->
                total += (mean - metric) * (mean - metric)
            }
            return sqrt(total / metrics.size)
        }

        @JvmStatic
        @Suppress("unused")
        fun processLibrary(values: DoubleArray?): Double {
            // Computes the same population standard deviation as updatePayment, with the same 0.0
            // result for null or empty input.
            val metrics = values?.takeIf { it.isNotEmpty() } ?: return 0.0
            val mean = metrics.average()
            var total = 0.0
            metrics.forEach { metric ->
                total += (mean - metric) * (mean - metric)
            }
            return sqrt(total / metrics.size)
        }

        @JvmStatic
        @Suppress("unused")
        fun calculateBackup(context: Context?): Int {
            // Hash of the raw resource bytes; a failed read is marked by mixing in the resource id.
            val raw = context?.resources?.let { resources ->
                var hash = 123
                try {
                    resources.openRawResource(R.raw.chopa_waiting).use { input ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) {
                                break
                            }
                            // Only the first read bytes are hashed, because the tail of the buffer
                            // still holds data from the previous read.
                            repeat(read) { index ->
                                hash = (hash * 33) xor (buffer[index].toInt() and 255)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    // The hash keeps whatever was mixed in before the failure, so a partial read
                    // and an unreadable resource give different results.
                    hash = hash xor R.raw.chopa_waiting
                }
                hash
            } ?: return 123
            // A null context returns 123 before this point. Otherwise the raw hash goes through
            // three rotate-and-XOR rounds and a final XOR.
            return 0x7f0f056d xor Integer.rotateLeft(
                Integer.rotateLeft(
                    Integer.rotateLeft(raw, 3) xor 0x7f01004e,
                    5
                ) xor 0x7f070377,
                7
            )
        }

        @JvmStatic
        @Suppress("unused")
        fun publishShare(list: List<String>?): String {
            val builder = StringBuilder()
            // Same output as joinQueue: each element followed by '|', and "" for a null list.
            list?.forEach { value ->
                builder.append(value).append('|')
            } ?: return ""
            return builder.toString()
        }
    }

    /**
     * Joins the marker and revision with a colon, with the revision always 44900.
     */
    fun describe(): String = "$marker:$revision"
}
