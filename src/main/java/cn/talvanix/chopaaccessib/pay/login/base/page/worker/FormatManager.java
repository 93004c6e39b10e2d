/*
 * formatStatus ignores all three arguments and always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.page.worker;

public class FormatManager {

    public Object formatStatus(Object arg0, Object arg1, Object arg2) {
        return null;
    }
}
