/*
 * load ignores all three arguments and always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.builder.params;

public class LoadBuilder {

    public int load(Object arg0, Object arg1, Object arg2) {
        return 0;
    }
}
