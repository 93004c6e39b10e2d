/*
 * beginLogin ignores both strings and the flag, and starts nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.response.observer;

public class LoginStartImpl {

    public void beginLogin(String arg0, String arg1, boolean arg2) {
    }
}
