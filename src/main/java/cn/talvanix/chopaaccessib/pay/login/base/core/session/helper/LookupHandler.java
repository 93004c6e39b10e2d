/*
 * findEntry is static, has an empty body and returns no value.
 */
package cn.talvanix.chopaaccessib.pay.login.base.core.session.helper;

public class LookupHandler {

    public static void findEntry() {
    }
}
