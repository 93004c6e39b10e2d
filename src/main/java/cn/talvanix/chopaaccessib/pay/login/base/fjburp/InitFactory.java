/*
 * initDefaults is static, has an empty body and sets no defaults.
 */
package cn.talvanix.chopaaccessib.pay.login.base.fjburp;

public class InitFactory {

    public static void initDefaults() {
    }
}
