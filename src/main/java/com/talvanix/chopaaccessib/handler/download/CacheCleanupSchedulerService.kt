/*
 * Implements a started service that ends itself on each start command and refuses binding, plus a
 * companion of static helpers that share no state. The helpers build a string from app resources,
 * fill a Bundle with resource ids and a hash, xor a byte array, number map keys, space out delays
 * and test a count, and they can be called in any order.
 */
package com.talvanix.chopaaccessib.handler.download

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class CacheCleanupSchedulerService : Service() {
    private class CacheCursorState(seed: Long)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        //停止自己
        stopSelf(startId)
        /**
         * stopSelf(startId) stops the service only if no later start has arrived, and
         * START_NOT_STICKY keeps the system from recreating it after it is killed.
         */
        return START_NOT_STICKY
    }

    /**
     * Returning null means clients cannot bind.
     */
    override fun onBind(intent: Intent): IBinder? = null

    private val seedValues = intArrayOf(75, 115, 39)

    private val cursor = CacheCursorState(95143L)
    companion object {
        @JvmStatic
        fun collectDocument(context: Context?): String {
            // A null context returns an empty string before any resource lookup.
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val stringBuilder = StringBuilder()
            TimingLogger.appendResource(
                    resources,
                    R.raw.qwed,
                    stringBuilder,
                    '/',
                    R.raw.qwed
            )
            TimingLogger.appendSeparated(
                    stringBuilder,
                    ':',
                    resources,
                    R.drawable.banner3,
                    '#'
            )
            // All three TimingLogger calls work on one builder in this order, so this last call
            // follows both earlier appends.
            return TimingLogger.appendStringAndBuild(
                    context,
                    R.string.home_channel_content_tv_th,
                    stringBuilder
            )

        }

        @JvmStatic
        fun compressSecurity(context: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg_5sc)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.ge)
            // Without a context the fixed constant is stored; with one, it is xored with
            // TimingLogger.bundleHash of this Bundle, which by then holds the four resource ids.
            val hash = if (context != null) {
                -735119699 xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), this, context.getString(R.string.ge))
            } else {
                -735119699
            }
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
        }

        @JvmStatic
        fun decompressLibrary(data: ByteArray?): ByteArray {
            // Null input gives an empty array; otherwise each byte of a new array is xored with
            // 106, so a second pass restores the data.
            if (data == null) {
                return ByteArray(0)
            }
            val seed = ByteArray(data.size)
            for (i in data.indices) {
                seed[i] = (data[i].toInt() xor 106).toByte()
            }
            return seed
        }

        @JvmStatic
        fun restoreFile(prefix: String?, count: Int): Map<String, Int> = LinkedHashMap<String, Int>().apply {
            // A negative count gives an empty map; keys are prefix plus index in insertion order,
            // and a null prefix yields keys such as "null0".
            repeat(count.coerceAtLeast(0)) { index -> TimingLogger.putEntry(index, 18, this, prefix + index) }
        }

        // Four delays spaced by 12, so a base of 100 gives 100, 112, 124 and 136.
        @JvmStatic
        fun routeNavigation(baseDelay: Int): IntArray = IntArray(4) { index -> baseDelay + index * 12 }

        // True exactly when the low two bits of sampleCount are both set, since 0x9BCB ends in
        // binary 11; for example, 3 gives 0x9BC8, which is divisible by 4.
        @JvmStatic
        fun saveTelemetry(sampleCount: Long): Boolean = ((sampleCount xor 0x9BCBL) % 4L) == 0L
    }
}
