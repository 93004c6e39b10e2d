/*
 * Loads an ad for a position and shows it the moment it fills. loadAd builds the view state, a
 * ShowListener and an AdController3, links the listener and the controller, then starts loading
 * and returns the controller. A filled controller waits in the shared cache under its position
 * until it is shown, and loadList reads that cache.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * How a screen asks for the ad of a position: it loads through the position's controller and shows as soon as it
 * filled, in the screen's container when it gives one; the screen hears it shown, clicked and dismissed.
 */
object AdLoader4 {

    @JvmField
    val tag: String = AdLoader4::class.java.simpleName

    /** The controllers of each position whose ad is there and not shown yet. */
    @JvmField
    val cache: MutableMap<String, MutableList<AdController3>> = ConcurrentHashMap()

    @JvmStatic
    fun loadList(cache: Map<String, MutableList<AdController3>>, posId: String, sourceType: Int, priority: Int): List<AdController3> {
        // Keeps the controllers that are ready and not yet shown. An unknown position gives an
        // empty list, and sourceType and priority are ignored.
        return cache[posId]?.filter { it.isReady && !it.isShown } ?: emptyList()
    }

    @JvmStatic
    @JvmOverloads
    fun loadAd(
        activity: Activity,
        posId: String,
        container: ViewGroup? = null,
        listener: AdListener? = null,
        onClick: (() -> Unit)? = null,
        onShow: ((AdInfo2?) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        refreshCallback: (() -> Unit)? = null
    ): AdController3 {
        val params = AdViewState()
        params.setContainer(container)
        val show = ShowListener(activity, posId, listener, onClick, onShow, onDismiss, refreshCallback)
        val controller = AdController3(activity, AdEventListener(posId), params, show)
        // Has to come before load, because the listener's callbacks read controller and onAdLoaded
        // does nothing while it is null.
        show.controller = controller
        controller.load()
        return controller
    }

    /** Shows the position's ad as soon as it is there, and tells the screen what becomes of it. */
    class ShowListener(
        private val activity: Activity,
        private val posId: String,
        private val listener: AdListener?,
        private val onClick: (() -> Unit)?,
        private val onShow: ((AdInfo2?) -> Unit)?,
        private val onDismiss: (() -> Unit)?,
        private val refreshCallback: (() -> Unit)?
    ) : AdListenerBase() {
        @JvmField var controller: AdController3? = null

        override fun onAdLoaded() {
            val ad = controller ?: return
            // The copy-on-write list is made on a position's first fill, and it lets onAdShow
            // remove entries while other threads read.
            cache.getOrPut(posId) { CopyOnWriteArrayList() }.add(ad)
            listener?.onAdReady()
            // When the activity is finishing, the ad stays in the cache but is not shown.
            if (!activity.isFinishing) {
                ad.show(activity)
            }
        }

        /**
         * Failure and close both end in onDismiss, so the screen hears of a dismissal either way;
         * only a close also runs refreshCallback.
         */
        override fun onAdFailed(errMsg: String?) {
            listener?.onAdFailed(errMsg)
            onDismiss?.invoke()
        }

        override fun onAdShow(adInfo: AdInfo2?) {
            controller?.let { cache[posId]?.remove(it) }
            onShow?.invoke(adInfo)
            listener?.onShow(adInfo)
        }

        override fun onAdClicked() {
            onClick?.invoke()
        }

        override fun onAdReward(adInfo: AdInfo2?) {
            listener?.onAdRewarded(adInfo)
        }

        override fun onAdClosed() {
            super.onAdClosed()
            listener?.onAdClosed()
            onDismiss?.invoke()
            refreshCallback?.invoke()
        }
    }
}
