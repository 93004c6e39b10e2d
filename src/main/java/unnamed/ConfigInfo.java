package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface ConfigInfo extends AdEventBase {
  /**
   * Init config info.
   *
   * @param appContext    app context
   * @param configuration extra info
   */
  void init(Context appContext, String configuration);

  /**
   * Is debug mode on.
   *
   * @return result
   */
  boolean isDebug();

  /**
   * Is config info valid.
   *
   * @return result
   */
  boolean isValid();

  /**
   * Get process name.
   *
   * @return Android Process Name
   */
  String getProcessName();

  /**
   * Get current process name.
   *
   * @return Current Android Process Name
   */
  String getCurrentProcessName();

  /**
   * Get current version name.
   *
   * @return version name
   */
  String getVersionName();

  /**
   * Get current version code.
   *
   * @return version code
   */
  int getVersionCode();

  /**
   * Get current package name.
   *
   * @return package name
   */
  String getPackageName();

  /**
   * Get current device mode.
   *
   * @return device mode
   */
  String getDeviceModel();

  /**
   * Get current device brand.
   *
   * @return brand
   */
  String getBrand();

  /**
   * Get current device os version.
   *
   * @return OS version
   */
  String getOsVersion();

  /**
   * Set extra info map.
   *
   * @param info extra info
   */
  void setExtraInfo(JSONObject info);

  /**
   * Get current build type.
   *
   * @return build type
   */
  String getBuildType();

  /**
   * Get current channel.
   *
   * @return channel
   */
  String getChannel();

  /**
   * Get SDK Version Code
   *
   * @return SDK version code
   */
  int getSDKVersionCode();

  /**
   * Get service class
   *
   * @return service class
   */
  Class<? extends SdkService> getServiceClass();

  /**
   * Get net work config timeout
   * @return timeout
   */
  int getTimeout();

  /**
   * Get net work connect retry count
   * @return retry count
   */
  int getRetryCount();

  /**
   * Is running in the main process.
   *
   * @return result
   */
  boolean isMainProcess();

  /**
   * Is logging enabled.
   *
   * @return result
   */
  boolean isLogEnabled();

  /**
   * Is test environment.
   *
   * @return result
   */
  boolean isTestEnv();

  /**
   * Report an event.
   *
   * @param event  event name
   * @param params event params
   */
  void reportEvent(String event, JSONObject params);

  /**
   * Get app id.
   *
   * @return app id
   */
  String getAppId();

  /**
   * Get device id.
   *
   * @return device id
   */
  String getDeviceId();

  /**
   * Get SDK version name.
   *
   * @return SDK version name
   */
  String getSdkVersionName();

  /**
   * Get language.
   *
   * @return language
   */
  String getLanguage();

  /**
   * Get domain list.
   *
   * @return domain list
   */
  List<String> getDomainList();

  /** The application context that the config was started with. */
  Context getContext();

  /** Whether the performance banner shows on each screen. */
  boolean isPerformanceEnabled();

  String getAppKey();

  String getAppSecret();
}
