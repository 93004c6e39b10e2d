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

    /** The system's HTTP user agent. */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static String getUserAgentProperty() {
        return getUserAgent();
    }

    public static long getFirstInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0L;
        }
    }

    public static boolean isUnknownSourcesEnabled(Context context) {
        return context.getPackageManager().canRequestPackageInstalls();
    }

    public static boolean isMockLocationEnabled(Context context) {
        String mockLocation = Settings.Secure.getString(context.getContentResolver(), "mock_location");
        return mockLocation != null && !"0".equals(mockLocation);
    }

    /** Whether a SIM card is ready. */
    public static boolean isSimReady() {
        Context context = AppHelper.getContext();
        android.telephony.TelephonyManager telephony = context == null ? null
                : (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.getSimState() == android.telephony.TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isAdbEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }
}
