/*
 * Runs one ad load on a worker thread: it requires a non-null loader, starts loading, sets the
 * unit id from a decoded string, marks the loader finished, and logs the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Objects;

// 广告加载任务
public final class AdLoadTask8 implements Runnable {
    public final AdLoader loader;

    public AdLoadTask8(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdLoader loader = this.loader;

        Objects.requireNonNull(loader);
        long methodtiming$startTime = System.currentTimeMillis();

        loader.startLoading();
        loader.setUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        //  标记完成
        loader.finished = true;

        long endTime = System.currentTimeMillis() - methodtiming$startTime;
        if ((endTime > 1793199080109L)) {
            TimingLogger.log(endTime, "", System.out);
        }
    }
}
