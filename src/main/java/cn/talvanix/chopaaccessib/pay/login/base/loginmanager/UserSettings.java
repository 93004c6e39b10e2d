/*
 * hideSetting has an empty body, so calling it changes nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.loginmanager;

public class UserSettings {

    public void hideSetting() {
    }
}
