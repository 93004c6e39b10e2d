/*
 * Static helpers either fold Android resource properties (drawable size and statefulness,
 * animation timing, resource names and strings) into numbers or flags, or apply plain arithmetic
 * to their inputs: XOR masks, 31-multiplier hash folds, xorshift rounds, fixed-step sequences, a
 * small grid and a standard deviation. The companion methods keep no state and depend on no call
 * order; several hand work to TimingLogger and StringDecoder. The instance side only builds a
 * label from two fields.
 */
package com.talvanix.chopaaccessib.location

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class AuthExpander {
    companion object {

        @JvmStatic
        fun syncActivity(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(R.drawable.yz6u)
            val width = drawable.intrinsicWidth.toLong()
            val height = drawable.intrinsicHeight.toLong()
            val descriptor = (width shl 32) xor (height and 0xFFFFFFFFL)
            if (drawable.isStateful) return descriptor xor -1L
            return descriptor
        }

        @JvmStatic
        fun joinBackup(context: Context?): Boolean {
            // Each of the four checks adds one point when TimingLogger.lengthOf reports a positive
            // length. The result is true once at least two of the four pass. getResourceEntryName
            // throws if an id is not found.
            if (context == null) return false
            var score = 0
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.raw.oq)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772045)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131166234)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.getString(2131691281)) > 0) score++
            return score >= 2
        }

        @JvmStatic
        fun convertResponse(seed: Int): IntArray {
            // Steps of 12 from the seed, so seed 5 gives [5, 17, 29, 41]; large seeds wrap on Int
            // overflow.
            val output = IntArray(4)
            output.forEachIndexed { index, _ -> output[index] = seed + index * 12 }
            return output
        }

        @JvmStatic
        fun evaluateDashboard(seed: String?, size: Int): Map<String, Int> {
            val output = mutableMapOf<String, Int>()
            // A negative size gives an empty map. Keys use nullable string concatenation, so a
            // null seed yields keys such as "null0".
            for (index in 0 until Math.max(0, size)) {
                TimingLogger.putIndexed(index, 11, output, seed + index)
            }
            return output
        }

        @JvmStatic
        fun encryptMedia(raw: String?): String {
            if (raw == null) return ""
            val sb = StringBuilder(raw.length)
            // Walking backwards and then reversing leaves the characters in their original order,
            // each XORed with 30; 'A' (65) becomes '_' (95), and applying the method twice
            // restores the input.
            for (index in raw.length - 1 downTo 0) {
                val code = raw[index].code
                sb.append((code xor 30).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun resolveUpload(seed: Int): IntArray {
            // Steps of 4 from the seed, so seed 5 gives [5, 9, 13, 17].
            val output = IntArray(4)
            output.forEachIndexed { index, _ -> output[index] = seed + index * 4 }
            return output
        }

        @JvmStatic
        fun loadFeedback(context: Context?): Map<String, Int> {
            val out = mutableMapOf<String, Int>()
            // These puts share one map, so if two decoded keys are equal, the later id overwrites
            // the earlier one.
            with(out) {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166980)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690133)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131429119)
            }
            // The lookup and apply step runs only with a non-null context and only when the
            // checked key is present. The selected value must be a Number, or the cast throws.
            if (context != null && out.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val selected = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.selectValue(byteArrayOf(), byteArrayOf(), out)
                TimingLogger.applyEntry(value as Number, context, out, selected)
            }
            return out
        }

        @JvmStatic
        fun composeApp(values: List<String>?): String {
            // A null list gives an empty string; each element goes to
            // TimingLogger.appendWithSeparator with '|'.
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun scheduleExport(context: Context?): Int {
            if (context == null) return 0
            // loadAnimation throws if the animation resource cannot be loaded. With duration 300,
            // offset 0 and no interpolator, the seed is 9300 and, having no high bits, is returned
            // unchanged.
            val animation = AnimationUtils.loadAnimation(context, R.anim.xgj2)
            var seed = animation.duration * 31L
            seed += animation.startOffset
            if (animation.interpolator != null) {
                seed = seed xor TimingLogger.interpolatorHash(animation).toLong()
            }
            // Folds the high 32 bits into the low 32 before truncating to Int.
            return (seed xor (seed ushr 32)).toInt()
        }

        @JvmStatic
        fun collectPreference(key: String?): Int {
            // A 31-multiplier fold starting at 77, so "a" gives 77*31+97 = 2484. An empty key
            // gives 77, null gives 0, and long keys wrap on overflow.
            return key?.fold(77) { acc, current -> acc * 31 + current.code } ?: 0
        }

        @JvmStatic
        fun aggregateProduct(seed: Long, rounds: Int): Long {
            // Xorshift rounds with shifts 13, 7 and 17. A zero seed stays zero, and zero or
            // negative rounds return the seed unchanged.
            var sample = seed
            repeat(rounds.coerceAtLeast(0)) {
                sample = sample xor (sample shl 13)
                sample = sample xor (sample ushr 7)
                sample = sample xor (sample shl 17)
            }
            return sample
        }

        @JvmStatic
        fun restoreRequest(values: List<String>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun bindFeed(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32. Rows follow the height and columns the width, so
            // cell x=1, y=1 holds 13 xor 12 = 1.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { y -> IntArray(safeWidth) { x -> (x + 12) xor (y * 12) } }
        }

        @JvmStatic
        fun measureGallery(values: DoubleArray?): Double {
            // Null or empty input returns 0.0. Dividing by the element count gives the population
            // standard deviation.
            val source = values ?: return 0.0
            if (source.isEmpty()) return 0.0
            val mean = source.average()
            var acc = 0.0
            for (value in source) {
                acc = TimingLogger.addSquaredDeviation(value, mean, acc)
            }
            return sqrt(acc / source.size)
        }

        @JvmStatic
        fun restoreMedia(value: String?): Int {
            // Same fold as collectPreference but starting at 55, so "a" gives 55*31+97 = 1802.
            return value?.fold(55) { acc, current -> acc * 31 + current.code } ?: 0
        }

        @JvmStatic
        fun mergeFeedback(seed: Int, rounds: Int): Int {
            var sample = seed
            repeat(rounds.coerceAtLeast(0)) { step ->
                // The branch depends on the low two bits of the running value
                sample = when (sample and 3) {
                    // Example: seed 4 with one round takes this branch, giving 8 xor 0xBF = 183.
                    // The step counter starts at 0, so the last branch leaves the value unchanged
                    // on the first round.
                    0 -> (sample shl 1) xor 0xBF
                    1 -> (sample ushr 1) + step
                    2 -> Integer.rotateLeft(sample, 3)
                    else -> sample xor (step * 0xBF)
                }
            }
            return sample
        }

        @JvmStatic
        fun measurePlayer(raw: ByteArray?): ByteArray {
            // Null input becomes an empty array. Each byte is XORed with 0x38, so 0x41 becomes
            // 0x79, and applying the method again restores it.
            val source = raw ?: ByteArray(0)
            val output = ByteArray(source.size)
            for (index in output.indices) {
                val value = source[index].toInt() and 0xFF
                output[index] = (value xor 0x38).toByte()
            }
            return output
        }

        @JvmStatic
        fun evaluateCoupon(context: Context?): Int {
            // A null context returns 0. The loop bound comes from TimingLogger.lengthOf, not from
            // value.length.
            val value = context?.getString(2131689893) ?: return 0
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), value)
            var hash = 0
            for (index in 0 until length) {
                val current = value[index]
                // Letters and digits fold in lowercase with multiplier 31, and other characters
                // XOR in their code, so "A-" gives 97, then 97 xor 45 = 76.
                hash = if (current.isLetterOrDigit()) hash * 31 + current.lowercaseChar().code else hash xor current.code
            }
            return hash
        }

        @JvmStatic
        fun balanceCatalog(value: Long): Boolean {
            // True only when the low three bits of value equal those of 0x1773 (binary 011), so
            // value 3 gives 0x1770 = 6000, which is divisible by 8.
            return (value xor 0x1773L) % 8L == 0L
        }

        @JvmStatic
        fun combineDelivery(tags: String?): Set<String> {
            // LinkedHashSet keeps first-insertion order and drops duplicate normalized tokens.
            // Null tags give an empty set, and empty tokens are skipped.
            val output = LinkedHashSet<String>()
            tags?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, output, normalized)
                }
            }
            return output
        }

        @JvmStatic
        fun decryptClipboard(seed: String?, size: Int): Map<String, Int> {
            val output = mutableMapOf<String, Int>()
            // Same key scheme as evaluateDashboard, with 9 passed to putIndexed in place of 11.
            repeat(size.coerceAtLeast(0)) { index -> TimingLogger.putIndexed(index, 9, output, seed + index) }
            return output
        }

    }

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 46843L
    private val seedValues = intArrayOf(21, 122, 126)
    /**
     * Returns the decoded marker followed by ":46843".
     */
    fun describe(): String = "$marker:$revision"
}
