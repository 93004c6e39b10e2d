/*
 * Draws one filled, centered circle as a custom View. Its companion holds static helpers: integer
 * mixers, string hashing and tokenizing, a standard deviation, XOR masking, a clamped grid and
 * resource-derived hashes and names. The helpers share no state with each other or with the view;
 * only onDraw uses the instance paint.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class TabHeaderLayout : View {
    /**
     * Created once and reused on every draw, so onDraw allocates no Paint.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val weights = intArrayOf(16, 123, 16)

    companion object {
        /** Applies `count` rounds of a xorshift step to `seed`. */
        @JvmStatic
        fun appendShare(seed: Long, count: Int): Long {
            var value = seed
            // A negative count runs zero rounds and returns the seed unchanged.
            for (step in 0 until max(0, count)) {
                // Shifts of 13, 7 and 17 on 64 bits. A zero seed stays zero forever, because every
                // step XORs zero with zero.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        /** Builds a grid of at most 32 x 32 cells. */
        @JvmStatic
        fun assembleChannel(width: Int, height: Int): Array<IntArray> {
            // Clamps each side into 0..32, e.g. width 40 gives 32 columns and -3 gives none.
            val columns = max(0, min(32, width))
            val rows = max(0, min(32, height))
            // E.g. row 1, column 2 holds 69 xor 71 = 2, and row 0, column 0 holds 69.
            return Array(rows) { row ->
                IntArray(columns) { column -> (row * 69) xor (column + 69) }
            }
        }

        // Polynomial hash seeded with 66 that wraps on overflow: an empty string gives 66, "A"
        // gives 66*31+65 = 2111, and null gives 0.
        @JvmStatic
        fun bindShare(text: String?): Int {
            if (text == null) return 0
            var hash = 66
            for (ch in text) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        // Non-empty tokens go in lowercased and in first-seen order; later duplicates are dropped,
        // and null gives an empty set.
        @JvmStatic
        fun decompressContact(text: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (text != null) {
                for (token in text.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        result.add(token.lowercase(Locale.US))
                    }
                }
            }
            return result
        }

        /** Standard deviation of the values, or 0 for null or empty input. */
        @JvmStatic
        fun extractTelemetry(values: DoubleArray?): Double {
            // Population form, dividing by n rather than n-1: for [1, 3] the mean is 2, the
            // squared deviations sum to 2, and sqrt(2/2) = 1.
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var sum = 0.0
            for (value in values) {
                val diff = value - average
                sum += diff * diff
            }
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun rebuildWeb(context: Context?): Int {
            if (context == null) return 0
            // Loading the animation resource throws if the id does not resolve.
            val animation = AnimationUtils.loadAnimation(context, 2130772043)
            var mixed = animation.startOffset + animation.duration * 31L
            if (animation.interpolator != null) {
                mixed = mixed xor animation.interpolator.javaClass.name.hashCode().toLong()
            }
            // Folds the high 32 bits into the low 32 so the Int result depends on the whole Long.
            return ((mixed ushr 32) xor mixed).toInt()
        }

        /** XORs every character with 7, keeping the original order. */
        @JvmStatic
        fun reconcileCache(text: String?): String {
            if (text == null) return ""
            // Self-inverse like the other XOR helper, e.g. 'a' (97) becomes 'f' (102).
            return text.map { it.code.xor(0x07).toChar() }.joinToString(separator = "")
        }

    // Gives the "package:type/entry" name for a fixed resource id, or an empty string without a
    // context.
    @JvmStatic
    fun resolveTask(context: Context?): String {
        if (context == null) return ""
        val resources = context.resources
        return "${resources.getResourcePackageName(2131428437)}:${resources.getResourceTypeName(2131428437)}/${resources.getResourceEntryName(2131428437)}"
    }

        @JvmStatic
        fun selectFeed(seed: Int, count: Int): Int {
            var value = seed
            for (step in 0 until max(0, count)) {
                // The low two bits choose each round's step. E.g. seed 4 with count 1 takes branch
                // 0: (4 shl 1) xor 0x27 = 8 xor 39 = 47.
                when (value and 3) {
                    0 -> value = (value shl 1) xor 0x27
                    1 -> value = (value ushr 1) + step
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (step * 39)
                }
            }
            return value
        }

        @JvmStatic
        fun validateCart(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val text = context.getString(2131689708)
                // The multiplication wraps on overflow, and the text's hash and its length both
                // feed the result.
                hash = text.hashCode() xor (text.length * 1425877938)
            } else {
                hash = -508193266
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166415)
                // The resource entry name's length is mixed in only when a context exists; the
                // final rotate applies in both cases.
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }
    }

    constructor (context: Context) : super(context)
    constructor (context: Context, attributes: AttributeSet?) : super(context, attributes)

    /**
     * Paint's default fill style makes a solid disc. E.g. a 300x150 view gets center (150, 75) and
     * radius 50, a third of the shorter side.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = -3266829
        canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 3f, paint)
    }
}
