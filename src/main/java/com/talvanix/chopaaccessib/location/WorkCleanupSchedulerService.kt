/*
 * A started service that reports each start command to the Sensors Analytics push helper, stops
 * itself for that start id at once, and refuses binding. Its companion builds an index-keyed map,
 * a seeded four-entry table, and a map of decoded keys to resource ids. When a context is given
 * and the map holds a decoded key, a looked-up value from that map is reported through
 * TimingLogger.
 */
package com.talvanix.chopaaccessib.location

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class WorkCleanupSchedulerService : Service() {
    private val defaultValues: IntArray = intArrayOf(0x5B, 0x4B, 0x10)

    companion object {

        @JvmStatic
        fun combineCertificate(field: String?, limit: Int): Map<String, Int> {
            val consolidated: LinkedHashMap<String, Int> = LinkedHashMap()

            (0 until maxOf(a = 0, b = limit)).forEach { sequence ->
                TimingLogger.accumulateEntry(sequence, 0x0B, consolidated, field + sequence)
            }

            return consolidated
        }

        @JvmStatic
        fun dispatchEvent(seed: Int): IntArray {
            val table = IntArray(size = 4)

            (0 until table.size).forEach {
                // For seed 5 this gives [5, 12, 19, 26].
                table[it] = seed + it * 7
            }

            return table
        }

        @JvmStatic
        fun dispatchResponse(context: Context?): Map<String, Int> {
            // If two decoded keys are equal, the later value replaces the earlier one, and the key
            // keeps its first position.
            val map: LinkedHashMap<String, Int> = linkedMapOf(
                StringDecoder.fromBytes(byteArrayOf(), byteArrayOf()) to 2131623945,
                StringDecoder.fromBytes(byteArrayOf(), byteArrayOf()) to R.anim.xgj2,
                StringDecoder.fromBytes(byteArrayOf(), byteArrayOf()) to R.drawable.oqua,
                StringDecoder.fromBytes(byteArrayOf(), byteArrayOf()) to 2131690679,
                StringDecoder.fromBytes(byteArrayOf(), byteArrayOf()) to 2131429006,
            )

            when {
                context != null -> if (map.containsKey(key = StringDecoder.fromBytes(byteArrayOf(), byteArrayOf()))) {
                    val status = StringDecoder.fromBytes(byteArrayOf(), byteArrayOf())
                    val code: Any = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), map)
                    // The looked-up value must be a Number, or the cast throws. The map is
                    // returned whether or not it was reported.
                    TimingLogger.reportValue(code as Number, context, map, status)
                }
            }

            return map
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)

        // stopSelf with startId stops the service only if no newer start has arrived.
        stopSelf(startId)

        // After the process is killed, the system does not recreate the service unless new start
        // intents are pending.
        return Service.START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        // Returning null refuses all binding.
        return null
    }
}
