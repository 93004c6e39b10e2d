/*
 * Holds no state: handleResult does nothing, renderLoop returns at once without looping, and
 * enableResult returns null whatever flag is passed.
 */
package cn.talvanix.chopaaccessib.pay.login.base.fjburp;

public class ResultHandler {

    public void handleResult(Object arg0, Object arg1, Object arg2) {
    }

    public void renderLoop() {
    }

    public Object enableResult(Object arg0, boolean arg1) {
        return null;
    }
}
