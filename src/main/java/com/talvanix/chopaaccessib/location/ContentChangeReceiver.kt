/*
 * Receives broadcasts: onReceive passes each one to an analytics push-tracking helper and, when an
 * intent is present, to TimingLogger tagged with the class's simple name. The companion holds
 * standalone static helpers that hash resources and strings, build small arrays and maps, join
 * strings and compute a standard deviation. They read no receiver state and can be called in any
 * order.
 */
package com.talvanix.chopaaccessib.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class ContentChangeReceiver : BroadcastReceiver() {

    class SeedConfig(val weight: Int, val label: String)

    private val seedValue: SeedConfig = SeedConfig(7, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val defaultValues: IntArray = intArrayOf(7, 118, 232)

    override fun onReceive(context: Context?, intent: Intent?) {
        /**
         * The tracking helper gets every broadcast, even when the context or intent is null,
         * because it runs before the null check.
         */
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // 记录广播接收事件
        if (intent != null) {
            val logTag = ContentChangeReceiver::class.java.simpleName
            TimingLogger.logBroadcast(byteArrayOf(), byteArrayOf(), logTag, logTag, 23, intent)
        }
    }


    companion object {

        @JvmStatic
        fun partitionProduct(context: Context?): Int {
            var result: Int
            // With a context, the seed is the title's hashCode xor a keyed hash of the same title.
            // Without a context, only the fixed constant is used, rotated left by 3 at the end.
            if (context != null) {
                val title = context.getString(R.string.age_restriction_title)
                val keyed = TimingLogger.hashWithKey(byteArrayOf(), byteArrayOf(), title, 1424210789)
                result = title.hashCode() xor keyed
            } else {
                result = -508247045
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166587)
                result = result.rotateLeft(5) xor entryName.length
            }

            return result.rotateLeft(3)
        }

        /**
         * Hashes the bytes of a raw resource; if it can't be read, a fixed mask is mixed in instead.
         */
        @JvmStatic
        fun loadConfig(context: Context?): Int {
            // Each byte is masked to 0..255 and xored with hash*33, and Int overflow wraps. For
            // example, a first byte of 1 gives 343*33 = 11319, xor 1 = 11318.
            var hash = 343
            if (context != null) {
                try {
                    context.resources.openRawResource(2131623953).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            // read returns -1 at end of stream, and a zero-byte read just loops
                            // again.
                            if (read < 0) break
                            for (i in 0 until read) {
                                hash = (buffer[i].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception keeps the bytes hashed so far and xors in the mask.
                    hash = hash xor 0x7f0e0011
                }
                // This final mixing runs only with a context, so a null context returns 343
                // unchanged.
                hash = 0x7f0f00ec xor
                    ((hash.rotateLeft(3) xor 0x7f01004e).rotateLeft(5) xor 0x7f07095b).rotateLeft(7)
            }
            return hash
        }

        /**
         * Builds base, base+6, base+12 and base+18, so base 1 gives [1, 7, 13, 19].
         */
        @JvmStatic
        fun createTracking(base: Int): IntArray = IntArray(4) { it * 6 + base }

        @JvmStatic
        fun partitionArchive(text: String?): Int {
            // Uses seed 44 and multiplier 31, with wrapping overflow. An empty string gives 44,
            // and "ab" gives 44*31+97 = 1461, then 1461*31+98 = 45389.
            if (text == null) return 0
            var hash = 44
            for (c in text) {
                hash = hash * 31 + c.code
            }
            return hash
        }

        /**
         * Joins the entries with '|' separators.
         */
        @JvmStatic
        fun List<String?>?.allocateReward(): String {
            return when (this) {
                null -> ""
                else -> {
                    val sb = StringBuilder()
                    for (str in this) {
                        // Each entry is cast to String, so a null entry throws. An empty list
                        // yields "".
                        TimingLogger.appendWithSeparator(str as String, sb, '|')
                    }
                    sb.toString()
                }
            }
        }

        /**
         * Standard deviation of the values.
         */
        @JvmStatic
        fun estimateNetwork(values: DoubleArray?): Double {
            return when {
                values == null || values.isEmpty() -> 0.0 // 返回0.0，因为数据为空或为0
                else -> {
                    var sum = 0.0
                    var i = 0
                    val mean = values.average()
                    val size = values.size
                    while (i < size) {
                        val value = values[i]
                        sum = TimingLogger.accumulateSquaredDeviation(value, mean, sum)
                        i++
                    }
                    // Divides the sum by n rather than n-1.
                    val variance = sum / values.size
                    val stdDev = Math.sqrt(variance)
                    stdDev
                }
            }
        }


        /**
         * The xor is applied first, then the result is checked for divisibility by 3. Kotlin's %
         * keeps the dividend's sign, so negative multiples also match; acc 0 gives 21234, which is
         * divisible, so the result is true.
         */
        @JvmStatic
        fun resolveInbox(acc: Long): Boolean =
            (acc.xor(0x52f2) % 3) == 0L

        @JvmStatic
        fun archiveOffline(prefix: String?, seedCode: Int): MutableMap<String, Int> {
            return mutableMapOf<String, Int>().apply {
                // max turns a negative seedCode into zero entries. A null prefix concatenates as
                // "null", giving keys like "null0".
                for (i in 0 until max(0, seedCode)) {
                    TimingLogger.putIndexedEntry(i, 18, this, prefix + i)
                }
            }
        }
    }

}
