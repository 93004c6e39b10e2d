package com.app.slider.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.SegmentTable

/**
 * A horizontal strip of unit segments (one per [SegmentTable] entry) with
 * markers drawn between segments and a draggable window covering
 * [visibleCount] segments.
 *
 * Drawing:
 *   1. the whole strip is clipped to a rounded rect, filled white with
 *      the segment separators and the markers;
 *   2. everything outside the window ([position] .. [position] + [visibleCount])
 *      is dimmed;
 *   3. the window gets a rounded border.
 *
 * The window is draggable by touch and can be set programmatically with
 * [position].
 */
class SegmentSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Called whenever the window is moved by touch. */
    var onPositionChanged: ((Float) -> Unit)? = null

    private val segmentCount = SegmentTable.ids.size
    private val density = resources.displayMetrics.density

    /** Number of segments covered by the visibility window. */
    var visibleCount: Int = 12
        set(value) {
            field = value.coerceIn(1, segmentCount)
            _position = clampPosition(_position)
            invalidate()
        }

    /** Left boundary of the window, in unit segments. */
    private var _position: Float = 0f

    /** Ignored while the user is dragging the window. */
    var position: Float
        get() = _position
        set(value) {
            if (dragging) return
            val clamped = clampPosition(value)
            if (clamped != _position) {
                _position = clamped
                invalidate()
            }
        }

    private var dragging = false

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        style = Paint.Style.FILL
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFD9D9D9.toInt()
        strokeWidth = density
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF1A1A1A.toInt()
        style = Paint.Style.FILL
    }
    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x59000000 // translucent black
        style = Paint.Style.FILL
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFB300.toInt()
        style = Paint.Style.STROKE
        strokeWidth = density * 2f
    }

    private val clipPath = Path()
    private val bounds = RectF()
    private var cornerRadius = 0f

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        cornerRadius = height * 0.16f
        clipPath.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return
        val segWidth = w / segmentCount

        // --- 1. base surface: clipped white background + segment separators ---
        val save = canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawRect(0f, 0f, w, h, backgroundPaint)
        for (i in 1 until segmentCount) {
            val x = i * segWidth
            canvas.drawLine(x, 0f, x, h, linePaint)
        }

        // --- 2. markers, centered on the boundary after each listed segment ---
        val thumb = segWidth * 0.62f
        val thumbHeight = h * 0.58f
        val thumbRadius = density * 1.5f
        for (segmentIndex in SegmentTable.markerIndices) {
            val cx = (segmentIndex + 1) * segWidth
            bounds.set(cx - thumb / 2f, 0f, cx + thumb / 2f, thumbHeight)
            canvas.drawRoundRect(bounds, thumbRadius, thumbRadius, thumbPaint)
        }

        // --- 3. dim everything outside the window -----------------------------
        val left = position * segWidth
        val right = segWidth * (position + visibleCount)
        if (left > 0f) canvas.drawRect(0f, 0f, left, h, dimPaint)
        if (right < w) canvas.drawRect(right, 0f, w, h, dimPaint)
        canvas.restoreToCount(save)

        // --- 4. visibility window border -------------------------------------
        val inset = borderPaint.strokeWidth / 2f
        bounds.set(left + inset, inset, right - inset, h - inset)
        canvas.drawRoundRect(bounds, cornerRadius * 0.6f, cornerRadius * 0.6f, borderPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                dragging = true
                seekToX(event.x)
            }
            MotionEvent.ACTION_MOVE -> seekToX(event.x)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    fun clampPosition(value: Float): Float {
        val maxPosition = (segmentCount - visibleCount).toFloat()
        return when {
            value < 0f -> 0f
            value > maxPosition -> maxPosition
            else -> value
        }
    }

    /** Centers the window on the segment under [x]. */
    fun seekToX(x: Float) {
        if (width <= 0) return
        val position = clampPosition(x / (width.toFloat() / segmentCount) - visibleCount / 2f)
        if (position != _position) {
            _position = position
            invalidate()
            onPositionChanged?.invoke(_position)
        }
    }
}
