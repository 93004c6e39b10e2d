/*
 * Draws a custom View as an anti-aliased filled circle centred in its bounds, with a radius of a
 * third of the shorter side. onDraw reuses one Paint field and sets its colour on every draw. The
 * companion packs a drawable's intrinsic size into a Long and xors each character of a string.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmStatic
import kotlin.math.min

class ProductTileLayout : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    class ProductTileCursor(state: Long)

    private val cursor = ProductTileCursor(57123L)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = 0xff4c9512.toInt()
        // For example, a 300x150 view gets a circle at (150, 75) with radius 50; dividing the Int
        // sizes by float literals keeps fractions.
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            min(width, height) / 3f,
            paint,
        )
    }

    private val stateTable = intArrayOf(0x1d, 0x2e, 0x32)

    companion object {
        @JvmStatic
        fun mergeDelivery(context: Context?): Long =
            if (context == null) {
                0L
            } else {
                // Width goes in the high 32 bits and masked height in the low 32, and all bits
                // flip when the drawable is stateful. A null Context gives 0L.
                val drawable = context.resources.getDrawable(2131166617)
                (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL) xor
                    if (drawable.isStateful) {
                        -1L
                    } else {
                        0L
                    }
            }

        @JvmStatic
        fun storeShipment(value: String?): String =
            value?.let { source ->
                // XOR each char with 0x18, keeping the original order
                buildString(source.length) {
                    // Applying the function twice returns the input; for example, 'A' (0x41)
                    // becomes 'Y' (0x59).
                    for (index in source.length - 1 downTo 0) append((source[index].code xor 0x18).toChar())
                }.reversed()
            } ?: ""
    }
}
