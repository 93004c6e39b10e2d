/*
 * validate never throws and never inspects either argument, so every input passes.
 */
package cn.talvanix.chopaaccessib.pay.login.base.core.impl;

public class ValidatorImpl {

    public void validate(Object arg0, Object arg1) {
    }
}
