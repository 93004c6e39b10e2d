/*
 * showStatus and getStatusCode are both static and both always return zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn;

public class StatusHelper {

    public static int showStatus() {
        return 0;
    }

    public static int getStatusCode() {
        return 0;
    }
}
