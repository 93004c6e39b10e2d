/*
 * create ignores its argument and always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.task.config.loader;

public class CreateTask {

    public static int create(Object arg0) {
        return 0;
    }
}
