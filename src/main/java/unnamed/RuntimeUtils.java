/*
 * Two stateless static routines: one appends to a caller's builder, and one prints a timing line.
 */
package unnamed;

import java.io.PrintStream;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class RuntimeUtils {

    private RuntimeUtils() {
    }

    // Builders: append the hidden part, and hand back the text.

    public static String buildString(byte[] data, byte[] key, StringBuilder builder) {
        // Changes the given builder and returns all of its content, not just the appended part.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    // Elapsed time: the loggers print to the stream that they are given.

    public static void reportElapsed(long elapsed, String label, PrintStream out) {
        // The label comes first with no separator; for example, label "took " and 42 print "took
        // 42".
        out.println(label + elapsed);
    }
}
