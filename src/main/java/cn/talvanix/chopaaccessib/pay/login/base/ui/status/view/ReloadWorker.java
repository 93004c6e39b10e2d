/*
 * open ignores its argument and reload does nothing; neither keeps any state.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ui.status.view;

public class ReloadWorker {

    public void open(Object arg0) {
    }

    public void reload() {
    }
}
