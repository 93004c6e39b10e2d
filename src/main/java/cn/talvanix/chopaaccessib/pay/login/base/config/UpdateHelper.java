/*
 * update is static and always returns null, so callers must handle null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.config;

public class UpdateHelper {

    public static Object update() {
        return null;
    }
}
