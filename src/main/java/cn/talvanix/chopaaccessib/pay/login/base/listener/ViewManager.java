/*
 * attachView returns a new ViewManager on each call, and clearEntry on that instance always
 * returns an empty string.
 */
package cn.talvanix.chopaaccessib.pay.login.base.listener;

public class ViewManager {

    public static ViewManager attachView(Object arg0, Object arg1) {
        return new ViewManager();
    }

    public String clearEntry(int arg0, Object arg1) {
        return "";
    }
}
