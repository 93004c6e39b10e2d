/*
 * closeAll is static, has an empty body and closes nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.sync.state;

public class CloseCallback {

    public static void closeAll() {
    }
}
