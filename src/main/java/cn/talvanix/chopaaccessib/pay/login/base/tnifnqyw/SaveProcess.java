/*
 * saveState ignores its three arguments, stores nothing and always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.tnifnqyw;

public class SaveProcess {

    public static int saveState(Object arg0, Object arg1, Object arg2) {
        return 0;
    }
}
