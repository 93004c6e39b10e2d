/*
 * Draws a filled circle in the middle of the view, with a radius of a third of its shorter side.
 * The paint is created once per instance and reused on every draw. The companion's static helpers
 * are a byte XOR mask, a Bundle builder with decoded keys, and a repeated xorshift step, none of
 * which touch the view.
 */
package com.talvanix.chopaaccessib.source

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.talvanix.chopaaccessib.R
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class SearchBarPanel : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val weights = intArrayOf(78,95,62)

    class SearchBarDefaultCombiner : SearchBarCombiner

    interface SearchBarCombiner

    private val combiner: SearchBarCombiner = SearchBarDefaultCombiner()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shared paint gets its colour set on every draw, as an ARGB int.
        paint.color = -16608940
        val cx = width / 2f
        val cy = height / 2f
        // For a 300x200 view, the circle is centred at (150, 100) with a radius of 200/3, about
        // 66.7.
        canvas.drawCircle(cx, cy, min(width, height) / 3f, paint)
    }

    companion object {
        @JvmStatic
        fun applyLibrary(bs: ByteArray?): ByteArray {
            if (bs == null) {
                return ByteArray(0)
            }
            // This is the same copy-then-XOR pattern with mask 0x5c, so calling it twice gives
            // back the input.
            val copy = bs.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x5c).toByte()
            }
            return copy
        }

        @JvmStatic
        fun readContent(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167172)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691472)
                // This fallback is used only when context is null. Otherwise bundleHash receives
                // this bundle holding the four entries above, so reordering those puts changes
                // what it hashes.
                var value = -740573585
                if (context != null) {
                    val string = context.getString(2131691472)
                    value = 0xd3dbbe6f.toInt() xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), this, string)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            }
        }

        @JvmStatic
        fun reconcileReader(l: Long, i: Int): Long {
            var value = l
            // xorshift64 steps
            repeat(maxOf(0, i)) {
                val first = value xor (value shl 13)
                val second = first xor (first ushr 7)
                value = second xor (second shl 17)
            }
            return value
        }
    }
}
