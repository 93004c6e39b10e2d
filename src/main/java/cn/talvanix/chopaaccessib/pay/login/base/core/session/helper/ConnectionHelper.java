/*
 * checkConnection always returns false for any argument, and reloadConfig does nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.core.session.helper;

public class ConnectionHelper {

    public boolean checkConnection(Object arg0) {
        return false;
    }

    public void reloadConfig(Object arg0) {
    }
}
