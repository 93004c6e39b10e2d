package unnamed;

import java.util.Locale;

/**
 * Log message formatting.
 */
public final class AttrIds {

    private AttrIds() {
    }

    public static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(Locale.ENGLISH, message, args);
    }
}
