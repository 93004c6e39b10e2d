/*
 * Holds no fields: stopTimer returns an empty string, render returns null, and updateValue and
 * disableItem do nothing with their arguments.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn;

import cn.talvanix.chopaaccessib.pay.login.base.app.flow.util.PayLoginFlowUtil;

public class AccountStatusView {

    public String stopTimer() {
        return "";
    }

    /**
     * clearStatus and clearAll each return a new PayLoginFlowUtil rather than reusing one, so two
     * calls never yield the same object.
     */
    public PayLoginFlowUtil clearStatus() {
        return new PayLoginFlowUtil();
    }

    public PayLoginFlowUtil clearAll() {
        return new PayLoginFlowUtil();
    }

    public void updateValue(int arg0, Object arg1) {
    }

    public void disableItem(String arg0, Object arg1) {
    }

    /**
     * Returns this instance, so calls chain; for example, view.clear().clear() still refers to the
     * original object.
     */
    public AccountStatusView clear() {
        return this;
    }

    public Object render() {
        return null;
    }
}
