/*
 * Each thread builds its own SimpleDateFormat on its first get, since that class is not safe to
 * share between threads; a bad pattern yields null, which then stays cached for that thread.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** One date format of a pattern for each thread; none when the pattern is not valid. */
public class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {
    public final Locale locale;
    public final String pattern;

    public DateFormatThreadLocal(Locale locale, String pattern) {
        this.locale = locale;
        this.pattern = pattern;
    }

    @Override
    protected SimpleDateFormat initialValue() {
        try {
            return new SimpleDateFormat(pattern, locale);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
