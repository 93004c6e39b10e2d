/*
 * A broadcast receiver that forwards each received intent to a tracking hook and to TimingLogger,
 * plus a companion object of static helpers. The helpers share no state. They read raw resources
 * or typed values, reshape arrays, hash or XOR strings, and run bit-mixing loops. Several of them
 * return zero or an empty value on null input instead of throwing.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import java.io.InputStream
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class PowerDisconnectedBroadcastReceiver : BroadcastReceiver() {
    private val defaultValues = intArrayOf(32, 117, 48)

    class XorShiftState(state: Long)

    private val cursor = XorShiftState(82084L)

    override fun onReceive(context: Context?, intent: Intent?) {
        // The tracking hook runs even when intent is null. Logging happens only for a non-null
        // intent, and the class simple name is passed twice.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        intent?.let {
            val simpleName = PowerDisconnectedBroadcastReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, it)
        }
    }

    companion object {
        /**
         * Sorts the five ids ascending and returns them as an array; context is never read.
         */
        @JvmStatic
        fun createDatabase(context: Context?) = listOf(
            2131623952,
            2130772046,
            R.drawable.tvqq,
            R.string.xgr246,
            2131429061
        ).sorted().toIntArray()

        /**
         * Four values stepping by 11 from v, e.g. v=5 gives 5, 16, 27, 38.
         */
        @JvmStatic
        fun downloadTracking(v: Int) =
            IntArray(4) { i -> v + i * 11 }

        @JvmStatic
        fun filterLink(context: Context?): String {
            if(context == null)return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            
            return try {
                // Reads a fixed big-endian header of int, int, long, int, which is 20 bytes; a
                // shorter stream throws EOFException, caught below.
                context.resources.openRawResource(2131623946).use { stream: InputStream ->
                    val dataInput = DataInputStream(stream)
                    val magic1 = dataInput.readInt()
                    val magic2 = dataInput.readInt()
                    val timestamp = dataInput.readLong()
                    // The result joins the fields with colons: hex magic1, decimal magic2, decimal
                    // checksum, hex timestamp.
                    val checksum = dataInput.readInt()
                    "${Integer.toHexString(magic1)}:$magic2:$checksum:${java.lang.Long.toHexString(timestamp)}"
                }
            }
            catch (e: Exception) {
                // Any failure, including a missing resource, gives the same value as a null
                // context.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        /**
         * XORs each byte with 25, so applying it twice restores the input; null gives an empty
         * array.
         */
        @JvmStatic
        fun indexGallery(data: ByteArray?) =
            data?.map{ it.toInt() xor 25 }
                ?.map { it.toByte() }
                ?.toByteArray()
                ?:byteArrayOf()

        @JvmStatic
        fun inspectActivity(input: String?): Set<String> {
            val result = mutableSetOf<String>()
            // With an empty delimiter array no character matches, so the whole input becomes one
            // entry and the set holds at most one lowercased string.
            input?.split(*charArrayOf())?.forEach { prop ->
                if (prop.isNotEmpty()) {
                    val lower = prop.lowercase(Locale.US)
                    result += lower
                }
            }
            return result
        }

        @JvmStatic
        fun loadWeb(seed: Long, rounds: Int): Long {
            // xorshift 迭代
            var value = seed
            // Negative rounds count as zero and return the seed unchanged; a seed of 0 stays 0 for
            // any round count.
            repeat(maxOf(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun mapCheckout(text: String?): Int {
            if (text == null) return 0
            var hash = 46
            for (ch in text) {
                // Int arithmetic wraps on overflow; empty text returns 46, null returns 0.
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun mergeQueue(value: Int, iterations: Int): Int {
            // 条件扭曲序列
            var v = value
            repeat(maxOf(0, iterations)) { i ->
                v = when (v and 0x3) {
                    0 -> (v shl 1) xor  105
                    1 -> (v ushr 1) + i
                    2 -> v.rotateLeft(3)
                    else -> v xor (i * 105)
                }
            }
            return v
        }

        @JvmStatic
        fun normalizeAutomation(context: Context?): Long {
            if (context == null) return 0L

            val value = TypedValue()
            // An unknown id throws from getValue, and nothing here catches it.
            context.resources.getValue(2131166071, value, true)

            // Type fills the high 32 bits and data the low 32, then the string hash is XORed in
            // when the value has a string.
            return ((value.type.toLong() shl 32) xor (value.data.toLong() and 0xFFFFFFFFL)) xor
                (value.string?.toString()?.hashCode()?.toLong() ?: 0L)
        }

        @JvmStatic
        fun prepareContent(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32; e.g. row 1, col 2 gives 8 xor 10 = 2.
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            val encoded = Array(h) { row ->
                IntArray(w) { col ->
                    (row * 8) xor (col + 8)
                }
            }
            return encoded
        }

        @JvmStatic
        fun refreshPayment(data: List<String>?): String {
            // Null and empty lists both give an empty string.
            if (data.isNullOrEmpty()) return ""

            val sb = StringBuilder()
            data.forEach { item ->
                TimingLogger.appendWithSeparator(item, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun restoreIdentity(values: DoubleArray?): Double = values?.let {
            if(it.isEmpty()) return 0.0
            val avg = it.average()
            var err = 0.0
            it.forEach { x -> err += (x - avg).pow(2) }
            // Population standard deviation, dividing by size: for [1, 3], avg 2, err 2, sqrt(1) =
            // 1.
            sqrt(err / ((it.size)))
        } ?: 0.0

        @JvmStatic
        fun selectGallery(input: String?): String {
            // 异或密钥
            val secret = 27

            if (input == null) return ""
            val sb = StringBuilder(input.length)
            // Walks backwards and then reverses, so the output keeps input order; each char is
            // XORed with 27, so a second pass restores the text.
            for (i in input.length - 1 downTo 0) {
                val ch = (input[i].code xor secret).toChar()
                sb.append(ch)
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun serializePlayer(label: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // Keys join label and index, so a null label gives "null0", "null1"; each value is
            // i*5.
            repeat(maxOf(0, count)) { i ->
                map[label + i] = i * 5
            }
            return map
        }

        @JvmStatic
        fun serializeSubscription(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val builder = StringBuilder()
            // Both appends write into builder before appendStringAndBuild receives it and returns
            // the string.
            TimingLogger.appendResource(res, 2131623945, builder, '/', 2131623945)
            TimingLogger.appendResourceValue(builder, ':', res, 2131166895, '#')
            return TimingLogger.appendStringAndBuild(context, R.string.xggcby, builder)
        }
    }
}
