/*
 * fetchResult ignores all of its arguments, including the int, and always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.engine.task.runtime;

public class SdkEngine {

    public Object fetchResult(Object arg0, Object arg1, int arg2) {
        return null;
    }
}
