/*
 * Declares a provider through ARouter's IProvider interface that reports device, screen, locale,
 * identifier and app details, such as OAID, IMEI, channel, rooted state and network type, to code
 * that looks the provider up.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 提供 OAID 等设备与应用信息
 */
public interface DeviceInfoProvider extends IProvider {

    String getDeviceId();

    int getScreenWidth();

    int getScreenHeight();

    String getLanguage();

    String getModel();

    String getIMEI();

    int getDensity();

    String getAndroidId();

    String getUserAgent();

    String getOaid();

    String getOSVersion();

    String getManufacturer();

    String getBrand();

    String getMacAddress();

    int getVersionCode();

    String getSerial();

    int getMinSdkVersion();

    boolean isRooted();

    String getChannel();

    String getAppName();

    String getNetworkType();

    String getWxAppId();
}
