/*
 * toggleFlag always returns null and computeCode always returns zero; no flag is stored.
 */
package cn.talvanix.chopaaccessib.pay.login.base.init;

public class InitData {

    public Object toggleFlag() {
        return null;
    }

    public int computeCode() {
        return 0;
    }
}
