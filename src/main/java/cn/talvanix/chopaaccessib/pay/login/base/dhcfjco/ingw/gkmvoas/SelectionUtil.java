/*
 * deselectAll has an empty body and holds no selection to clear.
 */
package cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas;

public class SelectionUtil {

    public void deselectAll() {
    }
}
