/*
 * closeData is static and ignores both its object and its int.
 */
package cn.talvanix.chopaaccessib.pay.login.base.response.handler.util;

public class DataImpl {

    public static void closeData(Object arg0, int arg1) {
    }
}
