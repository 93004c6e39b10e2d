/*
 * activate does nothing, and refreshOffset ignores both arguments and returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ui.adapter;

public class ActivationBase {

    public static void activate() {
    }

    public static int refreshOffset(Object arg0, Object arg1) {
        return 0;
    }
}
