/*
 * dispatchRefresh is static, has an empty body and keeps no state.
 */
package cn.talvanix.chopaaccessib.pay.login.base.app.flow.util;

public class DispatchImpl {

    public static void dispatchRefresh() {
    }
}
