/*
 * Caches config items (a timeout in seconds and an enabled2 flag) keyed first by error code string
 * and then by ad spec key, alongside the last load time of each slot. It uses these to answer
 * whether a loader's result is still fresh. getCachedTimeout resolves a loader to a timeout and
 * returns null at the first failed step. isCacheValid compares the elapsed time since the slot's
 * recorded load with that timeout. hasCachedEntry checks only that some timeout resolves. Nothing
 * here writes to either public static HashMap; both must be filled elsewhere before lookups can
 * succeed.
 */
package unnamed;

import android.os.SystemClock;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告加载缓存管理类
 * 作用：
 * 1. 缓存广告加载超时配置
 * 2. 按错误码 + key + 状态 组合缓存策略
 * 3. 提供是否命中缓存的判断
 */
public class AdLoaderCache {

    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 按广告位记录上次加载时间
     * key: slotId
     * value: SystemClock.elapsedRealtime() 毫秒
     */
    public static final Map<String, Long> loadTimes = new HashMap<>();

    /**
     * 缓存结构说明

     * loaderCache
     * ┌────────────────────────────────────────────────────────────┐
     * │ key: errorCode (字符串)                                   │
     * │ value: Map<String, ConfigItem>                             │
     * │        ┌────────────────────────────────────────────────┐ │
     * │        │ key: key                                        │ │
     * │        │ value: ConfigItem(timeout, enabled2)           │ │
     * │        └────────────────────────────────────────────────┘ │
     * └────────────────────────────────────────────────────────────┘
     */
    public static final Map<String, Map<String, ConfigReply.ConfigItem>> loaderCache =
            new HashMap<>();


    /**
     * 判断缓存是否为空
     */
    public static boolean isCacheEmpty() {
        long startTime = System.currentTimeMillis();
        // Only the outer map is checked, so an error code mapped to an empty inner map still
        // counts as non-empty; getCachedTimeout treats that case as a miss separately.
        boolean result = loaderCache.size() == 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080135L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return result;
    }


    /**
     * 判断缓存是否仍然有效
     *
     * 判断逻辑：
     * - 距离上次加载的时间
     * - 是否不超过 ConfigItem 中的 timeout（秒）
     */
    public static boolean isCacheValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A slot with no recorded load time gives null, and the method answers false without
        // consulting the config at all.
        Long lastLoadTime = loadTimes.get(loader.getSlotId());

        // 没有记录过加载时间
        if (lastLoadTime == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            loader.getLabel();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            loader.getSlotId();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            loader.getErrorCode();
            long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, startTime);
            if (elapsed > 1793199080134L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return false;
        }

        // 获取缓存中的超时时间
        Integer timeoutSeconds = getCachedTimeout(loader, true);
        // Multiplying by 1000L makes the product a long, so large second counts cannot overflow
        // int. With no resolved timeout the limit is 0 ms, so the entry is valid only if no time
        // has passed. Example: timeout 30 gives 30000 ms; with a load at 100000, the entry is
        // valid at 125000 (25000 <= 30000) and not valid at 131000.
        long timeoutMs = timeoutSeconds != null ? timeoutSeconds * 1000L : 0L;

        // elapsedRealtime is monotonic since boot and unaffected by wall-clock changes, so stored
        // load times must come from this same clock for the subtraction to mean anything.
        long currentTime = SystemClock.elapsedRealtime();
        // The comparison is inclusive: exactly timeoutMs after the load still counts as valid.
        boolean valid = currentTime - lastLoadTime <= timeoutMs;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getLabel();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getSlotId();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getErrorCode();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, startTime);
        if (elapsed > 1793199080134L) {
            TimingLogger.log(elapsed, "", System.out);
        }

        return valid;
    }


    /**
     * 根据广告配置，从缓存中获取超时时间
     *
     * 匹配顺序：
     * 1. errorCode
     * 2. key
     * 3. 是否处于 finished / biddingMode 状态
     */
    public static Integer getCachedTimeout(AdLoader loader, boolean trackLog) {
        // trackLog never changes the returned value; it only gates the extra label and slot id
        // reads in each exit branch.
        long startTime = System.currentTimeMillis();

        // Checking emptiness first returns null before the loader's error code or ad spec is
        // touched.
        if (isCacheEmpty()) {
            if (trackLog) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getLabel();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getSlotId();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080134L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return null;
        }

        // The outer keys are strings, so the error code is converted first; for example, code 3 is
        // looked up as "3".
        String errorCode = String.valueOf(loader.getErrorCode());
        // A null ad spec throws NullPointerException here, because no guard precedes the call.
        String key = loader.getAdSpec().getKey();
        // Either flag alone is enough to count as the final state that enabled2 must permit.
        boolean isFinalState = loader.isFinished() || loader.isBiddingMode();

        // 按错误码获取配置
        Map<String, ConfigReply.ConfigItem> codeConfig = loaderCache.get(errorCode);

        // An error code present with an empty inner map is handled as a miss, the same as an
        // absent one.
        if (codeConfig == null || codeConfig.size() == 0) {
            if (trackLog) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getLabel();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getSlotId();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080134L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return null;
        }

        ConfigReply.ConfigItem item = codeConfig.get(key);

        if (item == null) {
            if (trackLog) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getLabel();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getSlotId();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080134L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return null;
        }

        // 处于 finished / biddingMode 状态但配置项未启用
        if (!item.enabled2 && isFinalState) {
            if (trackLog) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getLabel();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getSlotId();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080134L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return null;
        }

        if (trackLog) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            loader.getLabel();
        }

        // timeout is an Integer, so a matched item can still yield null, which isCacheValid turns
        // into 0 ms and hasCachedEntry into false.
        Integer timeout = item.timeout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080134L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return timeout;
    }


    /**
     * Passing false skips the trackLog reads. A true result means a non-null timeout resolved, not
     * that the entry is fresh, and a timeout of 0 still returns true.
     */
    public static boolean hasCachedEntry(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean exists = getCachedTimeout(loader, false) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080134L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return exists;
    }
}
