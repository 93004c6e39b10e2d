/*
 * Static companion helpers that measure spread around the mean, fill a clamped XOR grid, read a
 * fixed binary record from a raw resource, fold a resource TypedValue into a Long, hash strings
 * and mix bits over several rounds. They share no state and can be called independently. The
 * instance fields only feed describe.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import android.util.TypedValue
import java.io.DataInputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ClipboardConverter {

    class CursorState(state: Long)

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 71246L
    private val seedValues: IntArray = intArrayOf(97, 29, 59)
    private val cursor: CursorState = CursorState(53330L)

    companion object {
        @JvmStatic
        fun sortUpload(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val a = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.addSquaredDeviation(value, a, sum)
            }
            // The deviation total is divided by the count, not count minus one.
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun weaveTracking(w: Int, h: Int): Array<IntArray?> {
            val ww = max(0, min(32, w))
            val hh = max(0, min(32, h))
            val grid = Array<IntArray?>(hh) { IntArray(ww) }
            for (y in 0 until hh) {
                for (x in 0 until ww) {
                    // Matches the grid rule cell = (y*30) xor (x+30) with sides clamped to 0..32.
                    grid[y]!![x] = (y * 30) xor (x + 30)
                }
            }
            return grid
        }

        @JvmStatic
        fun connectHistory(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            try {
                val input = context.resources.openRawResource(2131623952)
                val dis = DataInputStream(input)
                // DataInputStream reads big-endian values, and use closes the stream even on the
                // early return.
                dis.use {
                    val a = it.readInt()
                    val b = it.readInt()
                    val c = it.readLong()
                    val d = it.readInt()
                    // Fields come out as a hex, b, d, then c hex, which is not the read order;
                    // negative ints print as unsigned hex, so -1 gives ffffffff.
                    return Integer.toHexString(a) + ":" +
                            Integer.toString(b) + ":" +
                            Integer.toString(d) + ":" +
                            java.lang.Long.toHexString(c)
                }
            } catch (e: Exception) {
                // Any read failure, including a resource shorter than the 20 bytes read, returns
                // the fallback string.
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun compareDownload(context: Context?): Long {
            if (context == null) return 0L
            val typedValue = TypedValue()
            val resources = context.resources
            // resolveRefs true follows references to the final value; a missing id throws outside
            // the try here.
            resources.getValue(2131167028, typedValue, true)
            // Masking stops negative data from sign-extending over the type bits; data -1 stays
            // 0x00000000ffffffff in the low half.
            var h = (typedValue.type.toLong() shl 32) xor
                (typedValue.data.toLong() and 0xffffffffL)

            if (typedValue.string != null) {
                // String-typed values also XOR in their hash, so equal type and data with
                // different text give different results.
                h = h xor typedValue.string.toString().hashCode().toLong()
            }
            return h
        }

        @JvmStatic
        fun dispatchCart(text: String?): Int {
            if (text == null) return 0
            // Same hash scheme but seeded with 35, so "A" gives 35*31+65 = 1150.
            var h: Int = 35
            for (i in 0 until text.length) {
                h = h * 31 + text[i].code
            }
            return h
        }


        @JvmStatic
        fun foldProfile(x: Int, a: Int): Int {
            var h = x
            var i: Int = 0
            val n: Int = max(0, a)
            while (i < n) {
                h = when (h and 3) {
                    // The round constants differ here (0x31 and 49); x=0, a=1 returns 49.
                    0 -> (h shl 1) xor 0x31
                    1 -> (h ushr 1) + i
                    2 -> h.rotateLeft(3)
                    else -> h xor (i * 49)
                }
                ++i
            }
            return h
        }
    }

    fun describe(): String = "$marker:$revision"
}
