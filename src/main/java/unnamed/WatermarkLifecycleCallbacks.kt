/*
 * Adds up to two label TextViews to an activity's content view when it resumes. The first shows
 * the last six characters of the activity tag at topParams unless the activity is excluded. The
 * second shows the last four characters as colored spans at bottomParams, and only when watermarks
 * are enabled, launch params exist and the name matches. Both views are offered to
 * tracker.pendingViews. On pause, for a non-excluded activity, only the view at the head of that
 * queue is taken and detached from its parent.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.app.base.ui.watermark.WatermarkConfig

/**
 * 页面恢复时添加标识水印，页面暂停时移除
 */
class WatermarkLifecycleCallbacks(
    val tracker: WatermarkConfig
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
        val tag = Reflector.getActivityTag(activity)
        // Matching uses activity.toString(), which is the class name plus a hash code unless it is
        // overridden, so the checks here match on class-name text.
        val isExcluded = WatermarkConfig.isExcluded(tracker, activity.toString())

        // 显示页面标识水印
        if (!isExcluded) {
            val contentView = activity.window.decorView
                .findViewById<ViewGroup>(android.R.id.content)
            val tagView = TextView(activity)

            // With an empty tag, nothing is added, although tagView has already been created.
            if (tag.isNotEmpty()) {
                // Example: the 12-character tag "MainActivity" shows "tivity". A tag of six or
                // fewer characters is shown whole.
                tagView.text = "" + if (tag.length > 6) tag.substring(tag.length - 6) else tag
                tagView.setTextColor(WatermarkConfig.textColor)
                tagView.textSize = 11f
                tracker.pendingViews.offer(tagView)
                contentView.addView(tagView, WatermarkConfig.topParams)
            }
        }

        // 显示彩色水印
        val activityName = activity.toString()
        // When launchParams or its originalLaunchCls is null, the fallback is an empty string, and
        // contains("") is true for any name.
        val isMainActivity = activityName.contains(RequestFactory.launchParams?.originalLaunchCls?.name ?: "")
                || activityName.contains(tracker.EXTRA_FLAG)

        // All three conditions must hold. Any name fragment listed in excludedNames also qualifies
        // the activity.
        val shouldShowColored = WatermarkConfig.enabled
                && RequestFactory.launchParams != null
                && (isMainActivity || WatermarkConfig.excludedNames.any { activityName.contains(it) })

        if (shouldShowColored) {
            val contentView = activity.window.decorView
                .findViewById<ViewGroup>(android.R.id.content)
            val tagView = TextView(activity)

            if (tag.isNotEmpty()) {
                val spanBuilder = SpanUtils.with(tagView)

                // 获取最后 4 个字符
                val lastFourChars = if (tag.length >= 4) {
                    tag.takeLast(4)
                } else {
                    tag
                }// 为每个字符设置颜色
                for (char in lastFourChars) {
                    // Characters that are not lowercase, uppercase or digits get no span. A
                    // character missing from its color table falls back to white.
                    when {
                        char.isLowerCase() -> {
                            spanBuilder.append("")
                            spanBuilder.setForegroundColor(CharColorTable.lowerColors[char] ?: android.graphics.Color.WHITE)
                        }

                        char.isUpperCase() -> {
                            spanBuilder.append("")
                            spanBuilder.setForegroundColor(CharColorTable.upperColors[char] ?: android.graphics.Color.WHITE)
                        }

                        char.isDigit() -> {
                            spanBuilder.append("")
                            spanBuilder.setForegroundColor(CharColorTable.digitColors[char] ?: android.graphics.Color.WHITE)
                        }
                    }
                }

                val spannableText = spanBuilder.create()
                tagView.text = spannableText
                tagView.textSize = 8f

                // Both label views go into the same queue, so the head seen on pause may be either
                // label.
                tracker.pendingViews.offer(tagView)
                contentView.addView(tagView, WatermarkConfig.bottomParams)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // 清理水印视图
        if (!WatermarkConfig.isExcluded(tracker, activity.toString())) {
            // peek guards against an empty queue. poll then removes that same head, and an entry
            // that is not a TextView is dropped without being detached.
            val viewToRemove = tracker.pendingViews.peek()
            if (viewToRemove != null) {
                val textView = tracker.pendingViews.poll() as? TextView
                if (textView != null) {
                    val parent = textView.parent
                    // A view with no ViewGroup parent, such as one that is already detached, is
                    // only removed from the queue.
                    if (parent is ViewGroup) {
                        parent.removeView(textView)
                    }
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
