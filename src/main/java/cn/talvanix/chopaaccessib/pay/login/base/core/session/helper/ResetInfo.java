/*
 * resetFlow takes two objects and a string but uses none of them.
 */
package cn.talvanix.chopaaccessib.pay.login.base.core.session.helper;

public class ResetInfo {

    public void resetFlow(Object arg0, Object arg1, String arg2) {
    }
}
