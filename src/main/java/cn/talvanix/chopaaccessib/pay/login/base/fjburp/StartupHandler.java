/*
 * saveState returns an empty string and runLoginFlow returns null, and neither has side effects.
 */
package cn.talvanix.chopaaccessib.pay.login.base.fjburp;

public class StartupHandler {

    public static String saveState() {
        return "";
    }

    public static Object runLoginFlow() {
        return null;
    }
}
