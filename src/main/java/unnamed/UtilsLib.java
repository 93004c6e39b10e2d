/*
 * Sends requests and prints elapsed times; logElapsed prints the label and number with no
 * separator.
 */
package unnamed;

import java.io.PrintStream;

/**
 * Outlined helper routines that the code calls under these names.
 */
public final class UtilsLib {

    private UtilsLib() {
    }

    /** Sends the request, and hands back the time since start. */
    public static long executeAndMeasure(Object request, long start) {
        ((ApiRequest<?>) request).executeAsync();
        // Measures from start to the moment executeAsync returns.
        return System.currentTimeMillis() - start;
    }

    public static void logElapsed(long elapsed, String label, PrintStream out) {
        out.println(label + elapsed);
    }
}
