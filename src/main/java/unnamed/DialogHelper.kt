/*
 * Wraps a reward-video request's position, index and five callbacks into a RewardRequest and
 * passes it to AdLoader2.loadAd under that position. It also shows an interstitial through
 * AdLoader4 for the current activity.
 */
package unnamed

/**
 * Asks for the reward video of an ad position: the request goes on the app's bus (AdLoader2) to the
 * screen that shows ads, which answers through the request's callbacks.
 */
object DialogHelper {

    /**
     * A plain holder; the callbacks are stored as given and invoked by whoever handles the
     * request.
     */
    class RewardRequest(
        @JvmField val position: String,
        @JvmField val index: Int,
        @JvmField val onShown: (AdInfo2) -> Unit,
        @JvmField val onFailed: (String) -> Unit,
        @JvmField val onClosed: () -> Unit,
        @JvmField val onRewarded: () -> Unit,
        @JvmField val onSkipped: () -> Unit
    )

    @JvmStatic
    fun showDialog(
        position: String,
        index: Int,
        onShown: (AdInfo2) -> Unit,
        onFailed: (String) -> Unit,
        onClosed: () -> Unit,
        onRewarded: () -> Unit,
        onSkipped: () -> Unit
    ) {
        AdLoader2.loadAd(position, RewardRequest(position, index, onShown, onFailed, onClosed, onRewarded, onSkipped))
    }

    /** Shows the interstitial of an ad position over the screen in front. */
    @JvmStatic
    fun show(position: String) {
        // With no current activity, the call returns without loading anything.
        val activity = AdSdkManager.current() ?: return
        AdLoader4.loadAd(activity, position)
    }
}
