/*
 * toggleSync returns null for any argument, and syncData and stopSync do nothing, so the calls
 * need no particular order.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ivdec;

public class LoginSyncJob {

    public Object toggleSync(Object arg0) {
        return null;
    }

    public void syncData(Object arg0, Object arg1, Object arg2) {
    }

    public void stopSync(Object arg0, Object arg1) {
    }
}
