/*
 * disableResponse is the only method, and it does nothing and keeps no state.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk;

public class ResponseHelper {

    public void disableResponse() {
    }
}
