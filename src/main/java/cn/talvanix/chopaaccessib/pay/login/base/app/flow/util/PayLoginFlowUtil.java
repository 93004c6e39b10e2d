/*
 * Keeps no fields, so every method gives a fixed answer: resetFlag and renderState return false,
 * and render returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.app.flow.util;

public class PayLoginFlowUtil {

    public boolean resetFlag() {
        return false;
    }

    public Object render(Object arg0, Object arg1) {
        return null;
    }

    public void resumeStatus(Object arg0, Object arg1) {
    }

    /**
     * Returns false for any pair of arguments, even after resumeStatus, which does nothing.
     */
    public boolean renderState(Object arg0, Object arg1) {
        return false;
    }
}
