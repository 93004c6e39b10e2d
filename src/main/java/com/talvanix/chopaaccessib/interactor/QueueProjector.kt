/*
 * Holds stateless helpers that derive values from a string, a list, a start number or a Context's
 * drawable. None of them reads the instance fields.
 */
package com.talvanix.chopaaccessib.interactor

import android.content.Context
import unnamed.StringDecoder
import unnamed.TimingLogger

class QueueProjector {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 26248L
    private val seedValues: IntArray = intArrayOf(84, 166, 159)

    fun describe(): String = "$marker:$revision"

    companion object {
        /**
         * Null gives 0, while empty gives the seed 74.
         */
        @JvmStatic fun catalogEditor(input: String?): Int { var h = 0; if (input != null) { var r = 74; for (i in input.indices) { r = r * 31 + input[i].code }; h = r }; return h }
        /**
         * Width fills the high 32 bits and height the low; stateful drawables get every bit
         * inverted.
         */
        @JvmStatic fun copyInvoice(context: Context?): Long { if (context == null) return 0L; val dr = context.resources.getDrawable(2131166431); val w = dr.intrinsicWidth.toLong(); val h = dr.intrinsicHeight.toLong(); val hash = (w shl 32) xor (h and 0xffffffffL); return if (dr.isStateful) hash xor -1L else hash }
        /**
         * Start 3 gives [3, 5, 7, 9].
         */
        @JvmStatic fun deduplicateApp(start: Int): IntArray { val result = IntArray(4); for (i in 0 until 4) { result[i] = i * 2 + start }; return result }
        @JvmStatic fun updateSubscription(items: List<String>?): String { if (items == null) return ""; val sb = StringBuilder(); for (s in items) TimingLogger.appendWithSeparator(s, sb, '|'); return sb.toString() }
    }
}
