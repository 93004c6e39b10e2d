/*
 * computeOffset ignores both arguments and always returns zero, so offsets never shift.
 */
package cn.talvanix.chopaaccessib.pay.login.base.adapter.model;

public class OffsetInfo {

    public static int computeOffset(Object arg0, boolean arg1) {
        return 0;
    }
}
