/*
 * Holds a list of error code and threshold pairs, plus an age limit in minutes that is 10 unless
 * set.
 */
package unnamed;

import java.util.List;

/** The thresholds of the cache's filters: the price that each error code needs, and how old an entry may be. */
public class FilterConfig {

    public List<Coordinate> coordinates;
    public int timeoutMinutes = 10;

    public static class Coordinate {
        public int errorCode;
        public double threshold;
    }
}
