/*
 * handleView ignores its arguments and returns a new instance, whose clearItem always returns
 * null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.zkltglx;

public class ManagerHelper {

    public static ManagerHelper handleView(Object arg0, Object arg1) {
        return new ManagerHelper();
    }

    public Object clearItem(int arg0, Object arg1) {
        return null;
    }
}
