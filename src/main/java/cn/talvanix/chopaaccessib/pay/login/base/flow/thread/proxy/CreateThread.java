/*
 * create ignores its boolean and always returns zero, and it starts no thread.
 */
package cn.talvanix.chopaaccessib.pay.login.base.flow.thread.proxy;

public class CreateThread {

    public static int create(boolean arg0) {
        return 0;
    }
}
