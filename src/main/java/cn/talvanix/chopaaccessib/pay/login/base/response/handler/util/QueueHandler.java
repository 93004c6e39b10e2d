/*
 * stopQueue and loadSettings are both static, ignore their arguments and share no state.
 */
package cn.talvanix.chopaaccessib.pay.login.base.response.handler.util;

public class QueueHandler {

    public static void stopQueue(Object arg0, Object arg1) {
    }

    public static void loadSettings(Object arg0, Object arg1, Object arg2) {
    }
}
