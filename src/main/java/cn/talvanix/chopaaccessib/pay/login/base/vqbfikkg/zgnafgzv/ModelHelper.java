/*
 * resetValue ignores its argument and, like deactivateValue, always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv;

public class ModelHelper {

    public static int resetValue(Object arg0) {
        return 0;
    }

    public static int deactivateValue() {
        return 0;
    }
}
