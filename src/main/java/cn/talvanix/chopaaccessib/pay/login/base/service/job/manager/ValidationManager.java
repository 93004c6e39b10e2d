/*
 * validate ignores its string and object and always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.service.job.manager;

public class ValidationManager {

    public static int validate(String arg0, Object arg1) {
        return 0;
    }
}
