/*
 * Relays an ad's lifecycle events. Each handler first calls the base handler, then logs the event
 * with adId through AdEventLogger, and finally forwards the event to the optional callback. The
 * load, failure and reward events also log startTime. closedFlag is shared with any RetryRunnable
 * posted after a reward, so a delayed retry can see whether the ad has since closed. A retry is
 * scheduled only when retryCount is positive.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * 广告事件监听器
 *
 * 监听广告各个生命周期事件，统一上报并通知回调
 *
 * @property adId 广告ID，随事件一同上报
 * @property startTime 开始时间，随加载、失败、奖励事件一同上报
 * @property callback 广告回调接口，通知业务侧广告状态变化
 * @property retryCount 奖励后延迟执行重试任务的秒数，大于0时才会执行
 * @property closedFlag 广告关闭标志，广告关闭时置为 true，并传给重试任务
 * @property placement 广告位标识，传给重试任务
 */
class AdEventListener(
    val adId: String,
    val startTime: Long,
    val callback: AdListener?,
    // 激励重试相关
    val retryCount: Int,
    val closedFlag: Ref.BooleanRef,
    val placement: String
) : AdListenerBase() {

    /** The listener of a position's events when the screen gives no callback of its own. */
    constructor(placement: String) : this(placement, System.currentTimeMillis(), null, 0, Ref.BooleanRef(), placement)

    /**
     * 广告关闭
     */
    override fun onAdClosed() {
        super.onAdClosed()
        // 重置广告管理器状态
        SplashAdManager.instance.resetState()
        AdEventLogger.logEvent(adId, AdEvent2.CLOSE, StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        callback?.onAdClosed()
        // Set last, so the flag turns true only after the callback returns; a pending
        // RetryRunnable reads the same Ref object and sees the change.
        closedFlag.element = true
    }

    /**
     * 广告加载失败
     */
    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        AdEventLogger.logErrorEvent(
            adId, AdEvent2.LOAD_FAIL, msg, startTime,
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        )
        // Both failure handlers call onAdEnd before onAdError, so the callback learns the ad ended
        // before it receives the error.
        callback?.onAdEnd()
        callback?.onAdError(msg)
    }

    /**
     * 广告加载完成
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        AdEventLogger.logTimedEvent(
            adId, AdEvent2.LOADED, null, startTime,
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        )
        callback?.onAdReady()
    }

    /**
     * 广告开始展示（空实现）
     */
    override fun onAdStarted() {
        super.onAdStarted()
    }

    /**
     * 广告展示失败
     */
    override fun onAdShowFailed(adError: AdError2?) {
        super.onAdShowFailed(adError)
        AdEventLogger.logErrorEvent(
            adId, AdEvent2.SHOW_FAIL, adError?.message, startTime,
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        )
        callback?.onAdEnd()
        callback?.onAdError("")
    }

    /**
     * 广告奖励回调
     */
    override fun onAdReward(adInfo: AdInfo2?) {
        super.onAdReward(adInfo)
        AdEventLogger.logReward(
            adId, adInfo, null, startTime,
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        )
        callback?.onAdRewarded(adInfo)
        if (retryCount > 0) {
            // The delay is in milliseconds: a retryCount of 3 gives 3 * 1000L = 3000 ms, and the
            // Long literal keeps the product a Long.
            ThreadUtils.postMainDelayed(
                RetryRunnable(closedFlag, adId, retryCount, callback, placement),
                retryCount * 1000L
            )
        }
    }

    /**
     * 广告销毁回调
     */
    override fun onAdDestroy() {
        super.onAdDestroy()
        callback?.onAdHide()
        callback?.onAdDismiss()
    }
}
