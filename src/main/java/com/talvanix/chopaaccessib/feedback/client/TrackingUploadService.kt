/*
 * A started service that cannot be bound: each start command is reported to the analytics
 * auto-track helper and then ends that start, so the service does no lasting work. The companion
 * holds standalone static helpers that share no state: a tokenised set, a clamped integer grid, a
 * per-character xor transform and a resource-name formatter.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.TimingLogger

class TrackingUploadService : Service() {
    private val weights = intArrayOf(89, 161, 240)

    companion object {
        @JvmStatic
        fun readContact(timeLock: String?): Set<String> {
            val entries = LinkedHashSet<String>()
            // Same tokenising path as in the other helper: with no delimiters the whole text is
            // one part, and empty parts are skipped.
            timeLock?.let { text ->
                text.split(*charArrayOf()).forEach { part ->
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val key = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), key, entries, key)
                    }
                }
            }
            return entries
        }

        @JvmStatic
        fun storeMetadata(colCount: Int, rowCount: Int): Array<IntArray> {
            val cols = maxOf(0, minOf(32, colCount))
            val rows = maxOf(0, minOf(32, rowCount))
            // Sizes are clamped to 0..32; a cell is (row*24) xor (col+24), so row 1, col 0 gives 0
            // and row 0, col 2 gives 26.
            return Array(rows) { row ->
                IntArray(cols) { col -> (row * 24) xor (col + 24) }
            }
        }

        @JvmStatic
        fun registerMigration(mBottomMerchantText: String?): String {
            if (mBottomMerchantText == null) {
                return ""
            }
            // Walks the text backwards, xor-ing each char, then restores the order
            val builder = StringBuilder(mBottomMerchantText.length)
            for (index in mBottomMerchantText.length - 1 downTo 0) {
                builder.append((mBottomMerchantText[index].code xor 0x1b).toChar())
            }
            // The net effect is each character xor 0x1b in the original order, so 'a' (0x61)
            // becomes 'z' (0x7A), and a second pass restores the text.
            return builder.reverse().toString()
        }

        @JvmStatic
        fun publishInvoice(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            // Formats the resource as package:type/entry; a lookup of an id that does not exist
            // throws Resources.NotFoundException.
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131428435), ':',
                resources.getResourceTypeName(2131428435), '/',
                resources.getResourceEntryName(2131428435)
            )
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null refuses binding, so the service can only be started.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this@TrackingUploadService, intent, flags, startId);
        // Stops only if startId is the latest start, and START_NOT_STICKY keeps the system from
        // restarting the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
