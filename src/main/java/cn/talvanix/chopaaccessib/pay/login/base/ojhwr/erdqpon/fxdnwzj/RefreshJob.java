/*
 * refreshData and buildData are both static, ignore their three arguments and do nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ojhwr.erdqpon.fxdnwzj;

public class RefreshJob {

    public static void refreshData(Object arg0, Object arg1, Object arg2) {
    }

    public static void buildData(Object arg0, Object arg1, Object arg2) {
    }
}
