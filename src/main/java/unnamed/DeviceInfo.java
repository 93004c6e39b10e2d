package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Facts about the device.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** The device's IMEI: apps can't read it (Android 10 and up), so none. */
    public static String getImei(Context context) {
        return "";
    }

    /** The device's Android id. */
    public static String getId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
