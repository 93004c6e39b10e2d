/*
 * bindView and check both have empty bodies and ignore their arguments.
 */
package cn.talvanix.chopaaccessib.pay.login.base.tlhhtc.iudboreh;

public class LoginBootstrap {

    public void bindView(Object arg0) {
    }

    public void check(Object arg0, Object arg1, Object arg2) {
    }
}
