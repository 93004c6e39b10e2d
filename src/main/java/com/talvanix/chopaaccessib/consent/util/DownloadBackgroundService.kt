/*
 * Holds a service that stops as soon as it is started, plus standalone static helpers on its
 * companion that share no state. The service only reports each start to the analytics tracker and
 * then stops. Each helper returns a value computed from its arguments, mostly with xor, shifts or
 * 31-based folds. Null input yields a zero or empty result in all of them except
 * normalizeSecurity, which still builds its map.
 */
package com.talvanix.chopaaccessib.consent.util

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.max

class DownloadBackgroundService : Service() {

    /**
     * Reports the start before stopping; stopSelf(startId) only stops if no newer start has
     * arrived, and START_NOT_STICKY keeps the system from recreating the service after it is
     * killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        stopSelf(startId)
        return START_NOT_STICKY
    }
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private val defaultValues = intArrayOf(95, 19, 68)

    companion object{
        @JvmStatic
        fun allocateStatus(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val mean = values.average()
            val variance = values.fold(0.0) { acc, value ->
                acc + (value - mean) * (value - mean)
            }
            return kotlin.math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun balanceContent(context: Context?): Int {
            if (context == null)
                return 0
            // Letters and digits multiply the total by 31 and add the lowercased code, while other
            // characters xor in their code: "a!" gives 97, then 97 xor 33 = 64.
            return context.getString(2131690133)
                .fold(0) { acc, c ->
                    if (c.isLetterOrDigit()) (acc * 31 + c.lowercaseChar().code) else (acc xor c.code)
                }
        }

        @JvmStatic
        fun calculateReceipt(value: String?): String {
            if (value == null) {
                return ""
            }
            // 'A' (65) becomes 'P' (80), and applying it twice restores the input.
            return value.map { it.code xor 0x11 }
                .joinToString("") {
                    it.toChar().toString()
                }

        }

        // Applies the given number of xorshift rounds to the seed.
        @JvmStatic
        fun catalogFilter(seed: Long, rounds: Int): Long {
            var x = seed
            var i = 0
            // Negative rounds clamp to zero, which returns the seed unchanged; a zero seed stays
            // zero.
            val max = max(0, rounds)
            while (i < max) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
                i++
            }
            return x
        }

        @JvmStatic
        fun convertImport(input: String?): Set<String> {
            return input?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.mapTo(mutableSetOf()) {
                    it.lowercase(Locale.US)
                } ?: mutableSetOf()
        }

        @JvmStatic
        fun createChannel(value: String?): Int {
            if (value == null) {
                return 0
            }
            var result = 22
            for (space in value) {
                // Starting at 22, "ab" gives 22 * 31 + 97 = 779, then 779 * 31 + 98 = 24247; Int
                // overflow wraps.
                result = (result * 31) + space.code
            }
            return result

        }

        @JvmStatic
        fun decodeFeedback(nonce: Long): Boolean {
            val x = nonce xor 0x12A83L
            // True when nonce's low three bits match those of 0x12A83 (binary 011): nonce 3 gives
            // 0x12A80, which is divisible by 8.
            return (x % 8L) == 0L
        }

        @JvmStatic
        fun normalizeSecurity(context: Context?): MutableMap<String, Int> {
            val map = mutableMapOf<String, Int>().apply {
                this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623946
                this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772045
                this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167293
                this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689938
                this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428014

            }
            // Needs both a context and the key; the as Number cast throws ClassCastException for a
            // non-numeric value.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.getMapValue(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.putWithContext(value as Number, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun observePlayer(rows: Int, columns: Int): Array<IntArray> {
            // Cell [1][0] is 3 xor 3 = 0.
            val r = max(0, minOf(32, rows))
            val c = max(0, minOf(32, columns))
            return Array(r) { i ->
                IntArray(c) { j -> (j + 3) xor (i * 3) }
            }
        }

        @JvmStatic
        fun reconcileCamera(items: List<String?>?): String {
            if (items == null)
                return ""
            val sb = StringBuilder()
            // Every item, the last included, is followed by '|', and a null item appends "null".
            for (i in items){
                sb.append(i as String?)
                sb.append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun serializeMigration(data: ByteArray?): ByteArray {
            if (data == null) {
                return byteArrayOf()
            }

            return data.map { (it.toInt() xor 0x38).toByte() }.toByteArray()
        }

        @JvmStatic
        fun uploadOffline(seed: Int, rounds: Int): Int {
            var x = seed
            var i = 0
            val max = max(0, rounds)
            while (i < max) {
                // The low two bits pick the step: seed 0 goes to 188, which also ends in 00, so
                // round two gives 376 xor 188 = 452.
                val s = x and 3
                x = when (s) {
                    0 -> (x shl 1) xor 0xBC
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (i * 188)
                }
                i++
            }
            return x
        }

        @JvmStatic
        fun writeReport(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val drawable = context.resources.getDrawable(2131167107)
            // The height is masked so a negative value can't sign-extend over the width: 2 by 3
            // gives 0x0000000200000003, complemented if the drawable is stateful.
            val acc = ((drawable.intrinsicWidth.toLong() shl 32) xor
                    (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL))
            return if (drawable.isStateful) acc.inv() else acc
        }

    }
}
