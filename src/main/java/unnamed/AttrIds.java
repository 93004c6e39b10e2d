/*
 * Holds AdaptationImageView's attribute ids and a formatter for log text.
 */
package unnamed;

import java.util.Locale;

/**
 * Log message formatting.
 */
public final class AttrIds {

    /** The attributes that AdaptationImageView reads: the picture whose shape it keeps. */
    public static final int[] ATTRS = com.talvanix.chopaaccessib.R.styleable.AdaptationImageView;

    private AttrIds() {
    }

    public static String format(String message, Object... args) {
        // With no args the message is returned unchanged, so a lone '%' does not throw.
        // Locale.ENGLISH keeps digits the same on every device.
        return args == null || args.length == 0 ? message : String.format(Locale.ENGLISH, message, args);
    }
}
