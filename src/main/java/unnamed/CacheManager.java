/*
 * Holds one shared state object that asks a server for configuration, keeps the answers in fields
 * and shared preferences, and reports each outcome once to lists of page and data listeners that
 * are cleared after every notification. The constructor reads the permission state and restores
 * cached values through loadPrefs. startSync posts device and environment fields; fetchData and
 * initialize each start a DeviceInfoReporter call, but only when their flag conditions hold. On a
 * first failure both startSync and fetchData retry once, and on a later failure they notify
 * listeners with status 500. saveState writes fetched values back into the fields and, on request,
 * into prefs. Each method times itself and passes the duration to TimingLogger when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.a1.p.base.beans.UserInfo;
import com.a1.p.base.utils.sp.SharePrefenceUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is public and unsynchronized, and the static helpers below read and write it directly
 * through the instance passed in, so any change to a flag's meaning must be checked against those
 * helpers and the anonymous callbacks as well.
 */
public class CacheManager {
    /**
     * Written only by getInstance after a constructor call has finished; volatile so a thread that
     * reads a non-null value sees the fully built object.
     */
    public static volatile CacheManager instance;

    public SharePrefenceUtils prefs;
    /**
     * Listeners wait for a single startSync or loader outcome; notifyPageListeners calls each one
     * and then empties the list, so every registration fires at most once.
     */
    public List<PageListener> pageListeners;
    public List<DataListener> dataListeners;
    /**
     * Its ids list, when present and non-empty, limits which ids sendRequest will send; a null
     * object or list lets every id through.
     */
    public DataProvider pageInfo;

    /**
     * The last state value given to saveState; saveState compares against it to spot the first
     * switch to true.
     */
    public boolean loaded;
    /**
     * Set by initialize when it cannot run yet, and cleared by notifyPageListeners;
     * onNetworkStateChanged checks it to rerun a deferred initialize.
     */
    public boolean flushing;
    /**
     * In-flight guard for startSync; it is cleared through setRequesting or at the end of the
     * direct path in AdRequestParams2.
     */
    public boolean syncing;
    public String token;
    public boolean networkAvailable;
    /**
     * Null means no value is set; when it is non-null, isAvailable returns it instead of
     * networkAvailable.
     */
    public Boolean todayFlag;
    public int cacheMode;

    public boolean ready = false;
    public boolean hasPermission = false;
    public boolean loggedIn = false;
    /**
     * Only a value of zero lets the startSync error path retry, and nothing here resets it, so at
     * most one automatic retry happens for each instance.
     */
    public int retryCount = 0;
    public boolean failed;

    public boolean initialized;
    public int pendingCount;
    /**
     * Same one-retry rule as retryCount, but for the fetchData error path.
     */
    public int failCount = 0;
    /**
     * When true, fetchData skips any call made on the same calendar period as lastTime, as
     * isSameDay defines it, and clears this flag once that period has passed.
     */
    public boolean requesting;
    public long lastTime;
    /**
     * True while the initialize report request is in flight; its error callback resets it.
     */
    public boolean running;
    /**
     * Recorded when fetchData is called while the initialize report is still running.
     */
    public boolean pendingRetry;
    public boolean prefsLoaded = false;
    public boolean supported;
    /**
     * Remembers that a scheduling step was held back in saveState because AppHelper.isSupported2
     * returned true, so the next state-true save performs it.
     */
    public boolean pendingRefresh = false;
    public boolean fetchScheduled;
    public int delayMinutes;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The fetch whose answer TimedLoader applies once the host is known. */
    public static class RequestParams {
        public final CacheManager host;

        public RequestParams(CacheManager host) {
            this.host = host;
        }
    }

    /**
     * On Android Q and later, hasPermission is set without a check; on older versions it depends
     * on a runtime permission check. prefs must exist before loadPrefs runs, so the order of these
     * steps matters.
     */
    public CacheManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(AppHelper.getApplication(),
                StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        prefs = new SharePrefenceUtils(AppHelper.getApplication(), StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        pageListeners = new CopyOnWriteArrayList<>();
        dataListeners = new CopyOnWriteArrayList<>();
        loadPrefs();
    }

    /**
     * Reads the volatile field once into a local, builds a new instance under the class lock when
     * that local is null, and publishes it to instance.
     */
    public static CacheManager getInstance() {
        long start = System.currentTimeMillis();
        CacheManager manager = instance;
        if (manager == null) {
            try {
                synchronized (CacheManager.class) {
                    if (manager == null) {
                        manager = new CacheManager();
                        instance = manager;
                    }
                }
            } catch (Throwable e) {
                // Every method logs its duration when it passes the threshold
                long elapsed = System.currentTimeMillis() - start;
                // Each timing block here compares elapsed milliseconds against a fixed threshold
                // and logs only when the duration is above it.
                if (elapsed > 1793199080347L) {
                    TimingLogger.logDuration(elapsed, "", System.out);
                }
                // Rethrows after timing so the caller sees the constructor failure; instance was
                // not assigned, so the next call tries to build again.
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
        return manager;
    }

    /**
     * Writes the syncing flag, not the requesting field, and returns its argument unchanged so
     * callers can use it inside an expression.
     */
    public static boolean setRequesting(CacheManager manager, boolean requesting) {
        long start = System.currentTimeMillis();
        manager.syncing = requesting;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
        return requesting;
    }

    public static DataProvider getPageInfo(CacheManager manager) {
        long start = System.currentTimeMillis();
        DataProvider info = manager.pageInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
        return info;
    }

    /**
     * Builds a two-field JSON object with the event type and the message, putting a fixed string
     * in place of a null message, and sends it through AdEventReporter. A JSONException is only
     * printed, so the event still goes out with the fields added before the failure.
     */
    public static void postEvent(CacheManager manager, String eventType, String errorMessage) {
        long start = System.currentTimeMillis();
        Objects.requireNonNull(manager);
        long start1 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), eventType);
            String msg = errorMessage == null ? StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}) : errorMessage;
            params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ActionTimer.getFlag()) {
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            params.toString();
        }
        AdEventReporter.SortedSelector(AppHelper.getApplication()).ActivityCallback2(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - start1;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
        long elapsed1 = System.currentTimeMillis() - start;
        if (elapsed1 > 1793199080347L) {
            TimingLogger.logDuration(elapsed1, "", System.out);
        }
    }

    /**
     * With a loader configured, the data and a PlaceholderHandler bound to this manager go to the
     * loader, which takes over applying the result. Otherwise the data is applied at once:
     * saveState runs first so listeners see the updated fields, and syncing is cleared last so a
     * listener cannot start a new sync in the middle.
     */
    public static void AdRequestParams2(CacheManager manager, ConfigHolder3 data) {
        long start = System.currentTimeMillis();
        Objects.requireNonNull(manager);
        long start1 = System.currentTimeMillis();
        if (AppHelper.getConfig().getLoader() != null) {
            AppHelper.getConfig().getLoader().ResourceDescriber(data, new PlaceholderHandler(manager, data));
        } else {
            // No loader configured: apply the data directly
            long start2 = System.currentTimeMillis();
            // Field mapping: key becomes token, flag becomes networkAvailable, fallback becomes
            // cacheMode, and host becomes the loaded state. persist is false, so prefs stay as
            // they were, and the null flag resets todayFlag, which makes isAvailable fall back to
            // networkAvailable.
            manager.saveState(data.key, data.flag, data.fallback, data.host, false, null);
            TimeoutConfig.AdRequestParams2(data.timeout);
            manager.notifyPageListeners(data);
            manager.syncing = false;
            long elapsed = System.currentTimeMillis() - start2;
            if (elapsed > 1793199080347L) {
                TimingLogger.logDuration(elapsed, "", System.out);
            }
        }
        long elapsed = System.currentTimeMillis() - start1;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
        long elapsed1 = System.currentTimeMillis() - start;
        if (elapsed1 > 1793199080347L) {
            TimingLogger.logDuration(elapsed1, "", System.out);
        }
    }

    /**
     * Sends a six-field status event, one of whose values is a fixed string, through the same
     * reporter as postEvent, with the same JSONException handling.
     */
    public static void reportStatus(CacheManager manager, String event, String detail, boolean flag, int code, boolean enabled) {
        long start = System.currentTimeMillis();
        Objects.requireNonNull(manager);
        long start1 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), event);
            params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), detail);
            params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), flag);
            params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), code);
            params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ActionTimer.getFlag()) {
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            params.toString();
        }
        AdEventReporter.SortedSelector(AppHelper.getApplication()).ActivityCallback2(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - start1;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
        long elapsed1 = System.currentTimeMillis() - start;
        if (elapsed1 > 1793199080347L) {
            TimingLogger.logDuration(elapsed1, "", System.out);
        }
    }

    /**
     * Goes through notifyPageListeners, so besides delivering the failure it also clears flushing
     * and empties the page listener list.
     */
    public static void dispatchFailure(CacheManager manager, ConfigHolder3 info) {
        long start = System.currentTimeMillis();
        manager.notifyPageListeners(info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
    }

    /**
     * Returns false when the key has never been stored.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = prefs.getBoolean(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
        return enabled;
    }

    public final void markShown() {
        long start = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
    }

    /**
     * Returns without doing anything when no Application is available. If pageInfo holds a
     * non-empty id list that lacks this id, it reports with the third argument true and sends
     * nothing. For example, with ids ["3","7"], id 5 is reported and skipped, while id 7 goes on
     * to a POST carrying the id and the detail.
     */
    public void sendRequest(int id, String detail) {
        long start = System.currentTimeMillis();
        Application application = AppHelper.getApplication();
        if (application == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080347L) {
                TimingLogger.logDuration(elapsed, "", System.out);
            }
            return;
        }
        // The ids are compared as strings, so the int id is turned into its decimal text before
        // the contains check.
        if (pageInfo != null && pageInfo.ids != null && !pageInfo.ids.isEmpty() && !pageInfo.ids.contains(String.valueOf(id))) {
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            AdLoadHelper.dispatchReport(id, detail, true, false);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080347L) {
                TimingLogger.logDuration(elapsed, "", System.out);
            }
            return;
        }
        RequestSigner signer = new RequestSigner(application);
        long start1 = System.currentTimeMillis();
        String requestUrl = signer.SortedSelector(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), id);
            data.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), detail);
            JsonResponseRequest.RequestHandle builder = JsonResponseRequest.create(application);
            builder.AdRequestParams2(requestUrl);
            builder.WeightedLabel(data);
            // The success response goes to JsonResponseListener with the same id and detail, so
            // that listener handles the request's result.
            builder.KeyframeSeries(new JsonResponseListener(id, detail));
            // A network error reports the same id and detail, with the third argument false so it
            // can be told apart from the id-filter report above.
            builder.ResourceDescriber(error -> AdLoadHelper.dispatchReport(id, detail, false, false));
            builder.AdLoadTask9(com.android.volley.Request.Method.POST);
            // The built object is cast to ApiRequest; if it is a different type, the
            // ClassCastException lands in the catch below and no report is made.
            ApiRequest request = (ApiRequest) builder.ActivityCallback2();
            request.executeAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start1;
        if (elapsed > 1793199080358L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
        long elapsed1 = System.currentTimeMillis() - start;
        if (elapsed1 > 1793199080347L) {
            TimingLogger.logDuration(elapsed1, "", System.out);
        }
    }

    /**
     * Hands the value to RunLaterTask on TaskExecutor and returns at once; the work runs wherever
     * that executor puts it.
     */
    public void runLater(int value) {
        long start = System.currentTimeMillis();
        TaskExecutor.execute(new RunLaterTask(this, value));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
    }

    /**
     * flushing is cleared before the callbacks run. The loop walks a copy-on-write snapshot, so
     * listeners added during notification are not called but are still removed by clear. If a
     * listener throws, the loop stops and clear is skipped, which leaves the whole list in place.
     */
    public final void notifyPageListeners(ConfigHolder3 info) {
        long start = System.currentTimeMillis();
        flushing = false;
        List<PageListener> listeners = pageListeners;
        if (listeners != null) {
            for (PageListener listener : listeners) {
                listener.ResourceDescriber(info);
            }
            pageListeners.clear();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
    }

    /**
     * A second call while a request is in flight returns without sending anything. Success goes to
     * ConfigRequestListener. The first error retries once, and a later error gives page listeners
     * a ConfigHolder3 with status 500.
     */
    public final void startSync() {
        long start = System.currentTimeMillis();
        if (syncing) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080347L) {
                TimingLogger.logDuration(elapsed, "", System.out);
            }
            return;
        }
        syncing = true;
        RequestSigner signer = new RequestSigner(AppHelper.getApplication().getApplicationContext());
        ConfigRequestListener listener = new ConfigRequestListener(this);
        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                error.getMessage();
                // Every failure is reported first, including the one that leads to a retry.
                postEvent(CacheManager.this, StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), error.getMessage());
                long start1 = System.currentTimeMillis();
                int count = CacheManager.this.retryCount;
                long elapsed = System.currentTimeMillis() - start1;
                if (elapsed > 1793199080347L) {
                    TimingLogger.logDuration(elapsed, "", System.out);
                }
                if (count == 0) {
                    long start2 = System.currentTimeMillis();
                    CacheManager.this.retryCount++;
                    long elapsed1 = System.currentTimeMillis() - start2;
                    if (elapsed1 > 1793199080347L) {
                        TimingLogger.logDuration(elapsed1, "", System.out);
                    }
                    StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                    StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                    // syncing must be false before the recursive startSync call, or the guard at
                    // the top of startSync would return at once and the retry would not happen.
                    setRequesting(CacheManager.this, false);
                    long start3 = System.currentTimeMillis();
                    CacheManager.this.startSync();
                    long elapsed2 = System.currentTimeMillis() - start3;
                    if (elapsed2 > 1793199080347L) {
                        TimingLogger.logDuration(elapsed2, "", System.out);
                    }
                } else {
                    ConfigHolder3 data = new ConfigHolder3();
                    data.statusCode = 500;
                    // Listeners are notified before syncing is cleared, so a listener that calls
                    // startSync during this notification is turned away by the guard.
                    dispatchFailure(CacheManager.this, data);
                    setRequesting(CacheManager.this, false);
                }
                long elapsed1 = System.currentTimeMillis() - start;
                if (elapsed1 > 1793199080345L) {
                    TimingLogger.logDuration(elapsed1, "", System.out);
                }
            }
        };
        long start1 = System.currentTimeMillis();
        String requestUrl = signer.SortedSelector(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            String ua = DeviceInfo.getUserAgent();
            String webUa = DeviceInfo.getUserAgentProperty();
            // A null or empty user agent leaves its key out; a non-empty one is URL-encoded before
            // it is added.
            if (!TextUtils.isEmpty(ua)) {
                params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(webUa)) {
                params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), URLEncoder.encode(webUa));
            }
            long installTime = DeviceInfo.getFirstInstallTime(AppHelper.getApplication());
            params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), installTime);
            params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), DeviceInfo.isUnknownSourcesEnabled(AppHelper.getApplication()));
            params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), DeviceInfo.isMockLocationEnabled(AppHelper.getApplication()));
            params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), AdLoadHelper.hasMatchingNetworkInterface());
            // The SIM field is added only when AdLoadHelper.checkEnvironment returns false.
            if (!AdLoadHelper.checkEnvironment()) {
                params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), DeviceInfo.isSimReady());
            }
            // The selected host is sent as a one-element array, and only when isSameSource is
            // false and the host is non-empty.
            if (!AdLoadHelper.isSameSource()) {
                String host = ConfigManager2.AdRequestParams2().getSelectedHost();
                if (!TextUtils.isEmpty(host)) {
                    JSONArray urls = new JSONArray();
                    urls.put(host);
                    params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), urls);
                }
            }
            params.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), DeviceInfo.isAdbEnabled(AppHelper.getApplication()));
            if (ActionTimer.getFlag()) {
                StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                params.toString();
            }
            JsonResponseRequest.RequestHandle builder = JsonResponseRequest.create(AppHelper.getApplication());
            builder.AdRequestParams2(requestUrl);
            builder.WeightedLabel(params);
            builder.KeyframeSeries(listener);
            builder.ResourceDescriber(error);
            builder.AdLoadTask9(com.android.volley.Request.Method.POST);
            ApiRequest request = (ApiRequest) builder.ActivityCallback2();
            // The request is asynchronous, so syncing stays true until one of the two listeners
            // finishes.
            request.executeAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start1;
        if (elapsed > 1793199080358L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
        long elapsed1 = System.currentTimeMillis() - start;
        if (elapsed1 > 1793199080347L) {
            TimingLogger.logDuration(elapsed1, "", System.out);
        }
    }

    /**
     * Returns the value loaded by loadPrefs or most recently set by saveState.
     */
    public String getToken() {
        long start = System.currentTimeMillis();
        String value = token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
        return value;
    }

    /**
     * Formats both timestamps with the same pattern and compares the two strings, so what counts
     * as the same day depends on that pattern and on the default time zone and locale. A new
     * formatter is made on each call because SimpleDateFormat is not thread-safe.
     */
    public final boolean isSameDay(long time1, long time2) {
        long start = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        boolean sameDay = sdf.format(time1).equals(sdf.format(time2));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
        return sameDay;
    }

    /**
     * Works like notifyPageListeners, with the same snapshot, clear and exception behavior, but
     * leaves flushing untouched.
     */
    public final void notifyDataListeners(DataProvider data) {
        long start = System.currentTimeMillis();
        List<DataListener> listeners = dataListeners;
        if (listeners != null) {
            for (DataListener listener : listeners) {
                listener.ResourceDescriber(data);
            }
            dataListeners.clear();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
    }

    /**
     * Runs only when hasPermission is false, which fetchData requires to be true, so each instance
     * uses at most one of the two paths. When ready and loggedIn are both true, it starts a single
     * report request unless one is already running. Otherwise it marks itself deferred through
     * flushing, and if not ready, it also fetches user info.
     */
    public void initialize() {
        long start = System.currentTimeMillis();
        if (!hasPermission && !initialized) {
            boolean isReady = ready;
            if (isReady && loggedIn) {
                long start1 = System.currentTimeMillis();
                if (running) {
                    long elapsed = System.currentTimeMillis() - start1;
                    if (elapsed > 1793199080347L) {
                        TimingLogger.logDuration(elapsed, "", System.out);
                    }
                } else {
                    running = true;
                    new DeviceInfoReporter(AppHelper.getApplication().getApplicationContext())
                            .reportOnce(false, new ResponseHandler3(this), error -> running = false);
                    long elapsed = System.currentTimeMillis() - start1;
                    if (elapsed > 1793199080347L) {
                        TimingLogger.logDuration(elapsed, "", System.out);
                    }
                }
            } else {
                // Lets onNetworkStateChanged call initialize again once the network comes up.
                flushing = true;
                if (!isReady) {
                    ApiFactory.ResourceDescriber(UserAccountApi.class).fetchUserInfo(new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            long start = System.currentTimeMillis();
                            UserInfo info = (UserInfo) response;
                            long start1 = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - start1;
                            if (elapsed > 1793199080343L) {
                                TimingLogger.logDuration(elapsed, "", System.out);
                            }
                            long elapsed1 = System.currentTimeMillis() - start;
                            if (elapsed1 > 1793199080344L) {
                                TimingLogger.logDuration(elapsed1, "", System.out);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long start = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1793199080344L) {
                                TimingLogger.logDuration(elapsed, "", System.out);
                            }
                        }
                    });
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080347L) {
                TimingLogger.logDuration(elapsed, "", System.out);
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
    }

    /**
     * Reads prefs only once for each instance, as guarded by prefsLoaded, but pushes a non-empty
     * token to the config host on every call. A missing availability key defaults to true, and
     * todayFlag stays null unless its key exists.
     */
    public void loadPrefs() {
        long start = System.currentTimeMillis();
        if (!prefsLoaded) {
            String cachedToken = prefs.getString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
            boolean cachedAvailable = prefs.getBoolean(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), true);
            token = cachedToken;
            networkAvailable = cachedAvailable;
            cacheMode = prefs.getInt(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
            loaded = prefs.getBoolean(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
            if (prefs.contains(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}))) {
                todayFlag = prefs.getBoolean(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
            }
            prefsLoaded = true;
        }
        if (!TextUtils.isEmpty(token) && AppHelper.getConfig() != null) {
            AppHelper.getConfig().setHost(token);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
    }

    /**
     * Example: with todayFlag false and networkAvailable true, it returns false; with todayFlag
     * null, it returns true.
     */
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        Boolean flag = todayFlag;
        if (flag != null) {
            boolean available = flag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080347L) {
                TimingLogger.logDuration(elapsed, "", System.out);
            }
            return available;
        }
        boolean available = networkAvailable;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
        return available;
    }

    /**
     * Copies the arguments into fields and then pushes a non-empty token as the config host. The
     * scheduling check reads loaded before it is overwritten. For example, if loaded is false and
     * state is true while isSupported2 is true, only pendingRefresh is set; a later state-true
     * save with isSupported2 false then calls scheduleNext and clears pendingRefresh.
     */
    public final void saveState(String token, boolean available, int cacheMode, boolean state, boolean persist, Boolean availableFlag) {
        long start = System.currentTimeMillis();
        this.token = token;
        networkAvailable = available;
        this.cacheMode = cacheMode;
        if (state && (!loaded || pendingRefresh)) {
            if (!AppHelper.isSupported2()) {
                AdSchedulerHolder.getInstance().scheduleNext();
                pendingRefresh = false;
            } else {
                pendingRefresh = true;
            }
        }
        loaded = state;
        // Overwritten even with null, which makes isAvailable fall back to networkAvailable.
        todayFlag = availableFlag;
        if (!TextUtils.isEmpty(token) && AppHelper.getConfig() != null) {
            AppHelper.getConfig().setHost(token);
        }
        // With persist true, an empty token and a null flag are skipped rather than stored, so the
        // values already saved for those keys stay in place and loadPrefs will read them back.
        if (persist) {
            if (!TextUtils.isEmpty(token)) {
                prefs.putString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), token);
            }
            prefs.putBoolean(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), available);
            prefs.putInt(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), cacheMode);
            prefs.putBoolean(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), state);
            if (availableFlag != null) {
                prefs.putBoolean(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), availableFlag);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
    }

    /**
     * Returns early while a fetch has already started, or while requesting is set within the same
     * period as lastTime. It then needs ready, hasPermission and loggedIn. If the initialize
     * report is still running, it only records pendingRetry. Success goes to
     * FetchResponseListener.
     */
    public void fetchData() {
        long start = System.currentTimeMillis();
        if (initialized) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080347L) {
                TimingLogger.logDuration(elapsed, "", System.out);
            }
            return;
        }
        if (requesting) {
            if (isSameDay(System.currentTimeMillis(), lastTime)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1793199080347L) {
                    TimingLogger.logDuration(elapsed, "", System.out);
                }
                return;
            }
            requesting = false;
        }
        if (ready && hasPermission && loggedIn) {
            if (running) {
                pendingRetry = true;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1793199080347L) {
                    TimingLogger.logDuration(elapsed, "", System.out);
                }
                return;
            }
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            // Set before the request is sent, so calls that come in while it is in flight return
            // at the first check.
            initialized = true;
            new DeviceInfoReporter(AppHelper.getApplication().getApplicationContext())
                    .reportOnce(true, new FetchResponseListener(this), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long start = System.currentTimeMillis();
                    StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                    StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                    error.getMessage();
                    postEvent(CacheManager.this, StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), error.getMessage());
                    long start1 = System.currentTimeMillis();
                    // Must be cleared before the retry below, or the retried fetchData would
                    // return at its first check.
                    CacheManager.this.initialized = false;
                    long elapsed = System.currentTimeMillis() - start1;
                    if (elapsed > 1793199080347L) {
                        TimingLogger.logDuration(elapsed, "", System.out);
                    }
                    long start2 = System.currentTimeMillis();
                    int count = CacheManager.this.failCount;
                    long elapsed1 = System.currentTimeMillis() - start2;
                    if (elapsed1 > 1793199080347L) {
                        TimingLogger.logDuration(elapsed1, "", System.out);
                    }
                    if (count == 0) {
                        long start3 = System.currentTimeMillis();
                        CacheManager.this.failCount++;
                        long elapsed2 = System.currentTimeMillis() - start3;
                        if (elapsed2 > 1793199080347L) {
                            TimingLogger.logDuration(elapsed2, "", System.out);
                        }
                        StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                        StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                        CacheManager.this.fetchData();
                    } else {
                        DataProvider info = new DataProvider();
                        ((ConfigHolder3) info).statusCode = 500;
                        long start3 = System.currentTimeMillis();
                        CacheManager.this.notifyDataListeners(info);
                        long elapsed2 = System.currentTimeMillis() - start3;
                        if (elapsed2 > 1793199080347L) {
                            TimingLogger.logDuration(elapsed2, "", System.out);
                        }
                    }
                    long elapsed2 = System.currentTimeMillis() - start;
                    if (elapsed2 > 1793199080343L) {
                        TimingLogger.logDuration(elapsed2, "", System.out);
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
    }

    /**
     * Available: marks ready, reruns a deferred initialize when the user is logged in, and then
     * tries fetchData, which checks its own conditions. Unavailable: marks failed and sends status
     * -2 to both listener lists, which empties them.
     */
    public void onNetworkStateChanged(boolean available) {
        long start = System.currentTimeMillis();
        if (available) {
            ready = true;
            if (flushing) {
                if (loggedIn) {
                    initialize();
                }
            }
            fetchData();
        } else {
            failed = true;
            ConfigHolder3 data = new ConfigHolder3();
            data.statusCode = -2;
            notifyPageListeners(data);
            DataProvider info = new DataProvider();
            ((ConfigHolder3) info).statusCode = -2;
            notifyDataListeners(info);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080347L) {
            TimingLogger.logDuration(elapsed, "", System.out);
        }
    }
}
