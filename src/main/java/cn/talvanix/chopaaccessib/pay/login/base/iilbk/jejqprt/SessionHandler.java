/*
 * Static calls share no state: resumeSession and clearSession do nothing, refreshSession returns
 * null for any string, and checkSession returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.iilbk.jejqprt;

public class SessionHandler {

    public static void resumeSession(Object arg0, Object arg1) {
    }

    public static Object refreshSession(String arg0) {
        return null;
    }

    public static void clearSession() {
    }

    public static int checkSession() {
        return 0;
    }
}
