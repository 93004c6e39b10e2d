/*
 * refresh is static and ignores all three arguments.
 */
package cn.talvanix.chopaaccessib.pay.login.base.service.job.manager;

public class RefreshJob {

    public static void refresh(Object arg0, Object arg1, Object arg2) {
    }
}
