/*
 * pauseProgress does nothing and checkProgress returns zero for any input; hideProgress returns a
 * new AccountStatusView on each call, never a shared one.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ivdec;

import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.AccountStatusView;

public class ProgressProcess {

    public void pauseProgress() {
    }

    public int checkProgress(String arg0, Object arg1) {
        return 0;
    }

    public AccountStatusView hideProgress() {
        return new AccountStatusView();
    }
}
