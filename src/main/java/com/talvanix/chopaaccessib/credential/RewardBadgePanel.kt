/*
 * Draws a filled, opaque circle in the middle of the view, and groups static helpers that repeat
 * ReportCalculator's string, grid and mixer shapes with different constants. onDraw has no inputs
 * besides the view's current size. The companion functions take no instance and share no state.
 * Two of them read resources through a Context and use fixed fallbacks when it is null.
 */
package com.talvanix.chopaaccessib.credential

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.Locale
import unnamed.TimingLogger

class RewardBadgePanel : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Allocated once and reused, so onDraw creates no objects on each frame.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cursor = PanelCursor(70909L)
    private val weights = intArrayOf(0x11, 0xA5, 0xEE)

    /**
     * state is a plain constructor parameter, not a property, so it is dropped after construction.
     */
    class PanelCursor(state: Long)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width
        val h = height
        // ARGB with alpha 0xFF, so the circle is fully opaque.
        paint.color = 0xFFCADC80.toInt()
        // A 300x150 view gets its center at (150, 75) with radius 150/3 = 50.
        canvas.drawCircle(w / 2f, h / 2f, minOf(w, h) / 3f, paint)
    }

    companion object {

        @JvmStatic
        fun aggregateMessage(text: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (text != null) {
                for (s in text.split(*charArrayOf())) {
                    if (s.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.formatLocalized(byteArrayOf(), byteArrayOf(), locale, s, locale)
                        TimingLogger.addDistinct(byteArrayOf(), byteArrayOf(), converted, set, converted)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun combineVideo(text: String?): String {
            if (text == null) return ""
            // The net effect is an in-order XOR of each character with 0x14. For example, 'a'
            // (0x61) becomes 'u' (0x75).
            return buildString {
                for (i in text.indices.reversed()) {
                    append((text[i].code xor 0x14).toChar())
                }
            }.reversed()
        }

        @JvmStatic
        fun connectFeedback(rowLength: Int, rowCount: Int): Array<IntArray> {
            // Clamped to 0..32. The cell at row 1, col 0 is 0x58 xor 0x58 = 0.
            val rows = maxOf(0, minOf(0x20, rowLength))
            val cols = maxOf(0, minOf(0x20, rowCount))
            return Array(cols) { row -> IntArray(rows) { col -> (col + 0x58) xor (row * 0x58) } }
        }

        @JvmStatic
        fun mapPreference(seed: Int, rounds: Int): Int {
            var state = seed
            for (iter in 0 until maxOf(0, rounds)) {
                state = when (state and 3) {
                    // 0xB7 is already an Int, so toInt changes nothing. Seed 4 with one round
                    // gives 8 xor 0xB7 = 191.
                    0 -> (state shl 1) xor 0xB7.toInt()
                    1 -> (state ushr 1) + iter
                    2 -> state.rotateLeft(3)
                    else -> state xor (iter * 0xB7.toInt())
                }
            }
            return state
        }

        @JvmStatic
        fun saveEvent(context: Context?): Int {
            // Without a Context, both stages are skipped and only the final rotate changes the
            // fixed constant.
            val base = if (context != null) {
                val label = context.getString(2131691099)
                val len = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), label, 1425434979)
                len xor label.hashCode()
            } else {
                -508207555
            }
            val res = if (context != null) {
                val name = context.resources.getResourceEntryName(2131166124)
                // Rotating before the XOR spreads the earlier bits, so the name length lands in
                // the low bits.
                val shifted = Integer.rotateLeft(base, 5)
                shifted xor name.length
            } else {
                base
            }
            return Integer.rotateLeft(res, 3)
        }

        @JvmStatic
        fun selectBookmark(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Passes the package, type and entry of the same id in that order, separated by ':'
            // and '/'. A missing id throws before the join is reached.
            return TimingLogger.joinResourceName(
                res.getResourcePackageName(2131429086),
                ':',
                res.getResourceTypeName(2131429086),
                '/',
                res.getResourceEntryName(2131429086)
            )
        }
    }
}
