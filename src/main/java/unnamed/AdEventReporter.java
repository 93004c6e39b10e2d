package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Hands the app's named events to the statistics pipeline (EventTracker).
 */
public final class AdEventReporter {

    public final EventTracker tracker;

    private AdEventReporter(Context context) {
        this.tracker = EventTracker.getInstance(context);
    }

    public static AdEventReporter SortedSelector(Context context) {
        return new AdEventReporter(context);
    }

    public void ActivityCallback2(String event, JSONObject properties) {
        tracker.track(event, properties);
    }
}
