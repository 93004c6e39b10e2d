/*
 * Gathers unrelated helpers: an instance that formats a marker and revision, plus companion
 * functions that either work on Android resources through a Context or transform their arguments
 * with plain arithmetic and string steps. assembleInbox builds a map of resource ids and hands it
 * to TimingLogger, composeProduct counts TimingLogger matches on resource entry names, and
 * refreshMetadata reads a fixed binary layout from a raw resource. The companion functions share
 * no state, and none needs to be called before another.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class DeliveryHandler {
    /**
     * Holds whatever StringDecoder.decode returns for these arguments; describe prints it.
     */
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 74979L
    private val seedValues = intArrayOf(88, 148, 187)

    /**
     * state is a plain constructor parameter without val, so the cursor keeps no property.
     */
    class DeliveryCursor(state: Long)

    private val cursor = DeliveryCursor(72434L)

    /**
     * Joins marker and revision with a colon, giving marker followed by ":74979".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        /**
         * Insertion order is kept; if two decoded keys are equal, the later put replaces the
         * earlier value, so the map can hold fewer than five entries.
         */
        @JvmStatic
        fun assembleInbox(context: Context?): Map<String, Int> {
            val vals = linkedMapOf<String, Int>()
            vals[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623950
            vals[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.anim.xgj2
            vals[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166617
            vals[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.xg30ll
            vals[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429287
            // The same map comes back in every case; the TimingLogger calls only run with a
            // context and when probe is one of the keys.
            if (context == null) return vals
            val probe = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (!vals.containsKey(probe)) return vals
            val name = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val id = TimingLogger.findLatest(byteArrayOf(), byteArrayOf(), vals)
            TimingLogger.reportLookup(id, context, vals, name)
            return vals
        }

        // Scrambles the value for the given number of rounds, picking the step by its low two bits.
        @JvmStatic
        fun checkToken(seed: Int, rounds: Int): Int {
            var value = seed
            // A negative rounds count becomes zero, so the seed comes back unchanged.
            val safe = Math.max(0, rounds)
            for (index in 0 until safe) {
                // For seed 4 and one round: 4 and 3 is 0, so the result is (4 shl 1) xor 0x55,
                // which is 8 xor 85 = 93.
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x55
                    1 -> (value ushr 1) + index
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (index * 0x55)
                }
            }
            return value
        }

        // True when at least two of the resource names or the string match.
        @JvmStatic
        fun composeProduct(context: Context?): Boolean {
            if (context == null) return false
            var hits = 0
            // getResourceEntryName throws Resources.NotFoundException for an unknown id, and
            // nothing here catches it.
            val n1 = context.resources.getResourceEntryName(2131623950)
            if (TimingLogger.matchCount(byteArrayOf(), byteArrayOf(), n1) > 0) {
                hits++
            }
            val n2 = context.resources.getResourceEntryName(2130772037)
            if (TimingLogger.matchCount(byteArrayOf(), byteArrayOf(), n2) > 0) {
                hits++
            }
            val n3 = context.resources.getResourceEntryName(R.drawable.gj1m)
            if (TimingLogger.matchCount(byteArrayOf(), byteArrayOf(), n3) > 0) {
                hits++
            }
            val appLabel = context.getString(2131689708)
            if (TimingLogger.matchCount(byteArrayOf(), byteArrayOf(), appLabel) > 0) {
                hits++
            }
            return hits >= 2
        }

        /**
         * Builds a grid of h rows by w columns, each clamped to 0..32. Each cell is (x + 0x57) xor
         * (y * 0x57); for x=1, y=1 that is 0x58 xor 0x57 = 15.
         */
        @JvmStatic
        fun decryptMedia(width: Int, height: Int): Array<IntArray> {
            val w = Math.max(0, Math.min(32, width))
            val h = Math.max(0, Math.min(32, height))
            // Empty rows are placeholders that the loop replaces.
            val out = Array(h) { IntArray(0) }
            for (y in 0 until h) {
                val row = IntArray(w)
                for (x in 0 until w) {
                    row[x] = (x + 0x57) xor (y * 0x57)
                }
                out[y] = row
            }
            return out
        }

        /**
         * Returns 0.0 for null or empty input. Otherwise it folds each sample and the mean through
         * TimingLogger.squaredDiffSum, starting from 0.0, and returns the square root of that
         * total divided by the sample count.
         */
        @JvmStatic
        fun encryptDatabase(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var sq = 0.0
            for (s in samples) {
                sq = TimingLogger.squaredDiffSum(s, mean, sq)
            }
            return kotlin.math.sqrt(sq / samples.size)
        }

        /**
         * A base-31 rolling hash seeded with 49 whose overflow wraps. Null gives 0, empty gives
         * 49, and "A" gives 31*49+65 = 1584.
         */
        @JvmStatic
        fun formatTask(text: String?): Int {
            if (text == null) return 0
            var acc = 49
            for (ch in text) {
                acc = 31 * acc + ch.code
            }
            return acc
        }

        @JvmStatic
        fun mergeDelivery(stamp: Long): Boolean {
            // A stamp of 0x303E mixes to 0 and so returns true; Kotlin's % keeps the sign, so
            // negative multiples of 3 also return true.
            val mixed = stamp xor 0x303EL
            return mixed % 3L == 0L
        }

        @JvmStatic
        fun mergeVideo(prefix: String?, count: Int): Map<String, Int> {
            val vals = linkedMapOf<String, Int>()
            val total = Math.max(0, count)
            // A null prefix turns the keys into "null0", "null1" and so on; a non-positive count
            // gives an empty map.
            for (i in 0 until total) {
                TimingLogger.putEntry(i, 9, vals, prefix + i)
            }
            return vals
        }

        // Reads int, int, long, int from the raw resource and joins them with ':'.
        @JvmStatic
        fun refreshMetadata(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian, 20 bytes in all; a shorter resource throws
                // EOFException, which is caught below. With version 255, build 3, stamp 16 and
                // flags 1 the result is "ff:3:1:10".
                DataInputStream(context.resources.openRawResource(2131623952)).use { input ->
                    val version = input.readInt()
                    val build = input.readInt()
                    val stamp = input.readLong()
                    val flags = input.readInt()
                    val versionHex = Integer.toHexString(version)
                    val stampHex = java.lang.Long.toHexString(stamp)
                    "$versionHex:$build:$flags:$stampHex"
                }
            } catch (e: Exception) {
                // Any failure returns the same decoded fallback as a null context.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // XORs every character with 0x11, keeping the original order.
        @JvmStatic
        fun registerInventory(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            for (c in input.reversed()) {
                // 'a' (0x61) becomes 'p' (0x70); running the function twice restores the input.
                sb.append((c.code xor 0x11).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun saveEvent(values: List<String>?): String {
            // Null and empty lists both yield ""; the separator handling sits in appendJoined.
            if (values == null) return ""
            val sb = StringBuilder()
            for (item in values) TimingLogger.appendJoined(item, sb, '|')
            return sb.toString()
        }

        @JvmStatic
        fun verifyInvoice(base: Int): IntArray {
            val out = IntArray(4)
            for (i in 0..3) {
                out[i] = base + i * 4
            }
            return out
        }
    }
}
