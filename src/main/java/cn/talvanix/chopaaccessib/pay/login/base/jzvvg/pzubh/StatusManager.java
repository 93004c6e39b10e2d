/*
 * formatStatus always returns an empty string, and refreshStatus does nothing with its argument.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh;

public class StatusManager {

    public String formatStatus(Object arg0, Object arg1, String arg2) {
        return "";
    }

    public void refreshStatus(Object arg0) {
    }
}
