/*
 * Builds the device JSON object from the Android id, Build fields, package name, version name and
 * channel, and hands URL building to UrlHelper.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device description that the pages and the server receive, and the server's URLs.
 */
public final class DeviceJsonFactory {
    private static final DeviceJsonFactory instance = new DeviceJsonFactory();

    private DeviceJsonFactory() {
    }

    public static DeviceJsonFactory getInstance() {
        return instance;
    }

    public static JSONObject create(Context context) {
        JSONObject json = new JSONObject();
        // A JSONException on any put skips the remaining puts, but the partly filled object is
        // still returned.
        try {
            json.put("deviceId", getDeviceId(context));
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("sdkInt", Build.VERSION.SDK_INT);
            json.put("packageName", context.getPackageName());
            json.put("versionName", getVersion(context));
            json.put("channel", AppHelper.getChannel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject deviceInfo(Context context) {
        return create(context);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null Android id becomes an empty string.
        return id == null ? "" : id;
    }

    private static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing version name, or any failed package lookup, gives an empty string.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getBaseUrl() {
        return UrlHelper.getBaseUrl();
    }

    /**
     * The base is passed in here, whereas buildUrl below takes it from getBaseUrl.
     */
    public static String getPath(String base, String path, String endpoint) {
        return UrlHelper.buildUrl(base, path, endpoint);
    }

    public static String buildUrl(DeviceJsonFactory factory, String path, String endpoint) {
        return UrlHelper.buildUrl(getBaseUrl(), path, endpoint);
    }
}
