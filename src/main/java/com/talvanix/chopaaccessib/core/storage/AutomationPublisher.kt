/*
 * Keeps a marker and a revision that describe joins with a colon. The companion object adds static
 * helpers that act only on their arguments. They hash strings, join lists with '|', measure the
 * spread of a double array, build maps of prefixed keys and arithmetic sequences, test a Long
 * against a mask, and read Android resources. None of the helpers touches instance state.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import unnamed.StringDecoder
import unnamed.TimingLogger
import kotlin.math.sqrt

class AutomationPublisher {
    private val marker = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
    private val revision = 55089L
    private val weights = intArrayOf(93, 130, 123)
    companion object {
        // Root mean square deviation from the average; 0.0 for null or empty input.
        @JvmStatic
        fun combineConfig(values: DoubleArray?): Double {
            // Divides by values.size, so an array of one element always gives 0.0.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var sumSq = 0.0
            for (v in values) {
                sumSq = TimingLogger.addSquaredDeviation(v, avg, sumSq)
            }
            return sqrt(sumSq / values.size)
        }

        @JvmStatic
        fun decompressBookmark(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A zero or negative count gives an empty map. Each index is passed along with 3 and
            // the key prefix + i, and a null prefix produces keys like "null0".
            for (i in 0 until maxOf(0, count)) {
                TimingLogger.putEntry(i, 3, map, prefix + i)
            }
            return map
        }

        @JvmStatic
        fun groupMembership(items: List<String>?): String {
            // Null gives "". Otherwise the items are appended through TimingLogger.appendJoined
            // with '|' as the separator.
            if (items == null) return ""
            val sb = StringBuilder()
            for (v in items) {
                TimingLogger.appendJoined(v, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun prepareUser(text: String?): Int {
            if (text == null) return 0
            // Seeded with 37 and multiplied by 31, so "A" gives 37*31+65 = 1212, and overflow
            // wraps.
            var hash = 37
            for (ch in text) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun routeDownload(context: Context?): IntArray {
            // The result is an empty array for any context.
            return intArrayOf().sorted().toIntArray()
        }

        @JvmStatic
        fun scanCatalog(base: Int): IntArray {
            // A base of 0 gives [0, 7, 14, 21].
            return IntArray(4) { index -> base + index * 7 }
        }

        @JvmStatic
        fun selectProduct(code: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so a negative xor result passes only when it
            // is an exact multiple of 6. A code of 0xCAC0 xors to 0 and returns true.
            return (code xor 0xCAC0L) % 6 == 0L
        }

        @JvmStatic
        fun syncOffline(context: Context?): String {
            // A null context gives "". Otherwise the returned string is whatever the final
            // appendLocal call yields.
            return context?.let {
                val res = it.resources
                val sb = StringBuilder()
                TimingLogger.appendResource(res, 2131623945, sb, '/', 2131623945)
                TimingLogger.appendResourceEntry(sb, ':', res, 2131167852, '#')
                TimingLogger.appendLocal(it, 2131691441, sb)
            } ?: ""
        }
    }
    /**
     * Joins the marker and the revision 55089 with a colon.
     */
    fun describe(): String = "$marker:$revision"
}
