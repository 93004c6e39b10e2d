/*
 * deleteData and select both have empty bodies; select ignores its two flags.
 */
package cn.talvanix.chopaaccessib.pay.login.base.iilbk.jejqprt;

public class LoginFlowModel {

    public void deleteData() {
    }

    public void select(Object arg0, boolean arg1, boolean arg2) {
    }
}
