/*
 * Estimates the server's clock by keeping the difference between the last server time received and
 * the local clock, and adding that difference to the local time on each read.
 */
package unnamed;

/**
 * The current time as the server sees it: the offset of the last server time that a response carried.
 */
public final class CacheTimeProvider {

    /** How long fetched material stays fresh. */
    private static final long TTL = 30 * 60 * 1000L;

    private static volatile long offset;

    private CacheTimeProvider() {
    }

    public static void setCurrentTimeStamp(long serverTime) {
        if (serverTime > 0) {
            // For example, a server time of 10,500 while the local clock reads 10,000 stores 500,
            // so later reads run 500 ms ahead of the local clock. A time of 0 or below leaves the
            // offset as it was.
            offset = serverTime - System.currentTimeMillis();
        }
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis() + offset;
    }

    public static long now() {
        return getCurrentTime();
    }

    public static Long get() {
        return getCurrentTime();
    }

    public static long getTtl() {
        return TTL;
    }

    public static boolean hasElapsed(long since, long ttl) {
        // The check includes the boundary: exactly ttl ms after since already counts as elapsed.
        return getCurrentTime() - since >= ttl;
    }
}
