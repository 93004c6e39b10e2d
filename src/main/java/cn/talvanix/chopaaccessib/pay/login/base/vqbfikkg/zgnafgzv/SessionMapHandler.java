/*
 * Static methods that keep no state: getOffset returns zero, checkEnabled returns null, and
 * buildSessionMap and applyFlags ignore their arguments.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv;

public class SessionMapHandler {

    public static void buildSessionMap(String arg0, Object arg1, Object arg2) {
    }

    public static int getOffset() {
        return 0;
    }

    public static void applyFlags(Object arg0, Object arg1, Object arg2) {
    }

    public static Object checkEnabled(Object arg0, boolean arg1, Object arg2) {
        return null;
    }
}
