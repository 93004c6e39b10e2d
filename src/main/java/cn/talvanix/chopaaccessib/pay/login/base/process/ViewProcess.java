/*
 * hide returns a new AccountStatusView on every call, and applyToView ignores both of its
 * arguments.
 */
package cn.talvanix.chopaaccessib.pay.login.base.process;

import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.AccountStatusView;

public class ViewProcess {

    public AccountStatusView hide() {
        return new AccountStatusView();
    }

    public void applyToView(Object arg0, Object arg1) {
    }
}
