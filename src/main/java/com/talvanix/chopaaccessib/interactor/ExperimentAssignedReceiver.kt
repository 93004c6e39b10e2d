/*
 * Reports each broadcast to the push tracking helper. When an intent is present, it also logs the
 * intent through PerfLogger under the receiver's simple class name. The companion helpers build a
 * string from resource lookups and a counted map.
 */
package com.talvanix.chopaaccessib.interactor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.PerfLogger

class ExperimentAssignedReceiver : BroadcastReceiver() {

    private val stateTable = intArrayOf(9, 52, 17)

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // The tracker runs even when the intent is null, but logging only happens for a non-null
        // intent.
        intent?.let {
            val simpleName = ExperimentAssignedReceiver::class.java.simpleName
            PerfLogger.logEvent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, it)
        }
    }

    companion object {
        @JvmStatic
        fun translateDocument(context: Context?): String {
            if (context == null) return ""
            val r = context.resources
            val sb = StringBuilder()
            PerfLogger.appendResource(r, 2131623949, sb, '/', 2131623949)
            PerfLogger.appendChar(sb, ':', r, 2131166617, '#')
            return PerfLogger.appendString(context, 2131690307, sb)
        }

        @JvmStatic
        fun applyReader(readers: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A zero or negative count gives an empty map. Keys are readers plus the index, so a
            // null readers prefix becomes "null0".
            for (i in 0..<count.coerceAtLeast(0)) {
                PerfLogger.putCounted(i, 4, map, readers + i)
            }
            return map
        }
    }

    interface Combiner

    class DefaultCombiner : Combiner

    private val combiner: Combiner = DefaultCombiner()

}
