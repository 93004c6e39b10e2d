/*
 * Runs the completion step for an ad loader chain. When the chain has a config, it logs details of
 * the chain's best loader. It then passes the best loader to onLoadFinished and tells the chain's
 * listener, if there is one, that an ad loaded.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Objects;

public final class AdLoadRunnable4 implements Runnable {
    public final AdLoaderQueue target;

    public AdLoadRunnable4(AdLoaderQueue adLoaderQueue) {
        target = adLoaderQueue;
    }

    @Override
    public final void run() {
        AdLoaderChain chain = target;
        // A null target fails here with NullPointerException before anything is logged or
        // reported.
        Objects.requireNonNull(chain);
        long currentTimeMillis = System.currentTimeMillis();
        // Logging needs both a config and a best loader. Without either, the method skips straight
        // to reporting.
        if (chain.config != null) {
            AdLoader loader = chain.getBestLoader();
            if (loader != null) {
                // Each log line pairs a decoded label with one value: the loader's ad spec, the
                // chain priority, the loader index, the config error code and the slot id.
                chain.config.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSpec().getValue());
                chain.config.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.priority);
                chain.config.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdIndex());
                chain.config.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.config.getErrorCode());
                chain.config.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId());
            }
        }
        AdLoader loader = chain.getBestLoader();
        if (loader != null) {
            loader.getSlotId();
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // onLoadFinished gets the loader even when it is null, and it runs before the listener
        // callback.
        chain.onLoadFinished(loader);
        AdListener2 listener = chain.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1793199080086L) {
            TimingLogger.print(elapsed, "", System.out);
        }
    }
}
