/*
 * Bridges an ad SDK's callbacks for one popup ad unit into the app's own listener, event logging
 * and follow-up actions. On load it logs the event, checks the network, makes sure a trace buffer
 * exists and hands the ad off to PopupLoadAction. On show it pauses periodic update scheduling
 * when feature switches allow it, logs, runs the keyword reports and may show a close button, then
 * runs PopupShowAction either at once or after an init request. On close it resumes scheduling and
 * removes the view in viewRef from the activity's window manager. The Ref.ObjectRef fields are
 * read through .element inside each callback, so they give the values held at callback time, not
 * at construction.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Extends AdListenerBase, and every override calls super first. Because listener is nullable, each
 * forward to it uses a safe call and is skipped when it is null.
 */
class PopupAdController
(
    val listener: AdListener?,
    val adUnitId: String,
    val adDataRef: Ref.ObjectRef<AdController3?>,
    val timeout: Long,
    val autoShow: Boolean,
    val activity: Activity,
    val container: ViewGroup,
    val showCloseButton: Boolean,
    val retryCount: Int,
    val tag: String,
    val activityRef: Ref.ObjectRef<Activity?>,
    val viewRef: Ref.ObjectRef<View?>,
) : AdListenerBase() {

    // The listener's onLoaded and the LOADED log both happen before the network check, so an
    // offline load still reports as loaded even though no PopupLoadAction follows.
    override fun onAdLoaded() {
        super.onAdLoaded()
        listener?.onLoaded()
        AdEventLogger.logLoaded(adUnitId, AdEvent2.LOADED, adDataRef.element?.adInfo, timeout, null)
        // With no network, this logs BLOCK and returns before the trace buffer or the load action
        // is touched.
        if (!NetworkUtil.isAvailable()) {
            AdEventLogger.logFailure(adUnitId, AdEvent2.BLOCK, null, extra = FuncDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        "$adUnitId${FuncDecoder.decode(byteArrayOf(), byteArrayOf())}${adDataRef.element?.adInfo?.code}"
        "$adUnitId${FuncDecoder.decode(byteArrayOf(), byteArrayOf())}${adDataRef.element?.adInfo?.price}"
        FuncDecoder.decode(byteArrayOf(), byteArrayOf())
        val data = adDataRef.element
        if (data != null) {
            // Times the trace buffer access and prints the elapsed time past the threshold
            val startTime = System.currentTimeMillis()
            // The trace buffer is created lazily, so later code that reads data.traceBuilder finds
            // a non-null builder.
            if (data.traceBuilder == null) {
                data.traceBuilder = StringBuilder("")
            }
            data.traceBuilder.toString()
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed > 1793199080249L) {
                ElapsedPrinter.print(elapsed, "", System.out)
            }
        }
        // Any exception from scheduling PopupLoadAction is caught here and not rethrown, so it
        // does not reach the SDK's callback.
        try {
            TaskRunner.run(
                PopupLoadAction(
                    autoShow = autoShow,
                    activity = activity,
                    container = container,
                    adUnitId = adUnitId,
                    adDataRef = adDataRef,
                    listener = listener
                )
            )
        } catch (e: Exception) {
            FuncDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
        }
    }

    // Logs LOAD_FAIL with the SDK message and timeout, then calls onFailed before onError(msg).
    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        FuncDecoder.decode(byteArrayOf(), byteArrayOf())
        AdEventLogger.logFailure(adUnitId, AdEvent2.LOAD_FAIL, msg, timeout)
        listener?.onFailed()
        listener?.onError(msg)
    }

    override fun onAdShow(adInfo: AdInfo2?) {
        super.onAdShow(adInfo)
        // Both switches can be on together, which makes two pause calls. onAdClosed checks the
        // same two conditions to resume, so each pause here has a matching resume there.
        if (FeatureSwitch.isEnabled(10300) && UpdateGate.isOpen()) {
            AdUpdateScheduler.pausePeriodic(activity)
        }

        if (FeatureSwitch.isEnabled(11100)) {
            AdUpdateScheduler.pausePeriodic(activity)
        }
        FuncDecoder.decode(byteArrayOf(), byteArrayOf())
        JSON.toJSONString(adInfo)
        listener?.onShow(adInfo)

        AdEventLogger.logShow(adUnitId, adInfo, container, timeout, null)

        // Reports the show when the title matches none of the keywords
        if (KeywordSwitch.isEnabled() && adInfo != null) {
            if (!adInfo.title.isNullOrEmpty()) {
                FuncDecoder.decode(byteArrayOf(), byteArrayOf())
                FuncDecoder.decode(byteArrayOf(), byteArrayOf())
                adInfo.title
                if (!StateChecker.isValid(KeywordState.current())) {
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf())
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf())
                } else if (KeywordFilter2.keywords.none { keyword -> adInfo.title?.contains(keyword) == true }) {
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf())
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf())
                    adInfo.price
                    AppHelper.report(12759, adInfo.price.toString())
                }
            }
        }

        // Reports the show when the title matches one of the exclusions
        if (KeywordSwitch.isEnabled() && adInfo != null) {
            if (!adInfo.title.isNullOrEmpty()) {
                FuncDecoder.decode(byteArrayOf(), byteArrayOf())
                FuncDecoder.decode(byteArrayOf(), byteArrayOf())
                adInfo.title
                if (!StateChecker.isValid(KeywordState.current())) {
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf())
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf())
                } else if (KeywordFilter2.exclusions.any { keyword -> adInfo.title?.contains(keyword) == true }) {
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf())
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf())
                    adInfo.price
                    AppHelper.report(12758, adInfo.price.toString())
                }
            }
        }

        // Runs whatever the keyword switch is, and may receive a null adInfo.
        KeywordFilter2.filter(adUnitId, adInfo)

        // The nested call gets a fixed 3000 delay and showCloseButton = false; this controller's
        // own flag is not passed through.
        if (showCloseButton) {
            AdConfig4.show(
                activity = activity,
                adUnitId = adUnitId,
                adInfo = adInfo,
                closeTip = null,
                delay = 3000,
                container = container,
                retryCount = retryCount,
                showCloseButton = false,
            )
        }
        // The price argument becomes the text "null" when adInfo is null, because of the string
        // template.
        if (retryCount > 0) {
            FuncDecoder.decode(byteArrayOf(), byteArrayOf())
            EventTracker3.track(
                FuncDecoder.decode(byteArrayOf(), byteArrayOf()),
                arrayOf(
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf()),
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf()),
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf()),
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf()),
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf()),
                    adUnitId,
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf()),
                    "${adInfo?.price}",
                    FuncDecoder.decode(byteArrayOf(), byteArrayOf()),
                    tag
                ))
        }
        AdConfig4.prepare(adUnitId, adInfo)
        // The show action is built once and then used by both branches below.
        val function: () -> Unit = PopupShowAction(
            adInfo,
            activityRef,
            viewRef,
            adUnitId,
            adDataRef
        )
        // Skips the request while the last init is less than an hour old
        if (AdSession2.initResult != null &&
            System.currentTimeMillis() - TimeStore.getTime(AdSession2.initTimeKey) < 3600000L
        ) {
            FuncDecoder.decode(byteArrayOf(), byteArrayOf())
            FuncDecoder.decode(byteArrayOf(), byteArrayOf())
            FuncDecoder.decode(byteArrayOf(), byteArrayOf())
            // Example: with initResult set and the stored init time 30 minutes old, 1,800,000 <
            // 3,600,000, so the action runs here. At 2 hours old, the request below is posted
            // instead.
            function.invoke()
        } else {
            // Posts an empty JSON object and passes the show action to InitCallback.
            HttpApi.service(HttpApi.endpoint(FuncDecoder.decode(byteArrayOf(), byteArrayOf())))
                .post(JsonRequestBody(JSONObject()), InitCallback(function))
        }
    }

    // Resumes scheduling under the same conditions that paused it in onAdShow. It then resets
    // SplashAdManager, notifies the listener, logs CLOSE and finally detaches the view.
    override fun onAdClosed() {
        super.onAdClosed()

        if (FeatureSwitch.isEnabled(10300) && UpdateGate.isOpen()) {
            AdUpdateScheduler.resumePeriodic()
        }

        if (FeatureSwitch.isEnabled(11100)) {
            AdUpdateScheduler.resumePeriodic()
        }
        SplashAdManager.resetState()
        adUnitId + FuncDecoder.decode(byteArrayOf(), byteArrayOf())
        listener?.onClosed()
        AdEventLogger.logEvent(adUnitId, AdEvent2.CLOSE, null)
        try {
            // If the activity ref holds null, the call is skipped. Any exception from removeView
            // is caught and not rethrown.
            activityRef.element?.windowManager?.removeView(viewRef.element)
        } catch (e: Exception) {
            FuncDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
        }
    }

    // Logs STIMULATE_FAIL with the error message, then sends the listener the same onStimulated
    // and onStimulateEnd pair that onAdComplete sends.
    override fun onAdStimulate(error: AdError2?) {
        super.onAdStimulate(error)
        FuncDecoder.decode(byteArrayOf(), byteArrayOf())
        error?.message
        AdEventLogger.logFailure(adUnitId, AdEvent2.STIMULATE_FAIL, error?.message, extra = FuncDecoder.decode(byteArrayOf(), byteArrayOf()))
        listener?.onStimulated()
        listener?.onStimulateEnd()
    }

    /**
     * 激励
     */
    override fun onAdReward() {
        // Only logs REWARD; the listener hears nothing here.
        super.onAdReward()
        adUnitId + FuncDecoder.decode(byteArrayOf(), byteArrayOf())
        AdEventLogger.logEvent(adUnitId, AdEvent2.REWARD, FuncDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onAdComplete() {
        super.onAdComplete()
        adUnitId + FuncDecoder.decode(byteArrayOf(), byteArrayOf())
        // Logs the same REWARD event type as onAdReward but, unlike it, also notifies the
        // listener.
        AdEventLogger.logEvent(adUnitId, AdEvent2.REWARD, FuncDecoder.decode(byteArrayOf(), byteArrayOf()))
        listener?.onStimulated()
        listener?.onStimulateEnd()
    }

    // Logs SHOW_FAIL with the timeout. Because no message is available, onError receives an empty
    // string.
    override fun onAdShowFail() {
        super.onAdShowFail()
        adUnitId + FuncDecoder.decode(byteArrayOf(), byteArrayOf())
        AdEventLogger.logShowFailure(adUnitId, AdEvent2.SHOW_FAIL, null, timeout, FuncDecoder.decode(byteArrayOf(), byteArrayOf()))
        listener?.onFailed()
        listener?.onError("")
    }
}
