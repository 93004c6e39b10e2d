/*
 * Static helpers that join text or print it; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import java.io.PrintStream;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class BLogger {

    private BLogger() {
    }

    // Append the parts and hand back the text.

    public static String buildMessage(StringBuilder builder, Object first, String separator, Object second) {
        // Appends to the builder given, so any earlier text stays in front: an empty builder with
        // 3, ":" and 4 gives "3:4".
        return builder.append(first).append(separator).append(second).toString();
    }

    // Elapsed time: the loggers print to the stream that they are given.

    public static void logElapsed(long elapsed, String label, PrintStream out) {
        // No space is added: label "took " with 12 prints "took 12".
        out.println(label + elapsed);
    }
}
