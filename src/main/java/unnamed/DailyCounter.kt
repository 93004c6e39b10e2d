/*
 * Counts events per local calendar day. The stored count carries on only while the saved timestamp
 * is after today's midnight, and it restarts otherwise; each call stores the current time and the
 * new count.
 */
@file:JvmName("DailyCounter")

package unnamed

import java.util.Calendar

fun incrementDaily(dateKeyId: String, countKeyId: String) {
    val savedTime = getLong(dateKeyId)
    val spCacheDate = Calendar.getInstance()
    val calendar = Calendar.getInstance().also {
        it.timeInMillis = spCacheDate.timeInMillis
        it[Calendar.HOUR_OF_DAY] = 0
        it[Calendar.MINUTE] = 0
        it[Calendar.SECOND] = 0
        it[Calendar.MILLISECOND] = 0
    }
    // For example, a saved time from yesterday at 23:00 gives 0, so the count becomes 1. A saved
    // time of exactly midnight also resets.
    val counter = if (savedTime > calendar.timeInMillis) getIntOr(countKeyId, 0) else 0
    val newCount = counter + 1
    val time = System.currentTimeMillis()
    kv.encode(dateKeyId, time)
    putInt(countKeyId, newCount)
}
