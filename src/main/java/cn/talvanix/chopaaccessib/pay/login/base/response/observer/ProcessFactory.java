/*
 * process is static and always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.response.observer;

public class ProcessFactory {

    public static Object process() {
        return null;
    }
}
