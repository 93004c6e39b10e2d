/*
 * switchMode is the only method, and it returns without changing any state.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk;

public class SwitchImpl {

    public void switchMode() {
    }
}
