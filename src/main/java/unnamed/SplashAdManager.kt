/*
 * Holds process-wide state for loading and re-showing a full-screen ad. register installs
 * lifecycleCallbacks on the Application once. loadAd uses isLoading to stop overlapping loads, and
 * its onDismiss clears that flag and calls scheduleShow, which cancels and reposts
 * delayedRunnable. checkShow zeroes a stored int counter when the stored timestamp is not today,
 * and resetState restarts lastShownTime and clears isLoading.
 */
package unnamed

import android.app.Activity
import android.app.Application

object SplashAdManager {
    val instance: SplashAdManager get() = this

    val TAG_PREFIX = u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())

    val TAG = u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())

    val ERR_KEY = u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())

    /**
     * loadAd sets this flag, and only onDismiss or resetState clears it, so a load that never
     * dismisses blocks every later load until resetState runs.
     */
    var isLoading = false
    var lastShownTime: Long = System.currentTimeMillis()
    /**
     * Starts as ExternalTasks.noop, and scheduleShow reposts whatever task this field holds at the
     * time.
     */
    var delayedRunnable: Runnable = ExternalTasks.noop
    var isRegistered = false

    val lifecycleCallbacks = LifecycleCallbacks()

    // Resets the stored counter once the saved day is no longer today.
    fun checkShow() {
        if (!DateFormatUtil.isToday(MmkvStore.getLong(ERR_KEY))) {
            MmkvStore.putInt(TAG, 0)
        }
    }

    // Replaces any pending show task with one that runs after the given delay.
    fun scheduleShow(delay: Long) {
        // When canShow is false the method returns before removing anything, so a task posted
        // earlier stays queued.
        if (!DeviceInfo2.canShow()) return
        u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()) + delayedRunnable
        ThreadUtils.removeMainCallbacks(delayedRunnable)
        ThreadUtils.postBackgroundDelayed(delayedRunnable, delay)
    }

    fun loadAd(activity: Activity) {
        if (isLoading) return
        isLoading = true
        u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
        AdLoader4.loadAd(
            activity, u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()),
            onClick = ClickHandler, onShow = ShowDelayHandler(3000),
            onDismiss = {
                // Allow the next load and schedule another show.
                isLoading = false
                scheduleShow(3000)
            }
        )
    }

    fun register(application: Application) {
        if (isRegistered) return
        val cb = lifecycleCallbacks
        // Unregistering first keeps the same callbacks object from being registered twice on this
        // Application.
        application.unregisterActivityLifecycleCallbacks(cb)
        application.registerActivityLifecycleCallbacks(cb)
        isRegistered = true
    }

    fun resetState() {
        u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
        lastShownTime = System.currentTimeMillis()
        isLoading = false
    }
}
