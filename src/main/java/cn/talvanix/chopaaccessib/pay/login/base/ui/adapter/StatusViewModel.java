/*
 * Static and instance members that hold no state: obtain and bindStatusView each return a new
 * instance, resetCount returns zero, createStatus returns null, and the other methods do nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ui.adapter;

public class StatusViewModel {

    public static StatusViewModel obtain() {
        return new StatusViewModel();
    }

    public static int resetCount(Object arg0) {
        return 0;
    }

    public static void deselect() {
    }

    public static StatusViewModel bindStatusView(Object arg0, Object arg1, Object arg2) {
        return new StatusViewModel();
    }

    public void enableStatus(Object arg0, String arg1) {
    }

    public Object createStatus() {
        return null;
    }

    public void asyncBind() {
    }
}
