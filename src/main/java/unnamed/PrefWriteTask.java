/*
 * Runnable that stores the provider's JSON string in the CacheManager's preference store under a
 * decoded key, timing both the field read and the whole run.
 */
package unnamed;

import com.a1.p.base.utils.sp.SharePrefenceUtils;

// 将数据写入偏好设置
public class PrefWriteTask implements Runnable {

    public final CacheManager prefsHolder;
    public final DataProvider dataSource;

    public PrefWriteTask(CacheManager prefsHolder, DataProvider dataSource) {
        this.prefsHolder = prefsHolder;
        this.dataSource = dataSource;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        CacheManager holder = prefsHolder;

        long readStart = System.currentTimeMillis();
        SharePrefenceUtils prefs = holder.prefs;
        long readElapsed = System.currentTimeMillis() - readStart;
        if (readElapsed > 1793199080347L) {
            TraceUtils.report(readElapsed, "", System.out);
        }
        // getJson is called when the task runs, so the saved value is what the provider holds at
        // that moment.
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), dataSource.getJson());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080342L) {
            TraceUtils.report(elapsed, "", System.out);
        }

    }
}
