/*
 * Specializes an ad loader queue. The constructor builds a log tag from the config flags, the
 * cache config prefix and the priority, and appendLoader turns away unsupported loaders before
 * delegating. startLoading records the loader under the current session key and, when an
 * observable is present, first unlinks it and then moves it to the front. All of this happens
 * before the superclass start runs. Each overridden method wraps its body in the same timing
 * check, which calls TimingLogger.report only when the elapsed milliseconds exceed a fixed large
 * constant.
 */
package unnamed;

import android.app.Activity;

import com.a1.p.adcore.ad.loader.AdLoader;

public class AdLoadTask extends AdLoaderQueue {
    @Override
    public boolean requestLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080128L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        // Returns false on every call whatever the queue state; tryLoad does the same, and display
        // does nothing beyond the timing check.
        return false;
    }

    @Override
    public boolean tryLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080128L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        return false;
    }

    @Override
    public void display(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080128L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }

    @Override
    public void startLoading(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // With no observable, the loader is only recorded. With one, it is unlinked (passing
        // false), recorded again under sessionKey and moved to the front. Either way
        // super.startLoading runs afterwards.
        if (this.observable == null) {
            this.recordLoader(this.sessionKey, adLoader);
        } else {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.unlinkLoader(adLoader, false);
            this.recordLoader(this.sessionKey, adLoader);
            this.moveToFront(adLoader);
        }
        super.startLoading(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080128L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Unsupported loaders return early, so only supported ones ever reach super.appendLoader.
        if (!adLoader.isSupported()) {
            String message = this.tag + adLoader
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080128L) {
                TimingLogger.report(elapsed, "", System.out);
            }
            return;
        }
        super.appendLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080128L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }

    public AdLoadTask(CacheConfig cacheConfig) {
        super(cacheConfig);
        // 根据拉取链所在层级拼接日志标签
        String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String layerName;
        // The first true flag among findTopLoader, getLabel, getAd2 and getTag picks the layer
        // name. Only the getTag branch also replaces the log prefix, and when no flag is set the
        // layer name stays empty.
        if (config.findTopLoader()) {
            layerName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getLabel()) {
            layerName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (config.getAd2()) {
            layerName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (config.getTag()) {
            layerName = StringDecoder.decode(new byte[]{}, new byte[]{});
            logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            layerName = "";
        }
        // The tag is assembled from the prefix-seeded builder, decoded separators, topKey, the
        // cache config prefix and priority. The layer name is then added as an option, and
        // buildTag produces the value stored in tag, which appendLoader prepends to its rejection
        // message.
        StringBuilder builder = TimingLogger.createBuilder(logPrefix);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(topKey);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(cacheConfig.getPrefix());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(priority);
        TimingLogger.appendOption(new byte[]{}, new byte[]{}, builder, layerName);
        tag = TimingLogger.buildTag(new byte[]{}, new byte[]{}, builder);
    }
}
