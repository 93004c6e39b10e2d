package unnamed

/** Whether the splash of a return may show now: a screen is in front, none is loading, and the last one is old enough. */
object DeviceInfo2 {

    @JvmStatic
    fun canShow(): Boolean {
        return SplashAdManager.lifecycleCallbacks.current != null && !SplashAdManager.isLoading &&
            System.currentTimeMillis() >= SplashAdManager.lastShownTime
    }
}
