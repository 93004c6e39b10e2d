/*
 * Has one instance method, computeCode, which keeps no state and always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.tnifnqyw;

public class CodeData {

    public int computeCode() {
        return 0;
    }
}
