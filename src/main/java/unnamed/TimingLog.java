/*
 * Small static helpers that build text and measure time spans. Builders start from a literal or
 * from StringDecoder.decode(data, key), and they return either the builder or its text. The three
 * loggers print the label followed by the elapsed value. elapsedSince measures from a start taken
 * with System.currentTimeMillis.
 */
package unnamed;

import java.io.PrintStream;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class TimingLog {

    private TimingLog() {
    }

    // Builders that start with a value.

    public static StringBuilder builderOf(String text) {
        // new StringBuilder(String) throws NullPointerException for null text, so text must be
        // set.
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(byte[] data, byte[] key) {
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    // Builders: append the hidden part, and hand back the text.

    public static String appendAndBuild(byte[] data, byte[] key, StringBuilder builder) {
        // The builder is changed in place, so the caller's builder also keeps the added text.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String appendDecoded(byte[] data, byte[] key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String appendLabeled(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // A null value appends "null": a builder "n=" with value 3 ends as "n=", then the decoded
        // part, then "3".
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    // Elapsed time: the loggers print to the stream that they are given.

    public static void print(long elapsed, String label, PrintStream out) {
        // The label "load " with 42 prints "load 42"; a null label prints "null42".
        out.println(label + elapsed);
    }

    public static void report(long elapsed, String label, PrintStream out) {
        out.println(label + elapsed);
    }

    public static void reportSlow(long elapsed, String label, PrintStream out) {
        out.println(label + elapsed);
    }

    // Elapsed time since a start.

    public static long elapsedSince(byte[] data, byte[] key, long start) {
        // Only start and the clock decide the result: start 1000 read at 1500 gives 500, and a
        // start of 0 gives the full epoch time.
        return System.currentTimeMillis() - start;
    }
}
