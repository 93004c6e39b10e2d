/*
 * Stateless static helpers shared across the app, grouped by concern. They report privacy-dialog
 * events and config-request outcomes to EventTracker, and bind classes in ServiceLocator. They
 * handle views, units, the status bar and full screen, and register objects with the event bus.
 * They choose and rank ad loaders and forward timeouts and server errors. They also check the
 * device for tunnels and emulators, and turn the server's config JSON into a DataProvider. Most
 * helpers wrap a single platform or library call, and none keeps state between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.a1.p.major.view.ObservableRemoveView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static routines that the app's classes share.
 */
public final class AdLoadHelper {

    private AdLoadHelper() {
    }

    /** Pixels as dips. */
    public static int pxToDp(int px) {
        // Rounds the float from ImageUtilsKt to the nearest integer; for example, 2.5 becomes 3.
        return Math.round(ImageUtilsKt.pxToDp(px));
    }

    public static void bindClasses(Class<?> key, Class<?> implementation) {
        ServiceLocator.bind(key, implementation);
    }

    /**
     * Binds exactly as bindClasses does.
     */
    public static void bindClassPair(Class<?> key, Class<?> implementation) {
        ServiceLocator.bind(key, implementation);
    }

    /** Records an answer in a privacy dialog: which dialog (its policy type) and which button. */
    public static void sendIntPair(int policyType, int action) {
        // For example, policy type 2 and action 1 track "privacy_dialog_click" with
        // {"type":2,"action":1}.
        trackPrivacy("privacy_dialog_click", policyType, action);
    }

    /** Records a click on a policy link of a privacy dialog. */
    public static void reportLinkClick(int policyType, int link) {
        trackPrivacy("privacy_link_click", policyType, link);
    }

    /**
     * Same as reportLinkClick.
     */
    public static void reportIntPair(int policyType, int link) {
        reportLinkClick(policyType, link);
    }

    /** Records that a privacy dialog was shown. */
    public static void reportCode(int policyType) {
        // Shows carry no button, so the action is always 0.
        trackPrivacy("privacy_dialog_show", policyType, 0);
    }

    private static void trackPrivacy(String event, int policyType, int action) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("type", policyType);
            payload.put("action", action);
        } catch (JSONException e) {
            // If building the payload fails, nothing is tracked, unlike dispatchReport, which
            // sends whatever it managed to build.
            return;
        }
        // Uses AppHelper's context, so callers do not need to pass one.
        EventTracker.getInstance(AppHelper.getContext()).track(event, payload);
    }

    /**
     * A null view is ignored here and in showView.
     */
    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void removeFromParent(View view) {
        // A view without a ViewGroup parent, including a detached view, is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The listener hears the view taken out of the container. */
    public static void attachRemoveListener(ViewGroup container, View view, ObservableRemoveView.OnRemoveListener listener) {
        // A ViewGroup holds only one hierarchy-change listener, so this replaces any listener
        // already set on the container.
        container.setOnHierarchyChangeListener(new ViewRemoveWatcher(listener, view));
    }

    /** Dips to pixels. */
    public static int floatToInt(float dp) {
        // Uses the system display density, not the density of an Activity's resources. At density
        // 3.0, 4.5 dp gives 13.5, which rounds to 14 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The text that a Base64 string carries (UTF-8). */
    public static String decodeBase64Text(String base64) {
        // Base64.decode throws IllegalArgumentException on input that is not valid Base64.
        return new String(android.util.Base64.decode(base64, android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
    }

    public static MMKV openMmkv(String id) {
        // MULTI_PROCESS_MODE lets several of the app's processes share the same store.
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }

    /** Draws the page under a transparent status bar, with dark icons when asked. */
    public static void setTransparentStatusBar(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        // Without this flag, the status bar color set on the next line has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // These flags let the content lay out under the status bar while keeping insets stable.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces the whole set of system UI visibility flags, so flags set earlier are lost.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Draws the text bold by stroking the regular face. */
    public static void setBoldText(TextView view) {
        view.getPaint().setFakeBoldText(true);
    }

    /** Sets the regular face. */
    public static void applyTextStyle(TextView view) {
        view.setTypeface(Typeface.DEFAULT);
    }

    /** Shows the page over the whole screen, without the status bar, or gives the bar back. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        if (fullScreen) {
            // Passing false clears the flag, and the status bar returns.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Subscribes the object to the app's event bus. */
    public static void postToManager(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /**
     * Unregisters the subscriber, undoing postToManager; the two calls should be made in pairs on
     * the same object.
     */
    public static void dispatchEvent(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    // The ad chain's choices between loaders.

    /** The two best ads of the caches for a position, each better than {@code current} if given. */
    public static AdLoader[] selectLoaders(String position, AdController3 controller, AdLoader current,
            boolean withFallback, boolean anyTier) {
        // The request sent to the loader manager carries the position and the current loader.
        return AdManager4.getLoaderManager().requestLoaders(
                AdConfig2.AdConfigBuilder.forAdUnit(position).setLoader(current).build());
    }

    /** The loader with the higher price; the first on a tie. */
    public static AdLoader pickBetterLoader(AdLoader first, AdLoader second) {
        // Two null loaders give null. Floor prices of 1.5 and 2.0 pick the second loader; equal
        // prices keep the first.
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        return second.getFloorPrice() > first.getFloorPrice() ? second : first;
    }

    /** How far a loader got: 0 not started, 1 loading, 2 filled, 3 failed; a filled one ranks above a loading one. */
    public static int getLoaderState(AdLoader loader) {
        int state = loader.getState();
        // Mapping 3 to -1 puts a failed loader below one that has not started when loaders are
        // ranked by this value; 0, 1 and 2 pass through unchanged.
        return state == 3 ? -1 : state;
    }

    /** A loader's time ran out: the reports hear it. */
    public static void notifyListeners(String tag, String unit, String id, int code, String message) {
        AdReporter.getInstance().send(tag, unit, id, code, message);
    }

    /** Tells the listener that the server answered with an error code. */
    public static void deliverError(Response.ErrorListener errorListener, int code, String message) {
        if (errorListener != null) {
            // For example, code 500 with message "busy" reaches the listener as a VolleyError with
            // the message "500: busy".
            errorListener.onErrorResponse(new VolleyError(code + ": " + message));
        }
    }

    /** Whether a VPN or tunnel interface is up. */
    public static boolean hasMatchingNetworkInterface() {
        try {
            for (java.net.NetworkInterface network : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                String name = network.getName();
                // Only interfaces that are up and whose names start with "tun" or "ppp" count.
                if (network.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception while listing the interfaces is treated as no tunnel.
            return false;
        }
        return false;
    }

    /** Whether the app runs on an emulator. */
    public static boolean checkEnvironment() {
        // A match on any one of these build strings is enough.
        return android.os.Build.FINGERPRINT.startsWith("generic") || android.os.Build.FINGERPRINT.contains("emulator")
                || android.os.Build.MODEL.contains("Emulator") || android.os.Build.MODEL.contains("Android SDK");
    }

    /** Whether the requests go to the host that the app was set up with. */
    public static boolean isSameSource() {
        // Compares the host from UrlHelper with the host selected in ConfigManager2.
        return UrlHelper.getHost().equals(ConfigManager2.getInstance().getSelectedHost());
    }

    /** Reports what became of a config request (sent, or dropped as not covered). */
    public static void dispatchReport(int id, String detail, boolean dropped, boolean sent) {
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("id", id);
            params.put("detail", detail);
            params.put("dropped", dropped);
            params.put("sent", sent);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        // With no application available, the report is dropped without notice.
        if (AppHelper.getApplication() != null) {
            EventTracker.getInstance(AppHelper.getApplication()).track("config_request", params);
        }
    }

    /** Reads the server's config answer. */
    public static DataProvider fromJson(org.json.JSONObject json) {
        DataProvider data = new DataProvider();
        data.json = json;
        // The opt getters never throw: a missing key gives "" for strings, false for booleans and
        // 0 for ints.
        data.key = json.optString("key");
        data.flag = json.optBoolean("flag");
        data.fallback = json.optInt("fallback");
        data.host = json.optBoolean("host");
        data.timeout = json.optInt("timeout");
        data.url = json.optString("url");
        data.index = json.optInt("index");
        data.pending = json.optBoolean("pending");
        org.json.JSONArray ids = json.optJSONArray("ids");
        // ids stays null when the key is absent, but becomes an empty list when the array is
        // empty.
        if (ids != null) {
            data.ids = new java.util.ArrayList<>();
            for (int i = 0; i < ids.length(); i++) {
                // optString turns items that are not strings into text; for example, ["a", 1]
                // becomes "a" and "1".
                data.ids.add(ids.optString(i));
            }
        }
        return data;
    }

    /**
     * Same as dispatchReport.
     */
    public static void reportSend(int id, String detail, boolean dropped, boolean sent) {
        dispatchReport(id, detail, dropped, sent);
    }
}
