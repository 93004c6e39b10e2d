/*
 * Offers per-thread cached date formatters and a check for whether a timestamp falls within the
 * current local day.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * 按线程缓存 SimpleDateFormat 的工具类。
 */
public final class DateFormatUtil {

    // 每个线程按格式缓存 SimpleDateFormat
    public static final ThreadLocal<Map<String, SimpleDateFormat>> formatCache = new FormatCacheThreadLocal();

    public static SimpleDateFormat getFormatter(String pattern) {
        Map<String, SimpleDateFormat> map = formatCache.get();
        SimpleDateFormat format = map.get(pattern);
        // SimpleDateFormat is not thread-safe, so each thread keeps its own map, and a new pattern
        // is built once and then reused by that thread.
        if (format == null) {
            format = new SimpleDateFormat(pattern);
            map.put(pattern, format);
        }
        return format;
    }

    public static boolean isToday(long timestamp) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfDay = today.getTimeInMillis();
        long endOfDay = startOfDay + 24 * 60 * 60 * 1000L;
        // The day is half-open: startOfDay itself counts, startOfDay + 86,400,000 ms does not.
        return timestamp >= startOfDay && timestamp < endOfDay;
    }
}
