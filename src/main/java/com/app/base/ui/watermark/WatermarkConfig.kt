/*
 * Keeps the watermark settings shared by every page in a companion: whether tags show, read from
 * AppHelper.isDebug when the class loads, their colour, the name parts to skip, and top-end and
 * bottom-end layout params. Each instance carries an extra flag and its own queue of pending tag
 * views.
 */
package com.app.base.ui.watermark

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import unnamed.AppHelper
import java.util.LinkedList
import java.util.Queue

/**
 * The page tags drawn over the screens of a debuggable build: where they go, their colour, and the
 * tag views on screen, taken off again when the page pauses.
 */
class WatermarkConfig(@JvmField val EXTRA_FLAG: String) {
    /**
     * A first-in first-out queue, so views come out in the order they went in.
     */
    @JvmField
    val pendingViews: Queue<View> = LinkedList()

    companion object {
        @JvmField
        var enabled: Boolean = AppHelper.isDebug()

        // An alpha of 0x99 out of 0xFF makes the red tag about 60% opaque.
        @JvmField
        var textColor: Int = Color.argb(0x99, 0xFF, 0x33, 0x33)

        // Entries match as substrings, so an entry Main excludes both MainActivity and DomainPage.
        @JvmField
        val excludedNames: MutableList<String> = ArrayList()

        @JvmField
        val topParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END,
        )

        // Shared instances: every tag placed with these params uses the same object.
        @JvmField
        val bottomParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END,
        )

        /** A page gets no tag when tags are off or its name is listed. */
        @JvmStatic
        fun isExcluded(config: WatermarkConfig, name: String): Boolean =
            !enabled || excludedNames.any { name.contains(it) }
    }
}
