/*
 * Counts started activities to tell when the app comes to the foreground, and remembers the
 * resumed activity. On the first start it asks SplashAdManager to check, stores a runnable that
 * loads the splash into the current activity on the main thread, and schedules it. When the count
 * falls to zero, it cancels that runnable.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows the app's activities for the splash of a return: the one in front is where the splash shows, and when the
 * app comes back from the background the splash is asked for.
 */
class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    @JvmField var current: Activity? = null
    @JvmField var started = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        started++
        if (started == 1) {
            SplashAdManager.checkShow()
            SplashAdManager.delayedRunnable = Runnable { ThreadUtils.runOnMainThread { current?.let { SplashAdManager.loadAd(it) } } }
            SplashAdManager.scheduleShow(0)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        current = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        started--
        if (started <= 0) {
            // Clamped so an unmatched stop cannot push the count below zero.
            started = 0
            ThreadUtils.removeMainCallbacks(SplashAdManager.delayedRunnable)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only if the destroyed activity is still the current one, so a newer resumed
        // activity is kept.
        if (current === activity) current = null
    }
}
