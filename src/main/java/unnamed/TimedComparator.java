/*
 * Orders AdConfig3 objects by their ratio field, delegating the numeric comparison to
 * BaseComparator.compareValues.
 */
package unnamed;

import java.util.Comparator;

public class TimedComparator extends BaseComparator implements Comparator<Object> {

    @Override
    public int compare(Object obj1, Object obj2) {
        long start = System.currentTimeMillis();

        // Arguments of any other type throw ClassCastException, so the comparator suits only
        // collections of AdConfig3.
        AdConfig3 c1 = (AdConfig3) obj1;
        AdConfig3 c2 = (AdConfig3) obj2;
        long castEnd = System.currentTimeMillis();

        int result;
        // Ratios are read before the identity check, so a null argument throws
        // NullPointerException even when both are null.
        double l1 = c1.ratio;
        double l2 = c2.ratio;
        // The same instance compares equal without calling compareValues.
        if (c1 == c2) {
            result = 0;
            long elapsed = System.currentTimeMillis() - castEnd;
            if (elapsed > 1793199080005L) {
                TimingLogger.logEvent(elapsed, "", System.out);
            }
        } else {
            result = ((BaseComparator) this).compareValues(l1, l2);
            long elapsed = System.currentTimeMillis() - castEnd;
            if (elapsed > 1793199080005L) {
                TimingLogger.logEvent(elapsed, "", System.out);
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080005L) {
            TimingLogger.logEvent(elapsed, "", System.out);
        }
        return result;
    }
}
