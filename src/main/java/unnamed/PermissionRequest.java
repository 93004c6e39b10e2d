/*
 * Wraps one set of runtime permissions. request() hands them to PermissionUtils together with the
 * rationale listener and callback, which callers set on the public fields first. isGranted and
 * hasPermissions only check the app's current grants and never show a prompt.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Runtime permissions of the app.
 */
public final class PermissionRequest {

    /** The answer of a request: the permissions granted, then those refused for good and those refused. */
    public interface PermissionCallback extends PermissionUtils.FullCallback {
    }

    public final String[] permissions;
    public RationaleListener rationaleListener;
    public PermissionCallback callback;
    public DialogTheme theme;

    public PermissionRequest(String... permissions) {
        this.permissions = permissions;
    }

    /** Asks the system for the permissions not yet granted; the answer reaches the callback. */
    public void request() {
        // The rationale listener and callback are read at this moment, so assigning the fields
        // after request() has no effect on this request.
        PermissionUtils.permission(permissions).rationale(rationaleListener).callback(callback).request();
    }

    /** True when the app holds every one of the permissions. */
    public static boolean isGranted(String[] permissions) {
        // Stops at the first permission that is not granted. An empty array skips the loop and
        // gives true, and so does a varargs call with no arguments.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AppHelper.getApplication(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when the app holds every one of the given permissions (none asked: true). */
    public static boolean hasPermissions(String... permissions) {
        return isGranted(permissions);
    }
}
