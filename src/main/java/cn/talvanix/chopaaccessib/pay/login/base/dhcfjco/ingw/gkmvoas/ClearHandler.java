/*
 * clearValue returns a new ClearHandler whatever its arguments; startClear does nothing, and
 * checkState on that instance returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas;

public class ClearHandler {

    public static ClearHandler clearValue(Object arg0, int arg1, String arg2) {
        return new ClearHandler();
    }

    public static void startClear(Object arg0) {
    }

    public Object checkState() {
        return null;
    }
}
