/*
 * queryState always returns zero and saveState stores nothing, so saving never changes what a
 * later query returns.
 */
package cn.talvanix.chopaaccessib.pay.login.base.data.common.util;

public class LevelUtil {

    public int queryState() {
        return 0;
    }

    public void saveState() {
    }
}
