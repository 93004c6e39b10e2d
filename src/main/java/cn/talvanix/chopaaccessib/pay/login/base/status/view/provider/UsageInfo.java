/*
 * activateUsage ignores its argument and always returns an empty string.
 */
package cn.talvanix.chopaaccessib.pay.login.base.status.view.provider;

public class UsageInfo {

    public String activateUsage(Object arg0) {
        return "";
    }
}
