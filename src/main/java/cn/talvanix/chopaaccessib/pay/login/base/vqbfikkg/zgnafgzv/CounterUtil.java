/*
 * measureLevel ignores both arguments and returns zero; hideLevel ignores its three arguments and
 * does nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv;

public class CounterUtil {

    public static int measureLevel(Object arg0, Object arg1) {
        return 0;
    }

    public static void hideLevel(Object arg0, Object arg1, Object arg2) {
    }
}
