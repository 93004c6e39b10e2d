/*
 * SimpleDateFormat is not thread-safe, so each thread gets its own map of formats keyed by
 * pattern, which starts empty on that thread's first get.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/** Each thread's date formats, by pattern. */
public final class FormatCacheThreadLocal extends ThreadLocal<Map<String, SimpleDateFormat>> {
    @Override
    protected Map<String, SimpleDateFormat> initialValue() {
        return new HashMap<>();
    }
}
