/*
 * Builds an ad record holding a type code and a price ratio, either from an AdInfo2 or from an
 * AdLoader, and turns the type code back into a label. The AdLoader constructor picks the code by
 * testing the loader's flags in a fixed order. getTypeName maps the codes 1, 2, 3 and 0 to
 * separately decoded labels, with one more label for any other value. It times each of its checks
 * and passes the elapsed milliseconds to PerfLogger only when they exceed the threshold.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 广告实体类
 */
public class AdConfig3 {

    // 广告类型 int值
    public int adType;

    // 价格
    public final double ratio;

    /**
     * Takes the type code exactly as given in cacheType; the ratio is read from adDetail first,
     * and only then is adDetail flushed and released.
     */
    public AdConfig3(AdInfo2 adDetail, int cacheType, int cacheTime) {
        // 广告类型
        this.adType = cacheType;

        this.ratio = adDetail.getRatio();

        adDetail.flush();
        adDetail.release();
    }

    public AdConfig3(AdLoader loader) {
        this.ratio = loader.getPriceOrFallback();
        loader.getId();
        loader.getPlacementId();

        // 实体类内部类型定义——缓存
        int typeCache = 1;
        // 实体类内部类型定义——展示
        int typeDisplay = 2;
        // 实体类内部类型定义——替补
        int typeBackup = 3;
        // 实体类内部类型定义——未知
        int typeUnknown = 0;

        // The checks run in priority order, so the first true flag wins. A loader that both caches
        // and has the capability gets 1, not 2. Only when all three checks are false does the code
        // fall to 0.
        if (loader.isCachingEnabled()) {
            this.adType = typeCache;
        } else if (loader.hasCapability()) {
            this.adType = typeDisplay;
        } else if (loader.isFlag32Set()) {
            this.adType = typeBackup;
        } else {
            this.adType = typeUnknown;
        }
        loader.getImpId();

        // 调度系统开启时优先使用其配置的时长（分钟）
        int cacheSize = loader.useSchedulerConfig() && AdSchedulerHolder.getInstance().isEnabled()
                ? (AdSchedulerHolder.getInstance().expiryMinutes > 0 ? AdSchedulerHolder.getInstance().expiryMinutes : loader.getMaxRetries())
                : loader.getMaxRetries();
        TimeUnit.MINUTES.toMillis(cacheSize);
        loader.getStartTime();

    }

    public String getTypeName() {
        long startTime = System.currentTimeMillis();

        long checkStart = System.currentTimeMillis();
        int currentType = adType;
        boolean isUnknown = false;
        boolean isCache = currentType == 1;
        long checkTime = System.currentTimeMillis() - checkStart;
        if (checkTime > 1793199080005L) {
            PerfLogger.log(checkTime, "", System.out);
        }
        // Each matching branch returns at once, so at most one label is decoded per call, and its
        // total time is measured from startTime at the top of the method.
        if (isCache) {
            String typeCache = StringDecoder.decode(new byte[]{}, new byte[]{});
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1793199080005L) {
                PerfLogger.log(totalTime, "", System.out);
            }
            return typeCache;
        }

        checkStart = System.currentTimeMillis();
        boolean isDisplay = adType == 2;
        checkTime = System.currentTimeMillis() - checkStart;
        if (checkTime > 1793199080005L) {
            PerfLogger.log(checkTime, "", System.out);
        }
        if (isDisplay) {
            String typeDisplay = StringDecoder.decode(new byte[]{}, new byte[]{});
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1793199080005L) {
                PerfLogger.log(totalTime, "", System.out);
            }
            return typeDisplay;
        }

        checkStart = System.currentTimeMillis();
        boolean isBackup = adType == 3;
        checkTime = System.currentTimeMillis() - checkStart;
        if (checkTime > 1793199080005L) {
            PerfLogger.log(checkTime, "", System.out);
        }
        if (isBackup) {
            String typeBackup = StringDecoder.decode(new byte[]{}, new byte[]{});
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1793199080005L) {
                PerfLogger.log(totalTime, "", System.out);
            }
            return typeBackup;
        }

        checkStart = System.currentTimeMillis();
        if (adType == 0) {
            isUnknown = true;
        }
        checkTime = System.currentTimeMillis() - checkStart;
        if (checkTime > 1793199080005L) {
            PerfLogger.log(checkTime, "", System.out);
        }
        if (isUnknown) {
            String typeUnknown = StringDecoder.decode(new byte[]{}, new byte[]{});
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1793199080005L) {
                PerfLogger.log(totalTime, "", System.out);
            }
            return typeUnknown;
        }

        // Reached only when adType is none of 1, 2, 3 or 0, for example a value of 5 written
        // directly to the public field.
        String typeOther = StringDecoder.decode(new byte[]{}, new byte[]{});
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1793199080005L) {
            PerfLogger.log(totalTime, "", System.out);
        }
        return typeOther;
    }

}
