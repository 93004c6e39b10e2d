/*
 * handleIntentResult always returns zero, and shutdown ignores all of its arguments, including the
 * flag.
 */
package cn.talvanix.chopaaccessib.pay.login.base.page.worker;

public class FormRequest {

    public int handleIntentResult(Object arg0, Object arg1) {
        return 0;
    }

    public void shutdown(Object arg0, Object arg1, boolean arg2) {
    }
}
