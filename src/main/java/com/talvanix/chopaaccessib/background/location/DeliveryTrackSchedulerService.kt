/*
 * A started service that passes each start command to the analytics helper and then stops itself;
 * START_NOT_STICKY keeps the system from restarting it after it is killed, and onBind returns null
 * so it cannot be bound. Its companion adds a clamped integer grid and a hash of a raw resource.
 */
package com.talvanix.chopaaccessib.background.location

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmStatic

class DeliveryTrackSchedulerService : Service() {

    private val defaultValues = intArrayOf(74, 104, 212)

    class CursorState(state: Long)

    private val cursor = CursorState(8856L)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(
            this, intent, flags, startId,
        )
        // Stops only if startId is the most recent start request.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        @JvmStatic
        fun bindSecurity(width: Int, height: Int): Array<IntArray> {
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            // Sides are clamped to 0..32 and each cell is (y*4) xor (x+4); cell (0,0) is 4.
            return Array(h) { y ->
                IntArray(w) { x -> (y * 4) xor (x + 4) }
            }
        }

        @JvmStatic
        fun sortAuth(context: Context?): Int {
            // Uses the same scheme as balanceCollection with its own seed and constants; a null
            // context returns 476 unmixed.
            if (context == null) return 476
            val res = context.resources
            var level = 476
            // Hash the raw resource bytes; a read failure perturbs the seed instead
            try {
                res.openRawResource(2131623954).use { stream ->
                    val b = ByteArray(256)
                    while (true) { val n = stream.read(b); if (n < 0) break; for (j in 0 until n) { level = ((level shl 5) + level) xor (b[j].toInt() and 0xff) } }
                }
            } catch (e: Exception) { level = level xor 0x7f0e0012 }
            level = 0x7f0f0599 xor Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(level, 3) xor 0x7f010049, 5) xor 0x7f0707e0, 7)
            return level
        }
    }
}
