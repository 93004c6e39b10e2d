/*
 * getCode ignores all three arguments and always reports the code zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.app.flow.util;

public class CodeHandler {

    public static int getCode(Object arg0, Object arg1, Object arg2) {
        return 0;
    }
}
