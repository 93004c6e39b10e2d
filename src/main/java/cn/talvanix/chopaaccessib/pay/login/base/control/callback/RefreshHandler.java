/*
 * refresh is static and returns without using its single argument.
 */
package cn.talvanix.chopaaccessib.pay.login.base.control.callback;

public class RefreshHandler {

    public static void refresh(Object arg0) {
    }
}
