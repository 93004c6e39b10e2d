/*
 * Ignores the ad info. It runs the manager's show check, bumps the count stored under TAG, records
 * now under ERR_KEY, and moves lastShownTime forward.
 */
package unnamed

/** The splash of a return showed: it counts for the day, and the next one waits {@link delay} milliseconds. */
class ShowDelayHandler(private val delay: Long) : (AdInfo2?) -> Unit {
    override fun invoke(adInfo: AdInfo2?) {
        SplashAdManager.checkShow()
        MmkvStore.putInt(SplashAdManager.TAG, MmkvStore.getIntOr(SplashAdManager.TAG, 0) + 1)
        MmkvStore.putLong(SplashAdManager.ERR_KEY, System.currentTimeMillis())
        // This is a time in the future: with delay 30000 it is now plus 30 seconds.
        SplashAdManager.lastShownTime = System.currentTimeMillis() + delay
    }
}
