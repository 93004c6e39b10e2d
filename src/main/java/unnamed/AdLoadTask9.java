/*
 * Gates entries by price for each error code. Once the request context, when present, passes the
 * entry, the loader's error code is looked up in the configured coordinates. The first coordinate
 * with that code decides, by comparing the loader's floor price with its threshold. When there is
 * no config, no coordinate list or no matching coordinate, the entry is rejected. Each call is
 * timed for PerfLogger.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Filter that accepts an entry only if a threshold is configured for its error code and its floor
 * price reaches that threshold.
 */
public final class AdLoadTask9 extends AdSelection.BaseFilter {
  public int start;
  public int end;

  public AdLoadTask9(AdSelection.RequestContext requestContext) {
    super(requestContext);
  }

  /**
   * Example: with coordinates [{errorCode 3, threshold 1.5}], code 3 with floor 2.0 passes because
   * 2.0 >= 1.5, and floor 1.0 fails. Code 4 matches nothing and is rejected.
   */
  public boolean accept(PrioritizedAdEntry entry) {
    final long startTimeMillis = System.currentTimeMillis();

    boolean accept = true;
    if (requestContext != null && !requestContext.accept(entry)) {
      accept = false;
    }
    if (accept) {
      final AdLoader loader = entry.loader;
      final int errorCode = loader.getErrorCode();
      final double floorPrice = loader.getFloorPrice();
      // A null config gives a null list, which leaves found false and so rejects the entry.
      final List<FilterConfig.Coordinate> coordinates =
          getConfig() != null ? getConfig().coordinates : null;
      boolean found = false;
      if (coordinates != null) {
        for (FilterConfig.Coordinate coordinate : coordinates) {
          if (errorCode == coordinate.errorCode) {
            found = true;
            // The comparison is inclusive, so a floor price equal to the threshold passes.
            accept = floorPrice >= coordinate.threshold;
            final StringBuilder builder = PerfLogger.newBuilder(new byte[0], new byte[0]);
            PerfLogger.appendDecodedInt(new byte[0], new byte[0], builder, errorCode);
            builder.append(StringDecoder.decode(new byte[0], new byte[0]))
                          .append(loader.getSlotId())
                          .append(StringDecoder.decode(new byte[0], new byte[0]))
                          .append(floorPrice)
                          .append(StringDecoder.decode(new byte[0], new byte[0]))
                          .append(coordinate.threshold)
                          .append(StringDecoder.decode(new byte[0], new byte[0]))
                          .append(
                              accept ?
                                              StringDecoder
                                                          .decode(new byte[] {-115, 39, -4, -72,
                                                              -124, 31, 20, 28, -108, 70, -20, 83,
                                                              4, 56, -99, -127}, 
                                                          new byte[0]) :
                                              StringDecoder
                                                          .decode(new byte[] {-102, -112, -47, 63,
                                                              -83, -102, 72, -75, 55, 89, -102, -80,
                                                              76, 31, 0, 44}, 
                                                          new byte[0]))
                          .toString();
            // Only the first coordinate carrying this error code counts; any later duplicates are
            // never consulted.
            break;
          }
        }
      }
      // Without a threshold for the error code the entry is rejected.
      if (!found) {
        accept = false;
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        loader.getSlotId();
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
      }
    }

    // The measured time covers the context check, the lookup and the message building together.
    final long durationMillis = System.currentTimeMillis() - startTimeMillis;
    if (durationMillis > 1793199080009L) {
      PerfLogger.log(durationMillis, "", System.out);
    }
    return accept;
  }

  /**
   * Gives an empty string whatever the configuration holds.
   */
  @Override
  public String toString() {
    return "";
  }
}
