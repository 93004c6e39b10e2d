/*
 * openProvider and disableLoader do nothing, so loadCount returns zero both before and after they
 * are called.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn;

public class LoadProvider {

    public void openProvider() {
    }

    public void disableLoader(Object arg0, int arg1) {
    }

    public int loadCount() {
        return 0;
    }
}
