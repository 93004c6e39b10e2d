/*
 * Groups small stateless helpers on the companion object: string, byte and number transforms, hash
 * and pseudo-random mixers, and readers that pull values from Android resources through a Context.
 * No companion method shares state with another, so they can be called in any order. Most null
 * inputs return early with a fixed empty, zero or false result. The instance side only formats its
 * private fields through describe.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import android.util.TypedValue
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class SubscriptionMonitor {

    /**
     * The suffix is always ":6213", from revision.
     */
    fun describe(): String = marker + ":" + revision

    companion object {

        /**
         * The second reverse undoes the reversed loop, so each char is xored with 1 in its
         * original order: "ab" becomes "`c".
         */
        @JvmStatic
        fun balanceCollection(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            for (i in s.length - 1 downTo 0) {
                sb.append((s[i].toInt() xor 1).toChar())
            }
            return sb.reverse().toString()
        }

        /**
         * Lowercasing with Locale.US keeps results independent of the device locale, and the set
         * merges pieces that differ only in case.
         */
        @JvmStatic
        fun checkVoucher(s: String?): Set<String> {
            val result = mutableSetOf<String>()
            if (s == null) return result
            val parts = s.split(*charArrayOf())
            for (p in parts) if (p.isNotEmpty()) result.add(p.lowercase(Locale.US))
            return result
        }

        /**
         * Every item, the last included, is followed by '|': ["a","b"] gives "a|b|".
         */
        @JvmStatic
        fun compressFulfillment(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            list.forEach { item ->
                sb.append(item).append('|')
            }
            return sb.toString()
        }

        /**
         * With a context and the lookup key present, the entry for key is replaced by the integer
         * resource behind the stored id; otherwise raw ids are returned.
         */
        @JvmStatic
        fun copyRequest(context: Context?): Map<String, Int> {
            val map = mutableMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623954,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772044,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131167731,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131690448,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131428506
            )
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val resId = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())]!!
                map[key] = context.resources.getInteger(resId.toInt())
            }
            return map
        }

        /**
         * i = 5 gives [5, 8, 11, 14].
         */
        @JvmStatic
        fun createContact(i: Int): IntArray = IntArray(4) { it * 3 + i }

        /**
         * Works on a copy, leaving the caller's array unchanged; xor 0x50 is its own inverse, so a
         * second call restores the input.
         */
        @JvmStatic
        fun extractAttachment(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            return bytes.copyOf().also { output ->
                for (j in output.indices) {
                    output[j] = (output[j].toInt() xor 0x50).toByte()
                }
            }
        }

        /**
         * l = 0x3DDF xors to 0, a multiple of 9, so true.
         */
        @JvmStatic
        fun joinBackup(l: Long): Boolean = ((l xor 0x3DDFL) % 9L) == 0L

        /**
         * Both sizes are clamped to 0..32; outer length comes from i1, inner from i, and cell
         * [1][0] is 35 xor 35 = 0.
         */
        @JvmStatic
        fun measureClipboard(i: Int, i1: Int): Array<IntArray> {
            val rows = i.coerceAtLeast(0).coerceAtMost(32)
            val cols = i1.coerceAtLeast(0).coerceAtMost(32)
            return Array(cols) { x -> IntArray(rows) { y -> (x * 35) xor (y + 35) } }
        }

        /**
         * Needs two of four non-empty lookups; an unknown id throws rather than scoring zero.
         */
        @JvmStatic
        fun parseSecurity(context: Context?): Boolean {
            if (context == null) return false
            var score = 0
            if (context.resources.getResourceEntryName(2131623950).isNotEmpty()) score++
            if (context.resources.getResourceEntryName(2130772044).isNotEmpty()) score++
            if (context.resources.getResourceEntryName(2131167173).isNotEmpty()) score++
            if (context.getString(2131691120).isNotEmpty()) score++
            return score >= 2
        }

        /**
         * Type fills the high 32 bits and data the masked low 32; the string hash or 0 is then
         * xored in, sign-extended.
         */
        @JvmStatic
        fun readSession(context: Context?): Long {
            if (context == null) return 0L
            val tv = TypedValue()
            context.resources.getValue(2131167100, tv, true)
            val base = (tv.type.toLong() shl 32) xor (tv.data.toLong() and 0xffffffffL)
            return base xor (tv.string?.toString()?.hashCode() ?: 0).toLong()
        }

        /**
         * Divides by n: [2, 4] has mean 3 and squared deviations 1 + 1, giving sqrt(2 / 2) = 1.
         */
        @JvmStatic
        fun refreshTimeline(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var variance = 0.0
            for (v in ds) {
                val d = v - mean
                variance += d * d
            }
            return sqrt(variance / ds.size)
        }

        /**
         * A null s is rendered as "null"; s = "a", i = 3 gives a0=0, a1=18, a2=36.
         */
        @JvmStatic
        fun routeLocation(s: String?, i: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            val n = i.coerceAtLeast(0)
            for (k in 0 until n) {
                map["${s}${k}"] = k * 18
            }
            return map
        }

        /**
         * Wraps on overflow: "ab" gives 42*31+97 = 1399, then 1399*31+98 = 43467.
         */
        @JvmStatic
        fun serializeEvent(s: String?): Int {
            if (s == null) return 0
            var h = 42
            s.forEach { c -> h = h * 31 + c.code }
            return h
        }

        /**
         * A zero seed stays zero, and i <= 0 returns the seed.
         */
        @JvmStatic
        fun sortNetwork(seed: Long, i: Int): Long {
            var x = seed
            repeat(i.coerceAtLeast(0)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        /**
         * The low two bits choose each step: i = 0, i1 = 2 goes 0 to 21, then 21 (low bits 1) to
         * 10 + 1 = 11.
         */
        @JvmStatic
        fun transformPermission(i: Int, i1: Int): Int {
            var value = i
            repeat(i1.coerceAtLeast(0)) { idx ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x15
                    1 -> (value ushr 1) + idx
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (idx * 21)
                }
            }
            return value
        }

        /**
         * Reads 20 big-endian bytes and prints a in hex, b, d, then c in hex; a short or missing
         * resource reaches the catch.
         */
        @JvmStatic
        fun translatePayment(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                DataInputStream(context.resources.openRawResource(2131623954)).use { dis ->
                    val a = dis.readInt()
                    val b = dis.readInt()
                    val c = dis.readLong()
                    val d = dis.readInt()
                    Integer.toHexString(a) + ":" + b + ":" + d + ":" + java.lang.Long.toHexString(c)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 6213L
    private val defaultValues = intArrayOf(23, 184, 224)
}
