/*
 * refreshText is static, ignores its argument and always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.sync.state;

public class FormatHandler {

    public static Object refreshText(Object arg0) {
        return null;
    }
}
