/*
 * getRatio ignores both arguments and always returns 0.0, never a real quotient.
 */
package cn.talvanix.chopaaccessib.pay.login.base.data.common.util;

public class RatioWrapper {

    public static double getRatio(Object arg0, Object arg1) {
        return 0.0;
    }
}
