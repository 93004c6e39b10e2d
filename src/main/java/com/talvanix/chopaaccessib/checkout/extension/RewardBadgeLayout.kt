/*
 * A custom view draws a filled circle centred in its bounds, and companion helpers compute
 * standalone values from an array, a string, an animation resource, a drawable resource, an int
 * seed or a list of strings. The helpers share no state with the view, and each nullable one
 * returns 0 or an empty string when given null.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import kotlin.math.sqrt

class RewardBadgeLayout : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val stateTable = intArrayOf(
        16 * 2 + 6,
        127,
        165,

        )

    interface BadgeCombiner {}

    private val combiner: BadgeCombiner = object : BadgeCombiner {}

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The radius is a third of the shorter side, so the circle fits any aspect ratio; 300x150
     * gives centre (150,75) and radius 50.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = -7383414
        canvas.drawCircle(
            width / 2.0f,
            height / 2.0f,
            Math.min(width, height) / 3.0f,
            paint
        )
    }

    companion object {
        @JvmStatic
        fun indexPreview(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val m = ds.average()
            val s = ds.fold(0.0) { acc, x -> acc + (x - m) * (x - m) }
            return sqrt(s / ds.size)
        }

        @JvmStatic
        fun inspectVoucher(s: String?): Int {
            if (s == null) return 0
            var h = 50;
            s.forEach { c -> h = h * 31 + c.code };
            return h
        }

        @JvmStatic
        fun observeApp(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            // Infix xor binds looser than +, so this is (duration*31 + startOffset) xor
            // interpolator hash, then the high and low 32 bits are folded into an Int.
            return (animation.duration * 31 + animation.startOffset xor (animation.interpolator?.hashCode()
                ?.toLong() ?: 0L)).let {
                (it xor (it ushr 32)).toInt()
            }
        }

        @JvmStatic
        fun scanActivity(context: Context?): Long {
            if (context == null) return 0
            val drawable = context.resources.getDrawable(R.drawable.rounded_corner)
            // Width fills the high 32 bits and height the low 32; a stateful drawable has every
            // bit inverted.
            return ((drawable.intrinsicWidth.toLong() shl 32) or (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)).let {
                if (drawable.isStateful) it xor -1L else it
            }
        }

        @JvmStatic // Этот метод будет доступен статически
        fun scheduleCatalog(base: Int): IntArray {
            // Base 5 yields [5,16,27,38].
            return IntArray(4) { i -> base + i * 11 }
        }


        @JvmStatic // Этот метод будет доступен статически
        fun validateTheme(list: List<String>?): String = list?.joinToString("|") { it } ?: ""


    }
}
