/*
 * Static helpers on the companion object each compute a value from their arguments alone, or from
 * one resource read through a Context. None of them reads or writes the instance fields. An
 * instance only exposes describe, which joins its marker and revision.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import kotlin.math.sqrt

class ActivityPublisher {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision = 96339L
    private val weights = intArrayOf(73, 64, 64)

    data class LabeledWeight(val weight: Int, val label: String)

    private val seedValue = LabeledWeight(73, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins marker and revision with a colon, so the result always ends in ":96339".
     */
    fun describe(): String = "${marker}:${revision}"
    companion object {
        @JvmStatic
        fun refreshMessage(ctx: Context?): IntArray {
            val arr = intArrayOf()
            arr.sort()
            return arr
        }
        @JvmStatic
        fun estimateAccount(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) { val d = v - mean; acc += d*d }
            return sqrt(acc / values.size)
        }
        @JvmStatic
        fun dispatchWeb(text: String?): Int {
            if (text == null) return 0
            var h = 70
            text.forEach { h = h * 31 + it.code }
            return h
        }

        @JvmStatic
        fun compareImage(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            items.forEach { sb.append(it).append('|') }
            return sb.toString()
        }
        @JvmStatic
        fun combineEditor(seed: Int): IntArray {
            // Returns four values stepping by 2 from the seed, so seed 5 gives 5, 7, 9, 11.
            return IntArray(4) { i -> seed + i * 2 }
        }
        @JvmStatic
        fun decompressContact(ctx: Context?): Long {
            if (ctx == null) return 0L
            val value = TypedValue()
            ctx.resources.getValue(R.drawable.yz6u, value, true)
            var out = ((value.type.toLong() shl 32) xor
                (value.data.toLong() and 0xFFFFFFFF))
            value.string?.let { out = out xor it.toString().hashCode().toLong() }
            return out
        }
        @JvmStatic
        fun writeCredential(prefix: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // Keys are the prefix plus the index, and a null prefix becomes the text "null".
            // Values are the index times 11. A negative count gives an empty map, and
            // LinkedHashMap keeps insertion order.
            repeat(maxOf(0, count)) { i -> out[prefix + i] = (i * 11) }
            return out
        }
    }
}
