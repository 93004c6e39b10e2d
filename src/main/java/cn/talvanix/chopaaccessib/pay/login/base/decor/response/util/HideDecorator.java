/*
 * Holds no state: hide always returns an empty string, never null, and update always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.decor.response.util;

public class HideDecorator {

    public String hide(Object arg0) {
        return "";
    }

    public Object update(Object arg0, Object arg1, Object arg2) {
        return null;
    }
}
