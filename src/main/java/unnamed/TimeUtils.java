/*
 * Gives the wall-clock time in epoch milliseconds; the class cannot be instantiated.
 */
package unnamed;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
