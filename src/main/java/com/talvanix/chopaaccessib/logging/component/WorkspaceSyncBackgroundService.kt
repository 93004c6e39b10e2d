/*
 * The service does no background work of its own: each start command is reported to
 * PushAutoTrackHelper, then the service stops itself for that start ID, and binding is refused by
 * returning null. The companion object holds static helpers that do not call one another and
 * cannot read the instance fields: a byte mask, a string join, a modulo test, resource-based
 * string building, an arithmetic sequence and map filling.
 */
package com.talvanix.chopaaccessib.logging.component

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class WorkspaceSyncBackgroundService : Service() {
    private val defaultValues = intArrayOf(47, 160, 68)
    private val seedValue = SeedValue(
        47,
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    data class SeedValue(val weight: Int, val label: String) {
        override fun toString(): String {
            return TimingLogger.closeWith(StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())), label, ')')
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if no newer start has arrived, and
        // START_NOT_STICKY keeps the system from recreating it after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        /**
         * Each byte is XORed with 127, so applying the function twice gives back the input; for
         * example 0x01 becomes 0x7E. Null input gives an empty array.
         */
        @JvmStatic
        fun aggregateVoucher(input: ByteArray?): ByteArray = (input ?: byteArrayOf()).map { (it.toInt() xor 127).toByte() }.toByteArray()

        @JvmStatic
        fun assembleSubscription(sequence: List<String>?): String {
            // A null list returns at once, while an empty list reaches the end with an empty
            // builder.
            if (sequence == null) return ""
            val builder = StringBuilder()
            for (item in sequence) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun catalogComment(value: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so a negative XOR result gives a
            // remainder from -5 to 0. Only exact multiples of 6 return true; value 56185 XORs to 0
            // and returns true.
            val scrambled = (value xor 56185L) % 6L
            return scrambled == 0L
        }

        @JvmStatic
        fun enqueueCoupon(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceValue(res, 2131623953, builder, '/', 2131623953)
            TimingLogger.appendResourceSegment(builder, ':', res, 2131166146, '#')
            return TimingLogger.appendStringAndBuild(context, 2131691363, builder)
        }

        /**
         * Gives four values spaced 12 apart starting at count; count 5 gives [5, 17, 29, 41].
         */
        @JvmStatic
        fun joinReport(count: Int): IntArray = IntArray(4) { count + it * 12 }

        @JvmStatic
        fun resolveDelivery(prefix: String?, amount: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A zero or negative amount is clamped to no iterations, giving an empty map. Keys are
            // prefix plus index, and a null prefix is written as the text "null".
            for (index in 0 until kotlin.math.max(0, amount)) {
                TimingLogger.putScaled(index, 19, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun selectUser(buffer: Context?): IntArray {
            val source = intArrayOf()
            return source.apply { sort() }
        }
    }
}
