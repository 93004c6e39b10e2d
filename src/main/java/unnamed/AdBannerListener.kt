/*
 * Reacts to banner ad lifecycle callbacks by writing a pendingStatus code onto the wrapped
 * ResourceDescriber and logging its status and url at each step: 0 closed, 1 failed, 2 requested,
 * 3 loaded, 4 started. Close, failure and request end by recycling the wrapper, and failure and
 * load stop its timer first. A load only marks the wrapper loaded and asks its controller to show
 * it when isFailedTimeout or failCounter is set. ConfigManager receives describe() only for urls
 * it already holds: store on request and close, update on a qualifying load.
 */
package unnamed

import com.ads.slot.ResourceDescriber

/**
 * 广告回调：更新 adWrapper 的状态并记录。
 */
class AdBannerListener(
    private val adWrapper: ResourceDescriber
) : AdListenerBase() {

    override fun onAdClosed() {
        super.onAdClosed()
        // loaded is reset on close and set true again only on the show path of onAdLoaded.
        adWrapper.loaded = false
        adWrapper.pendingStatus = 0
        PerfLogger.report(
            byteArrayOf(),
            byteArrayOf(),
            StringBuilder().append(adWrapper.status)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(adWrapper.url),
            null,
            1
        )
        // Only a url ConfigManager already knows gets its description stored; any other url is
        // skipped.
        if (ConfigManager.hasUrl(adWrapper.url)) {
            ConfigManager.store(adWrapper.describe())
        }
        // Recycling comes last, after status, url and describe() have all been read.
        ResourceDescriber.recycle(adWrapper)
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        // The timer is stopped on failure and on load, but not on close, start or request.
        ResourceDescriber.stopTimer(adWrapper)
        adWrapper.pendingStatus = 1
        AppFlags.log(
            "${adWrapper.status}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adWrapper.url}" +
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$msg",
            null,
            1
        )
        ResourceDescriber.recycle(adWrapper)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        ResourceDescriber.stopTimer(adWrapper)
        adWrapper.pendingStatus = 3
        AppFlags.log(
            "${adWrapper.status}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adWrapper.url}" +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null,
            1
        )
        AppFlags.log(
            "${adWrapper.status}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" +
                "${adWrapper.isFailedTimeout}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" +
                "${adWrapper.failCounter}",
            null,
            1
        )
        // Either flag opens the show path, and each set flag sends its own report. Example:
        // isFailedTimeout true and failCounter false gives one report, a config update if the url
        // is known, then loaded and show.
        if (adWrapper.isFailedTimeout || adWrapper.failCounter) {
            if (adWrapper.isFailedTimeout) {
                PerfLogger.report(
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder().append(adWrapper.status)
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(adWrapper.url),
                    null,
                    1
                )
            }
            if (adWrapper.failCounter) {
                PerfLogger.report(
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder().append(adWrapper.status)
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(adWrapper.url),
                    null,
                    1
                )
            }
            if (ConfigManager.hasUrl(adWrapper.url)) {
                ConfigManager.update(adWrapper.describe())
            }
            AppFlags.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null, 1)
            adWrapper.loaded = true
            // With a null controller, loaded is still set to true but nothing is shown.
            adWrapper.controller?.show(adWrapper)
        }
    }

    override fun onAdStarted() {
        super.onAdStarted()
        adWrapper.pendingStatus = 4
        AppFlags.log(
            "${adWrapper.status}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adWrapper.url}" +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null,
            1
        )
        PerfLogger.report(
            byteArrayOf(),
            byteArrayOf(),
            StringBuilder().append(adWrapper.status)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(adWrapper.url),
            null,
            1
        )
        // The click target gets its listener only once the ad has started, bound to the same
        // adWrapper.
        adWrapper.binding.clickTarget
            .setOnClickListener(AdClickListener(adWrapper))
    }

    override fun onAdRequested() {
        super.onAdRequested()
        adWrapper.pendingStatus = 2
        if (ConfigManager.hasUrl(adWrapper.url)) {
            ConfigManager.store(adWrapper.describe())
        }
        PerfLogger.report(
            byteArrayOf(),
            byteArrayOf(),
            StringBuilder().append(adWrapper.status)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(adWrapper.url),
            null,
            1
        )
        // As on close and failure, the wrapper is recycled once the request has been recorded.
        ResourceDescriber.recycle(adWrapper)
    }
}
