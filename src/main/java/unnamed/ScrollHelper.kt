/*
 * Hit-tests and walks view trees to decide whether the view under a touch point can still scroll,
 * and holds measuring and date helpers. isPointInChild maps a point from parent to child
 * coordinates. The two tree walks use that mapping to descend into the child under the point and
 * recurse. They shift the shared triggerPoint into child space before the recursive call and shift
 * it back afterwards, so the caller's PointF is unchanged when they return.
 */
package unnamed

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.ScrollView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingParent
import androidx.core.view.ScrollingView
import androidx.viewpager.widget.ViewPager
import java.util.Calendar

object ScrollHelper {

    /**
     * Only visibility, scroll and left/top are used, so view translations are ignored. Example:
     * rawX 50, parent scrollX 0, child.left 20 gives 30, which counts as inside if the width is
     * over 30, and outPoint.x becomes -20.
     */
    @JvmStatic
    fun isPointInChild(
        parent: View, child: View, rawX: Float, rawY: Float, outPoint: PointF
    ): Boolean {
        if (child.visibility != View.VISIBLE) return false
        val coords = floatArrayOf(rawX, rawY)
        coords[0] += parent.scrollX - child.left
        coords[1] += parent.scrollY - child.top
        val inside = coords[0] >= 0f && coords[1] >= 0f &&
            coords[0] < child.width && coords[1] < child.height
        if (inside) {
            outPoint.set(coords[0] - rawX, coords[1] - rawY)
        }
        return inside
    }

    @JvmStatic
    fun canScrollDownInTree(target: View, triggerPoint: PointF?, checkOwner: Boolean): Boolean {
        if (target.canScrollVertically(1) && target.visibility == View.VISIBLE) {
            return false
        }

        if (target is ViewGroup && triggerPoint != null && !isScrollable(target)) {
            val childCount = target.childCount
            val pt = PointF()
            for (i in 0 until childCount) {
                val child = target.getChildAt(i)
                if (isPointInChild(target, child, triggerPoint.x, triggerPoint.y, pt)) {
                    // A child tagged "fixed" ends the walk with false.
                    if ("fixed" == child.tag) return false
                    triggerPoint.offset(pt.x, pt.y)
                    return canScrollDownInTree(child, triggerPoint, checkOwner).also {
                        triggerPoint.offset(-pt.x, -pt.y)
                    }
                }
            }
        }

        return checkOwner || target.canScrollVertically(-1)
    }

    @JvmStatic
    fun isScrollContainer(view: View): Boolean {
        return isScrollable(view)
                || view is ViewPager
                || view is NestedScrollingParent
    }

    @JvmStatic
    fun isScrollable(view: View): Boolean {
        return view is AbsListView
                || view is ScrollView
                || view is ScrollingView
                || view is WebView
                || view is NestedScrollingChild
    }

    @JvmStatic
    fun measureHeight(child: View): Int {
        // A view without layout params is measured as MATCH_PARENT wide and WRAP_CONTENT high.
        val lp = child.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The parent spec is 0 (UNSPECIFIED), so only a fixed lp.width constrains the width.
        val specW = ViewGroup.getChildMeasureSpec(0, 0, lp.width)
        val height = lp.height
        // A positive height such as 120 measures exactly 120. MATCH_PARENT, WRAP_CONTENT or 0 lets
        // the child choose freely.
        val specH = if (height > 0) {
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        child.measure(specW, specH)
        return child.measuredHeight
    }

    @JvmStatic
    fun isAtTop(target: View, triggerPoint: PointF?): Boolean {
        if (target.canScrollVertically(-1) && target.visibility == View.VISIBLE) {
            return false
        }

        if (target is ViewGroup && triggerPoint != null) {
            val childCount = target.childCount
            val pt = PointF()
            // Children are scanned from last to first, so the child drawn on top wins where
            // children overlap.
            for (i in childCount downTo 1) {
                val child = target.getChildAt(i - 1)
                if (isPointInChild(target, child, triggerPoint.x, triggerPoint.y, pt)) {
                    if ("fixed" == child.tag) return false
                    triggerPoint.offset(pt.x, pt.y)
                    return isAtTop(child, triggerPoint).also {
                        triggerPoint.offset(-pt.x, -pt.y)
                    }
                }
            }
        }

        return true
    }

    @JvmStatic
    fun canScrollUp(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    @JvmStatic
    fun startOfDayMillis(cal: Calendar): Long {
        // The copy uses the default time zone, so the result is local midnight of the same
        // instant, whatever zone cal has.
        val start = Calendar.getInstance()
        start.timeInMillis = cal.timeInMillis
        start[Calendar.HOUR_OF_DAY] = 0
        start[Calendar.MINUTE] = 0
        start[Calendar.SECOND] = 0
        start[Calendar.MILLISECOND] = 0
        return start.timeInMillis
    }
}
