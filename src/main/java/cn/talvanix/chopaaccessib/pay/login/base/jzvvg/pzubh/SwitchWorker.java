/*
 * handleIntentSwitch is static and returns without using either argument.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh;

public class SwitchWorker {

    public static void handleIntentSwitch(Object arg0, Object arg1) {
    }
}
