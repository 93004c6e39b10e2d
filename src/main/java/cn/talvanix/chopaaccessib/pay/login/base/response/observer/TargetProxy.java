/*
 * resolveTarget ignores both arguments and always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.response.observer;

public class TargetProxy {

    public Object resolveTarget(Object arg0, Object arg1) {
        return null;
    }
}
