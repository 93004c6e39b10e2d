/*
 * Timing helpers built on System.currentTimeMillis. report prints the label and then the elapsed
 * value, measure returns milliseconds since start and ignores data and key, and runAndMeasure
 * calls executeAsync before taking the time.
 */
package unnamed;

import java.io.PrintStream;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class Stopwatch {

    private Stopwatch() {
    }

    // Elapsed time: the loggers print to the stream that they are given.

    public static void report(long elapsed, String label, PrintStream out) {
        out.println(label + elapsed);
    }

    // Elapsed time since a start.

    public static long measure(byte[] data, byte[] key, long start) {
        return System.currentTimeMillis() - start;
    }

    /** Sends the request, and the time since a start. */
    public static long runAndMeasure(RequestBuilder2 request, long start) {
        request.executeAsync();
        // The time is read after executeAsync returns, so it includes that call; start 1000 with
        // now 1250 gives 250.
        return System.currentTimeMillis() - start;
    }
}
