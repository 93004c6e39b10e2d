/*
 * Supplies the ad SDK with facts about the app and device. The context comes from init, or lazily
 * from AppHelper.getApplication if init has not run, and every getter reads it through context().
 * Package data is looked up again on each call. App id, key and sign come from AppHelper's current
 * config and fall back to empty strings when no config is loaded. Some answers are fixed here: a
 * 30-second timeout, one retry, no test environment, no performance monitoring and no service
 * class.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The ConfigInfo bound at start (AInitializer): the app's and the device's description, read from
 * the running app and its config (ConfigHolder4).
 */
public class AdConfigReceiver implements ConfigInfo {
    private Context context;
    private JSONObject extraInfo = new JSONObject();
    private String configuration;

    private Context context() {
        // The fallback lets the getters work before init. The result is stored, so later calls
        // reuse it.
        if (context == null) {
            context = AppHelper.getApplication();
        }
        return context;
    }

    private PackageInfo packageInfo() {
        try {
            // Any lookup failure gives null, which getVersionName and getVersionCode turn into an
            // empty string and 0.
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void init(Context appContext, String configuration) {
        // Keeps the application context rather than the one passed in, so an Activity passed here
        // is not held.
        this.context = appContext.getApplicationContext();
        this.configuration = configuration;
    }

    @Override
    public Context getContext() {
        return context();
    }

    @Override
    public boolean isDebug() {
        // Reads the FLAG_DEBUGGABLE bit of the installed app, so a debuggable build also turns on
        // logging and reports build type debug.
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean isValid() {
        return context() != null && AppHelper.getConfig() != null;
    }

    @Override
    public String getProcessName() {
        return context().getApplicationInfo().processName;
    }

    @Override
    public String getCurrentProcessName() {
        return AppUtils.getProcessName(context());
    }

    @Override
    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    @Override
    public int getVersionCode() {
        PackageInfo info = packageInfo();
        // getLongVersionCode carries the major version in its upper 32 bits; the int cast keeps
        // only the lower 32, which is the plain versionCode.
        return info == null ? 0 : (int) info.getLongVersionCode();
    }

    @Override
    public String getPackageName() {
        return context().getPackageName();
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public void setExtraInfo(JSONObject info) {
        // A null argument resets the field to an empty object, so extraInfo is never null.
        extraInfo = info == null ? new JSONObject() : info;
    }

    @Override
    public String getBuildType() {
        return isDebug() ? "debug" : "release";
    }

    @Override
    public String getChannel() {
        return AppHelper.getChannel();
    }

    @Override
    public int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public Class<? extends SdkService> getServiceClass() {
        return null;
    }

    @Override
    public int getTimeout() {
        return 30000;
    }

    @Override
    public int getRetryCount() {
        return 1;
    }

    @Override
    public boolean isMainProcess() {
        // True only when the current process name equals the package name, which Android uses as
        // the default name of an app's main process; a process named like pkg:remote gives false.
        return getPackageName().equals(getCurrentProcessName());
    }

    @Override
    public boolean isLogEnabled() {
        return isDebug();
    }

    @Override
    public boolean isTestEnv() {
        return false;
    }

    @Override
    public void reportEvent(String event, JSONObject params) {
        // Events go straight to the EventTracker tied to this context.
        EventTracker.getInstance(context()).track(event, params);
    }

    @Override
    public String getAppId() {
        ConfigHolder4 config = AppHelper.getConfig();
        return config == null ? "" : config.getAppId();
    }

    @Override
    public String getDeviceId() {
        return DeviceJsonFactory.getDeviceId(context());
    }

    @Override
    public String getSdkVersionName() {
        // Reports the app's own version name as the SDK version.
        return getVersionName();
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public List<String> getDomainList() {
        // The list holds at most one entry, the host from UrlHelper, and leaves it out when it is
        // empty.
        List<String> domains = new ArrayList<>();
        String host = UrlHelper.getHost();
        if (!host.isEmpty()) {
            domains.add(host);
        }
        return domains;
    }

    @Override
    public boolean isPerformanceEnabled() {
        return false;
    }

    @Override
    public String getAppKey() {
        ConfigHolder4 config = AppHelper.getConfig();
        return config == null ? "" : config.getKey();
    }

    @Override
    public String getAppSecret() {
        ConfigHolder4 config = AppHelper.getConfig();
        return config == null ? "" : config.getSign();
    }
}
