/*
 * validateStatus and asyncUpdate do nothing, and loadState always returns null, even after either
 * of them has run.
 */
package cn.talvanix.chopaaccessib.pay.login.base.status.view.provider;

public class StatusProvider {

    public void validateStatus(Object arg0) {
    }

    public void asyncUpdate(Object arg0, Object arg1, Object arg2) {
    }

    public Object loadState() {
        return null;
    }
}
