/*
 * updateBus ignores its argument and always returns zero, whatever object is passed.
 */
package cn.talvanix.chopaaccessib.pay.login.base.builder.params;

public class BusController {

    public int updateBus(Object arg0) {
        return 0;
    }
}
