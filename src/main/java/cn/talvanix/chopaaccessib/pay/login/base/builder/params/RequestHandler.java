/*
 * startRequest and switchMode both have empty bodies and keep no state.
 */
package cn.talvanix.chopaaccessib.pay.login.base.builder.params;

public class RequestHandler {

    public void startRequest(Object arg0, Object arg1, Object arg2) {
    }

    public void switchMode() {
    }
}
