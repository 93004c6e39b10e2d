/*
 * Draws a filled circle in one fixed color, centered in the view, with a radius of a third of its
 * shorter side. The companion helpers never touch the view: they format a resource name, build a
 * keyed index map and fill a small table.
 */
package com.talvanix.chopaaccessib.interactor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class BookmarkButtonLayout : View {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the circle's edge.
     */
    private val paint = Paint(1)
    private val defaultValues = intArrayOf(83, 158, 79)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = -2369287
        // A 300x150 view gets center (150, 75) and radius 50.
        canvas.drawCircle(width.toFloat() / 2.0f, height.toFloat() / 2.0f, (width.coerceAtMost(height)).toFloat() / 3.0f, paint)
    }

    companion object {
        @JvmStatic
        fun applyActivity(context: Context?): String = if (context == null) "" else context.resources.let { resources -> "${resources.getResourcePackageName(2131429137)}:${resources.getResourceTypeName(2131429137)}/${resources.getResourceEntryName(2131429137)}" }

        @JvmStatic
        fun parseAttachment(input: String?, limit: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            var index = 0
            while (index < maxOf(0, limit)) {
                // Input "x" with limit 2 gives x0=0 and x1=8. A negative limit gives an empty map.
                out["$input${index}"] = index++ * 8
            }
            return out
        }

        @JvmStatic
        fun appendShipment(rounds: Int): IntArray = IntArray(4) { index -> index.times(12) + rounds }
    }
}
