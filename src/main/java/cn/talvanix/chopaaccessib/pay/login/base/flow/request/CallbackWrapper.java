/*
 * handleIntent is static and returns without using either argument.
 */
package cn.talvanix.chopaaccessib.pay.login.base.flow.request;

public class CallbackWrapper {

    public static void handleIntent(Object arg0, Object arg1) {
    }
}
