/*
 * logMessage takes a string, ignores it and writes nothing anywhere.
 */
package cn.talvanix.chopaaccessib.pay.login.base.zkltglx;

public class LogEngine {

    public static void logMessage(String arg0) {
    }
}
