/*
 * createShift ignores its argument and always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.thread.listener.event;

public class ShiftThread {

    public static int createShift(Object arg0) {
        return 0;
    }
}
