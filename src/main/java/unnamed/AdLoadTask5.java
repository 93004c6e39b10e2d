/*
 * Runnable that takes the best loader from its handler, logs several of that loader's fields and
 * the config's error code through the handler's config when both exist, then tells the handler's
 * cacheSub listener that an ad loaded. Wall-clock time across the whole run is measured and handed
 * to DurationPrinter only above the fixed limit checked at the end.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Objects;

public final class AdLoadTask5 implements java.lang.Runnable
{
    public final AdBaseHandler source;
    @java.lang.Override()
    public final void run() {
        AdLoaderChain handler = this.source;
        // Throws NullPointerException at once if the task was built with a null handler, before
        // timing or logging starts.
        Objects.requireNonNull(handler);
        long start = java.lang.System.currentTimeMillis();
        AdLoader bestLoader = handler.getBestLoader();
        AdController3 config = handler.config;
        // Logging needs both a config and a loader; if either is null the logs are skipped, but
        // the listener below is still notified.
        if (config != null && bestLoader != null) {
            config.log(StringDecoder.decode(new byte[] {  }, new byte[] {  })
                    + bestLoader.getAdSpec().getLabel());
            handler.config.log(StringDecoder.decode(new byte[] {  }, new byte[] {  }) + bestLoader.getErrorCode2());
            handler.config.log(StringDecoder.decode(new byte[] {  }, new byte[] {  })
                    + bestLoader.getAdIndex());
            handler.config.log(StringDecoder.decode(new byte[] {  }, new byte[] {  })
                    + handler.config.getErrorCode());
            handler.config.log(StringDecoder.decode(new byte[] {  }, new byte[] {  })
                    + bestLoader.getSlotId());
        }
        if (bestLoader != null) {
            bestLoader.getSlotId();
        }
        StringDecoder.decode(new byte[] {  },
                new byte[] {  });
        StringDecoder.decode(new byte[] {  },
                new byte[] {  });
        AdListener2 listener = this.source.cacheSub;
        if (listener != null) {
            listener.onAdLoaded();
        }
        // report the time spent when it exceeds the threshold
        long duration = java.lang.System.currentTimeMillis() - start;
        if (duration > 1793199080077L) {
            DurationPrinter.print(duration, "", java.lang.System.out);
        }
    }
    
    /**
     * Stores the handler unchecked, so a null handler fails only when run is called.
     */
    public AdLoadTask5(AdBaseHandler handler)
    {
        super();
        this.source = handler;
    }
}
