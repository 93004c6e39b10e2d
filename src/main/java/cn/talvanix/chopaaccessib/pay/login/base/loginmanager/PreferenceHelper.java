/*
 * updateFlag always returns false, and handleStartIntent ignores its argument.
 */
package cn.talvanix.chopaaccessib.pay.login.base.loginmanager;

public class PreferenceHelper {

    public static boolean updateFlag() {
        return false;
    }

    public static void handleStartIntent(Object arg0) {
    }
}
