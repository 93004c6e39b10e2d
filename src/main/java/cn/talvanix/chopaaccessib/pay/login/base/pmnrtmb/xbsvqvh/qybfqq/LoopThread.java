/*
 * createCount ignores its boolean and always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.pmnrtmb.xbsvqvh.qybfqq;

public class LoopThread {

    public static int createCount(boolean arg0) {
        return 0;
    }
}
