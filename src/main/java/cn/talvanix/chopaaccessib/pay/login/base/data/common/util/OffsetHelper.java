/*
 * checkValue ignores its argument and always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.data.common.util;

public class OffsetHelper {

    public Object checkValue(Object arg0) {
        return null;
    }
}
