/*
 * Two static helpers: one prints a label followed by an elapsed count to the stream it is given,
 * and the other subtracts a start time from the current wall-clock milliseconds.
 */
package unnamed;

import java.io.PrintStream;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class DebugUtils {

    private DebugUtils() {
    }

    // Elapsed time: the loggers print to the stream that they are given.

    public static void dumpPerfLog(long elapsed, String label, PrintStream out) {
        out.println(label + elapsed);
    }

    // Elapsed time since a start.

    public static long elapsedSince(byte[] data, byte[] key, long start) {
        // The result is in milliseconds: a start of 1000 read at 1250 gives 250.
        return System.currentTimeMillis() - start;
    }
}
