/*
 * Builds short messages and timing lines: a message starts as the code's digits and then gets a
 * decoded part and a value appended, and a timing line prints the label followed by the elapsed
 * time.
 */
package unnamed;

import java.io.PrintStream;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class DebugHelper {

    private DebugHelper() {
    }

    // Builders that start with a value.

    public static StringBuilder startMessage(int code) {
        return new StringBuilder().append(code);
    }

    // Builders: append the hidden part, and hand back the text.

    public static String finishMessage(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    // Elapsed time: the loggers print to the stream that they are given.

    public static void logSlow(long elapsed, String label, PrintStream out) {
        // No separator is added, so label took and elapsed 42 print took42.
        out.println(label + elapsed);
    }
}
