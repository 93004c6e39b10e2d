/*
 * Holds the Application that init sets and the app's ConfigHolder4, which is built lazily. From
 * these it answers app-wide questions: version, debug state, channel, config id, registered key,
 * OAID and whether the app is in the foreground. Most getters turn an absent application or null
 * values into 0, false or an empty string. buildParams gathers several of them into one JSON
 * object.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app singleton: the Application and the app's configuration, for the classes that have no Context.
 */
public final class AppHelper {

    private static Application application;
    private static ConfigHolder4 config;
    private static String key = "";
    private static String oaid = "";
    /** The instance whose members the SDK's privacy controller reads. */
    public static final AppHelper helper = new AppHelper();

    private AppHelper() {
    }

    static void init(Application app) {
        // Package-private, so only this package can set the Application; a later call replaces it.
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static boolean isReady() {
        return application != null;
    }

    /** The app's version code; 0 before the app is there. */
    public static int getVersionCode() {
        try {
            // NullPointerException is caught as well, so a call made before init yields 0.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return 0;
        }
    }

    public static boolean isDebug() {
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Marks a class that the config hands the SDK for its start. */
    public interface Initializer2 {
    }

    /** The app's configuration (ConfigHolder4), as the app's start sets it. */
    public static synchronized ConfigHolder4 getConfig() {
        // synchronized, so two first callers share one build. PageEditor().build() runs again only
        // if it returned null.
        if (config == null) {
            config = new PageEditor().build();
        }
        return config;
    }

    public static ConfigHolder4 getInstance() {
        return getConfig();
    }

    public static String getChannel() {
        String channel = getConfig().channelValue;
        // Null becomes empty, so callers can test isEmpty() without a null check.
        return channel == null ? "" : channel;
    }

    public static String getConfigId() {
        String configId = getConfig().getConfigIdValue();
        return configId == null ? "" : configId;
    }

    public static String getDeviceId(Context context) {
        return DeviceJsonFactory.getDeviceId(context);
    }

    /** Records an event of the app with its details (the analytics SDK). */
    public static void recordEvent(String event, JSONObject properties) {
        com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /** The id that the device was registered under. */
    public static String getKey() {
        return key;
    }

    public static void withKey(String registeredKey) {
        // Null is stored as empty, so getKey never returns null.
        key = registeredKey == null ? "" : registeredKey;
    }

    public String getOaid() {
        return oaid;
    }

    public static void setOaid(String value) {
        oaid = value == null ? "" : value;
    }

    /** The app's parameters that the pages and the server receive. */
    public static JSONObject buildParams() {
        JSONObject params = new JSONObject();
        // put throws only for a null key or a non-finite number. After the catch, params keeps the
        // keys added before the failure.
        try {
            params.put("appId", getConfig().getAppId());
            params.put("channel", getChannel());
            params.put("configId", getConfigId());
            params.put("oaid", oaid);
            // Before init the object lacks deviceId.
            if (application != null) {
                params.put("deviceId", getDeviceId(application));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /** Whether the app is in the background: work that needs a screen waits until it comes back. */
    public static boolean isSupported2() {
        // Below STARTED covers CREATED, the state once the last activity has stopped.
        return !androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                .isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }

    /** Opens a link that a message carries: the screen that handles it, in a new task without an activity. */
    public static void setup(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // An activity can start the intent in its own task; any other context needs
        // FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
