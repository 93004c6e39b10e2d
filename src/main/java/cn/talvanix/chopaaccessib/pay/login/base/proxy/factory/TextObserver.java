/*
 * resolveIntentText ignores both arguments and always returns an empty string.
 */
package cn.talvanix.chopaaccessib.pay.login.base.proxy.factory;

public class TextObserver {

    public String resolveIntentText(Object arg0, Object arg1) {
        return "";
    }
}
