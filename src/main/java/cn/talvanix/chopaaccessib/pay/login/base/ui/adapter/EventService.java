/*
 * onEvent is a static method that ignores both arguments and does nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ui.adapter;

public class EventService {

    public static void onEvent(Object arg0, Object arg1) {
    }
}
