/*
 * Follows the app's top activity through a lifecycle listener and answers the ad SDKs' questions
 * about the app. init registers TopActivityTracker on the application, and the tracker keeps a
 * weak reference to each created or resumed activity and clears it when that activity is
 * destroyed. release unregisters the tracker and clears the reference. Every activity getter goes
 * through current(), which leaves out a finishing activity. The context-based helpers use the
 * application context, and answer null, empty or false while AppHelper has no application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the ad SDKs need from the app: the activity on top (an ad shows over it), the app's context and name,
 * whether an advertised app is installed, and the start of the ads once the user has agreed.
 */
public final class AdSdkManager {

    private static final String PREFS = "ad_sdk_manager";
    /**
     * Incremented atomically, so clicks reported from several threads are all counted.
     */
    private static final AtomicInteger clicks = new AtomicInteger();
    /**
     * Weak, so a tracked activity can still be collected; volatile, so every thread sees the
     * tracker's latest write.
     */
    private static volatile WeakReference<Activity> top = new WeakReference<>(null);
    /**
     * One shared instance, so the unregister calls in init and release remove exactly the listener
     * that was registered.
     */
    private static final Application.ActivityLifecycleCallbacks callbacks = new TopActivityTracker();

    private AdSdkManager() {
    }

    /** Starts following the app's activities: at the app's start, and again at a consent after a release. */
    public static synchronized void init() {
        Application app = AppHelper.getApplication();
        if (app != null) {
            // Unregistering first means that calling init again, as start does, leaves one
            // registration and not two.
            app.unregisterActivityLifecycleCallbacks(callbacks);
            app.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    /** The user agreed (or went on without agreeing where the app allows it): the ads may start. */
    public static void start() {
        init();
    }

    public static synchronized void release() {
        Application app = AppHelper.getApplication();
        if (app != null) {
            app.unregisterActivityLifecycleCallbacks(callbacks);
        }
        // After this, current() returns null until init runs again and an activity is created or
        // resumed.
        top = new WeakReference<>(null);
    }

    public static Activity current() {
        Activity activity = top.get();
        // A finishing activity is reported as none, so callers do not get a screen that is
        // closing.
        return activity == null || activity.isFinishing() ? null : activity;
    }

    public static Activity getCurrentActivity() {
        return current();
    }

    public static Activity getTopActivity() {
        return current();
    }

    public static Activity getDefault() {
        return current();
    }

    public static Activity getDefaultActivity() {
        return current();
    }

    public static Activity findActivity(Context context) {
        // A context that is itself an activity is used as is; an application or service context
        // falls back to the tracked top activity, which may be null.
        return context instanceof Activity ? (Activity) context : current();
    }

    public static Activity getInstance(Context context) {
        return findActivity(context);
    }

    public static Context getAdContext() {
        Application app = AppHelper.getApplication();
        return app != null ? app.getApplicationContext() : null;
    }

    public static boolean isPackageInstalled(String packageName) {
        Context context = getAdContext();
        // An empty name, or no application yet, counts as not installed without asking the package
        // manager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 asks only for the basic package info; NameNotFoundException is the
            // not-installed answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAppName() {
        Context context = getAdContext();
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        // String.valueOf turns a null label into the text "null" instead of throwing.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getSdkName() {
        return getAppName();
    }

    /** An ad of the app was clicked. */
    public static void handleClick() {
        clicks.incrementAndGet();
    }

    /** The JSON that the app saved under this key. */
    public static String fetch(String key) {
        Context context = getAdContext();
        if (context == null) {
            return null;
        }
        // Reads the app-private ad_sdk_manager preferences; a missing key gives null.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }

    public static boolean isValid(String key) {
        return !TextUtils.isEmpty(key);
    }

    private static final class TopActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Both creation and resume mark the top, so the newest screen counts even before it
            // resumes.
            top = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            top = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The reference is cleared only when the destroyed activity is the one tracked, so
            // destroying a background screen keeps the current top.
            if (top.get() == activity) {
                top = new WeakReference<>(null);
            }
        }
    }
}
