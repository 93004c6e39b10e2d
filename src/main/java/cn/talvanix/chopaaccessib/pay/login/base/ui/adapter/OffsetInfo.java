/*
 * computeOffset ignores both arguments and always returns zero, keeping no state.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ui.adapter;

public class OffsetInfo {

    public static int computeOffset(Object arg0, Object arg1) {
        return 0;
    }
}
