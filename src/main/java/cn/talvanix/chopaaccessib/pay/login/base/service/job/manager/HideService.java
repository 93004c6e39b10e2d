/*
 * hide builds a new HideService on each call, and refresh on that instance does nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.service.job.manager;

public class HideService {

    public static HideService hide(Object arg0, Object arg1, Object arg2) {
        return new HideService();
    }

    public void refresh() {
    }
}
