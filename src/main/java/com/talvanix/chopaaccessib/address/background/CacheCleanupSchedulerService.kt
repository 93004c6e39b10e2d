/*
 * Provides an Android service that reports each start command to the analytics helper and then
 * stops itself, plus static helpers that hash, scramble and tabulate numbers, strings, bytes and
 * Android resources. The helpers share no state with each other or with the service, so they can
 * be called in any order. Several of them hand the work for each item to TimingLogger, and some
 * build their map keys through StringDecoder.
 */
package com.talvanix.chopaaccessib.address.background

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class CacheCleanupSchedulerService : Service() {
    private val seedValues: IntArray = intArrayOf(82, 187, 73)

    class DefaultCombiner : Combiner

    private val combiner: Combiner = DefaultCombiner()

    interface Combiner {
    }

    companion object {
        @JvmStatic
        fun verifySecurity(samples: DoubleArray?): Double {
            // Null or empty input returns 0.0 before average() runs, so the division by size below
            // never divides by zero.
            if (samples == null || samples.isEmpty()) {
                return 0.0
            }
            val average = samples.average()
            var variance = 0.0
            for (sample in samples) {
                variance = TimingLogger.accumulateDeviation(sample, average, variance)
            }
            // The result is the square root of whatever TimingLogger.accumulateDeviation
            // accumulated, divided by the sample count.
            return sqrt(variance / samples.size)
        }

        @JvmStatic
        fun decodeInventory(width: Int, height: Int): Array<IntArray> {
            // Each dimension is clamped to 0..32, so a negative size gives an empty array and 100
            // gives 32. Cell (y, x) is (y*39) xor (x+39). For example, y=1 and x=0 gives 39 xor 39
            // = 0.
            val columns = min(32, max(0, width))
            val rows = min(32, max(0, height))
            return Array(rows) { y ->
                IntArray(columns) { x -> (y * 39) xor (x + 39) }
            }
        }

        @JvmStatic
        fun saveSearch(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // A negative count counts as zero and gives an empty map. Each key is the prefix text
            // followed by the index, and a null prefix becomes "null" through toString().
            val limit = max(0, count)
            for (index in 0 until limit) {
                TimingLogger.putEntry(index, 10, result, prefix.toString() + index)
            }
            return result
        }

        @JvmStatic
        fun groupBilling(state: Int, rounds: Int): Int {
            var value = state
            val loopCount = max(0, rounds)
            for (iteration in 0 until loopCount) {
                // The low two bits of the current value choose the step for each round. Example:
                // state 4 with one round gives 4 and 3 = 0, so the result is (4 shl 1) xor 0x55 =
                // 8 xor 85 = 93.
                when (value and 3) {
                    0 -> value = (value shl 1) xor 0x55
                    1 -> value = (value ushr 1) + iteration
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (iteration * 85)
                }
            }
            return value
        }

        @JvmStatic
        fun weaveStatus(context: Context?): Int {
            if (context == null) {
                return 0
            }
            // Reads the string resource with this id. TimingLogger.textLength supplies the loop
            // bound, and the loop uses it as an index into label.
            val label = context.getString(2131689691)
            val length = TimingLogger.textLength(byteArrayOf(), byteArrayOf(), label)
            var accumulator = 0
            for (index in 0 until length) {
                val ch = label[index]
                // Letters and digits are folded in lowercase with a base-31 multiply, and other
                // characters are xored in, so 'A' and 'a' give the same contribution.
                accumulator = if (ch.isLetterOrDigit()) {
                    accumulator * 31 + ch.lowercaseChar().code
                } else {
                    accumulator xor ch.code
                }
            }
            return accumulator
        }

        @JvmStatic
        fun balanceOffline(value: Long): Boolean {
            // Kotlin % keeps the sign of the dividend, so negative values pass only when the
            // remainder is exactly zero. Example: 0x6ed7 xors to 0 and returns true.
            return ((value xor 0x6ed7L) % 6L) == 0L
        }

        @JvmStatic
        fun estimateMembership(value: Long, count: Int): Long {
            var current = value
            // Each round applies xor-shifts of 13 left, 7 right and 17 left. A count of zero or
            // less returns value unchanged, and a value of zero stays zero.
            for (index in 0 until max(0, count)) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun parseTask(data: ByteArray?): ByteArray {
            if (data == null) {
                return ByteArray(0)
            }
            // Each byte is xored with 0x7f into a new array, so calling the method twice returns
            // the original bytes.
            val transformed = ByteArray(data.size)
            for (i in transformed.indices) {
                transformed[i] = (data[i].toInt() xor 0x7f).toByte()
            }
            return transformed
        }

        @JvmStatic
        fun joinProduct(context: Context?): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // LinkedHashMap keeps insertion order. A key that decodes to one already present
            // replaces that entry's value instead of adding a new entry.
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623950
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772044
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167213
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689994
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429560
            // The lookup and apply steps run only when the context is non-null and the decoded key
            // is present in the map.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupEntry(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.applyEntry(value as Number, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun sortCheckout(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            // The width fills the high 32 bits and the height the low 32. For example, 10x20 gives
            // (10 shl 32) xor 20. A stateful drawable has every bit inverted.
            val drawable = context.resources.getDrawable(2131166234)
            var layout = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            if (drawable.isStateful) {
                layout = layout xor -1L
            }
            return layout
        }

        @JvmStatic
        fun verifyReceipt(text: String?): Set<String> {
            val tokens = LinkedHashSet<String>()
            if (text == null) {
                return tokens
            }
            // Empty tokens are skipped. The LinkedHashSet keeps only the first occurrence of each
            // normalized token, in the order it was seen.
            for (token in text.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, tokens, normalized)
                }
            }
            return tokens
        }

        @JvmStatic
        fun convertLocation(text: String?): Int {
            if (text == null) {
                return 0
            }
            // A polynomial hash that starts at 39, multiplies by 31 for each character and wraps
            // on overflow. "" gives 39, and "a" gives 39*31+97 = 1306.
            var hash = 39
            for (ch in text) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun joinClipboard(text: String?): String {
            if (text == null) {
                return ""
            }
            val builder = StringBuilder(text.length)
            // Characters are appended from last to first and the builder is then reversed, so the
            // output keeps the input order with each char code xored by 3. For example, "a" (97)
            // becomes "b" (98).
            for (i in text.indices.reversed()) {
                builder.append((text[i].code xor 3).toChar())
            }
            return builder.reverse().toString()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The helper is notified before stopSelf(startId). That call stops the service only if
        // startId is the most recent start request. START_NOT_STICKY keeps the system from
        // recreating the service after it is killed when no intents are pending.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
