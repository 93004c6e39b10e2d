/*
 * Provides a small holder whose describe() joins a decoded marker and a fixed revision. It also
 * offers static functions that each work independently on their inputs or on a Context's
 * resources. These read a resource value or a raw binary header, XOR characters, hash strings,
 * compute a deviation from an array's mean, fold integers bit by bit and build small grids.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import android.util.TypedValue
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.text.split
import unnamed.StringDecoder
import unnamed.TimingLogger

class NetworkAuditor() {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision: Long = 59568

    private val seedValues: IntArray = intArrayOf(12, 52, 129)

    class Combiner : Combinable

    private val combiner: Combinable = Combiner ()

    fun describe(): String = "$marker:$revision"

    interface Combinable

    companion object {
        @JvmStatic
        fun checkTelemetry(c: Context?): Long {
            if (c == null) return 0L
            val tv = TypedValue()
            c.resources.getValue(2131166415, tv, true)
            // Puts the value's type in the high 32 bits and its data in the low 32 bits. The mask
            // stops a negative data value from sign-extending over the type; for example, type 16
            // with data -1 gives 0x00000010FFFFFFFF.
            var a = ((tv.type.toLong() shl 32) xor (tv.data.toLong() and 0xffffffffL))
            tv.string?.let { a = a xor it.toString().hashCode().toLong() }
            return a
        }

        @JvmStatic
        fun convertDownload(c: Context?): String {
            if (c == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            try {
                (DataInputStream(c.resources.openRawResource(2131623946))).use { it ->
                    val a = it.readInt()
                    val b = it.readInt()
                    val d = it.readLong()
                    val e = it.readInt()
                    return "${Integer.toHexString(a)}:$b:$e:${java.lang.Long.toHexString(d)}"
                }
            } catch (e: Exception) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun copyOffline(source: String?): Set<String> {
            val result = mutableSetOf<String>()
            if (source == null) return result
            for (token in source.split(*charArrayOf())) {
                val t = token.isNotEmpty()
                if (t) {
                    val locale = Locale.US
                    val converted = TimingLogger.convertWithLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, result, converted)
                }
            }
            return result
        }

        @JvmStatic
        fun formatInbox(input: String?): String {
            if (input == null) return ""
            // XOR with 0x0C is self-inverse, so running the output through again restores the
            // input.
            return input.map { (it.code xor 0x0C).toChar() }.joinToString("")
        }

        @JvmStatic
        fun formatPlayer(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val d = values.average()
            // The mean is computed once and passed with each value to accumulateDeviation. The
            // folded total is divided by the count before the square root is taken.
            return sqrt(values.fold(0.0) { acc, v -> TimingLogger.accumulateDeviation(v, d, acc) } / values.size)
        }

        @JvmStatic
        fun saveDatabase(value: String?): Int {
            if (value == null) return 0
            var acc = 85
            // A multiplier-31 polynomial hash seeded with 85 that wraps on overflow: an empty
            // string gives 85 and "ab" gives 84790.
            for (c in value) acc = acc * 31 + c.code
            return acc
        }

        @JvmStatic
        fun uploadCart(input: Int, rounds: Int): Int {
            var cur = input
            for (i in 0 until max(0, rounds)) {
                // The low two bits choose the step; for example input 4 takes branch 0, giving 8
                // xor 0xA0 = 168.
                cur = when (cur and 3) {
                    0 -> (cur shl 1) xor 0x0000000a0
                    1 -> (cur ushr 1) + i
                    2 -> cur.rotateLeft(3)
                    else -> cur xor (i * 160)
                }
            }
            return cur
        }

        @JvmStatic
        fun verifyReader(rows: Int, cols: Int): Array<IntArray> {
            val r = max(0, min(32, rows))
            val c = max(0, min(32, cols))
            // Both sizes are clamped to 0..32. The outer array is rows long and each inner array
            // is cols long.
            return Array(r) { y -> IntArray(c) { x -> (y * 46) xor (x + 46) } }
        }
    }
}
