/*
 * enable is static, ignores both arguments and enables nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.init;

public class EnableProcess {

    public static void enable(Object arg0, Object arg1) {
    }
}
