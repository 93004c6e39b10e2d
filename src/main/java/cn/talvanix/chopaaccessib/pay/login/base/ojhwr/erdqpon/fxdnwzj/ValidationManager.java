/*
 * validateName ignores its string and object and always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ojhwr.erdqpon.fxdnwzj;

public class ValidationManager {

    public static Object validateName(String arg0, Object arg1) {
        return null;
    }
}
