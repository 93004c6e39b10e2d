/*
 * disableMessage and createMessage are both static and ignore their arguments.
 */
package cn.talvanix.chopaaccessib.pay.login.base.task.queue.dispatch;

public class MessageTask {

    public static void disableMessage(Object arg0, Object arg1) {
    }

    public static void createMessage(Object arg0) {
    }
}
