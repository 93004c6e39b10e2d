/*
 * Lets through only entries that have waited long enough since loading. Once the request context,
 * when present, passes the entry, expired entries are rejected. The rest are measured against
 * SystemClock.elapsedRealtime() and compared with a minute count taken from config. Each call is
 * timed for PerfLogger.
 */
package unnamed;

import android.os.SystemClock;

import com.a1.p.adcore.ad.loader.AdLoader;

/**
 * Filter that rejects expired entries and accepts the others once they were loaded at least the
 * configured number of minutes ago (10 by default).
 */
public final class IntervalFilter extends AdSelection.BaseFilter {

  public IntervalFilter(AdSelection.RequestContext requestContext) {
    super(null);
  }

  public boolean accept(PrioritizedAdEntry entry) {
    final long startTimeMillis = System.currentTimeMillis();
    boolean accept;

    if (requestContext != null && !requestContext.accept(entry)) {
      accept = false;
    } else {
      accept = true;
    }
    if (accept) {
      // The default applies only when there is no config; a configured value of 0 accepts every
      // entry that has not expired.
      final int minutes = getConfig() != null ? getConfig().timeoutMinutes : 10;

      final AdLoader loader = entry.loader;
      // The load time has to come from the same elapsedRealtime clock, which counts from boot
      // including deep sleep, or the difference is meaningless.
      final long loadTimeMillis = entry.getLoadTime();
      final long elapsedTimeMillis = SystemClock.elapsedRealtime() - loadTimeMillis;

      loader.getErrorCode();
      loader.getSlotId();
      if (entry.isExpired()) {
        accept = false;
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        final long elapsedTimeSeconds = elapsedTimeMillis / 1000;
        StringDecoder.decode(new byte[0], new byte[0]);
      } else {
        // The minutes are widened to long before multiplying, so large values do not overflow int.
        // For example, 10 minutes needs 600000 ms elapsed, and exactly 600000 passes.
        accept = elapsedTimeMillis >= (minutes * 60000L);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        final long elapsedTimeSeconds = elapsedTimeMillis / 1000;
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        if (accept) {
          StringDecoder.decode(new byte[] {29, -61, 32, -93, 41, -66, 81, 110,
              19, 107, -83, 7, 72, -28, -122, 52}, new byte[0]);
        } else {
          StringDecoder.decode(new byte[] {106, 17, 23, 118, 7, 42, 41, -98,
              -75, 106, 93, -28, 81, 77, 91, 67}, new byte[0]);
        }
      }
    }

    final long durationMillis = System.currentTimeMillis() - startTimeMillis;
    if (durationMillis > 1793199080011L) {
      PerfLogger.log(durationMillis, "", System.out);
    }
    return accept;
  }
}
