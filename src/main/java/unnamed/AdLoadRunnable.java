/*
 * Runs one ad-load completion step: it takes the chain's best loader, logs that loader's details
 * through the chain's config, hands the loader to the chain, then notifies the chain's listener
 * and times the step.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Objects;

public final class AdLoadRunnable implements Runnable {
  public final AdLoaderChain adHost;

  @Override
  public final void run() {
    AdLoaderChain chain = adHost;
    // A null chain fails here with NullPointerException before any work.
    Objects.requireNonNull(chain);
    long startTime = System.currentTimeMillis();
    AdLoader loader = chain.getBestLoader();
    // Logging needs both a config and a loader, but a null loader is still passed to
    // onLoadFinished.
    if (chain.config != null && loader != null) {
      chain.config.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSpec().getValue());
      chain.config.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getErrorCode2());
      chain.config.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdIndex());
      chain.config.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.config.getStatus());
      chain.config.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId());
    }
    if (loader != null) {
      loader.getSlotId();
    }
    StringDecoder.decode(new byte[]{}, new byte[]{});
    StringDecoder.decode(new byte[]{}, new byte[]{});
    // This runs before the listener callback, so the listener is notified only after the chain has
    // handled the result.
    chain.onLoadFinished(loader);
    VideoListener listener = chain.listener;
    if (listener != null) {
      listener.onAdLoaded();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    // The elapsed time is printed only above this fixed threshold.
    if (elapsed > 1793199080077L) {
      PerfLogger.print(elapsed, "", System.out);
    }
  }

  public AdLoadRunnable(AdLoaderChain adContext) {
    adHost = adContext;
  }
}
