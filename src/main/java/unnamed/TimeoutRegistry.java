/*
 * Keeps two timeouts in volatile statics, so a write by apply is visible to other threads.
 */
package unnamed;

/** The two timeouts that the server's config sets (TimeoutConfigurer). */
public final class TimeoutRegistry {
    public static volatile long first;
    public static volatile long second;

    private TimeoutRegistry() {
    }

    public static void apply(long firstTimeout, long secondTimeout) {
        first = firstTimeout;
        second = secondTimeout;
    }
}
