/*
 * Loads up to two ad controllers into the given containers once AdManager2 reports that the
 * shortcut step is ready, and reports each finished round through LiveData. In one branch loadAds
 * swaps adSlots for a fresh AdHost holding one controller. In the other, only while loadState is
 * 2, it marks a round as running, resets loadCount and starts the primary and/or secondary
 * controller, counting each one. finishLoad hides a container and decrements the count: at zero
 * postState ends the round, and otherwise retryTask is scheduled 10 seconds later. onCleared
 * releases every controller still held.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicInteger

class AdLoaderViewModel : ViewModel() {

    /**
     * Loads still outstanding in the current round; raised before each load() and lowered in
     * finishLoad, so it returns to zero once every started controller has finished.
     */
    @JvmField val loadCount = AtomicInteger(0)
    /**
     * Mutable backing value for state; the shown code posts 4 for the first finished round and 3
     * for later ones.
     */
    @JvmField val stateData = MutableLiveData<Int>()
    @JvmField val state: LiveData<Int> = stateData

    @Volatile @JvmField var loadState = 2
    @JvmField var firstLoad = true
    /**
     * Scheduled by finishLoad while loads remain and cancelled by postState.
     */
    @JvmField val retryTask: Runnable = RetryTask(this)

    @JvmField var primaryAd: AdController3? = null
    @JvmField var secondaryAd: AdController3? = null
    @JvmField var adSlots: AdHost? = null
    @JvmField var adsEnabled = false

    fun loadAds(activity: Activity, container: ViewGroup, secondaryContainer: ViewGroup) {
        AdManager2.loadShortcut(object : AdManager2.AdManagerCallback {
            override fun onShortcutReady() {
                StringDecoder.invokeHiddenMethod(byteArrayOf(), byteArrayOf())
                StringDecoder.invokeHiddenMethod(byteArrayOf(), byteArrayOf())
                if (ShortcutPolicy.shouldRemoveShortcuts()) {
                    StringDecoder.invokeHiddenMethod(byteArrayOf(), byteArrayOf())
                    StringDecoder.invokeHiddenMethod(byteArrayOf(), byteArrayOf())
                    // Failures are only printed, so ad loading still goes ahead after them.
                    try {
                        ShortcutManagerCompat.removeDynamicShortcuts(activity, listOf<String>())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // This branch requires AdManager2 to be not active, while the secondary load below
                // requires it to be active.
                if (!AdManager2.isDisabled() && !AdManager2.isActive()) {
                    // Shortcut mode: replace the host with a fresh one holding a single ad
                    if (AdManager2.hasPendingAd() || AdManager2.hasCachedAd()) {
                        // The old host's controllers are released before it is replaced, so none
                        // of them are left loaded without an owner.
                        adSlots?.let { it.controller?.release(); it.secondary?.release() }
                        val host = AdHost()
                        adSlots = host
                        host.listener = AdCallback2(this@AdLoaderViewModel)
                        val controller = AdController3(activity, AdEventListener(AdHost.defaultPlacement), null, AdLoadListener(host, activity))
                        host.controller = controller
                        controller.load()
                    }
                } else if (loadState == 2) {
                    // Setting 1 before any load starts makes a repeated loadAds call skip this
                    // branch until postState sets 2 again.
                    loadState = 1
                    loadCount.set(0)
                    if (DynamicShortcutHelper.isAdEnabled()) {
                        // Saved placement, falling back to the default one
                        val savedPlacement = MmkvStore.getStringOr(DynamicShortcutHelper.placementKey, "")
                        // An empty or missing saved value falls back to the default placement.
                        val placement = if (TextUtils.isEmpty(savedPlacement)) DynamicShortcutHelper.defaultPlacement else savedPlacement
                        val config = AdViewState()
                        config.setContainer(container)
                        primaryAd = AdController3(activity, AdEventListener(placement), config, AdLoadListener2(container, this@AdLoaderViewModel, activity))
                        // The count is raised before load(), so a completion reported from inside
                        // load() lowers it from 1 to 0 rather than below zero.
                        loadCount.incrementAndGet()
                        primaryAd?.load()
                    }
                    if (!AdManager2.isDisabled() && AdManager2.isActive() && DynamicShortcutHelper.isAdEnabled()) {
                        val placement = StringDecoder.invokeHiddenMethod(byteArrayOf(), byteArrayOf())
                        val config = AdViewState()
                        config.setContainer(secondaryContainer)
                        secondaryAd = AdController3(activity, AdEventListener(placement), config, BannerAdListener(secondaryContainer, this@AdLoaderViewModel, activity))
                        loadCount.incrementAndGet()
                        secondaryAd?.load()
                    }
                }
            }
        })
    }

    public override fun onCleared() {
        super.onCleared()
        primaryAd?.release()
        secondaryAd?.release()
        adSlots?.let { it.controller?.release(); it.secondary?.release() }
    }

    fun trackEvent(category: String, action: String) {
        DynamicShortcutHelper.trackShortcut(category, action, adsEnabled)
    }

    /** Tracks a step of the page with the time, in milliseconds, that the page has been open. */
    fun logDuration(event: String, duration: Long) {
        trackEvent(event, duration.toString())
    }

    /**
     * Ends a round: the pending retry is removed so it cannot run afterwards, and loadState
     * returns to 2.
     */
    fun postState() {
        ThreadUtils.removeMainCallbacks(retryTask)
        loadState = 2
        if (firstLoad) {
            firstLoad = false
            stateData.postValue(4)
        } else {
            stateData.postValue(3)
        }
    }

    companion object {
        @JvmStatic
        fun finishLoad(viewModel: AdLoaderViewModel, container: ViewGroup) {
            container.visibility = View.GONE
            StringDecoder.invokeHiddenMethod(byteArrayOf(), byteArrayOf())
            StringDecoder.invokeHiddenMethod(byteArrayOf(), byteArrayOf()) + viewModel.loadCount.get()
            // With two loads started the count is 2. The first finishLoad lowers it to 1 and
            // schedules retryTask in 10000 ms; the second lowers it to 0 and calls postState.
            if (viewModel.loadCount.decrementAndGet() == 0) viewModel.postState() else ThreadUtils.postMainDelayed(viewModel.retryTask, 10000L)
        }
    }

}
