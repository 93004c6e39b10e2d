/*
 * switchState and sync share no state and do nothing, so they can be called in any order.
 */
package cn.talvanix.chopaaccessib.pay.login.base.builder.params;

public class SwitchBuilder {

    public void switchState() {
    }

    public void sync() {
    }
}
