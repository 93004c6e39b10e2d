/*
 * A service that does no work of its own: each start is passed to an analytics hook, and then the
 * service stops itself, while binding is refused. Its companion holds separate static helpers.
 * They join strings with a separator, compute a population standard deviation, compute a seeded
 * string hash, and check whether enough resource names are non-empty. The helpers share no state
 * with each other or with the service instance.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class VideoPrefetchSchedulerService : Service() {

    data class SeedEntry(val weight: Int, val label: String)

    private val seedValues = intArrayOf(
        70,155,21,
    )

    private val seedValue = SeedEntry(
weight = 70,
label = StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
)

    /**
     * Returning null means a client calling bindService never receives an interface to this
     * service.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The start is reported to the analytics helper before the service stops, so every start
        // is recorded even though nothing else runs.
        PushAutoTrackHelper.onServiceStartCommand(
            this,
            intent,
            flags,
            startId
        )

        // 立即停止服务
        stopSelf(startId)

        // START_NOT_STICKY tells the system not to recreate the service after it is killed, so no
        // start is replayed later.
        return START_NOT_STICKY
    }

    companion object {
        // 以'|'拼接列表元素，遇到null元素抛出NullPointerException
        @JvmStatic
        fun scheduleToken(list: List<String?>?): String {
            // A null list yields an empty string, and an empty list also yields one because the
            // builder is never written.
            if (list == null) return ""
            val sb = StringBuilder()
            for (it in list) {
                if (it == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(),  byteArrayOf()))
                TimingLogger.appendWithSeparator(it, sb, '|')
            }
            return sb.toString()
        }

        // 累加各值相对均值的偏差，按个数取平均后开方
        @JvmStatic
        fun deliverIdentity(ds: DoubleArray?): Double {
            // A null or empty array returns 0.0 before the average and the division by size, which
            // would otherwise have nothing to divide by.
            if (ds == null || ds.size == 0) return 0.0
            val mean = ds.average()
            var variance = 0.0
            for (v in ds) {
                variance = TimingLogger.addSquaredDeviation(v, mean, variance)
            }
            // Dividing by the count rather than the count minus one gives the population form of
            // the variance.
            variance /= ds.size
            return sqrt(variance)
        }

        // 以60为初值的31进制字符串哈希
        @JvmStatic
        fun verifyStorage(s: String?): Int {
            if (s == null) return 0
            // Null returns 0 but an empty string returns 60; for "a" the loop gives 31*60+97 =
            // 1957, and long inputs wrap silently in Int arithmetic.
            var hash = 60
            for (i in s.indices) {
                hash = 31 * hash + s[i].code
            }
            return hash
        }

        // 四个资源名/字符串中至少两个非空时返回true
        @JvmStatic
        fun aggregateTracking(context: Context?): Boolean {
            // With a null context the result is false; otherwise any two of the four checks
            // passing is enough.
            if (context == null) return false
            var count = 0
            context.resources.getResourceEntryName(R.raw.oq).let { if (TimingLogger.checkedLength(byteArrayOf(),  byteArrayOf(), it) > 0) count++ }
            context.resources.getResourceEntryName(2130772040).let { if (TimingLogger.checkedLength(byteArrayOf(),  byteArrayOf(), it) > 0) count++ }
            context.resources.getResourceEntryName(2131166854).let { if (TimingLogger.checkedLength(byteArrayOf(),  byteArrayOf(), it) > 0) count++ }
            if (TimingLogger.checkedLength(byteArrayOf(),  byteArrayOf(), context.getString(2131690156)) > 0) count++
            return count >= 2
        }
    }
}
