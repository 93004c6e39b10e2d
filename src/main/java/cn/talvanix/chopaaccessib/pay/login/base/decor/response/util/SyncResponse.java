/*
 * sync ignores its argument and always returns null, so callers must handle null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.decor.response.util;

public class SyncResponse {

    public Object sync(Object arg0) {
        return null;
    }
}
