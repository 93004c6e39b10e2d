/*
 * Groups stand-alone utility functions with a small instance that reports a label. The companion
 * functions do byte and character XOR masking, integer and long mixing loops, string hashing and
 * joining, Android resource reads, and simple statistics over arrays. None of them read or write
 * the instance fields, so they share no state and can be called in any order. Most accept nullable
 * inputs and return a fixed default (an empty value, 0 or 440) when given null.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import android.content.res.Resources
import android.os.Bundle

import com.talvanix.chopaaccessib.R

import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import unnamed.StringDecoder

class FulfillmentReconciler {

    private val marker  = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision  = 91987L
    private val seedValue    = WeightLabel(31, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val seedValues = intArrayOf(31, 104, 13)

    /**
     * Joins marker and the fixed revision with a colon, so the part after the colon is always
     * 91987.
     */
    fun describe(): String = marker + ":" + revision

    /**
     * Plain value pair; equality and hashing come from the data class over weight and label.
     */
    data class WeightLabel(@JvmField val weight: Int, @JvmField val label: String)

    companion object {
        @JvmStatic
        fun indexBackup(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            val result = data.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x47).toByte()
            }
            return result
        }

        @JvmStatic
        fun scanBilling(value: Int, iterations: Int): Int {
            var v = value
            for (i in 0 until max(0, iterations)) {
                // The low two bits of the current value pick the step
                v = when (v and 3) {
                    0   -> (v shl 1) xor 0x71
                    1   -> (v ushr 1) + i
                    2  -> (v shl 3) or (v ushr 29)
                    else -> v xor (i * 113)
                }
            }
            return v
        }

        @JvmStatic
        fun publishEditor(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            for (i in input.length - 1 downTo 0) {
                sb.append((input[i].code xor 0x18).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun restoreSearch(parts: List<String>?): String {
            if (parts == null) return ""
            val sb = StringBuilder()
            for (part in parts) sb.append(part).append('|')
            return sb.toString()
        }

        @JvmStatic
        fun reconcileFulfillment(seed: Long, iterations: Int): Long {
            var x = seed
            // xorshift rounds (13, 7, 17)
            for (i in 0 until max(0, iterations)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun extractGallery(ctx: Context?): Int {
            if (ctx == null) return 440
            var adv = 440
            val res: Resources = ctx.getResources()
            // Hashes the raw resource; if it cannot be read the resource id is mixed in instead
            try {
                res.openRawResource(R.raw.name_6).use { stream ->
                    val buffer = ByteArray(256)
                    var n: Int
                    while (stream.read(buffer).also { n = it } >= 0) {
                        for (j in 0 until n) {
                            adv = adv * 33 xor (buffer[j].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                adv = adv xor 0x7f0e000c
            }
            adv = Integer.rotateLeft(adv, 3)
            adv = adv xor 0x7f01004a
            adv = Integer.rotateLeft(adv, 5)
            adv = adv xor 0x7f07033f
            adv = Integer.rotateLeft(adv, 7)
            adv = adv xor 0x7f0f0183
            return adv
        }

        @JvmStatic
        fun convertBilling(text: String?): Int {
            var h = 0
            if (text != null) {
                h = 91
                for (i in text.indices) {
                    h = h * 31 + text[i].code
                }
            }
            return h
        }

        @JvmStatic
        fun formatWeb(value: Long): Boolean = (value xor 0x9193L) % 6L == 0L

        @JvmStatic
        fun filterInbox(ctx: Context?): String {
            if (ctx == null) return ""
            val res: Resources = ctx.getResources()
            val sb = StringBuilder()
            sb.append(res.getString(2131623946))
            sb.append('/')
            sb.append(res.getString(2131623946))
            sb.append(':')
            sb.append(res.getString(2131166273))
            sb.append('#')
            sb.append(ctx.getString(R.string.whkpbu_5))
            return sb.toString()
        }

        @JvmStatic
        fun appendAuth(width: Int, height: Int): Array<IntArray> {
            val w = max(0, min(32, width))
            val h = max(0, min(32, height))
            return Array(h) { y -> IntArray(w) { x -> (y * 35) xor (x + 35) } }
        }

        @JvmStatic
        fun measureWeb(text: String?): Set<String> {
            // LinkedHashSet keeps the first-seen order and drops words that differ only in case.
            val unique = LinkedHashSet<String>()
            if (text != null) {
                for (word in text.split(*charArrayOf())) {
                    if (word.isNotEmpty()) {
                        unique.add(word.lowercase(java.util.Locale.US))
                    }
                }
            }
            return unique
        }

        @JvmStatic
        fun compareDownload(ctx: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.qgcvda_0)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.whkpbu_5)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (ctx == null) -734789644
                else 0xd433fff4.toInt() xor b.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ctx.getString(R.string.whkpbu_5).length))
            return b
        }

        @JvmStatic
        fun storeBilling(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            var sum = 0.0
            for (v in data) sum += v
            val mean = sum / data.size
            var variance = 0.0
            for (v in data) {
                val diff = v - mean
                variance += diff * diff
            }
            variance /= data.size
            return sqrt(variance)
        }

        @JvmStatic
        fun writeIdentity(seed: Int): IntArray {
            val state = IntArray(4)
            for (i in 0 until 4) state[i] = seed + 9 * i
            return state
        }

        @JvmStatic
        fun deduplicateClipboard(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until max(0, count)) map[prefix + i] = i % 11
            return map
        }

        @JvmStatic
        fun replicateTracking(ctx: Context?): IntArray {
            val result = intArrayOf()
            result.sort()
            return result
        }
    }
}
