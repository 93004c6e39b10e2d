/*
 * Answers the shortcut page's questions from the default placement's saved configuration and from
 * the best cached loader that AdManager4 finds for it.
 */
package unnamed

/**
 * The shortcut page's full-screen ad ([AdHost.defaultPlacement]): off while that position has no saved
 * configuration; while the caches keep an ad of it, the page shows that ad instead of its two banners.
 */
object AdManager2 {
    interface AdManagerCallback {
        fun onShortcutReady()
    }

    @JvmStatic
    fun loadShortcut(callback: AdManagerCallback) {
        // The callback always runs on the main thread, whichever thread makes the call.
        ThreadUtils.runOnMainThread { callback.onShortcutReady() }
    }

    @JvmStatic
    fun isDisabled(): Boolean = CacheKeys.lookup(AdHost.defaultPlacement) == null

    /** The page shows its two banners: no ad of the full-screen position waits. */
    @JvmStatic
    fun isActive(): Boolean = !hasPendingAd() && !hasCachedAd()

    /**
     * When no loader is found, both this and hasCachedAd are false, so isActive is true.
     */
    @JvmStatic
    fun hasPendingAd(): Boolean = cachedLoader()?.isReady() == false

    @JvmStatic
    fun hasCachedAd(): Boolean = cachedLoader()?.isReady() == true

    private fun cachedLoader() = CacheKeys.lookup(AdHost.defaultPlacement)?.let { AdManager4.get().findLoader(it, null, false, false) }
}
