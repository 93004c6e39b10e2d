/*
 * openFile ignores its argument and opens nothing, since its body is empty.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn;

public class OpenWorker {

    public void openFile(Object arg0) {
    }
}
