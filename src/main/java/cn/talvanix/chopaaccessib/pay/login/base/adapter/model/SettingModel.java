/*
 * Two static calls share no state: set does nothing and deselect always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.adapter.model;

public class SettingModel {

    public static void set(Object arg0, Object arg1) {
    }

    public static Object deselect(Object arg0) {
        return null;
    }
}
