/*
 * processSource is static and always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.proxy.factory;

public class SourceFactory {

    public static Object processSource() {
        return null;
    }
}
