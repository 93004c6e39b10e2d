package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permissions of the app.
 */
public final class PermissionRequest {

    /** True when the app holds every one of the permissions. */
    public static boolean isGranted(String[] permissions) {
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
