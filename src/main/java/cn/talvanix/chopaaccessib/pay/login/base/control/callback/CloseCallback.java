/*
 * close is static, never reads its two arguments and changes nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.control.callback;

public class CloseCallback {

    public static void close(Object arg0, Object arg1) {
    }
}
