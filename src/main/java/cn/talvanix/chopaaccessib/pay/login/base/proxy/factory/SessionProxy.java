/*
 * buildSession ignores both arguments and stores nothing, since its body is empty.
 */
package cn.talvanix.chopaaccessib.pay.login.base.proxy.factory;

public class SessionProxy {

    public void buildSession(Object arg0, Object arg1) {
    }
}
