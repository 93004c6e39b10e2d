/*
 * validateLogin never throws and never reads its arguments, so every login passes.
 */
package cn.talvanix.chopaaccessib.pay.login.base.builder.params;

public class LoginBuilder {

    public void validateLogin(Object arg0, Object arg1) {
    }
}
