/*
 * A custom View that draws one filled, anti-aliased circle centred in its bounds, with a radius of
 * a third of its shorter side. The companion holds static helpers that share no state and can run
 * in any order: a resource-entry string builder, a byte XOR, a modular test, a joiner, keyed
 * buckets, xorshift mixing, a string hash, a packed TypedValue fingerprint, a two-bit state walk,
 * a population standard deviation, a short sequence and a small grid. Several hand per-item work
 * to TimingLogger.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.max
import kotlin.math.min
import unnamed.TimingLogger

class SectionDividerLayout : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val weights = intArrayOf(94, 11, 87)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = -762701
        // The integer minimum is taken first and then divided as a float, so a 300x120 view gets
        // radius 40.
        val radius = Math.min(width, height) / 3f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    companion object {
        @JvmStatic
        fun composeMedia(context: Context?): String {
            // A null context returns an empty string before any resource lookup.
            if (context == null) return ""
            val res = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceEntry(res, 2131623945, builder, '/', 2131623945)
            TimingLogger.appendEntryName(builder, ':', res, 2131166760, '#')
            return TimingLogger.appendString(context, 2131689893, builder)
        }

        @JvmStatic
        fun foldImage(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy, so the input is untouched; XORing twice restores the original
            // bytes.
            val buffer = data.copyOf()
            for (this_index in buffer.indices) {
                val value = buffer[this_index].toInt()
                buffer[this_index] = (value xor 0x6B).toByte()
            }
            return buffer
        }
        @JvmStatic
        fun encodeTask(input: Long): Boolean {
            val transformed = input xor 0x38BEL
            // Input 0x38BE XORs to 0, and 0 % 7 is 0, so it returns true.
            return transformed % 7 == 0L
        }

        @JvmStatic
        fun collectAddress(items: List<String>?): String {
            // Null gives an empty string, as does an empty list.
            if (items == null) return ""
            val builder = StringBuilder()
            for (this_filter in items) {
                TimingLogger.appendWithSeparator(this_filter, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun enqueueActivity(smsBody: String?, state: Int): MutableMap<String, Int> {
            val buckets = LinkedHashMap<String, Int>()
            // A state of zero or less yields an empty map; keys are the body text followed by the
            // step, with null written as "null".
            repeat(max(0, state)) { step ->
                TimingLogger.accumulate(step, 7, buckets, "$smsBody$step")
            }
            return buckets
        }
        @JvmStatic
        fun normalizeCache(origin: Context?): IntArray {
            val library = intArrayOf()
            library.sort()
            return library
        }

        // Three xorshift rounds per step.
        @JvmStatic
        fun registerAuth(seed: Long, steps: Int): Long {
            var x: Long = seed
            // Negative or zero steps leave the seed unchanged, and a zero seed stays zero.
            repeat(max(0, steps)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)

                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun formatFeedback(label: String?): Int {
            var hash = 0
            if (label != null) {
                // Null returns 0 and an empty string returns 23; "a" gives 23*31+97 = 810, with
                // overflow wrapping.
                hash = 23
                for (this_filter in label) {
                    hash = hash * 31 + this_filter.code
                }
            }
            return hash
        }

        @JvmStatic
        fun scanTracking(context: Context?): Long {
            // A null context returns 0 without any lookup.
            context ?: return 0L
            val tv = TypedValue()
            // Passing true resolves references to their final value; a missing id throws
            // Resources.NotFoundException.
            context.resources.getValue(2131167107, tv, true)
            // The type goes into the high 32 bits and the data into the low 32, masked to stop
            // sign extension, then the string's hash is mixed in if the value has a string, else
            // 0.
            return ((tv.type.toLong() shl 32) xor (tv.data.toLong() and 0xFFFFFFFFL)) xor (tv.string?.toString()?.hashCode()?.toLong() ?: 0L)
        }

        @JvmStatic
        fun mapRequest(start: Int, rounds: Int): Int {
            var start: Int = start
            var loops = 0
            val limit = max(0, rounds)
            while (loops < limit) {
                // Start 4 with one round takes branch 0: 8 xor 0xB0 gives 184.
                when (start and 3) {
                    0 -> start = (start shl 1) xor 0x0B0
                    1 -> start = (start ushr 1) + loops
                    2 -> start = start.rotateLeft(3)
                    else -> start = start xor (loops * 0x0B0)
                }
                loops++
            }
            return start
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun archivePermission(numbers: DoubleArray?): Double {
            // Null or empty input returns 0.0 instead of dividing by zero.
            if (numbers == null || numbers.isEmpty()) return 0.0
            val mean = numbers.average()
            var variance = 0.0
            for (this_filter in numbers) {
                variance = TimingLogger.addSquaredDeviation(this_filter, mean, variance)
            }
            return Math.sqrt(variance / numbers.size)
        }

        @JvmStatic
        fun compressImage(point: Int): IntArray {
            // Point 1 gives [1, 7, 13, 19].
            return IntArray(4) { idx ->
                idx * 0x6 + point
            }
        }

        @JvmStatic
        fun partitionCredential(rows: Int, cols: Int): Array<IntArray> {
            var rows: Int = rows
            var cols = cols
            // Sizes are capped at 32 here and floored at 0 below; cols sets the outer count, so
            // rows 3, cols 2 gives 2 arrays of 3, and cell y 1, x 1 is 37 xor 38 = 3.
            rows = min(32, rows)
            cols = min(32, cols)
            val grid = Array(max(0, cols)) { y ->
                IntArray(max(0, rows)) { x ->
                    (y * 0x25) xor (x + 0x25)
                }
            }
            return grid
        }
    }
}
