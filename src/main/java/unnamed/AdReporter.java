/*
 * Builds JSON payloads for ad events and passes them to EventTracker under a string event name,
 * usually the numeric code as text. Each report variant starts from toJson of a ContentItem or
 * from an empty object, then adds its own fields. Every variant goes through track, which drops
 * the event when no application context is available.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the events of the ad chain to the statistics ({@link EventTracker}): each under its code, with the record
 * of the load ({@link ContentItem}) that it concerns.
 */
public final class AdReporter {
    public static final String TAG = "AdReporter";

    private static final AdReporter instance = new AdReporter();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return instance;
    }

    /** Runs a report task (it builds a load's record and sends it) after what the main thread has queued. */
    public static void report(Runnable task) {
        // Only hands the task to TaskExecutor; this class neither runs the task nor waits for it.
        TaskExecutor.execute(task);
    }

    public static void report(ContentItem item, int code, String message) {
        JSONObject json = toJson(item);
        put(json, "message", message);
        // For example, a code of 7 is tracked as the event "7".
        instance.track(String.valueOf(code), json);
    }

    public static void report(ContentItem item, String position, int code, String unit) {
        JSONObject json = toJson(item);
        put(json, "position", position);
        put(json, "unit", unit);
        instance.track(String.valueOf(code), json);
    }

    public static void report(String adId, int code) {
        JSONObject json = new JSONObject();
        put(json, "id", adId);
        instance.track(String.valueOf(code), json);
    }

    /** The chain passed over a cached ad. */
    public static void reportSkip(ContentItem item, int code) {
        // Sends the item's key again as the message. A null item gives an empty object, and put
        // with a null value leaves the message out.
        report(item, code, item != null ? item.getKey() : null);
    }

    /** The fields that the report of a position's load (StatsUploadTask) starts with. */
    public static void fillParams(DownloadConfig record, JSONObject json) {
        put(json, "position", record.label);
        put(json, "ratio", record.ratio);
        put(json, "scale", record.scale);
    }

    public void send(String event, JSONObject json) {
        track(event, json);
    }

    public void send(String tag, String unit, String id, int code, String message) {
        JSONObject json = new JSONObject();
        put(json, "tag", tag);
        put(json, "unit", unit);
        put(json, "id", id);
        put(json, "message", message);
        track(String.valueOf(code), json);
    }

    public void send(AdEvent2 event, String position, JSONObject json) {
        put(json, "position", position);
        // The event name is the enum constant's name, not a code.
        track(event.name(), json);
    }

    private void track(String event, JSONObject payload) {
        Context context = AppHelper.getApplication();
        // Without an application, the event is dropped silently.
        if (context != null) {
            EventTracker.getInstance(context).track(event, payload);
        }
    }

    static JSONObject toJson(ContentItem item) {
        JSONObject json = new JSONObject();
        // A null item yields an empty object rather than a failure.
        if (item != null) {
            put(json, "key", item.getKey());
            put(json, "summary", item.getSummary());
            put(json, "elapsed", item.getOffset());
        }
        return json;
    }

    static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // JSONObject refuses some values, such as non-finite numbers. The JSONException is
            // rethrown unchecked, so callers need no try.
            throw new IllegalArgumentException(e);
        }
    }
}
