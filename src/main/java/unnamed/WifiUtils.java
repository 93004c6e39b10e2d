/*
 * Compares a scanned network's security code with a saved one by plain equality.
 */
package unnamed;

/** WiFi security comparisons. */
public final class WifiUtils {

    private WifiUtils() {
    }

    public static boolean matchesSecurity(int scanned, int saved) {
        return scanned == saved;
    }
}
