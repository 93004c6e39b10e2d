/*
 * A started Android service that does no work. Each start command is passed to the analytics
 * helper, and then the service stops itself and asks not to be restarted. It refuses binding. A
 * nested value class compares and hashes on both of its fields. The companion holds a string hash,
 * a map from decoded names to resource ids with an optional badge step, a pipe-joined list and a
 * standard deviation.
 */
package com.talvanix.chopaaccessib.address.background

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class AccountSyncService : Service() {

    private val weights = intArrayOf(69, 130, 49)
    private val seedValue = WeightLabel(69, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) only stops the service if no newer start request has arrived since
        // this one.
        stopSelf(startId)
        // START_NOT_STICKY keeps the system from recreating the service after it is killed while
        // no start requests are pending.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients cannot bind to this service.
        return null
    }

    class WeightLabel(
        val weight: Int,
        val label: String
    ) {
        /**
         * Two instances are equal only when both weight and label match. This matches hashCode, so
         * the class behaves correctly as a map key or set member.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is WeightLabel) {
                return false
            }
            if (weight != other.weight) {
                return false
            }
            if (label != other.label) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = weight.hashCode()
            result = 31 * result + label.hashCode()
            return result
        }

        override fun toString(): String {
            // Builds decoded text, the weight, more decoded text, the label and a closing
            // parenthesis, in that order.
            return StringBuilder().apply {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(label)
                append(')')
            }.toString()
        }
    }

    companion object {
        @JvmStatic
        fun combineSubscription(s: String?): Int {
            if (s == null) {
                return 0
            }
            var accumulator = 0x2c
            for (char in s) {
                accumulator = (31 * accumulator + char.code)
            }
            return accumulator
        }

        @JvmStatic
        fun composeInvoice(context: Context?): Map<String, Int> {
            val results = linkedMapOf<String, Int>()
            // If any decoded keys are equal, a later put overwrites the earlier id, so the map can
            // end up with fewer than five entries.
            results[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623948
            results[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772038
            results[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166014
            results[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.xg46no
            results[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428482
            // The badge step runs only with a non-null context and when the decoded key is
            // present. Otherwise the plain map is returned.
            if (context != null && results.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val number = TimingLogger.lookupKey(byteArrayOf(), byteArrayOf(), results)
                // The cast throws if the looked-up value is not a Number.
                TimingLogger.applyBadge(number as Number, context, results, key)
            }
            return results
        }

        @JvmStatic
        fun loadFilter(list: List<String>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            var index = 0
            while (index < list.size) {
                val entry = list[index]
                TimingLogger.appendTo(entry, builder, '|')
                index += 1
            }
            return builder.toString()
        }

        @JvmStatic
        fun partitionCertificate(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) {
                return 0.0
            }
            val avg = ds.average()
            var index = 0
            var acc = 0.0
            while (index < ds.size) {
                val delta = ds[index] - avg
                acc = acc + delta * delta
                index = index + 1
            }
            val variance = acc / ds.size
            return Math.sqrt(variance)
        }
    }
}
