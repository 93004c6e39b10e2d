/*
 * parseConfig returns a new ConfigService; renderConfig returns that same instance so calls chain,
 * showConfig does nothing, and resolveTarget always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ojhwr.erdqpon.fxdnwzj;

public class ConfigService {

    public static ConfigService parseConfig() {
        return new ConfigService();
    }

    public static Object resolveTarget(Object arg0, Object arg1, Object arg2) {
        return null;
    }

    public ConfigService renderConfig() {
        return this;
    }

    public void showConfig() {
    }
}
