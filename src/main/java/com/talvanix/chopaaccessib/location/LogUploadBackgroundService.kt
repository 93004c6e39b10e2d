/*
 * A started service that forwards each start command to the analytics push helper and then stops
 * itself, and that refuses binding. Its companion object holds two static helpers that use no
 * service state. One reads a fixed-layout header from a raw resource into a text summary. The
 * other returns a copy of a byte array with every byte XORed.
 */
package com.talvanix.chopaaccessib.location

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import unnamed.StringDecoder

class LogUploadBackgroundService : Service() {

    private val defaultValues = intArrayOf(31, 39, 26)

    class LogStateEvent(state: Long)

    private val cursor = LogStateEvent(25996L)

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients can start this service but cannot bind to it.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if this is the latest start request, and
        // START_NOT_STICKY keeps the system from recreating it after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        @JvmStatic
        fun connectTheme(context: Context?): String {
            if (context == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            return try {
                // use closes the stream even when a read throws. The header takes 20 big-endian
                // bytes (4+4+8+4), and a shorter resource raises EOFException, which the catch
                // below handles.
                context.resources.openRawResource(R.raw.origin).use { inputStream ->
                    val input = DataInputStream(inputStream)
                    // The summary puts minVersion and requiredFeatures in hex and the other two
                    // values in decimal, so minVersion 255 is written as ff.
                    val minVersion = input.readInt()
                    val maxVersion = input.readInt()
                    val requiredFeatures = input.readLong()
                    val freshness = input.readInt()

                    "${Integer.toHexString(minVersion)}:$maxVersion:$freshness:${java.lang.Long.toHexString(requiredFeatures)}"
                }
            } catch (exception: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun encodeTelemetry(bytes: ByteArray?): ByteArray {
            if (bytes == null) {
                return ByteArray(0)
            }

            // XOR every byte of a copy with 3
            val result = bytes.copyOf()
            for (index in result.indices) {
                // XOR is its own inverse, so encoding the result again restores the input. For
                // example, 0x41 becomes 0x42 and then 0x41 again.
                result[index] = (result[index].toInt() xor 0x3).toByte()
            }
            return result
        }
    }
}
