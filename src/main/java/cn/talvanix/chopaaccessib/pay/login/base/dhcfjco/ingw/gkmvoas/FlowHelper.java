/*
 * toggleFlow is static, ignores all three arguments and changes nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas;

public class FlowHelper {

    public static void toggleFlow(Object arg0, Object arg1, Object arg2) {
    }
}
