/*
 * Holds two static entry points that keep no state; handleResponseLoop always returns null,
 * whatever its arguments.
 */
package cn.talvanix.chopaaccessib.pay.login.base.adapter.model;

public class EnableService {

    public static Object handleResponseLoop(Object arg0, Object arg1) {
        return null;
    }

    public static void enable() {
    }
}
