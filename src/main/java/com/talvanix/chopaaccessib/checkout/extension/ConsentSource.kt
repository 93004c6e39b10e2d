/*
 * Independent static helpers derive integers from their inputs or from one resource value. An
 * instance describe() joins a decoded marker with a fixed revision. Each helper clamps or
 * null-checks its input first.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context
import android.util.TypedValue
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder

class ConsentSource {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 25787L
    private val defaultValues = intArrayOf(42, 162, 257)

    class ConsentSourceSeed(val weight: Int, val label: String)

    private val seedValue = ConsentSourceSeed(42, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun catalogMembership(start: Int, rounds: Int): Int {
            var value = start
            val max = maxOf(0, rounds)
            for (step in 0 until max) {
                // The low two bits of the current value pick each round's step, so the path
                // depends on earlier results; start 0 with one round gives 0 xor 0x55 = 85.
                when (value and 3) {
                    0 -> value = (value shl 1) xor 0x55
                    1 -> value = (value ushr 1) + step
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (step * 85)
                }
            }
            return value
        }

        @JvmStatic
        fun collectShipment(width: Int, height: Int): Array<IntArray> {
            // Both sides clamp to 0..32, so the grid is at most 32x32; cell (1, 2) is 77 xor 79 =
            // 2.
            val columns = maxOf(0, minOf(32, width))
            val rows = maxOf(0, minOf(32, height))
            return Array(rows) { row ->
                IntArray(columns) { column -> (row * 77) xor (column + 77) }
            }
        }

        @JvmStatic
        fun loadGallery(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            context.resources.getValue(2131166146, value, true)
            // The type fills the high 32 bits and data the low 32; the mask stops a negative data
            // value from sign-extending over the type.
            val bits = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL)
            val string = value.string
            return if (string != null) bits xor string.toString().hashCode().toLong() else bits
        }
    }
}
