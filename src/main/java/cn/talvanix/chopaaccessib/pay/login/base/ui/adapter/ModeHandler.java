/*
 * buildStatusView does nothing, and toggleMode ignores its three arguments and returns an empty
 * string.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ui.adapter;

public class ModeHandler {

    public static void buildStatusView() {
    }

    public static String toggleMode(Object arg0, Object arg1, Object arg2) {
        return "";
    }
}
