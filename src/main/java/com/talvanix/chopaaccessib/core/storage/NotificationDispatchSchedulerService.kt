/*
 * Started Service that keeps no work running: each start command is passed to PushAutoTrackHelper,
 * then the service stops itself, and binding is refused by returning null. The companion offers
 * two static helpers, a token test and a resource-derived integer, which do not touch the service
 * lifecycle.
 */
package com.talvanix.chopaaccessib.core.storage

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.TimingLogger

class NotificationDispatchSchedulerService : Service() {

    companion object {
        @JvmStatic
        fun compareToken(token: Long): Boolean {
            // Passes when token xor 0xE8E1 is a multiple of ten; for example token 0xE8E1 gives 0
            // and passes.
            return (token xor 0xE8E1L) % 10L == 0L
        }
        @JvmStatic
        fun processEditor(context: Context?): Int {
            var result = -508172836
            if (context != null) {
                val text = context.getString(R.string.psv_dlg_text)
                result = text.hashCode() xor TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 1426511268)
            }
            if (context != null) {
                val key = context.resources.getResourceEntryName(R.drawable.psv_image_bottom_left)
                result = key.length xor result.rotateLeft(5)
            }
            // With a null context both blocks are skipped, so the constant -508172836 is simply
            // rotated left by three.
            return result.rotateLeft(3)
        }
    }

    private val stateTable: IntArray = intArrayOf(14, 117, 263)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(
            this,
            intent,
            flags,
            startId
        )
        // stopSelf(startId) stops only if no later start has arrived, and START_NOT_STICKY keeps
        // the system from recreating the service after its process is killed.
        stopSelf(startId)
        return Service.START_NOT_STICKY
    }
}
