/*
 * A static front for EventBus's default instance, plus helpers that stamp ContentItem records and
 * hand them to AdReporter. dispatch with a plain event object and post take the same path.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The app's event bus, and the reports of the ad loads that go to the statistics.
 */
public final class EventDispatcher {

    public static final String cacheKeyPrefix = "";

    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void dispatch(Object event) {
        post(event);
    }

    /** A load of a position starts: its record times it. */
    public static void register(ContentItem item) {
        // Uses uptimeMillis, which stops during deep sleep, so it can only be compared with other
        // uptimeMillis readings, not with wall time.
        item.setStartedAt(android.os.SystemClock.uptimeMillis());
    }

    public static void dispatch(ContentItem item, String position, int code, String message) {
        // finish runs before the report, so the report sees the item already finished.
        item.finish();
        AdReporter.report(item, position, code, message);
    }

    /** The chain kept an ad in the cache. */
    public static void record(ContentItem item, int code) {
        AdReporter.report(item, code, item.getKey());
    }

    /** A bid's result: won (with the price paid) or lost (with the winner's price). */
    public static void dispatch(ContentItem item, boolean won, int price) {
        item.setRatio(price);
        // Code 1 marks a won bid and code 2 a lost one. For example, a lost bid at 120 sets the
        // ratio to 120 and reports code 2 with "120".
        AdReporter.report(item, won ? 1 : 2, String.valueOf(price));
    }

    /** The fields that every report of a load starts with. */
    public static void putBaseFields(ContentItem item, JSONObject json) {
        AdReporter.put(json, "key", item.getKey());
        AdReporter.put(json, "summary", item.getSummary());
        AdReporter.put(json, "location", item.getLocation());
        AdReporter.put(json, "weight", item.getWeight());
    }

    /** The fields that every report of a load ends with. */
    public static void putExtraFields(JSONObject json, ContentItem item) {
        AdReporter.put(json, "extra", item.getExtra());
        AdReporter.put(json, "retry", item.getRetryCount());
    }
}
