/*
 * Thin wrappers over StringBuilder. appendAndBuild returns the builder's whole text after adding a
 * number and one char. appendValue changes the builder in place and returns nothing.
 */
package unnamed;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class StringConcat {

    private StringConcat() {
    }

    // Builders that start with a value.

    public static StringBuilder newBuilder(String text) {
        // A null text throws a NullPointerException from the StringBuilder constructor.
        return new StringBuilder(text);
    }

    // Append the parts and hand back the text.

    public static String appendAndBuild(StringBuilder builder, long value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static void appendValue(StringBuilder builder, Object value, char quote, String next) {
        builder.append(value).append(quote).append(next);
    }
}
