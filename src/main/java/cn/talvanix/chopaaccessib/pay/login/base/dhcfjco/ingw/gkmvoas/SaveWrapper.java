/*
 * saveAll is static, has an empty body and saves nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas;

public class SaveWrapper {

    public static void saveAll() {
    }
}
