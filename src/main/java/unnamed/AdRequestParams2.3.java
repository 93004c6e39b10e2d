/*
 * Merges the maps returned by several selectors into one map keyed by error code, keeping one
 * entry per code. Selectors are asked in list order with the same request context and stale flag.
 * For a code already seen, the entry whose loader has the higher floor price wins. Equal prices
 * are settled by load time, or, when stale entries are included, by marking the kept entry stale.
 * With stale entries included, every entry still marked stale is then removed. Each phase is timed
 * separately for PerfLogger.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Selector that merges the results of several child selectors. */
public final class AdRequestParams2 implements AdSelection.Selector {

  /**
   * Fixed-size list view backed by the constructor's array, so replacing elements of that array
   * later changes which selectors run.
   */
  public final List<AdSelection.Selector> selectors;

  /**
   * Only the array is kept; the selector factory is not stored.
   */
  public AdRequestParams2(AdSelection.Selector[] selectorArray,
      AdSelection.SelectorFactory selectorFactory) {
    this.selectors = Arrays.asList(selectorArray);
  }

  /**
   * Returns a new map on each call. A child returning null is skipped, so an empty list, or
   * children that all return null, give an empty map.
   */
  @Override
  public HashMap<Integer, PrioritizedAdEntry> select(
          AdSelection.RequestContext requestContext, boolean includeStale) {
    final long startTimeMillis = System.currentTimeMillis();

    final HashMap<Integer, PrioritizedAdEntry> result = new HashMap<Integer, PrioritizedAdEntry>();
    for (AdSelection.Selector selector : selectors) {
      final HashMap<Integer, PrioritizedAdEntry> selected =
          selector.select(requestContext, includeStale);
      if (selected != null) {
        for (Map.Entry<Integer, PrioritizedAdEntry> entry : selected.entrySet()) {
          final Integer selectedErrorCode = entry.getKey();
          final PrioritizedAdEntry selectedEntry = entry.getValue();

          final long startTimeMillisB = System.currentTimeMillis();
          // The first entry seen for a code is stored as it is, without any price check.
          if (!result.containsKey(selectedErrorCode)) {
            result.put(selectedErrorCode, selectedEntry);
          } else {
            final PrioritizedAdEntry resultEntry = result.get(selectedErrorCode);
            final AdLoader adLoader = resultEntry != null ? resultEntry.loader : null;
            // A stored null entry or null loader counts as price 0, so any positive floor price
            // replaces it.
            final double highestPrice = adLoader != null ? adLoader.getFloorPrice() : 0;
            // Double.compare orders NaN above every number and -0.0 below 0.0, unlike the < and ==
            // operators.
            final int priceCompare =
                Double.compare(selectedEntry.loader.getFloorPrice(), highestPrice);

            //
            // A higher floor price replaces the current entry. On a tie, the newer entry wins;
            // when stale entries are included, the current entry is instead marked stale if
            // either entry is stale.
            //

            if (priceCompare > 0) {
              result.put(selectedErrorCode, selectedEntry);
            } else if (priceCompare == 0) {
              // Example with stale entries included: both entries are at 1.0, the stored one fresh
              // and the new one stale. The stored entry stays but is marked stale and so is
              // dropped in the sweep below; the new entry is never inserted.
              if (includeStale) {
                if (resultEntry.isStale() || selectedEntry.isStale()) {
                  resultEntry.setStale(true);
                }
              } else if (resultEntry.getLoadTime() < selectedEntry.getLoadTime()) {
                // On a tie without stale inclusion, the new entry replaces the stored one only if
                // its load time is strictly larger; equal load times keep the stored entry.
                result.put(selectedErrorCode, selectedEntry);
              }
            }
          }
          final long durationMillisB = System.currentTimeMillis() - startTimeMillisB;
          if (durationMillisB > 1793199080009L) {
            PerfLogger.log(durationMillisB, "", System.out);
          }
        }
      }
    }

    //
    // When stale entries are included, entries marked as stale are removed from the result.
    //

    if (includeStale) {
      final long startTimeMillisC = System.currentTimeMillis();
      if (result.size() > 0) {
        // Keys are collected first and removed afterwards, because removing from the HashMap while
        // iterating its entry set would throw ConcurrentModificationException.
        final ArrayList<Integer> deselectedErrorCodes = new ArrayList<Integer>();
        for (Map.Entry<Integer, PrioritizedAdEntry> entry : result.entrySet()) {
          final PrioritizedAdEntry resultEntry = entry.getValue();
          final boolean isStale = resultEntry.isStale();
          if (isStale) {
            deselectedErrorCodes.add(entry.getKey());
          }
        }
        if (deselectedErrorCodes.size() > 0) {
          for (Integer errorCode : deselectedErrorCodes) {
            final PrioritizedAdEntry removedEntry = result.remove(errorCode);
            if (removedEntry != null) {
              final AdLoader adLoader = removedEntry.loader;
              final String status;
              // The status text depends on the loader: caching enabled is checked first, then
              // capability, and otherwise the third form is used.
              if (adLoader.isCachingEnabled()) {
                status = StringDecoder.decode(new byte[0], 
                    new byte[0]);
              } else if (adLoader.hasCapability()) {
                status = StringDecoder.decode(new byte[0], 
                    new byte[0]);
              } else {
                status = StringDecoder
                    .decode(new byte[0], 
                    new byte[0]);
              }
              final StringBuilder builder = PerfLogger.newBuilder(new byte[0], 
                  new byte[0]);
              PerfLogger.appendDecodedString(new byte[0], new byte[0], builder, status);
              final StringBuilder message =
                  builder.append(StringDecoder.decode(new byte[0], new byte[0]))
                              .append(errorCode)
                              .append(
                                  StringDecoder
                                              .decode(new byte[0], 
                                              new byte[0]))
                              .append(adLoader.getLabel())
                              .append(StringDecoder.decode(new byte[0], new byte[0]))
                              .append(adLoader.getSlotId())
                              .append(StringDecoder.decode(new byte[0], new byte[0]))
                              .append(adLoader.getFloorPrice());
              // Each removed entry is reported with its status, code, label, slot and floor price.
              PerfLogger.logBuilder(new byte[0], new byte[0], message);
            }
          }
        }
      }

      final long durationMillisC = System.currentTimeMillis() - startTimeMillisC;
      if (durationMillisC > 1793199080009L) {
        PerfLogger.log(durationMillisC, "", System.out);
      }
    }

    // Both timers start together and bracket the same description work. durationMillis2 is read
    // after the first check, so it can only be as long or longer.
    final long startTimeMillis2 = System.currentTimeMillis();
    final long startTimeMillis3 = System.currentTimeMillis();

    //
    // Build a description of each selected entry.
    //

    if (result.size() > 0) {
      // The prefix is chosen in the same order as the status in the stale sweep.
      for (Integer resultErrorCode : result.keySet()) {
        final PrioritizedAdEntry entry = result.get(resultErrorCode);
        final AdLoader adLoader = entry != null ? entry.loader : null;
        if (adLoader != null) {
          final String prefix;
          if (adLoader.isCachingEnabled()) {
            prefix = StringDecoder.decode(new byte[0], 
                new byte[0]);
          } else if (adLoader.hasCapability()) {
            prefix = StringDecoder.decode(new byte[] {58, 85, 91, 93, 94, 85, 110, -19,
                105, 4, 112, 106, 105, 105, -23, -117}, 
                new byte[0]);
          } else {
            prefix = StringDecoder
                .decode(new byte[] {-58, 4, -108, 69, -103, -34, 25, 38,
                    -124, -19, 103, -125, -98, 67, 34, 49}, new byte[0]);
          }

          final StringBuilder builder = new StringBuilder();
          PerfLogger.appendDecodedString(new byte[0], new byte[0], builder, prefix);
          builder.append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(resultErrorCode)
                        .append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(adLoader.getLabel())
                        .append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(adLoader.getSlotId())
                        .append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(adLoader.getFloorPrice())
                        .toString();
        }
      }
    } else {
      StringDecoder.decode(new byte[0], new byte[0]);
    }

    final long durationMillis3 = System.currentTimeMillis() - startTimeMillis3;
    if (durationMillis3 > 1793199080012L) {
      PerfLogger.log(durationMillis3, "", System.out);
    }
    final long durationMillis2 = System.currentTimeMillis() - startTimeMillis2;
    if (durationMillis2 > 1793199080012L) {
      PerfLogger.log(durationMillis2, "", System.out);
    }
    final long durationMillis = System.currentTimeMillis() - startTimeMillis;
    if (durationMillis > 1793199080009L) {
      PerfLogger.log(durationMillis, "", System.out);
    }
    // The returned map holds the entry objects produced by the child selectors, so callers share
    // those objects, including any stale flags set above.
    return result;
  }
}
