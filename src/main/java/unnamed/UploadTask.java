/*
 * Sends one upload request and then does sync bookkeeping on a DeviceInfoReporter. run() copies
 * the key set into a JSON array stored in the payload, then builds a request with the token, the
 * payload, an UploadListener wrapper, the error listener and one retry, and starts it. If the
 * given sync time differs from reporter.savedTime, it updates that field and the reporter's prefs
 * and records a tracker event. Finally it reports the current enabled flag and message through
 * AdLoadHelper.reportMaps.
 */
package unnamed;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UploadTask implements Runnable {
    public final DeviceInfoReporter state;
    public final Set keys;
    public final JSONObject json;
    public final String token;
    /**
     * force and background are used only when building the UploadListener.
     */
    public final boolean force;
    public final Response.Listener successListener;
    public final Response.ErrorListener errorListener;
    public final boolean background;
    public final long lastSyncTime;
    /**
     * enabled and message are read only at the end of run(), so the report carries their values at
     * that moment, not at construction.
     */
    public final AtomicBoolean enabled;
    public final AtomicReference message;

    public UploadTask(DeviceInfoReporter state, Set keys, JSONObject json, String token, boolean force, Response.Listener successListener, Response.ErrorListener errorListener, boolean background, long lastSyncTime, AtomicBoolean enabled, AtomicReference message) {
        this.state = state;
        this.keys = keys;
        this.json = json;
        this.token = token;
        this.force = force;
        this.successListener = successListener;
        this.errorListener = errorListener;
        this.background = background;
        this.lastSyncTime = lastSyncTime;
        this.enabled = enabled;
        this.message = message;
    }

    @Override
    public final void run() {
        DeviceInfoReporter reporter = this.state;
        Set keySet = this.keys;
        JSONObject payload = this.json;
        String requestToken = this.token;
        boolean isForced = this.force;
        Response.Listener listener = this.successListener;
        Response.ErrorListener onError = this.errorListener;
        boolean isBackground = this.background;
        long syncTime = this.lastSyncTime;
        AtomicBoolean enabledFlag = this.enabled;
        AtomicReference messageRef = this.message;
        Objects.requireNonNull(reporter);
        long start = System.currentTimeMillis();

        try {
            JSONArray array = new JSONArray();
            Iterator iterator = keySet.iterator();

            // Indices run from 0 upward in the set's iteration order. A non-String element throws
            // ClassCastException, which the catch below absorbs.
            for (int index = 0; iterator.hasNext(); ++index) {
                array.put(index, (String) iterator.next());
            }

            // JSONObject.put replaces any value already stored under this key.
            payload.put(StringDecoder.decode(new byte[]{(byte)4, (byte)23, (byte)-54, (byte)30, (byte)-80, (byte)-91, (byte)-72, (byte)81, (byte)-96, (byte)41, (byte)-53, (byte)108, (byte)-7, (byte)106, (byte)39, (byte)-105, (byte)-41, (byte)-29, (byte)26, (byte)-81, (byte)44, (byte)110, (byte)-78, (byte)62, (byte)102, (byte)-112, (byte)-1, (byte)-90, (byte)-37, (byte)-77, (byte)6, (byte)79}, new byte[]{(byte)-70, (byte)-86}), array);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppHelper.isReady()) {
            StringDecoder.decode(new byte[0], new byte[0]);
            StringDecoder.decode(new byte[0], new byte[0]);
            payload.toString();
        }

        // Every setter acts on the same handle, and all of them must run before
        // getRequest().executeAsync() starts the request.
        JsonResponseRequest.RequestHandle handle = JsonResponseRequest.create(reporter.context);
        AbstractRequest.Builder builder = (AbstractRequest.Builder)handle;
        builder.withToken(requestToken);
        builder = (AbstractRequest.Builder)handle;
        builder.withJson(payload);
        builder = (AbstractRequest.Builder)handle;
        // Success responses go through UploadListener, which also receives onError. Errors are set
        // to go straight to onError.
        builder.withListener(new UploadListener(reporter, isForced, listener, onError, isBackground));
        builder = (AbstractRequest.Builder)handle;
        builder.withErrorListener(onError);
        builder = (AbstractRequest.Builder)handle;
        builder.withRetryCount(1);
        handle.getRequest().executeAsync();
        // This timer covers only the bookkeeping below. start covers the whole run.
        long elapsed = System.currentTimeMillis();
        // Runs only when the sync time changed. For example, with savedTime 1000 and syncTime
        // 2000, the new value is saved and an event is recorded. A second run with 2000 skips this
        // block.
        if (syncTime != reporter.savedTime) {
            reporter.savedTime = syncTime;
            reporter.prefs.putLong(StringDecoder.decode(new byte[0], new byte[0]), syncTime);
            JSONObject event = new JSONObject();

            try {
                event.put(StringDecoder.decode(new byte[0], new byte[0]), AppHelper.getConfigId());
                // reporter.savedTime already equals syncTime here.
                event.put(StringDecoder.decode(new byte[0], new byte[0]), DateFormatter.format(reporter.savedTime, null));
                boolean installed = AppUtils.isAppInstalled(reporter.context, StringDecoder.decode(new byte[0], new byte[0]));
                // Stores the negation of the install check.
                event.put(StringDecoder.decode(new byte[0], new byte[0]), !installed);
                Tracker tracker = Tracker.getInstance();
                tracker.record(StringDecoder.decode(new byte[0], new byte[0]), event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1793199080356L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }

        HashMap<String, Boolean> flags = new HashMap<>();
        flags.put(StringDecoder.decode(new byte[0], new byte[0]), enabledFlag.get());
        HashMap<String, String> messages = new HashMap<>();
        messages.put(StringDecoder.decode(new byte[0], new byte[0]), (String) messageRef.get());
        AdLoadHelper.reportMaps(flags, messages);
        // Total time since start, including request setup and bookkeeping.
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080356L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }

    }
}
