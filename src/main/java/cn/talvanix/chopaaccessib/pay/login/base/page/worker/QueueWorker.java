/*
 * switchQueue does nothing, and refreshQueue always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.page.worker;

public class QueueWorker {

    public static void switchQueue() {
    }

    public static Object refreshQueue(Object arg0, Object arg1) {
        return null;
    }
}
