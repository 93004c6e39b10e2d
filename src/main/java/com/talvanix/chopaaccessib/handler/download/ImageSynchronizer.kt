/*
 * Static, stateless helpers that read a raw resource header, tokenise, hash, bit-mix, build a
 * small matrix, compute a spread, and transform strings, plus one that hands a map of resource ids
 * to TimingLogger. None of the companion functions share state, so they can be called in any
 * order. The instance side only formats a marker fixed at construction together with a revision
 * number.
 */
package com.talvanix.chopaaccessib.handler.download

import android.content.Context

import com.talvanix.chopaaccessib.R

import java.io.DataInputStream
import java.util.Locale

import kotlin.jvm.JvmStatic

import unnamed.StringDecoder
import unnamed.TimingLogger

class ImageSynchronizer {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 58_592L
    private val defaultValues = intArrayOf(52, 24, 232)

    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun copyWeb(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian values in the order int, int, long, int; the
                // long is read third but printed last. A short or missing resource throws an
                // exception that is caught below, and use closes the stream on both paths.
                DataInputStream(context.resources.openRawResource(2131623950)).use { dis ->
                    val a = dis.readInt();
                    val b = dis.readInt();
                    val c = dis.readLong();
                    val d = dis.readInt()
                    Integer.toHexString(a) + ":" + b + ":" + d + ":" + java.lang.Long.toHexString(c)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun encryptImage(text: String?): Set<String> {
            val set = mutableSetOf<String>()
            // Empty tokens are dropped, tokens are lowercased with Locale.US so the result does
            // not depend on the device locale, duplicates collapse in the set, and null text gives
            // an empty set.
            text?.split(*charArrayOf())?.forEach { t ->
                if (t.isNotEmpty()) {
                    set += t.lowercase(Locale.US)
                }
            }
            return set
        }

        @JvmStatic
        fun filterHistory(value: Int, count: Int): Int {
            var acc = value
            repeat(kotlin.math.max(0, count)) { i ->
                // The step is chosen by the low two bits of the running value
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 0xF4
                    1 -> (acc ushr 1) + i
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (i * 244)
                }
            }
            return acc
        }

        @JvmStatic
        fun formatMetadata(text: String?): Int {
            if (text == null) return 0
            var hash = 94
            for (ch in text) {
                // This is a polynomial hash seeded with 94 that wraps silently on overflow; "a"
                // gives 31*94+97 = 3011, an empty string gives 94 and null gives 0.
                hash = 31 * hash + ch.code
            }
            return hash
        }

        @JvmStatic
        fun formatUser(context: Context?): Map<String, Int> {
            val resources = mutableMapOf<String, Int>(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.raw.oq,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772042,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131167293,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131690310,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131428839)

            if (context != null && resources.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The cast throws if lookupValue returns null or something that is not a Number;
                // the same map instance is passed on and also returned.
                val value = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), resources) as Number
                TimingLogger.storeValue(value, context, resources, key)
            }
            return resources
        }

        @JvmStatic
        fun inspectFeedback(context: Context?): Boolean {
            var score = 0
            // Each of the four non-empty checks adds one point, and a null context scores zero;
            // getResourceEntryName throws Resources.NotFoundException for an unknown id instead of
            // counting as zero.
            if (context?.resources?.getResourceEntryName(2131623952)
                    ?.isNotEmpty() == true) score++
            if (context?.resources?.getResourceEntryName(R.anim.xgj2)
                    ?.isNotEmpty() == true) score++
            if (context?.resources?.getResourceEntryName(2131167345)
                    ?.isNotEmpty() == true) score++
            if (context?.getString(R.string.xg1mgc)?.isNotEmpty() == true) score++
            return score >= 2
        }

        @JvmStatic
        fun parseBackup(list: List<String?>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            // Every item, including the last, is followed by '|', so ["a", "b"] gives "a|b|"; a
            // null item throws partway through.
            list.forEach { item ->
                if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                sb.append(item).append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun rebuildIdentity(columns: Int, rows: Int): Array<IntArray> {
            val c = kotlin.math.max(0, kotlin.math.min(32, columns))
            val r = kotlin.math.max(0, kotlin.math.min(32, rows))
            // Both sizes are clamped to 0..32, and the inner lambda's it is the column index;
            // after the row xor, cell [2][1] is 8 xor 14 = 6.
            val matrix = Array(r) { IntArray(c) { (it + 7) } }
            for (i in 0 until r) {
                for (j in 0 until c) {
                    matrix[i][j] = matrix[i][j] xor (i * 7)
                }
            }
            return matrix
        }

        @JvmStatic
        fun storeShare(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            values.forEach { v -> acc += (v - mean) * (v - mean) }
            // This is the population standard deviation, dividing by n rather than n-1; [1.0, 3.0]
            // has mean 2 and variance 1, so it gives 1.0.
            return kotlin.math.sqrt(acc / values.size)
        }

        @JvmStatic
        fun writeShipment(text: String?): String {
            if (text == null) return ""
            val sb = StringBuilder(text.length)
            for (i in text.length - 1 downTo 0) {
                sb.append((text[i].code xor 6).toChar())
            }
            // Characters are collected back to front and then reversed, so the original order is
            // kept and each code is xor 6; "a" (97) becomes "g" (103), and applying it twice
            // restores the text.
            return sb.reverse().toString()
        }
    }
}
