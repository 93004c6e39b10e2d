/*
 * Formats with Locale.US, so digits and decimal points do not change with the device's language.
 * join appends three values to a builder and returns its whole text.
 */
package unnamed;

import java.util.Locale;

public final class StringUtil {
    private StringUtil() {
    }

    public static String format(String format, Object[] args) {
        return String.format(Locale.US, format, args);
    }

    public static String join(StringBuilder builder, Object first, Object second, Object third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
