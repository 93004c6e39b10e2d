/*
 * readVersion is static and always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn;

public class ConfigController {

    public static int readVersion() {
        return 0;
    }
}
