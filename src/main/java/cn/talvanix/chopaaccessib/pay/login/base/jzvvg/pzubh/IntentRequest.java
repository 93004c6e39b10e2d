/*
 * handleIntentResult ignores both arguments and always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh;

public class IntentRequest {

    public int handleIntentResult(Object arg0, Object arg1) {
        return 0;
    }
}
