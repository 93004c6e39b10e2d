/*
 * Gathers independent static helpers, each exposed to Java through @JvmStatic, next to a small
 * instance whose describe() joins a decoded marker with a fixed revision. The helpers share no
 * state and need no call order. Several hand their per-item work to TimingLogger and only loop,
 * clamp or null-check around it. Two read Android resources from a Context and skip them when it
 * is null.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class CalendarCache {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 33433L
    private val seedValues = intArrayOf(60, 67, 19)

    class CalendarCacheSeed(val weight: Int, val label: String)

    private val seedValue = CalendarCacheSeed(60, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun assembleCertificate(base: Int): IntArray {
            // Builds four values spaced by 4 from base; base 10 gives [10, 14, 18, 22].
            val result = IntArray(4)
            for (index in 0 until 4) {
                result[index] = index * 4 + base
            }
            return result
        }

        @JvmStatic
        fun downloadDevice(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count yields an empty map; a null prefix still concatenates, so keys read
            // "null0", "null1" and so on.
            val max = maxOf(0, count)
            for (index in 0 until max) {
                TimingLogger.putEntry(index, 12, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun encryptBilling(list: List<String?>?): String {
            // A null list gives an empty string, but a null element makes the String cast throw.
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                TimingLogger.appendWithSeparator(item as String, builder, '|')
            }
            val result: String = builder.toString()
            return result
        }

        @JvmStatic
        fun indexPayment(context: Context?): Boolean {
            var result = false
            // Without a context no resource is read and the result stays false.
            if (context != null) {
                // Counts how many of the checked resources match; two or more is a hit
                val resourceEntryName = context.resources.getResourceEntryName(2131623949)
                var count = if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), resourceEntryName) > 0) 1 else 0
                val resourceEntryName1 = context.resources.getResourceEntryName(2130772044)
                if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), resourceEntryName1) > 0) {
                    count++
                }
                val resourceEntryName2 = context.resources.getResourceEntryName(2131166448)
                if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), resourceEntryName2) > 0) {
                    count++
                }
                val string = context.getString(2131690310)
                if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), string) > 0) {
                    count++
                }
                // Four names are scored, so two positive scores give true while one gives false.
                if (count >= 2) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        fun indexReport(text: String?): Int {
            var index = 0
            if (text != null) {
                // Hash starts at 75 and grows by 31 per character, wrapping silently on Int
                // overflow; "ab" gives (75*31+97)*31+98 = 75180, an empty string gives 75, and
                // null returns 0.
                var hash = 75
                while (index < text.length) {
                    val c = text[index]
                    index++
                    hash = hash * 31 + c.code
                }
                index = hash
            }
            return index
        }

        @JvmStatic
        fun mergeReward(context: Context?): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623948
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772038
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166385
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690732
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428472
            // All five entries are put first; TimingLogger.applyEntry runs only with a context and
            // that key present, and a non-Number lookup result makes the cast throw.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value: Any = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.applyEntry(value as Number, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun scheduleCredential(values: DoubleArray?): Double {
            var result = 0.0
            if (values != null) {
                // Null or empty input returns 0.0; otherwise the accumulated sum is divided by the
                // element count before the square root.
                if (values.isNotEmpty()) {
                    val mean = values.average()
                    var sum = 0.0
                    for (v in values) {
                        sum = TimingLogger.addSquaredDeviation(v, mean, sum)
                    }
                    result = sqrt(sum / values.size)
                }
            }
            return result
        }
    }
}
