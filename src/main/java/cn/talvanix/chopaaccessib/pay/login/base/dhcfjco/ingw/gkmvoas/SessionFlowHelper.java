/*
 * Static calls share no state: hideSession and disableSession return null, getTag returns an empty
 * string, and logStatus writes nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas;

public class SessionFlowHelper {

    public static Object hideSession(String arg0) {
        return null;
    }

    public static Object disableSession() {
        return null;
    }

    public static void logStatus() {
    }

    public static String getTag() {
        return "";
    }
}
