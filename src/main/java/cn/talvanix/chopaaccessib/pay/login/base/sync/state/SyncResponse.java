/*
 * runSync is static and always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.sync.state;

public class SyncResponse {

    public static Object runSync() {
        return null;
    }
}
