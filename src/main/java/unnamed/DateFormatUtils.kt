/*
 * Formats the current wall-clock time with the given format's pattern, locale and time zone.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date

object DateFormatUtils {

    @JvmStatic
    fun formatNow(format: SimpleDateFormat): String = format.format(Date())
}
