/*
 * Builds a JSON payload for each ad event and hands it to AdReporter together with the ad id and
 * the event. Timed calls add the milliseconds elapsed since a start time, and calls that take an
 * AdInfo2 also add its code, price and title. The public entry points differ only in which of
 * these parts they include: logLoaded, logFailure and logShowFailure just forward to the general
 * timed and error forms.
 */
package unnamed

import android.view.ViewGroup
import org.json.JSONObject

/** Sends the events that a screen's ad goes through to the statistics, with the ad and the time they took. */
object AdEventLogger {

    fun logEvent(adId: String, event: AdEvent2, extra: String?) {
        send(adId, event, JSONObject().put("extra", extra))
    }

    fun logErrorEvent(adId: String, event: AdEvent2, message: String?, startTime: Long, extra: String?) {
        send(adId, event, timed(startTime).put("message", message).put("extra", extra))
    }

    fun logTimedEvent(adId: String, event: AdEvent2, adInfo: AdInfo2?, startTime: Long, extra: String?) {
        send(adId, event, withInfo(timed(startTime), adInfo).put("extra", extra))
    }

    fun logReward(adId: String, adInfo: AdInfo2?, reason: String?, startTime: Long, extra: String?) {
        send(adId, AdEvent2.REWARD, withInfo(timed(startTime), adInfo).put("message", reason).put("extra", extra))
    }

    fun logLoaded(adId: String, event: AdEvent2, adInfo: AdInfo2?, startTime: Long, extra: String?) {
        logTimedEvent(adId, event, adInfo, startTime, extra)
    }

    /**
     * The defaults let callers pass only the id, event and message; a start time of 0 records an
     * elapsed time of 0.
     */
    fun logFailure(adId: String, event: AdEvent2, message: String?, startTime: Long = 0L, extra: String? = null) {
        logErrorEvent(adId, event, message, startTime, extra)
    }

    fun logShowFailure(adId: String, event: AdEvent2, message: String?, startTime: Long, extra: String?) {
        logErrorEvent(adId, event, message, startTime, extra)
    }

    fun logShow(adId: String, adInfo: AdInfo2?, container: ViewGroup?, startTime: Long, extra: String?) {
        // Shows go out under LOADED; only the "shown": true key sets them apart from a load.
        send(adId, AdEvent2.LOADED, withInfo(timed(startTime), adInfo).put("shown", true).put("extra", extra))
    }

    /**
     * With start 1000 and a current time of 1450, elapsed is 450. A start of 0 or below records 0
     * rather than a time since the epoch.
     */
    private fun timed(startTime: Long): JSONObject =
        JSONObject().put("elapsed", if (startTime > 0) System.currentTimeMillis() - startTime else 0L)

    /**
     * A null adInfo leaves the payload as it is. Keys whose value is null (a null title, or the
     * extra passed to the callers) are removed by org.json's put rather than stored.
     */
    private fun withInfo(json: JSONObject, adInfo: AdInfo2?): JSONObject {
        if (adInfo != null) {
            json.put("code", adInfo.code).put("price", adInfo.price).put("title", adInfo.title)
        }
        return json
    }

    private fun send(adId: String, event: AdEvent2, json: JSONObject) {
        AdReporter.getInstance().send(event, adId, json)
    }
}
