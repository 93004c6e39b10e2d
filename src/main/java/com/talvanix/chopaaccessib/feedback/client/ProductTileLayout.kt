/*
 * Draws a filled, anti-aliased circle centred in the view, and carries a companion of static
 * helpers that share no state with the view or with each other. The helpers fall into a few kinds:
 * integer hashing and bit mixing, standard deviations, small integer grids, and values derived
 * from app resources or from a loaded animation. Each helper takes its whole input as arguments
 * and returns a new value, so they can be called in any order. Only onDraw reads the instance
 * paint.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class ProductTileLayout : View {
    /**
     * The paint is reused on every draw, and its colour is set again inside onDraw, so any colour
     * set on it elsewhere is overwritten.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val seedValues = intArrayOf(0x1b, 0x23, 0xda)

    private val seedValue = LabeledWeight(0x1b, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    /**
     * Being a data class, it gets equals, hashCode and copy based on both weight and label.
     */
    data class LabeledWeight(@JvmField val weight: Int, @JvmField val label: String)

    companion object {

        @JvmStatic
        fun bindStorage(value: String?): Set<String> {
            // The LinkedHashSet keeps first-seen order and drops duplicates after lowercasing, so
            // "A" and "a" collapse into one entry "a".
            val result = LinkedHashSet<String>()
            if (value != null) {
                for (part in value.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        // Locale.US keeps the lowercasing the same whatever the device locale is.
                        result.add(part.lowercase(Locale.US))
                    }
                }
            }
            return result
        }

        // Scrambles the value over the given number of rounds, picking the step from its two low bits.
        @JvmStatic
        fun checkReceipt(value: Int, rounds: Int): Int {
            var result = value
            for (index in 0 until max(0, rounds)) {
                // Example: value 4 with one round has low bits 0, so 4 shl 1 = 8, and 8 xor 0xe8
                // gives 224.
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0xe8
                    // ushr shifts zeros into the sign bit, so a negative value becomes a large
                    // positive one.
                    1 -> (result ushr 1) + index
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (index * 232)
                }
            }
            return result
        }

        @JvmStatic
        fun composeStatus(offset: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so a negative xor result gives a
            // remainder in -4..0, and only exact zero returns true; for example, offset 0x167e8
            // xors to 0 and returns true.
            return (offset xor 0x167e8L) % 5L == 0L
        }

        @JvmStatic
        fun decodeLink(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy so the caller's array is left unchanged, and applying the function
            // twice gives back the original bytes.
            val copy = bytes.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x37).toByte()
            }
            return copy
        }

        @JvmStatic
        fun decodePermission(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty grid and large
            // input stops at 32x32.
            val columns = max(0, min(32, width))
            val rows = max(0, min(32, height))
            // Example cell: row 1, column 0 gives 63 xor 63 = 0.
            return Array(rows) { row ->
                IntArray(columns) { column ->
                    (row * 63) xor (column + 63)
                }
            }
        }

        // Xorshift mixing repeated for the given number of rounds.
        @JvmStatic
        fun decodeReceipt(seed: Long, rounds: Int): Long {
            var mixed = seed
            repeat(max(0, rounds)) {
                // A seed of 0 stays 0 for any number of rounds, because every shift of 0 is 0.
                mixed = mixed xor (mixed shl 13)
                mixed = mixed xor (mixed ushr 7)
                mixed = mixed xor (mixed shl 17)
            }
            return mixed
        }

        @JvmStatic
        fun decompressLocation(value: Int, rounds: Int): Int {
            var result = value
            for (index in 0 until max(0, rounds)) {
                result = when (result and 3) {
                    // Same stepping as checkReceipt with different constants; for example, value 0
                    // with one round gives 0 xor 0x45 = 69.
                    0 -> (result shl 1) xor 0x45
                    1 -> (result ushr 1) + index
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (index * 69)
                }
            }
            return result
        }

        @JvmStatic
        fun downloadFilter(seed: String?, size: Int): Map<String, Int> {
            val bucket = linkedMapOf<String, Int>()
            for (index in 0 until max(0, size)) {
                // The template writes a null seed as "null", giving keys "null0", "null1" and so
                // on, with values index * 6 in insertion order.
                val key = "${seed}$index"
                bucket[key] = index * 6
            }
            return bucket
        }

        @JvmStatic
        fun encodeDocument(list: List<String>?): String {
            // Each item is reversed and followed by '|', so ["ab", "c"] becomes "ba|c|", and an
            // empty list gives an empty result.
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                builder.append(item.reversed()).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun foldMembership(text: String?): Int {
            if (text == null) return 0
            // Polynomial hash seeded with 69, in which Int overflow wraps silently; for example,
            // "a" gives 69 * 31 + 97 = 2236.
            var hash = 69
            for (char in text) {
                hash = hash * 31 + char.code
            }
            return hash
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun joinStorage(values: DoubleArray?): Double {
            // Returns 0.0 for null or empty input instead of dividing by a zero size.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (value in values) {
                val diff = value - mean
                sum += diff * diff
            }
            // Divides by n, not n - 1; for example, [1, 3] has mean 2 and squared sum 2, so the
            // result is sqrt(2 / 2) = 1.0.
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun mergeMigration(context: Context?): Int {
            // A null context skips both resource lookups and starts from a fixed constant, while
            // the final rotate by 3 applies in both cases.
            var hash = if (context != null) {
                val text = context.getString(2131690421)
                text.hashCode() xor (text.length * 1423435076)
            } else {
                -508272068
            }
            if (context != null) {
                // Both lookups throw Resources.NotFoundException if the id cannot be found.
                val entryName = context.resources.getResourceEntryName(2131167432)
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun normalizeCalendar(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Joins the three parts in the form package:type/entry.
            return resources.getResourcePackageName(2131428583) + ':' +
                resources.getResourceTypeName(2131428583) + '/' +
                resources.getResourceEntryName(2131428583)
        }

        @JvmStatic
        fun observeWeb(plainText: String?): String {
            return if (plainText == null) {
                ""
            } else {
                // Each character code is xored with 0x15 and turned back into a character, so
                // applying the function twice returns the input.
                plainText
                    .map { it.code xor 0x15 }
                    .map { it.toChar() }
                    .joinToString("")
            }
        }

        @JvmStatic
        fun readStatus(hours: Int): IntArray {
            val result = IntArray(4)
            for (bank in 0 until 4) {
                // The result is [hours, hours + 10, hours + 20, hours + 30].
                result[bank] = (bank * 10) + hours
            }
            return result
        }

        // Packs the drawable's intrinsic width and height into one value.
        @JvmStatic
        fun reconcileTracking(context: Context?): Long {
            return if (context == null) {
                0L
            } else {
                val drawable = context.resources.getDrawable(R.drawable.ic_clear)
                val width = drawable.intrinsicWidth.toLong()
                val height = drawable.intrinsicHeight.toLong()

                // Width fills the upper 32 bits, and masking the height keeps a negative intrinsic
                // size such as -1 from sign-extending into the width half.
                var result = (width shl 32) xor (height and 0xFFFFFFFFL)
                if (drawable.isStateful) {
                    // Xor with -1 flips every bit, so stateful drawables give the bitwise
                    // complement of the packed size.
                    result = result xor -1L
                }
                result
            }
        }

        @JvmStatic
        fun routeIdentity(text: String?): Int {
            if (text == null) return 0
            // Same scheme as foldMembership but seeded with 43, so the same text gives a different
            // value.
            var hash = 43
            for (char in text) {
                hash = hash * 31 + char.code
            }
            return hash
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun routeProfile(values: DoubleArray?): Double {
            // Null or empty input gives 0.0; otherwise the sum of squared deviations is divided by
            // n.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (value in values) {
                val diff = value - mean
                sum += diff * diff
            }
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun serializeVoucher(context: Context?): Int {
            if (context == null) return 0

            val animation = AnimationUtils.loadAnimation(context, R.anim.alpha_fade_in)
            // Combines the duration and start offset in a Long, so 31 times a large duration
            // cannot overflow an Int.
            var result = 31L * animation.duration
            result += animation.startOffset
            if (animation.interpolator != null) {
                result = result xor animation.interpolator.hashCode().toLong()
            }
            // Xors the high 32 bits into the low ones before truncating, so both halves affect the
            // Int result.
            return (result xor (result ushr 0x20)).toInt()
        }

        @JvmStatic
        fun transformClipboard(width: Int, height: Int): Array<IntArray> {
            // coerceIn clamps to 0..32 in the same way as decodePermission's min and max.
            val rows = height.coerceIn(0, 32)
            val columns = width.coerceIn(0, 32)
            val base = 0x19
            // Example cell: row 0, column 0 gives 25 xor 0 = 25.
            return Array(rows) { row ->
                IntArray(columns) { column ->
                    (column + base) xor (row * base)
                }
            }
        }

        @JvmStatic
        fun weaveAutomation(context: Context?): Int {
            // A null context returns 0 through the elvis operator.
            val text = context?.getString(R.string.automation_hint) ?: return 0
            // Letters and digits are lowercased and folded into a base-31 hash, while other
            // characters are xored in, so "A" and "a" both give 97.
            return text.fold(0) { result, char ->
                if (char.isLetterOrDigit()) 31 * result + char.lowercaseChar().code else result xor char.code
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An ARGB colour with full alpha; toInt keeps the low 32 bits of the Long literal.
        paint.color = 0xFFAB7FEA.toInt()
        // The radius is a third of the shorter side, so the circle stays inside the view; for
        // example, 300x150 gives centre (150, 75) and radius 50.
        canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 3f, paint)
    }
}
