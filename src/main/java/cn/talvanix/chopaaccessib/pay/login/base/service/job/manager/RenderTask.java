/*
 * run ignores both arguments and always returns the long value zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.service.job.manager;

public class RenderTask {

    public static long run(Object arg0, Object arg1) {
        return 0L;
    }
}
