/*
 * Whole seconds come from integer division, so any leftover milliseconds are dropped.
 */
package unnamed

import java.util.Locale

/** A time in milliseconds as minutes:seconds. */
fun formatTime(millis: Long): String {
    val seconds = (millis / 1000).coerceAtLeast(0)
    // Locale.US keeps ASCII digits: 125000 ms gives "02:05", 3600000 gives "60:00", and a negative
    // input gives "00:00".
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
