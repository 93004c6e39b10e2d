/*
 * Static methods with no state: enableDevice and handleResponseLoop return null,
 * prepareDeviceState returns zero, and setEnabledState ignores its arguments and does nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv;

public class DeviceService {

    public static Object enableDevice() {
        return null;
    }

    public static int prepareDeviceState(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static Object handleResponseLoop(Object arg0, Object arg1) {
        return null;
    }

    public static void setEnabledState(Object arg0, Object arg1, boolean arg2) {
    }
}
