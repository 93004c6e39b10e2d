package com.talvanix.chopaaccessib.bridge

import android.content.Context
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

/**
 * Assorted helpers: xorshift mixing, byte masking, resource checks and simple tables.
 */
class MessageEvaluator {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 78962L
    private val seedValues: IntArray = intArrayOf(93, 19, 81)

    fun describe(): String {
        return marker + ":" + revision
    }

    companion object {

        /**
         * Returns a copy of the bytes with each byte XORed with a fixed mask (0x43).
         */
        @JvmStatic
        fun aggregateMetadata(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val mask = 'C'.code.toByte()
            val result = bytes.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor mask.toInt()).toByte()
            }
            return result
        }

        /**
         * Applies the xorshift step (13, 7, 17) the given number of times.
         */
        @JvmStatic
        fun extractEvent(seedBase: Long, salt: Int): Long {
            var x = seedBase
            val loops = maxOf(0, salt)
            repeat(loops) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        /**
         * True when the value XORed with 0x10D0F leaves no remainder modulo 4.
         */
        @JvmStatic
        fun convertCatalog(seed: Long): Boolean {
            return (seed xor 0x10D0FL) % 4L == 0L
        }

        /**
         * Builds four values spaced 11 apart, starting at the given base.
         */
        @JvmStatic
        fun downloadPlayer(base: Int): IntArray {
            val n = 4
            val r = IntArray(n) { i -> i * 11 + base }
            return r
        }

        /**
         * Fills a map with one entry per index, keyed by the seed followed by the index.
         */
        @JvmStatic
        fun sortTelemetry(seed: String?, countParam: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val count = maxOf(0, countParam)
            repeat(count) { i ->
                TimingLogger.putIndexed(i, 18, map, seed + i)
            }
            return map
        }

        /**
         * Builds a table of resource ids and, given a context, resolves one of its entries.
         */
        @JvmStatic
        fun dispatchCache(context: Context?): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623952
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772046
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167107
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689718
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429040
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val entry = TimingLogger.getEntry(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.applyEntry(entry as Number, context, map, key)
            }
            return map
        }

        /**
         * Counts non-empty resource names and strings; true when at least two are present.
         */
        @JvmStatic
        fun parseQueue(c: Context?): Boolean {
            if (c == null) return false
            var s = 0

            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), c.resources.getResourceEntryName(2131623953)) > 0) s++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), c.resources.getResourceEntryName(2130772041)) > 0) s++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), c.resources.getResourceEntryName(2131166955)) > 0) s++

            val str = c.getString(2131690307)
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), str) > 0) s++

            return (s >= 2)
        }

        /**
         * Splits the input into tokens and collects the non-empty ones after a case conversion.
         */
        @JvmStatic
        fun normalizeNavigation(raw: String?): Set<String> {
            val out = linkedSetOf<String>()
            if (raw != null) {
                val tokens = raw.split(*charArrayOf())
                tokens.forEach { t ->
                    if (t.isNotEmpty()) {
                        val locale = Locale.US
                        val k = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, t, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), k, out, k)
                    }
                }
            }
            return out
        }
    }
}
