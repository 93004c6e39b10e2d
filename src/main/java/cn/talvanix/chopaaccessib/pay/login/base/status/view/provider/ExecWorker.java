/*
 * switchExec, reloadExec and processStatusLoop all have empty bodies, so no loop ever runs.
 */
package cn.talvanix.chopaaccessib.pay.login.base.status.view.provider;

public class ExecWorker {

    public void switchExec() {
    }

    public void reloadExec() {
    }

    public void processStatusLoop() {
    }
}
