/*
 * Static helpers hash strings and resource values, mix integers, join strings through a logging
 * helper, compute a population standard deviation, and decode a fixed binary layout from a raw
 * resource. Instances hold only a marker and a revision number that describe() joins with a colon.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import unnamed.StringDecoder
import unnamed.TimingLogger

class ExportAuditor {

    companion object {

        @JvmStatic
        fun compressAccount(ctx: Context?): Long {
            if (ctx == null) return 0L
            val tv = TypedValue()
            ctx.resources.getValue(2131167693, tv, true)
            // Masking data to 32 bits stops sign extension from overwriting the type placed in the
            // upper half; the string's hash, if there is one, is then XORed over both.
            return tv.data.toLong().and(0xFFFFFFFF) xor tv.type.toLong().shl(32) xor
                (tv.string?.toString()?.hashCode()?.toLong() ?: 0L)
        }

        @JvmStatic
        fun connectQueue(input: String?): Int {
            // Same wrapping polynomial hash as elsewhere but seeded with 27, so an empty string
            // returns 27 and null returns 0.
            return input?.fold(27) { seed, char -> 31 * seed + char.code } ?: 0
        }

        @JvmStatic
        fun createExport(value: Int, depth: Int): Int {
            var current = value
            repeat(maxOf(0, depth)) { step ->
                current = when (current and 3) {
                    // Value 4 with depth 1 takes branch 0: 8 xor 78 = 70.
                    0 -> current.shl(1) xor 78
                    1 -> current.ushr(1) + step
                    2 -> Integer.rotateLeft(current, 3)
                    else -> current xor (step * 78)
                }
            }
            return current
        }

        @JvmStatic
        fun downloadCache(values: List<String>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun partitionShipment(ctx: Context?): String {
            if (ctx == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian, so the resource needs at least 20 bytes (int,
                // int, long, int); a shorter one throws EOFException and falls to the catch. The
                // output lists d before the long c.
                DataInputStream(ctx.resources.openRawResource(R.raw.oq)).use { s ->
                    val a = s.readInt()
                    val b = s.readInt()
                    val c = s.readLong()
                    val d = s.readInt()
                    "${Integer.toHexString(a)}:$b:$d:${java.lang.Long.toHexString(c)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun refreshEvent(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val m = values.average()
            return kotlin.math.sqrt(values.fold(0.0) { acc, v ->
                val d = v - m; acc + d * d
            } / values.size)
        }

        @JvmStatic
        fun writeChannel(limit: Int): IntArray {
            // A limit of 5 gives [5, 15, 25, 35]; additions wrap on overflow.
            return IntArray(4) { idx -> limit + idx * 10 }
        }
    }

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 12149L
    private val defaultValues = intArrayOf(31, 13, 228)

    fun describe(): String {
        return "${marker}:${revision}"
    }
}
