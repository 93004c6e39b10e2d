/*
 * reset is static, has an empty body and clears no state.
 */
package cn.talvanix.chopaaccessib.pay.login.base.pmnrtmb.xbsvqvh.qybfqq;

public class LoginFlowHelper {

    public static void reset() {
    }
}
