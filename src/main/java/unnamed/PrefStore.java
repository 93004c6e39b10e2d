/*
 * Wraps the "device_ids" SharedPreferences for OAID handling. fetchOaid creates a store and starts
 * MiitHelper with a callback object, and that callback uses the static helpers here: saveOaid and
 * onOaidReady to record the value, getPrefs to reach storage, and reportResult to log the code and
 * OAID as an "oaid_result" event. The store is returned at once, and its oaid field stays null
 * until onOaidReady runs.
 */
package unnamed;

import android.content.Context;

import com.a1.p.base.utils.MiitHelper$1$1;
import com.a1.p.base.utils.sp.SharePrefenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's OAID: asked of MiitHelper once, kept, and reported.
 */
public class PrefStore {
    public static final String NAME = "device_ids";

    public final SharePrefenceUtils prefs;
    public String oaid;

    public PrefStore(Context context) {
        prefs = new SharePrefenceUtils(context, NAME);
    }

    /** Asks for the OAID: kept when saveToStore, else reported; done runs once it is known. */
    public static PrefStore fetchOaid(Context context, boolean saveToStore, Runnable done) {
        PrefStore store = new PrefStore(context);
        new MiitHelper(context, store, new MiitHelper$1$1(store, saveToStore, context, done)).getDeviceIds();
        return store;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // Opens the same-named preferences with the app context on every call, so no PrefStore
        // instance is needed.
        return new SharePrefenceUtils(AppHelper.getContext(), NAME).getBoolean(key, defaultValue);
    }

    public static void saveOaid(PrefStore store, String oaid) {
        store.oaid = oaid;
    }

    public static SharePrefenceUtils getPrefs(PrefStore store) {
        return store.prefs;
    }

    public static void reportResult(PrefStore store, Context context, int code, String oaid) {
        JSONObject params = new JSONObject();
        try {
            params.put("code", code);
            params.put("oaid", oaid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the application context, so the tracker does not hold on to an activity.
        EventTracker.getInstance(context.getApplicationContext()).track("oaid_result", params);
    }

    public static void onOaidReady(PrefStore store, String oaid, Runnable done) {
        saveOaid(store, oaid);
        // The value is stored on the instance and set app-wide before done runs, so done can read
        // either.
        AppHelper.setOaid(oaid);
        if (done != null) {
            done.run();
        }
    }
}
