/*
 * Collects static helpers, in a companion object with no fields of its own, that each turn one
 * input into a derived value. The inputs and outputs include hashes over a Context's resources or
 * over strings, numeric mixing loops, small arrays, maps, sets and strings. Helpers that take a
 * Context return a fixed fallback when it is null, and those taking a repeat or size count clamp
 * it before looping. None reads another helper's result, so they can be called in any order. The
 * instance side only holds a marker, revision and table and reports the first two through
 * describe.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import android.view.animation.AnimationUtils
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class CameraBridge {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 48943L
    private val stateTable = intArrayOf(72, 107, 25)

    /**
     * Formats as the marker, a colon, then the revision number 48943.
     */
    fun describe(): String = "$marker:$revision"

    companion object {

        @JvmStatic
        fun applyPayment(context: Context?): Int =
            if (context == null) 0 else {
                // A null context gives 0. Otherwise the hash starts from duration times 31 plus
                // start offset, so 300 ms with offset 0 gives 9300, and it is mixed with the
                // interpolator hash only when one is set.
                val anim = AnimationUtils.loadAnimation(context, 2130772045)
                val d = anim.duration.toLong()
                var h = d * 31L + anim.startOffset
                if (anim.interpolator != null) h = h xor TimingLogger.interpolatorHash(anim).toLong()
                // Folds the high 32 bits into the low ones
                ((h ushr 32) xor h).toInt()
            }

        @JvmStatic
        fun compareImage(items: List<String?>?): String =
            if (items == null) "" else buildString {
                // A null list returns an empty string, but a null element throws
                // NullPointerException even after earlier items were appended.
                for (item in items) {
                    if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TimingLogger.appendWithSeparator(item, this, '|')
                }
            }

        @JvmStatic
        fun dispatchResponse(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before the division by size below could divide by
            // zero.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (v in values) variance = TimingLogger.addSquaredDeviation(v, mean, variance)
            // The accumulated value is divided by the count, not count minus one, before the
            // square root.
            return Math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun estimateBilling(cols: Int, rows: Int): Array<IntArray?> {
            // Both sizes are clamped to 0..32, so negative input gives an empty array and 100
            // gives 32.
            val safeCols = cols.coerceAtLeast(0).coerceAtMost(32)
            val safeRows = rows.coerceAtLeast(0).coerceAtMost(32)
            // Cell (r, c) is (r*86) xor (c+86): (0,0) gives 86 and (1,0) gives 0.
            return Array(safeRows) { r ->
                IntArray(safeCols) { c -> (r * 86) xor (c + 86) }
            }
        }

        @JvmStatic
        fun estimatePreference(value: String?): Int {
            if (value == null) return 0
            // Uses the same 31-multiplier loop as String.hashCode but starts at 57: "a" gives
            // 31*57+97 = 1864, an empty string gives 57 and null gives 0.
            var h = 57
            for (ch in value) h = 31 * h + ch.code
            return h
        }

        @JvmStatic
        fun extractSession(context: Context?): Int {
            // A null context starts from a fixed constant; otherwise the string's hashCode is
            // mixed with TimingLogger.keyedHash.
            var acc = if (context == null) -508174012 else {
                val text = context.getString(2131690905)
                text.hashCode() xor TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), text, 1426474812)
            }
            // The rotation and entry-name length apply only with a context, while the final rotate
            // by 3 runs in both cases.
            if (context != null) acc = Integer.rotateLeft(acc, 5) xor context.resources.getResourceEntryName(2131167432).length
            return Integer.rotateLeft(acc, 3)
        }

        @JvmStatic
        fun foldContent(value: String?, repeats: Int): Map<String?, Int?> {
            val result = LinkedHashMap<String?, Int?>()
            val n = repeats.coerceAtLeast(0)
            // Negative repeats give an empty map, and a null value produces keys "null0", "null1"
            // and so on through Kotlin's nullable string concatenation.
            for (i in 0 until n) TimingLogger.putIndexed(i, 14, result, value + i)
            return result
        }

        @JvmStatic
        fun loadInventory(value: Long): Boolean = ((value xor 0x114bbL) % 2L) == 0L

        @JvmStatic
        fun measureTracking(seed: Int, repeats: Int): Int {
            var value = seed
            val n = repeats.coerceAtLeast(0)
            for (i in 0 until n) {
                // Each step picks a branch from the low two bits of the current value, so seed 0
                // with one repeat takes the shift branch and returns 195. Non-positive repeats
                // return the seed.
                value = when (value and 3) {
                    0 -> (value shl 1) xor 195
                    1 -> (value ushr 1) + i
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (i * 195)
                }
            }
            return value
        }

        /**
         * Base 5 gives [5, 15, 25, 35].
         */
        @JvmStatic
        fun mergeContent(base: Int): IntArray =
            IntArray(4) { index -> base + index * 10 }

        @JvmStatic
        fun mergeFeedback(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Passes the package, type and entry names of one resource with ':' and '/' between
            // them, the package:type/entry form Android uses for full resource names.
            return TimingLogger.joinResourceName(
                res.getResourcePackageName(2131428285),
                ':',
                res.getResourceTypeName(2131428285),
                '/',
                res.getResourceEntryName(2131428285)
            )
        }

        @JvmStatic
        fun publishMessage(seed: Long, repeats: Int): Long {
            var value = seed
            val n = repeats.coerceAtLeast(0)
            // Each round applies 64-bit shift-xor steps of 13, 7 and 17; seed 0 stays 0 and
            // non-positive repeats return the seed unchanged.
            for (i in 0 until n) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun rebuildMembership(value: String?): Set<String?> {
            val result = LinkedHashSet<String?>()
            if (value != null) {
                // Empty parts are skipped, null input gives an empty set, and the linked set keeps
                // first-insertion order with no repeats.
                for (part in value.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun serializeCheckout(value: String?): String {
            if (value == null) return ""
            // Appended back to front, then reversed, so the original order is kept
            val builder = StringBuilder(value.length)
            // Each char is xored with 0x13, so 'a' (97) becomes 'r' (114), and applying the method
            // twice restores the input.
            for (i in value.length - 1 downTo 0) builder.append((value[i].code xor 0x13).toChar())
            return builder.reverse().toString()
        }

        @JvmStatic
        fun validateContent(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131166520)
            // The width goes to the high 32 bits and the masked height to the low 32, so 2 by 3
            // gives 0x0000000200000003.
            var out = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            // Stateful drawables get every bit inverted.
            if (drawable.isStateful) out = out xor -0x1L
            return out
        }
    }
}
