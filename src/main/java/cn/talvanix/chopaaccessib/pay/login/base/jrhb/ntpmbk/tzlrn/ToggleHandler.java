/*
 * validateToggle does nothing, and toggleState always returns false.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn;

public class ToggleHandler {

    public static void validateToggle() {
    }

    public static boolean toggleState() {
        return false;
    }
}
