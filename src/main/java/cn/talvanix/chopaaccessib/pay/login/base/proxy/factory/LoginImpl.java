/*
 * beginLogin returns this so calls chain and ignores its arguments; processBatch and closeLogin do
 * nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.proxy.factory;

public class LoginImpl {

    public LoginImpl beginLogin(String arg0, Object arg1, Object arg2) {
        return this;
    }

    public void processBatch(Object arg0) {
    }

    public void closeLogin() {
    }
}
