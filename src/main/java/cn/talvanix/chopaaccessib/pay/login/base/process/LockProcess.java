/*
 * checkLock returns zero for any arguments, and hideLock returns a new AccountStatusView on every
 * call.
 */
package cn.talvanix.chopaaccessib.pay.login.base.process;

import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.AccountStatusView;

public class LockProcess {

    public int checkLock(Object arg0, Object arg1) {
        return 0;
    }

    public AccountStatusView hideLock() {
        return new AccountStatusView();
    }
}
