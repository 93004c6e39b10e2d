/*
 * enableModel does nothing and buildValue always returns null; the two share no state.
 */
package cn.talvanix.chopaaccessib.pay.login.base.fjburp;

public class ModelHolder {

    public static void enableModel() {
    }

    public static Object buildValue() {
        return null;
    }
}
