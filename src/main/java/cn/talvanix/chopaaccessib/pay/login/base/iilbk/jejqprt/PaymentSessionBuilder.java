/*
 * closeSession and pauseSession do nothing, so they can be called in any order.
 */
package cn.talvanix.chopaaccessib.pay.login.base.iilbk.jejqprt;

public class PaymentSessionBuilder {

    public void closeSession() {
    }

    public void pauseSession(Object arg0) {
    }
}
