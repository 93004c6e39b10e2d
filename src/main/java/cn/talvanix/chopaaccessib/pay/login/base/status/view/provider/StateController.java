/*
 * currentState always returns zero, and refreshState builds a new StateController whose
 * resolveValue always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.status.view.provider;

public class StateController {

    public static int currentState() {
        return 0;
    }

    public static StateController refreshState() {
        return new StateController();
    }

    public Object resolveValue() {
        return null;
    }
}
