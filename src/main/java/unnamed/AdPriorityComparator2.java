/*
 * Orders AdLoader objects by getPriceOrFallback. A null loader takes the price -1.0, and the
 * numeric comparison is left to the inherited compareValues. Identical references, including two
 * nulls, compare as 0 without calling compareValues. Elapsed time is logged through PerfLogger
 * only above the fixed threshold.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdPriorityComparator2
extends BaseComparator
implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        long start = System.currentTimeMillis();
        // The raw Comparator accepts Object, so an argument that is not an AdLoader throws
        // ClassCastException here.
        AdLoader firstLoader = (AdLoader)first;
        AdLoader secondLoader = (AdLoader)second;
        long compareStart = System.currentTimeMillis();
        double secondPrice = -1.0;
        // A null loader gets -1.0 instead of a price, so it sorts as if priced at -1.0. For
        // example, compare(null, loaderPricedAt2.0) compares -1.0 with 2.0.
        double firstPrice = firstLoader != null ? firstLoader.getPriceOrFallback() : -1.0;
        if (secondLoader != null) {
            secondPrice = secondLoader.getPriceOrFallback();
        }
        int result;
        if (firstLoader == secondLoader) {
            result = 0;
            long compareEnd = System.currentTimeMillis();
            if (compareEnd - compareStart > 1793199080005L) {
                PerfLogger.log(compareEnd - compareStart, "", System.out);
            }
        } else {
            // Whether higher prices come first depends on compareValues in BaseComparator.
            result = this.compareValues(firstPrice, secondPrice);
            long compareEnd = System.currentTimeMillis();
            if (compareEnd - compareStart > 1793199080005L) {
                PerfLogger.log(compareEnd - compareStart, "", System.out);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080005L) {
            PerfLogger.log(end - start, "", System.out);
        }
        return result;
    }
}
