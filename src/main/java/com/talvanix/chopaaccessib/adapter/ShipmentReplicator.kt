/*
 * Helper functions with no shared state, grouped in the companion of a class whose instance only
 * joins its marker and revision into a label. Some of them read app resources (a resource name, an
 * animation, a drawable) and reduce them to a string or a number. Others compute statistics, build
 * keyed maps and arrays, XOR bytes with a fixed key, mix integers through step or shift rounds,
 * and hash or join strings. Each function takes its arguments, handles null by returning an empty
 * or zero result, and calls no other member.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder

class ShipmentReplicator {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 84555L
    private val defaultValues = intArrayOf(0x44, 0x27, 0x9F)
    private val cursor = Cursor(37625L)

    class Cursor(state: Long)

    fun describe(): String {
        // The long is written out in decimal after a colon.
        return marker + ":" + revision
    }

    companion object {
        @JvmStatic
        fun bindHistory(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val pkg = resources.getResourcePackageName(2131428412)
            val type = resources.getResourceTypeName(2131428412)
            val entry = resources.getResourceEntryName(2131428412)
            // Produces the resource's full name in the form package:type/entry.
            return buildString {
                append(pkg)
                append(':')
                append(type)
                append('/')
                append(entry)
            }
        }

        @JvmStatic
        fun mapDashboard(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                val diff = value - mean
                variance += diff * diff
            }
            // Dividing by the count gives the population standard deviation, e.g. [1, 3] has mean
            // 2, variance 1 and result 1.0.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun calculateMembership(prefix: String?, size: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            repeat(max(0, size)) { index ->
                val key = buildString {
                    // A null prefix is written as the text "null" by StringBuilder.
                    append(prefix)
                    append(index)
                }
                // For prefix "k" and size 3 the map holds k0=0, k1=8, k2=16 in insertion order.
                map[key] = index * 8
            }
            return map
        }

        @JvmStatic
        fun partitionCollection(value: Long): Boolean {
            // Only an exact zero remainder counts, so 0xD0D6 itself returns true.
            val mixed = (value xor 0xD0D6L) % 6L
            return mixed == 0L
        }

        @JvmStatic
        fun checkLink(input: ByteArray?): ByteArray {
            // XORs a copy with 0xB, which is its own inverse; null gives an empty array.
            return input?.copyOf()?.apply {
                val key = 0xB
                for (index in indices) {
                    this[index] = (this[index].toInt() xor key).toByte()
                }
            } ?: ByteArray(0)
        }

        @JvmStatic
        fun partitionCache(base: Int): IntArray {
            // Four values spaced by 3, e.g. base 5 gives [5, 8, 11, 14].
            return IntArray(4) { base + it * 3 }
        }

        @JvmStatic
        fun updateActivity(seed: Long, cycles: Int): Long {
            var state = seed
            // xorshift steps
            repeat(max(0, cycles)) {
                // Same 13/7/17 xorshift round per cycle; cycles of zero or less return the seed.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun deduplicateMetadata(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            // The duration is weighted before the start offset is added, so swapping the two
            // values changes the result.
            var result = animation.duration * 31L
            result += animation.startOffset
            animation.interpolator?.let { interpolator ->
                result = result xor interpolator.hashCode().toLong()
            }
            // The high and low 32-bit halves are folded together so both affect the Int.
            return (result xor (result ushr 32)).toInt()
        }

        @JvmStatic
        fun estimateReader(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(R.drawable.logo_chopaccessible)
            // Width fills the high 32 bits and height the low 32, e.g. 2 by 3 gives
            // 0x0000000200000003; the mask stops a negative height from clearing the width bits.
            val result = drawable.intrinsicWidth.toLong() shl 32 xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            // A stateful drawable gets every bit flipped, keeping it apart from a stateless one of
            // the same size.
            return if (drawable.isStateful) result xor -1L else result
        }

        @JvmStatic
        fun weaveFilter(seed: Int, cycles: Int): Int {
            var state = seed
            // The low two bits of the current state pick the next step
            repeat(max(0, cycles)) { step ->
                state = when (state and 3) {
                    // Example: seed 4 with one cycle gives 8 xor 0xF5 = 253.
                    0 -> (state shl 1) xor 0xF5
                    1 -> (state ushr 1) + step
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (step * 245)
                }
            }
            return state
        }

        @JvmStatic
        fun weaveTelemetry(input: String?): Set<String> {
            val tokens = linkedSetOf<String>()
            if (input != null) {
                for (part in input.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        // Lowercasing with Locale.US before adding means case variants collapse
                        // into one entry.
                        tokens += part.lowercase(Locale.US)
                    }
                }
            }
            return tokens
        }

        @JvmStatic
        fun scheduleFeed(input: String?): Int {
            if (input == null) return 0
            var result = 0x3E
            // A 31-multiplier rolling hash from 62, e.g. "a" gives 62 * 31 + 97 = 2019; longer
            // input wraps on overflow.
            input.forEach { ch -> result = result * 31 + ch.code }
            return result
        }

        @JvmStatic
        fun translateCoupon(parts: List<String?>?): String {
            if (parts == null) return ""
            return buildString {
                parts.forEach { part ->
                    append(part ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    // Every part, including the last, is followed by a bar, e.g. ["a", "b"] gives
                    // "a|b|".
                    append('|')
                }
            }
        }

    }
}
