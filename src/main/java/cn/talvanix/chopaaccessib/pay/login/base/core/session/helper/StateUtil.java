/*
 * queryState keeps no fields and always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.core.session.helper;

public class StateUtil {

    public int queryState() {
        return 0;
    }
}
