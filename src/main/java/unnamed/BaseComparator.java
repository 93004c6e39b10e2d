/*
 * compareValues swaps its arguments for Double.compare: (2.0, 5.0) gives a positive result.
 */
package unnamed;

/** Orders by a value, the higher first. */
public class BaseComparator {

    public int compareValues(double first, double second) {
        return Double.compare(second, first);
    }
}
