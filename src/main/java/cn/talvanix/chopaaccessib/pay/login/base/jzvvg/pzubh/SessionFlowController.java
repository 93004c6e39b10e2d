/*
 * Static helpers and instance methods share no state; each returns a fixed value or does nothing,
 * whatever arguments it receives.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh;

public class SessionFlowController {

    /**
     * getTag, fetchSessionToken and fetchUrl all return an empty string, never null, for any
     * input.
     */
    public static String getTag(Object arg0, Object arg1) {
        return "";
    }

    public static String fetchSessionToken(Object arg0) {
        return "";
    }

    public static void switchSession(Object arg0) {
    }

    public static void handleSession(Object arg0, Object arg1) {
    }

    /**
     * Builds a new SessionFlowController on each call; none of the three arguments is stored in
     * it.
     */
    public static SessionFlowController stopSession(Object arg0, Object arg1, Object arg2) {
        return new SessionFlowController();
    }

    public static String fetchUrl(Object arg0, Object arg1) {
        return "";
    }

    /**
     * getSession and selectItem both return null, so callers must handle null.
     */
    public static Object getSession(Object arg0, Object arg1) {
        return null;
    }

    public Object selectItem(Object arg0, Object arg1) {
        return null;
    }

    /**
     * formatStatus returns an empty string, and resetEntry and refreshStatus do nothing, which
     * matches the shown StatusManager methods of the same names.
     */
    public String formatStatus(Object arg0, Object arg1, String arg2) {
        return "";
    }

    public void resetEntry(Object arg0, Object arg1, Object arg2) {
    }

    public void refreshStatus(Object arg0) {
    }
}
