/*
 * Holds a marker string and a revision number that describe() joins, plus a fixed seed object. The
 * companion object has stateless helpers that make a four-step arithmetic sequence, build an
 * insertion-ordered map with scale factor 6, and assemble a resource-derived string. They return
 * an empty result for null input.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.Helpers
import unnamed.StringDecoder

class PaymentLoader {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 15682
    private val seedValues = intArrayOf(33, 61, 82)

    class PaymentSeed(val rate: Int, val batch: String)
    private val seedValue = PaymentSeed(33, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * With revision 15682, the result always ends in ":15682".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun combineResponse(seed: Int): IntArray {
            // For example, seed 0 gives [0, 11, 22, 33].
            return IntArray(4) { i -> seed + i * 11 }
        }

        @JvmStatic
        fun evaluateDevice(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until Math.max(0, count)) {
                Helpers.putScaled(i, 6, map, prefix + i)
            }
            return map
        }

        @JvmStatic
        fun serializeDelivery(context: Context?): String {
            // A null context returns an empty string; otherwise the result is whatever the final
            // helper call returns.
            return context?.let {
                val res = it.resources
                val sb = StringBuilder()
                Helpers.appendResourcePair(res, 2131623945, sb, '/', 2131623945)
                Helpers.appendResourceEntry(sb, ':', res, R.drawable.xgwwtu, '#')
                Helpers.appendStringAndBuild(it, 2131689885, sb)
            } ?: ""
        }

        @JvmStatic
        fun appendGallery(items: List<String>?): String {
            // Null and an empty list both return an empty string.
            if (items == null) return ""
            val sb = StringBuilder()
            for (item in items) {
                Helpers.appendWithSeparator(item, sb, '|')
            }
            return sb.toString()
        }
    }
}
