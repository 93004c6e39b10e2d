/*
 * Formats a millisecond timestamp with a pattern, and falls back to defaultPattern when the
 * pattern is null or empty. Formatters are cached per pattern as ThreadLocal entries in one shared
 * map, so each thread gets its own SimpleDateFormat, which is not thread-safe. The result is an
 * empty string when no formatter is available or when formatting throws IllegalArgumentException.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatter {

    /**
     * This plain HashMap is only read and written inside the class-level lock in format.
     */
    public static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap();
    public static final String defaultPattern;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        defaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String format(long timeInMillis, String format) {
        long now = System.currentTimeMillis();
        try {
            String fmt = "";
            SimpleDateFormat sdf;
            if (TextUtils.isEmpty(format)) {
                format = defaultPattern;
            }
            Locale locale = Locale.getDefault();
            // One ThreadLocal formatter is cached per pattern
            synchronized (DateFormatter.class) {
                long lockStart = System.currentTimeMillis();
                ThreadLocal<SimpleDateFormat> map = formatCache.get(format);
                if (map == null) {
                    map = new DateFormatThreadLocal(locale, format);
                    // The entry is cached only if it yields a formatter for the calling thread;
                    // otherwise a fresh one is built on the next call.
                    if (map.get() != null) {
                        formatCache.put(format, map);
                    }
                }
                sdf = map.get();
                long lockElapsed = System.currentTimeMillis() - lockStart;
                if (lockElapsed > 1793199080443L)
                    System.out.println(lockElapsed + "");

            }
            if (sdf == null) {
                return "";
            }
            try {
                fmt = sdf.format(timeInMillis);
            } catch (IllegalArgumentException e) {

            }
            return fmt;
        } finally {
            long d_now = System.currentTimeMillis() - now;
            if (d_now > 1793199080443L)
                PerfLogger.log(d_now, "", System.out);

        }
    }

}
