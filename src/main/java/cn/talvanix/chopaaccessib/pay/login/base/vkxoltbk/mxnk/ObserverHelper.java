/*
 * setValue ignores both arguments and returns null; saveData does nothing and stores nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk;

public class ObserverHelper {

    public Object setValue(Object arg0, Object arg1) {
        return null;
    }

    public void saveData() {
    }
}
