/*
 * delete ignores both arguments and removes nothing, since its body is empty.
 */
package cn.talvanix.chopaaccessib.pay.login.base.control.callback;

public class DeleteEngine {

    public static void delete(Object arg0, Object arg1) {
    }
}
