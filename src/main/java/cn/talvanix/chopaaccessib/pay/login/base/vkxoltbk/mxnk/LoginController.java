/*
 * Instance methods over no state: getMode always returns null, and the other six methods return at
 * once, ignoring any arguments.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk;

public class LoginController {

    public void runMainFlow() {
    }

    public Object getMode() {
        return null;
    }

    public void showPanel() {
    }

    public void checkFlag(Object arg0, boolean arg1, Object arg2) {
    }

    public void hasFlag() {
    }

    public void syncConfig() {
    }

    public void hasSettings() {
    }
}
