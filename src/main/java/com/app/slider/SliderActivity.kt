/*
 * Builds one key view per SegmentTable id in keyLayout and sizes each one to a twelfth of
 * keyScroll's width whenever keyScroll lays out. It links the strip and the slider both ways:
 * scrolling the strip reports the first visible key index to SliderBinding, and a slider position
 * scrolls the strip by that many key widths.
 */
package com.app.slider

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.base.ui.activity.BaseActivity2
import com.talvanix.chopaaccessib.R
import kotlin.math.roundToInt
import unnamed.FinishClickListener
import unnamed.SegmentTable
import unnamed.SliderView

/**
 * A keyboard strip that shows [visibleCount] of its keys at a time, with the slider above it: the
 * slider's window follows the strip, and dragging the window scrolls the strip.
 */
class SliderActivity : BaseActivity2<SliderView>() {

    override fun inflateBinding(inflater: LayoutInflater): SliderView = SliderView.inflate(inflater)

    override fun initViews() {
        binding.closeButton.setOnClickListener(FinishClickListener(this))
        binding.segmentSlider.visibleCount = visibleCount
        SegmentTable.ids.forEach { _ ->
            val key = View(this)
            key.setBackgroundResource(R.drawable.slider_key)
            // The width starts at 0; the layout listener below sets the real width once keyScroll
            // has a size.
            binding.keyLayout.addView(key, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        binding.keyScroll.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            val keyWidth = (right - left) / visibleCount
            for (i in 0 until binding.keyLayout.childCount) {
                val params = binding.keyLayout.getChildAt(i).layoutParams
                // Only changed widths are set, because setting layoutParams requests another
                // layout pass, which calls this listener again.
                if (params.width != keyWidth) {
                    params.width = keyWidth
                    binding.keyLayout.getChildAt(i).layoutParams = params
                }
            }
        }
        val listener = SliderBinding(this)
        binding.keyScroll.setOnScrollChangeListener { _, scrollX, _, _, _ ->
            listener.onPositionSelected(scrollX / keyWidth())
        }
        binding.segmentSlider.onPositionChanged = { position ->
            binding.keyScroll.scrollTo((position * keyWidth()).roundToInt(), 0)
        }
    }

    /**
     * Kept at 1 or more, so neither division divides by zero before keyScroll has been measured.
     */
    private fun keyWidth(): Int = (binding.keyScroll.width / visibleCount).coerceAtLeast(1)

    companion object {
        const val visibleCount = 12
    }
}
