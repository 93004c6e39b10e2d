/*
 * deselect ignores both arguments and always returns an empty string.
 */
package cn.talvanix.chopaaccessib.pay.login.base.response.observer;

public class ObserverResponse {

    public String deselect(Object arg0, Object arg1) {
        return "";
    }
}
