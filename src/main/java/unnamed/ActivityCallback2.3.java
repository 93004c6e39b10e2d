/*
 * Decides for each prioritized entry whether it may still be offered. The request context, when
 * present, is asked first, and only entries it passes are checked against their loader's shown
 * state. Each call is timed, and the duration is handed to PerfLogger once it passes a fixed
 * limit.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

/** Filter that accepts entries whose loader does not report {@code isShown()}. */
public final class ActivityCallback2 extends AdSelection.BaseFilter {

  public ActivityCallback2(AdSelection.RequestContext requestContext) {
    super(requestContext);
  }

  /**
   * A null request context counts as accepting, so then only the shown state decides. For example,
   * a loader reporting isShown() true makes this return false.
   */
  public boolean accept(PrioritizedAdEntry entry) {
    final long startTimeMillis = System.currentTimeMillis();

    boolean accept = true;
    if (requestContext != null && !requestContext.accept(entry)) {
      accept = false;
    }
    if (accept) {
      AdLoader loader = entry.loader;
      accept = !loader.isShown();
      StringDecoder.decode(new byte[0], new byte[0]);
      StringDecoder.decode(new byte[0], new byte[0]);
      loader.getErrorCode();
      StringDecoder.decode(new byte[0], new byte[0]);
      loader.getSlotId();
      StringDecoder.decode(new byte[0], new byte[0]);
      loader.isShown();
      StringDecoder.decode(new byte[0], new byte[0]);
      if (accept) {
        StringDecoder.decode(new byte[] {75, 6, 120, 66, -20, -80, 40, -99,
            104, 4, -110, -16, -3, 10, -7, -35}, new byte[0]);
      } else {
        StringDecoder.decode(new byte[] {-93, 104, -55, 111, 57, 110, -67, 53,
            -61, 101, 122, 21, -40, 47, 36, -94}, new byte[0]);
      }
    }
    final long durationMillis = System.currentTimeMillis() - startTimeMillis;
    if (durationMillis > 1793199080010L) {
      PerfLogger.log(durationMillis, "", System.out);
    }
    return accept;
  }
}
