/*
 * Makes the same per-error-code selection as the other selector, but over the groups of
 * AdManager4's request sink. These arrive as a raw Collection and are cast to sorted sets one at a
 * time. The class also answers whether an ad unit already has a ready cached loader. matches walks
 * the loader manager's groups rather than the request sink's, so the two methods may see different
 * collections.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashMap;
import java.util.SortedSet;

public final class SortedSelector implements AdSelection.Selector {

  public SortedSelector(AdSelection.SelectorFactory selectorFactory) {
  }

  /**
   * Neither constructor keeps any state; the groups are read from AdManager4 on every call.
   */
  public SortedSelector() {
  }

  /** Whether the caches already hold an ad of this unit that can be shown: it need not load again. */
  public boolean matches(AdConfig4.AdContainerView unit) {
    // Returns on the first loader whose config id equals the unit's id and that reports ready. A
    // unit with a null id never matches, and a unit with no such loader gives false.
    for (Collection<PrioritizedAdEntry> group : AdManager4.getLoaderManager().getGroups()) {
      for (PrioritizedAdEntry entry : group) {
        // A loader with a null config is skipped rather than compared.
        AdConfig4.AdContainerView cached = entry.loader.getConfig();
        if (cached != null && unit.getId() != null && unit.getId().equals(cached.getId())
            && entry.loader.isReady()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * As in the other selector, requestContext.accept is called without a null check, so a context
   * is required.
   */
  @Override
  public HashMap<Integer, PrioritizedAdEntry> select(
          AdSelection.RequestContext requestContext, boolean includeStale) {
    final long startTimeMillis = System.currentTimeMillis();

    // Get the current priority groups.
    Collection priorityGroups =
        AdManager4.getRequestSink().getGroups();
    if (priorityGroups.size() == 0) {
      StringDecoder.decode(new byte[0], new byte[0]);
      StringDecoder.decode(new byte[0], new byte[0]);
    }

    // From each priority group, examine the first entry accepted by the request context.
    HashMap<Integer, PrioritizedAdEntry> selected = new HashMap<Integer, PrioritizedAdEntry>();
    for (Object group : priorityGroups) {
      // The cast throws ClassCastException if a group is not a SortedSet.
      for (PrioritizedAdEntry entry : (SortedSet<PrioritizedAdEntry>) group) {
        if (requestContext.accept(entry)) {
          final AdLoader loader = entry.loader;
          final int errorCode = loader.getErrorCode();
          // A stale entry replaces any entry already selected for its error code.
          if (includeStale && entry.isStale()) {
            StringDecoder.decode(new byte[0], new byte[0]);
            StringDecoder.decode(new byte[0], new byte[0]);
            loader.getErrorCode();
            StringDecoder.decode(new byte[0], new byte[0]);
            loader.getSlotId();
            StringDecoder.decode(new byte[0], new byte[0]);
            loader.getFloorPrice();
            StringDecoder.decode(new byte[0], new byte[0]);
            // With stale inclusion, the first accepted entry of a group, when stale, overwrites
            // any earlier pick for its code. So a later group's stale entry beats an earlier fresh
            // one.
            selected.put(errorCode, entry);
            break;
          }

          // Insert the entry if none has been selected yet for its error code.
          if (selected.get(errorCode) == null) {
            StringDecoder.decode(new byte[0], new byte[0]);
            StringDecoder.decode(new byte[0], new byte[0]);
            loader.getErrorCode();
            StringDecoder.decode(new byte[0], new byte[0]);
            loader.getSlotId();
            StringDecoder.decode(new byte[0], new byte[0]);
            loader.getFloorPrice();
            selected.put(errorCode, entry);
          }
          // This point is reached only for non-stale picks; a code already taken by an earlier
          // group keeps its entry.
          break;
        }
      }
    }

    if (selected.size() > 0) {
      for (Integer errorCode : selected.keySet()) {
        final PrioritizedAdEntry entry = selected.get(errorCode);
        final AdLoader adLoader = entry != null ? entry.loader : null;
        if (adLoader != null) {
          PerfLogger.newBuilder(new byte[0], new byte[0])
                        .append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(errorCode)
                        .append(
                            StringDecoder
                                        .decode(new byte[0], 
                                        new byte[0]))
                        .append(adLoader.getSlotId())
                        .append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(adLoader.getFloorPrice())
                        .toString();
        }
      }
    } else {
      StringDecoder.decode(new byte[0], new byte[0]);
      StringDecoder.decode(new byte[0], new byte[0]);
    }

    final long durationMillis = System.currentTimeMillis() - startTimeMillis;
    if (durationMillis > 1793199080010L) {
      PerfLogger.log(durationMillis, "", System.out);
    }
    // The map is new on each call; codes with no accepted entry are simply absent.
    return selected;
  }
}
