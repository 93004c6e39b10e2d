package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Reports the app's events to the statistics cache. */
public class AdEventReporter {
    public final Context context;

    public AdEventReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdEventReporter SortedSelector(Context context) {
        return new AdEventReporter(context);
    }

    public void ActivityCallback2(String event, JSONObject params) {
        EventTracker.getInstance(context).track(event, params);
    }
}
