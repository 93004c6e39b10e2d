/*
 * deleteEntry ignores its string and both objects, and removes nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.listener;

public class RecycleListener {

    public void deleteEntry(String arg0, Object arg1, Object arg2) {
    }
}
