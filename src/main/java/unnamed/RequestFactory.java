package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Requests to the app's server and the app's launch target.
 */
public final class RequestFactory {

    private RequestFactory() {
    }

    /** The server's address for a path. */
    public static String getConfigId(String path) {
        return UrlHelper.buildUrl(UrlHelper.getHost(), path, null);
    }

    public static AuthRequest create(String url) {
        return new AuthRequest(url);
    }

    /** The class name of the activity that the launcher starts, or null. */
    public static String getCachedDeviceId(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        return component == null ? null : component.getClassName();
    }
}
