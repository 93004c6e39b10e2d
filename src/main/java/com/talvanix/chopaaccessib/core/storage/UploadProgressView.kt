/*
 * Draws a filled circle centred in the view, with a radius of one third of its shorter side, using
 * one reused Paint. The companion object holds static helpers that do not touch the view's drawing
 * state. They compute a string hash, a spread figure over doubles, a per-character XOR transform,
 * numbers derived from a drawable and an animation resource, a '|'-joined string, an iterative
 * integer mix and a small integer grid.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class UploadProgressView : View {
    private val paint: Paint = Paint(1)

    class SeedValue(val weight: Int, val label: String)

    private val seedValue: SeedValue

    private val seedValues: IntArray = intArrayOf(0x3f, 0x91, 0x23)

    init {
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        seedValue = SeedValue(0x3f, key)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The colour is set on every draw because the same Paint object is reused across calls.
        paint.color = 0xFFDE115E.toInt()

        // The Int minimum is divided by a Float, so nothing is truncated; a 300x600 view gives a
        // radius of 100f centred at (150, 300).
        val radius = (min(width, height)) / 3f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    companion object {
        /**
         * Rolling hash that starts at 20 and multiplies by 31 per character, wrapping on Int
         * overflow. "ab" gives 20*31+97=717, then 717*31+98=22325. Null returns 0 and empty
         * returns 20.
         */
        @JvmStatic
        fun combineShipment(text: String?): Int {
            if (text == null) return 0
            var h = 20
            for (i in 0 until text.length) {
                h = 31 * h + text[i].code
            }
            return h
        }
        /**
         * Null or empty input returns 0.0 before the division by size can run. Otherwise each
         * value is folded through TimingLogger.accumulateVariance with the mean, and the square
         * root of total/size is returned.
         */
        @JvmStatic
        fun extractDelivery(values: DoubleArray?): Double {
            if (values == null || values.size == 0) return 0.0
            val avg = values.average()
            var result = 0.0
            for (v in values) {
                result = TimingLogger.accumulateVariance(v, avg, result)
            }
            return sqrt(result / values.size)
        }
        /**
         * Applying this twice returns the input, and 'a' (97) becomes 'e' (101).
         */
        @JvmStatic
        fun indexWorkspace(value: String?): String {
            if (value == null) return ""
            val buf = StringBuilder(value.length)
            // XOR each character with 4, walking backwards, then restore the original order
            for (i in value.length - 1 downTo 0) {
                buf.append((value[i].code xor 4).toChar())
            }
            return buf.reverse().toString()
        }
        /**
         * Width fills the high 32 bits and height the low 32. Height is masked so that a negative
         * value cannot overwrite the width bits. A stateful drawable flips every bit.
         */
        @JvmStatic
        fun inspectMedia(context: Context?): Long {
            if (context == null) return 0L
            val d = context.resources.getDrawable(2131167772)
            var result = d.intrinsicWidth.toLong() shl 32 xor (d.intrinsicHeight.toLong() and 0xffffffffL)
            if (d.isStateful) {
                result = result xor 0xFFFFFFFFFFFFFFFFuL.toLong()
            }
            return result
        }
        /**
         * Folds the 64-bit mix to an Int by XORing its high and low halves.
         */
        @JvmStatic
        fun prepareToken(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, 2130772042)
            var time = 31L * anim.duration + anim.startOffset
            time = if (anim.interpolator == null) {
                time
            } else {
                time xor (TimingLogger.hashInterpolator(anim).toLong())
            }
            return (time ushr 32).toInt() xor time.toInt()
        }
        /**
         * Elements keep list order. A null element fails the String cast and throws.
         */
        @JvmStatic
        fun rebuildRequest(list: List<String?>?): String {
            if (list == null) return ""
            val buf = StringBuilder()
            list.forEach {
                TimingLogger.appendWithSeparator(it as String, buf, '|')
            }
            return buf.toString()
        }
        /**
         * Negative b runs zero rounds and returns a. Each round's operation is picked by the low
         * two bits. For a=4 and b=1, the low bits are 0, so the result is 8 xor 117 = 125.
         */
        @JvmStatic
        fun restoreOffline(a: Int, b: Int): Int {
            var result = a
            val count = max(0, b)
            for (i in 0 until count) {
                when (result and 3) {
                    0 -> result = result shl 1 xor 117
                    1 -> result = (result ushr 1) + i
                    2 -> result = result.rotateLeft(3)
                    else -> {
                        result = result xor (i * 117)
                    }
                }
            }
            return result
        }
        /**
         * Both sides are clamped to 0..32. Cell (x,y) holds (x+56) xor (y*56), so (1,1) gives 57
         * xor 56 = 1.
         */
        @JvmStatic
        fun restoreSearch(w: Int, h: Int): Array<IntArray?> {
            val ww = max(0, min(32, w))
            val hh = max(0, min(32, h))
            return Array(hh) { y -> IntArray(ww) { x -> (x + 56) xor (y * 56) } }
        }
    }
}
