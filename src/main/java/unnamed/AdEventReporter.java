/*
 * Sends named events with JSON properties to the shared EventTracker of a context. The factory
 * methods (SortedSelector, create, getInstance) each build a new reporter, but all of them reach
 * the tracker through EventTracker.getInstance. trackEvent and reportEvent both end in
 * ActivityCallback2, which does the tracking. The static pendingExtra is state shared by the whole
 * process, set by reportError.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the app's named events to the statistics pipeline (EventTracker).
 */
public final class AdEventReporter {

    /** Extra detail carried into the next page event, then cleared. */
    public static String pendingExtra;

    public final EventTracker tracker;

    public String source;

    private AdEventReporter(Context context) {
        this.tracker = EventTracker.getInstance(context);
    }

    /**
     * Builds a new reporter on every call; nothing is cached here.
     */
    public static AdEventReporter SortedSelector(Context context) {
        return new AdEventReporter(context);
    }

    public static AdEventReporter create(Context context) {
        return SortedSelector(context);
    }

    public static AdEventReporter getInstance(Context context) {
        return SortedSelector(context);
    }

    /** Keeps the error for the next page event. */
    public static void reportError(String message) {
        // Overwrites any message that is still pending, so only the latest error survives until it
        // is read.
        pendingExtra = message;
    }

    public void trackEvent(String event, JSONObject properties) {
        ActivityCallback2(event, properties);
    }

    public void ActivityCallback2(String event, JSONObject properties) {
        tracker.track(event, properties);
    }

    /** An ad event of a network's own ad (1: its error) with the ad's source, slot and scene. */
    public void reportEvent(int type, String adSource, String adSlotId, String adScene, String message) {
        JSONObject properties = new JSONObject();
        // If a put throws, the keys before it stay in place and the event is still sent with them.
        try {
            properties.put("type", type);
            properties.put("ad_source", adSource);
            properties.put("ad_slot_id", adSlotId);
            properties.put("ad_scene", adScene);
            properties.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event name comes from StringDecoder; the properties then take the same path as
        // trackEvent.
        ActivityCallback2(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
    }
}
