/*
 * enableParam is static, takes an object and a string, and does nothing with either.
 */
package cn.talvanix.chopaaccessib.pay.login.base.builder.params;

public class LoginParams {

    public static void enableParam(Object arg0, String arg1) {
    }
}
