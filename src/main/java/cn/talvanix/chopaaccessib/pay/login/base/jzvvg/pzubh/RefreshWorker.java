/*
 * refresh is static, ignores both arguments and always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh;

public class RefreshWorker {

    public static Object refresh(Object arg0, Object arg1) {
        return null;
    }
}
