/*
 * enable returns a new ToggleParams on each call and ignores both arguments; toggle does nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.builder.params;

public class ToggleParams {

    public static ToggleParams enable(Object arg0, Object arg1) {
        return new ToggleParams();
    }

    public void toggle(Object arg0, Object arg1) {
    }
}
