/*
 * handleIntent ignores both objects and the int, and does nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.tlhhtc.iudboreh;

public class IntentBuilder {

    public void handleIntent(Object arg0, Object arg1, int arg2) {
    }
}
