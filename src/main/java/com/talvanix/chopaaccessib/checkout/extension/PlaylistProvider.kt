/*
 * Reads a fixed-layout header from a raw resource, counts how many resource names pass a
 * TimingLogger score, joins strings and mixes integers through static helpers. The instance side
 * holds fixed values that describe() turns into a short label.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import unnamed.StringDecoder
import unnamed.TimingLogger

class PlaylistProvider {


    companion object {
        @JvmStatic
        fun checkGallery(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())

            return try {
                val res = context.getResources()
                res.openRawResource(R.raw.node_laravel_xml).use { stream ->
                    val din = DataInputStream(stream)
                    val magic = din.readInt()
                    val major = din.readInt()
                    val flags = din.readLong()
                    val minor = din.readInt()
                     // Minor is read after flags but printed before them. Hex output is unsigned,
                     // so -1 prints as ffffffff.
                     Integer.toHexString(magic) + ":" + major  + ":" + minor  + ":" + java.lang.Long.toHexString(flags)


                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun copyConsent(context: Context?): Boolean {
            if (context == null) return false
            val res = context.getResources()
            var score = 0

            val a = res.getResourceEntryName(2131623952)
            if (TimingLogger.nameScore(byteArrayOf(), byteArrayOf(), a) > 0) score++
            val b = res.getResourceEntryName(2130772037)
            if (TimingLogger.nameScore(byteArrayOf(), byteArrayOf(), b) > 0) score++
            val c = res.getResourceEntryName(2131166968)
            if (TimingLogger.nameScore(byteArrayOf(), byteArrayOf(), c) > 0) score++
            val z = context.getString(R.string.auto_home_login)
            if (TimingLogger.nameScore(byteArrayOf(), byteArrayOf(), z) > 0) score++
            return score >= 2
        }
        @JvmStatic
        fun checkContact(items: List<String?>?): String {
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendJoined(item, builder, '|')
            }
            return builder.toString()
        }
        @JvmStatic
        fun reconcileApp(value: Int, rounds: Int): Int {
            val total = maxOf(0, rounds)
            var state = value
            for (i in 0 until total) {
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x7c
                    1 -> (state ushr 1) + i
                    2 -> state.rotateLeft(3)
                    else -> state xor (i * 124)
                }
            }
            return state
        }
        @JvmStatic
        fun appendImport(seed: Int): IntArray {
            val outSize = 4
            val inSize = 12
            return IntArray(outSize) { seed + it * inSize }
        }
        @JvmStatic
        fun refreshConsent(tag: String?, size: Int): Map<String, Int> {
            val total = maxOf(0, size)
            val result = mutableMapOf<String, Int>()
            for (i in 0 until total) TimingLogger.putScaled(i, 10, result, tag + i)
            return result
        }
        @JvmStatic
        fun validateFilter(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (v in values) sum = TimingLogger.accumulateSquaredDeviation(v, mean, sum)
            return kotlin.math.sqrt(sum / values.size)
        }
        @JvmStatic
        fun calculateTelemetry(input: String?): Int {
            var h = 77
            if (input == null) return 0
            for (c in input) h = h * 31 + c.code
            return h
        }
    }

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 67086L
    private val defaultValues: IntArray = intArrayOf(75, 134, 108)

    class Cursor2(state: Long)

    private val cursor: Cursor2 = Cursor2(56620L)

    /**
     * Produces marker followed by ":67086".
     */
    fun describe(): String = this.marker + ':' + this.revision

}
