/*
 * Holds one process-wide request timeout that AdRequestParams2 sets and getTimeout reads.
 */
package unnamed;

/** The timeout of the app's requests, as the server's config sets it. */
public final class TimeoutConfig {
    public static final int DEFAULT_TIMEOUT = 10000;
    private static int timeout = DEFAULT_TIMEOUT;

    public interface ResultData {
    }

    private TimeoutConfig() {
    }

    public static void AdRequestParams2(int configured) {
        // Zero or negative input falls back to the default: 0 gives 10000, and 5000 stays 5000.
        timeout = configured > 0 ? configured : DEFAULT_TIMEOUT;
    }

    public static int getTimeout() {
        return timeout;
    }
}
