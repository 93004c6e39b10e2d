/*
 * Wraps an ad loader together with the realtime moment it was loaded, so loaders can be ranked
 * against each other and checked for expiry. Entries come from create, which stamps
 * SystemClock.elapsedRealtime(), or newEntry, which takes an explicit time. The constructor also
 * writes that time into the loader's startTime field. compareTo orders entries by shared loader
 * traits, floor price, errorCode2 and ad index, while isExpired measures realtime elapsed since
 * loadTime against a lifetime in minutes. Every method times all or part of its body and passes
 * the span to RuntimeUtils.reportElapsed when it passes a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * The raw Comparable means compareTo casts its argument, so comparing with anything other than a
 * PrioritizedAdEntry throws ClassCastException. A negative result puts this entry first.
 */
public class PrioritizedAdEntry implements Comparable {

  /**
   * loadTime shares its base with SystemClock.elapsedRealtime() when built through create.
   * cacheKey is fixed at construction from the loader's label at that moment. stale starts false
   * and changes only through setStale.
   */
  public final long loadTime;  public final AdLoader loader;  public final String cacheKey;  public boolean stale;

  public PrioritizedAdEntry(AdLoader loader, long loadTime) {
    this.loader = loader;
    this.loadTime = loadTime;
    // This check throws on a null loader before the loader is dereferenced below, so no entry is
    // ever built around null.
    Objects.requireNonNull(loader);
    long startMillis = System.currentTimeMillis();
    // Records the load time on the loader itself, so the value stays with the loader after this
    // entry is gone.
    loader.startTime = loadTime;
    long spentMillis = System.currentTimeMillis() - startMillis;
    // reports unusually slow execution
    if (spentMillis > 1793199080106L) {
      RuntimeUtils.reportElapsed(spentMillis, "", System.out);
    }
    this.stale = false;
    // Two loaders with the same label produce the same cacheKey.
    this.cacheKey = StringCipher.decode(new byte[] {}, new byte[] {}) + loader.getLabel();
  }

  /**
   * Uses the monotonic clock that isExpired also reads, so changes to the wall clock do not shift
   * expiry.
   */
  public static PrioritizedAdEntry create(AdLoader loader) {
    long startMillis = System.currentTimeMillis();
    PrioritizedAdEntry result = newEntry(loader, SystemClock.elapsedRealtime());
    long spentMillis = System.currentTimeMillis() - startMillis;
    if (spentMillis > 1793199080184L) {
      RuntimeUtils.reportElapsed(spentMillis, "", System.out);
    }
    return result;
  }

  /**
   * A start time of 0 counts as never loaded and returns false without building an entry.
   * Otherwise a temporary entry is rebuilt from the stored time and isExpired decides. Building it
   * writes the same time back into loader.startTime.
   */
  public static boolean isLoaderExpired(AdLoader loader) {
    long startMillis = System.currentTimeMillis();
    if (loader.getStartTime() == 0) {
      long spentMillis = System.currentTimeMillis() - startMillis;
      if (spentMillis > 1793199080184L) {
        RuntimeUtils.reportElapsed(spentMillis, "", System.out);
      }
      return false;
    }
    PrioritizedAdEntry entry = newEntry(loader, loader.getStartTime());
    boolean expired = entry.isExpired();
    long spentMillis = System.currentTimeMillis() - startMillis;
    if (spentMillis > 1793199080184L) {
      RuntimeUtils.reportElapsed(spentMillis, "", System.out);
    }
    return expired;
  }

  public static PrioritizedAdEntry newEntry(AdLoader loader, long loadTime) {
    long startMillis = System.currentTimeMillis();
    PrioritizedAdEntry result = new PrioritizedAdEntry(loader, loadTime);
    long spentMillis = System.currentTimeMillis() - startMillis;
    if (spentMillis > 1793199080184L) {
      RuntimeUtils.reportElapsed(spentMillis, "", System.out);
    }
    return result;
  }

  /**
   * Checks run in a fixed sequence and the first branch that applies decides the result. Comparing
   * an entry with itself, or with another entry on the same loader instance, gives 0.
   */
  @Override
  public int compareTo(Object o) {
    long startMillis = System.currentTimeMillis();
    PrioritizedAdEntry other = (PrioritizedAdEntry) o;
    long branchStartMillis = System.currentTimeMillis();
    int result;
    if (loader == other.loader) {
      result = 0;
      long branchMillis = System.currentTimeMillis() - branchStartMillis;
      if (branchMillis > 1793199080184L) {
        RuntimeUtils.reportElapsed(branchMillis, "", System.out);
      }
    } else if (loader.isCachingEnabled() && other.loader.isCachingEnabled() || loader.hasCapability() && other.loader.hasCapability() || loader.isFlag32Set() && other.loader.isFlag32Set()) {
      // This branch is reached when both loaders share caching, capability or flag32. Here the
      // higher floor price sorts first: 2.5 against 1.0 gives -1.
      if (loader.getFloorPrice() > other.loader.getFloorPrice()) {
        long branchMillis = System.currentTimeMillis() - branchStartMillis;
        if (branchMillis > 1793199080184L) {
          RuntimeUtils.reportElapsed(branchMillis, "", System.out);
        }
        result = -1;
      } else if (loader.getFloorPrice() < other.loader.getFloorPrice()) {
        long branchMillis = System.currentTimeMillis() - branchStartMillis;
        if (branchMillis > 1793199080184L) {
          RuntimeUtils.reportElapsed(branchMillis, "", System.out);
        }
        result = 1;
      } else {
        // With equal floor prices, the earlier or equal loadTime sorts first: 1000 against 2000
        // gives -1.
        result = loadTime <= other.getLoadTime() ? -1 : 1;
        long branchMillis = System.currentTimeMillis() - branchStartMillis;
        if (branchMillis > 1793199080184L) {
          RuntimeUtils.reportElapsed(branchMillis, "", System.out);
        }
      }
    } else if (isEmpty(loader) || isEmpty(other.loader)) {
      // This branch is reached when either loader has errorCode2 of 0. The higher or equal floor
      // price goes first.
      result = loader.getFloorPrice() >= other.loader.getFloorPrice() ? -1 : 1;
      long branchMillis = System.currentTimeMillis() - branchStartMillis;
      if (branchMillis > 1793199080184L) {
        RuntimeUtils.reportElapsed(branchMillis, "", System.out);
      }
    } else if (loader.getErrorCode2() < other.loader.getErrorCode2()) {
      // Otherwise the lower errorCode2 sorts first: 1 against 3 gives -1.
      long branchMillis = System.currentTimeMillis() - branchStartMillis;
      if (branchMillis > 1793199080184L) {
        RuntimeUtils.reportElapsed(branchMillis, "", System.out);
      }
      result = -1;
    } else if (loader.getErrorCode2() > other.loader.getErrorCode2()) {
      long branchMillis = System.currentTimeMillis() - branchStartMillis;
      if (branchMillis > 1793199080184L) {
        RuntimeUtils.reportElapsed(branchMillis, "", System.out);
      }
      result = 1;
    } else if (loader.getAdIndex() >= other.loader.getAdIndex()) {
      // With equal errorCode2, the larger ad index sorts after. If the indexes are also equal, the
      // loaders' hash codes break the tie.
      if (loader.getAdIndex() > other.loader.getAdIndex()) {
        long branchMillis = System.currentTimeMillis() - branchStartMillis;
        if (branchMillis > 1793199080184L) {
          RuntimeUtils.reportElapsed(branchMillis, "", System.out);
        }
        result = 1;
      } else {
        result = Integer.compare(loader.hashCode(), other.loader.hashCode());
        long branchMillis = System.currentTimeMillis() - branchStartMillis;
        if (branchMillis > 1793199080184L) {
          RuntimeUtils.reportElapsed(branchMillis, "", System.out);
        }
      }
    } else {
      // The smaller ad index sorts first.
      long branchMillis = System.currentTimeMillis() - branchStartMillis;
      if (branchMillis > 1793199080184L) {
        RuntimeUtils.reportElapsed(branchMillis, "", System.out);
      }
      result = -1;
    }
    long spentMillis = System.currentTimeMillis() - startMillis;
    if (spentMillis > 1793199080184L) {
      RuntimeUtils.reportElapsed(spentMillis, "", System.out);
    }
    return result;
  }

  /**
   * Appends error codes, ad index, slot id, spec name, floor price and the ready flag, plus the
   * created ad's summary when createAd returns non-null. The builder is then passed to
   * RuntimeUtils.buildString for the final text.
   */
  @Override
  public String toString() {
    long startMillis = System.currentTimeMillis();
    StringBuilder builder = new StringBuilder();
    builder.append(StringCipher.decode(new byte[] {}, new byte[] {})).append(loader.getErrorCode()).append(StringCipher.decode(new byte[] {}, new byte[] {})).append(loader.getErrorCode2()).append(StringCipher.decode(new byte[] {}, new byte[] {})).append(loader.getAdIndex()).append(StringCipher.decode(new byte[] {}, new byte[] {})).append(loader.getSlotId()).append(StringCipher.decode(new byte[] {}, new byte[] {})).append(loader.getAdSpec().getName()).append(StringCipher.decode(new byte[] {}, new byte[] {})).append(loader.getFloorPrice()).append(StringCipher.decode(new byte[] {}, new byte[] {}));
    builder.append(loader.isReady()).append('}');
    builder.append(StringCipher.decode(new byte[] {}, new byte[] {}));
    if (loader.createAd() != null) {
      builder.append(loader.createAd().getSummary());
    }
    String result = RuntimeUtils.buildString(new byte[] {}, new byte[] {}, builder);
    long spentMillis = System.currentTimeMillis() - startMillis;
    if (spentMillis > 1793199080184L) {
      RuntimeUtils.reportElapsed(spentMillis, "", System.out);
    }
    return result;
  }

  /**
   * For an empty loader (errorCode2 == 0) with positive expiryMinutes on the scheduler, that value
   * is the lifetime in minutes. Otherwise getMaxRetries() is used. Example: ttl 30 and loaded ten
   * minutes ago gives 600000 < 1800000, so the entry is not expired.
   */
  public boolean isExpired() {
    long startMillis = System.currentTimeMillis();
    boolean expired = true;
    boolean emptyLoader = isEmpty(loader);
    int ttl = emptyLoader && AdSchedulerHolder.getInstance().expiryMinutes > 0 ? AdSchedulerHolder.getInstance().expiryMinutes : loader.getMaxRetries();
    long elapsedTime = SystemClock.elapsedRealtime() - loadTime;
    if (elapsedTime < TimeUnit.MINUTES.toMillis(ttl)) {
      expired = false;
    }
    StringCipher.decode(new byte[] {}, new byte[] {});
    loader.getLabel();
    StringCipher.decode(new byte[] {}, new byte[] {});
    loader.getSlotId();
    StringCipher.decode(new byte[] {}, new byte[] {});
    Integer.toHexString(hashCode());
    StringCipher.decode(new byte[] {}, new byte[] {});
    StringCipher.decode(new byte[] {}, new byte[] {});
    long elapsedSeconds = elapsedTime / 1000L;
    StringCipher.decode(new byte[] {}, new byte[] {});
    StringCipher.decode(new byte[] {}, new byte[] {});
    AdController3 ad = loader.createAd();
    // An expired empty loader can still be kept by a usable ad. If the created ad is missing or
    // already shown, clicked, closed, dismissed, destroyed or consumed, only the cached ad can
    // keep it. Otherwise the cached ad is preferred over a fresh createAd.
    if (expired && emptyLoader) {
      boolean hasValidAd;
      if (ad == null || ad.isShown() || ad.isClicked() || ad.isClosed() || ad.isDismissed() || ad.isDestroyed() || ad.isConsumed()) {
        hasValidAd = loader.getCachedAd() != null && loader.getCachedAd().isValidFor(loader);
        StringCipher.decode(new byte[] {}, new byte[] {});
      } else {
        if (loader.getCachedAd() != null) {
          ad = loader.getCachedAd();
        } else {
          ad = loader.createAd();
        }
        hasValidAd = ad != null && ad.isValidFor(loader);
        StringCipher.decode(new byte[] {}, new byte[] {});
      }
      // Example: expiryMinutes 5, getMaxRetries 30 and ten minutes elapsed. The first check
      // expires the entry, but a valid ad re-tests it against 30 minutes, so it is not expired.
      if (hasValidAd) {
        // a still usable ad gets the loader's own lifetime
        expired = elapsedTime < TimeUnit.MINUTES.toMillis(loader.getMaxRetries()) ? false : true;
        StringCipher.decode(new byte[] {}, new byte[] {});
        loader.getLabel();
        StringCipher.decode(new byte[] {}, new byte[] {});
        loader.getSlotId();
        StringCipher.decode(new byte[] {}, new byte[] {});
        StringCipher.decode(new byte[] {}, new byte[] {});
      } else {
        StringCipher.decode(new byte[] {}, new byte[] {});
        loader.getLabel();
        StringCipher.decode(new byte[] {}, new byte[] {});
        loader.getSlotId();
        StringCipher.decode(new byte[] {}, new byte[] {});
        StringCipher.decode(new byte[] {}, new byte[] {});
      }
    } else if (expired) {
      StringCipher.decode(new byte[] {}, new byte[] {});
      loader.getLabel();
      StringCipher.decode(new byte[] {}, new byte[] {});
      loader.getSlotId();
      StringCipher.decode(new byte[] {}, new byte[] {});
      StringCipher.decode(new byte[] {}, new byte[] {});
    }
    long spentMillis = System.currentTimeMillis() - startMillis;
    if (spentMillis > 1793199080184L) {
      RuntimeUtils.reportElapsed(spentMillis, "", System.out);
    }
    return expired;
  }

  public boolean isStale() {
    long startMillis = System.currentTimeMillis();
    boolean result = stale;
    long spentMillis = System.currentTimeMillis() - startMillis;
    if (spentMillis > 1793199080183L) {
      RuntimeUtils.reportElapsed(spentMillis, "", System.out);
    }
    return result;
  }

  public long getLoadTime() {
    long startMillis = System.currentTimeMillis();
    long result = loadTime;
    long spentMillis = System.currentTimeMillis() - startMillis;
    if (spentMillis > 1793199080184L) {
      RuntimeUtils.reportElapsed(spentMillis, "", System.out);
    }
    return result;
  }

  /**
   * A null loader is not empty. Empty means errorCode2 is exactly 0, which selects the scheduler
   * lifetime in isExpired and the floor-price branch in compareTo.
   */
  public final boolean isEmpty(AdLoader loader) {
    long startMillis = System.currentTimeMillis();
    boolean result = loader != null && loader.getErrorCode2() == 0;
    long spentMillis = System.currentTimeMillis() - startMillis;
    if (spentMillis > 1793199080184L) {
      RuntimeUtils.reportElapsed(spentMillis, "", System.out);
    }
    return result;
  }

  /**
   * Nothing in this class sets the flag to true; only isStale reads it.
   */
  public void setStale(boolean stale) {
    long startMillis = System.currentTimeMillis();
    this.stale = stale;
    long spentMillis = System.currentTimeMillis() - startMillis;
    if (spentMillis > 1793199080183L) {
      RuntimeUtils.reportElapsed(spentMillis, "", System.out);
    }
  }

}
