/*
 * toggleCycle and handleCycle do nothing and updateState returns null; cycleResumeState builds a
 * new CycleHelper on each call, so no state links the calls.
 */
package cn.talvanix.chopaaccessib.pay.login.base.fjburp;

public class CycleHelper {

    public static void toggleCycle(int arg0, Object arg1, Object arg2) {
    }

    public static Object updateState() {
        return null;
    }

    public static CycleHelper cycleResumeState(Object arg0, Object arg1) {
        return new CycleHelper();
    }

    public void handleCycle(Object arg0) {
    }
}
