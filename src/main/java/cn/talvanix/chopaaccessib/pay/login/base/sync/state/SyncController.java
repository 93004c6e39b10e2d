/*
 * syncState always returns zero, while fetchSync and buildSync each build a new SyncController and
 * ignore their arguments.
 */
package cn.talvanix.chopaaccessib.pay.login.base.sync.state;

public class SyncController {

    public static int syncState() {
        return 0;
    }

    public static SyncController fetchSync(Object arg0) {
        return new SyncController();
    }

    public static SyncController buildSync(Object arg0, Object arg1, Object arg2) {
        return new SyncController();
    }

    /**
     * refreshSync and hideNotice do nothing, so instances carry no state from one call to the
     * next.
     */
    public void refreshSync() {
    }

    public void hideNotice(Object arg0, Object arg1) {
    }
}
