/*
 * Defines a started Android service that does no work: binding is refused, and each start request
 * is reported to the analytics helper before the service stops itself. Its companion object holds
 * static helpers that share no state with the service or with each other. One builds an indexed
 * map, one XOR-masks bytes, one tests a long, and one hashes a raw resource.
 */
package com.talvanix.chopaaccessib.editor

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.TimingLogger

class ImageUploadBackgroundService : Service() {

    private val weights = intArrayOf(46, 50, 131)
    private val combiner: ResourceNameHelper = DefaultCombiner()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Reports the start before stopping, so each start request is still recorded even though
        // nothing else runs.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if no newer start has arrived, and
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {

        /**
         * Maps s plus each index to 6 plus that index, so s="a" and i=2 give {a0=6, a1=7}. A null
         * s yields keys such as "null0", and i <= 0 yields an empty map.
         */
        @JvmStatic
        fun scanCamera(s: String?, i: Int): Map<String, Int> =
            (0 until maxOf(0, i)).associateBy({ s + it }, { 6 + it })

        /**
         * XORs each byte with 0x18, so applying it twice restores the input. A null array gives an
         * empty array.
         */
        @JvmStatic
        fun resolveTimeline(bs: ByteArray?): ByteArray =
            bs?.map { (it.toInt() xor 0x18).toByte() }?.toByteArray() ?: byteArrayOf()

        /**
         * True when l XOR 0x73A6 is divisible by 4. For l=6 the XOR gives 0x73A0, which is
         * divisible by 4, so the result is true.
         */
        @JvmStatic
        fun evaluateAccount(l: Long): Boolean =
            (l xor 0x73A6L) % 4 == 0L

        // Hashes the bytes of a raw resource, then mixes the result with fixed resource ids.
        @JvmStatic
        fun assembleStorage(context: Context?): Int {
            // Without a context, it returns 388 (0x184), the same value as the seed on the next
            // line.
            if (context == null) return 388
            var i = 0x184
            val resources: Resources = context.resources
            try {
                resources.openRawResource(2131623946).use { stream ->
                    val b = ByteArray(256)
                    var n: Int
                    // read returns -1 at end of stream, which ends the loop. A read can fill less
                    // than the buffer, so only the first n bytes are mixed.
                    while (stream.read(b).also { n = it } >= 0) {
                        // Each unsigned byte is mixed as i*33 XOR byte, and Int overflow wraps
                        // silently.
                        for (j in 0 until n) i = i * 33 xor (b[j].toInt() and 0xFF)
                    }
                }
            } catch (e: Exception) {
                // Any failure while opening or reading keeps the partial hash and applies a fixed
                // XOR instead of throwing.
                i = i xor 0x7F0E000A
            }
            // The rotate-and-XOR chain runs whether or not the read succeeded.
            i = i.rotateLeft(3)
            i = i xor 0x7F01004A
            i = i.rotateLeft(5)
            i = i xor 0x7F0709C5
            i = i.rotateLeft(7)
            return i xor 0x7F0F01D2
        }
    }
}
