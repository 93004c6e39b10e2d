/*
 * Collects device and app facts for ad bid requests through one lazily created instance built on
 * the application context. getConnectionType maps the active network's transports to 0 through 3.
 * getPayload writes the ids and that type as protobuf fields 1 to 5 into a ByteString. Static
 * helpers read the Android id, the HTTP user agent, the first install time, and the
 * install-permission, mock-location, SIM and ADB states, and check whether a given package is
 * installed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Facts about the device.
 */
public final class DeviceInfo extends DeviceInfoBase {

    private DeviceInfo() {
        super(AppHelper.getApplication());
    }

    /** The one that describes this device in the bid requests. */
    public static final class Holder {
        /**
         * The instance is created on first access of Holder, because the JVM initializes a nested
         * class only when it is first used, and does so once.
         */
        public static final DeviceInfo instance = new DeviceInfo();
    }

    /** The name of the app as the launcher shows it. */
    public String withName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** The network that the device is on, numbered as the bid requests do: 0 unknown, 1 ethernet, 2 wifi, 3 cellular. */
    public int getConnectionType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, no active network or no capabilities all end in 0.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return 0;
        }
        // The order of the checks settles ties: a network reporting both ethernet and wifi gives
        // 1, and one reporting both wifi and cellular gives 2.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return 1;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 2;
        }
        // Any other transport, such as Bluetooth alone, falls back to 0.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? 3 : 0;
    }

    /** A bid request's body: the app id, the network's position id, the buyer id, the app's position id, the network type. */
    public ByteString getPayload(String appId, String posId, String buyerId, String placementId, int connectionType) {
        // Encoding goes to a memory buffer, and the flush is needed before its bytes are read, or
        // fields still buffered in the CodedOutputStream would be left out.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(stream);
        try {
            writeString(output, 1, appId);
            writeString(output, 2, posId);
            writeString(output, 3, buyerId);
            writeString(output, 4, placementId);
            output.writeInt32(5, connectionType);
            output.flush();
        } catch (IOException e) {
            // An encoding failure yields an empty payload instead of a partial one.
            return ByteString.EMPTY;
        }
        // Example: appId a, the other strings null and type 2 give field 1 holding a and field 5
        // holding 2, with fields 2 to 4 absent.
        return ByteString.copyFrom(stream.toByteArray());
    }

    private static void writeString(CodedOutputStream output, int field, String value) throws IOException {
        // Null or empty strings are skipped, so the field is absent rather than encoded as empty.
        if (value != null && !value.isEmpty()) {
            output.writeString(field, value);
        }
    }

    /** Whether WeChat is installed. */
    public static Boolean getChannel() {
        try {
            // Only the success of the lookup matters here; flags 0 asks for no extra package data.
            AppHelper.getApplication().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The version of the WeChat open SDK that the app carries. */
    public static String getVersion() {
        return String.valueOf(com.tencent.mm.opensdk.constants.Build.SDK_INT);
    }

    /** The device's IMEI: apps can't read it (Android 10 and up), so none. */
    public static String getImei(Context context) {
        return "";
    }

    /** The device's Android id. */
    public static String getId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null Android id becomes an empty string, so this method never returns null.
        return id == null ? "" : id;
    }

    /** The system's HTTP user agent. */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        // A missing http.agent property becomes an empty string.
        return agent == null ? "" : agent;
    }

    public static String getUserAgentProperty() {
        return getUserAgent();
    }

    public static long getFirstInstallTime(Context context) {
        try {
            // Any failure, not only a missing package, gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0L;
        }
    }

    public static boolean isUnknownSourcesEnabled(Context context) {
        // Reads this app's own permission to request package installs, available from API 26,
        // rather than a device-wide setting.
        return context.getPackageManager().canRequestPackageInstalls();
    }

    public static boolean isMockLocationEnabled(Context context) {
        String mockLocation = Settings.Secure.getString(context.getContentResolver(), "mock_location");
        // Any stored value other than 0, such as 1, counts as enabled, and a missing setting
        // counts as disabled.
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
        // A missing setting defaults to 0, which reads as disabled.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }
}
