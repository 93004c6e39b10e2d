/*
 * createSettings is a static factory that always returns null and builds nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk;

public class SessionFactory {

    public static Object createSettings() {
        return null;
    }
}
