/*
 * Static accessors that read no state: initTag always returns an empty string, and renderLevel,
 * checkInit, checkFlags and renderCount always return zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.tnifnqyw;

public class InitBase {

    public static String initTag() {
        return "";
    }

    public static int renderLevel() {
        return 0;
    }

    public static int checkInit() {
        return 0;
    }

    public static int checkFlags() {
        return 0;
    }

    public static int renderCount() {
        return 0;
    }
}
