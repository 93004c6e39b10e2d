/*
 * runRetryLoop ignores its count and returns at once without retrying.
 */
package cn.talvanix.chopaaccessib.pay.login.base.status.view.provider;

public class RetryHandler {

    public static void runRetryLoop(int arg0) {
    }
}
