/*
 * buildNotice is static and always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.loginmanager;

public class NoticeModel {

    public static Object buildNotice() {
        return null;
    }
}
