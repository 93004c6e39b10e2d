/*
 * processLoginResult ignores its argument and always returns an empty string.
 */
package cn.talvanix.chopaaccessib.pay.login.base.page.worker;

public class ResultWorker {

    public static String processLoginResult(Object arg0) {
        return "";
    }
}
