/*
 * Static helpers with no instances: server URLs for a path built from UrlHelper's host, a
 * process-name check, auth requests, the launcher activity's class name, and status-bar setup. The
 * only shared state is the public launchParams field, which any code may set or read.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Requests to the app's server and the app's launch target.
 */
public final class RequestFactory {

    /** How the app was launched, once a launch handler has started it. */
    public static LaunchParams launchParams;

    private RequestFactory() {
    }

    /** The server's address for a path. */
    public static String getConfigId(String path) {
        return UrlHelper.buildUrl(UrlHelper.getHost(), path, null);
    }

    /** Whether this process is the one of the given name. */
    public static boolean matches(Context context, String processName) {
        // equals is called on processName, so it must not be null; if AppUtils yields null, the
        // answer is simply false.
        return processName.equals(AppUtils.getProcessName(context));
    }

    public static AuthRequest create(String url) {
        return new AuthRequest(url);
    }

    /** The class name of the activity that the launcher starts, or null. */
    public static String getCachedDeviceId(Context context) {
        // getLaunchIntentForPackage gives null when the package has no launcher activity, and an
        // intent may lack a component; either case yields null instead of throwing.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        return component == null ? null : component.getClassName();
    }

    /** Lays out again a view whose content came in. */
    public static void refresh(View view) {
        view.requestLayout();
    }

    /** Lays the screen under a transparent status bar, with dark or light status icons. */
    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content draw under the transparent bar, and LAYOUT_STABLE keeps
        // the insets steady as system bars show and hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag gives dark icons for light backgrounds. Without it the icons
        // stay light, and this call replaces any flags set earlier.
        window.getDecorView().setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
