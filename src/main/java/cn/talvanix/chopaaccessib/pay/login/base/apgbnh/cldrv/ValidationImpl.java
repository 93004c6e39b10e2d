/*
 * validateInput never throws and never inspects either argument, so any input passes.
 */
package cn.talvanix.chopaaccessib.pay.login.base.apgbnh.cldrv;

public class ValidationImpl {

    public void validateInput(Object arg0, Object arg1) {
    }
}
