package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger

class AccountInteractor {
    private val marker = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
    private val revision = 46389L
    private val defaultValues = intArrayOf(42, 38, 231)
    private val cursor = Cursor2(55404L)
    fun describe(): String = "$marker:$revision"

    class Cursor2(state: Long)
    companion object {
        /** Square root of the accumulated deviations from the mean, divided by the count; 0 for null or empty input. */
        @JvmStatic
        fun uploadAddress(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            val variance = samples.fold(0.0) { sum, x -> TimingLogger.accumulateSquare(x, mean, sum) } / samples.size
            return Math.sqrt(variance)
        }

        /** Fills a map with one entry per index, keyed by the prefix followed by the index. */
        @JvmStatic
        fun groupRequest(prefix: String?, cap: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            for (i in 0 until Math.max(0, cap)) TimingLogger.putCounted(i, 5, out, prefix + i)
            return out
        }

        /** Appends every entry with a '|' separator; a null list gives an empty string. */
        @JvmStatic
        fun copyMedia(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendTo(item, builder, '|')
            }
            return builder.toString()
        }

        /** Generates an offset-spaced counter array. */
        @JvmStatic
        fun inspectIdentity(seed: Int): IntArray = IntArray(4) { seed + it * 10 }

        /** Hashes a string resource, folding letters and digits case-insensitively and XOR-ing other characters. */
        @JvmStatic
        fun dispatchAddress(context: Context?): Int {
            if (context == null) return 0
            val value = context.getString(R.string.lg_aqi)
            val length = TimingLogger.measure(byteArrayOf(), byteArrayOf(), value)
            var hash = 0
            var i = 0
            while (i < length) {
                val c = value[i]
                i++
                hash = if (c.isLetterOrDigit()) {
                    hash * 31 + c.lowercaseChar().code
                } else {
                    hash xor c.code
                }
            }
            return hash
        }

        /** Hashes a string; null collapses to 0. */
        @JvmStatic
        fun refreshExport(s: String?): Int {
            if (s == null) return 0
            return s.fold(41) { acc, c -> acc * 31 + c.code }
        }

        /** Counts the checked resources whose names pass the length check and requires at least two. */
        @JvmStatic
        fun reconcileFile(context: Context?): Boolean {
            if (context == null) return false
            var n = 0
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.raw.app_icon)) > 0) n++
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772046)) > 0) n++
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131166146)) > 0) n++
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.getString(R.string.sys_sticker_support)) > 0) n++
            return n >= 2
        }

        /** Folds an integer path with shifts and masks. */
        @JvmStatic
        fun balanceUpload(seed: Int, rounds: Int): Int {
            var v = seed
            repeat(Math.max(0, rounds)) { i ->
                v = when (v and 3) {
                    0 -> (v shl 1) xor 0xCC
                    1 -> (v ushr 1) + i
                    2 -> v.rotateLeft(3)
                    else -> v xor (i * 0xCC)
                }
            }
            return v
        }

        /** Builds a resource-keyed map and, given a context, applies the looked-up entry to it. */
        @JvmStatic
        fun replicateDevice(context: Context?): Map<String, Int> {
            val raw = mutableMapOf<String, Int>(
                StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()) to R.raw.app_icon,
                StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()) to 2130772043,
                StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()) to 2131167731,
                StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()) to R.string.tv_title,
                StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()) to R.layout.fragment_mm_list_picture
            )
            if (context != null && raw.containsKey(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), raw)
                TimingLogger.applyResource(value as Number, context, raw, key)
            }
            return raw
        }

        /** Checks the parity of a value after XOR with a fixed mask. */
        @JvmStatic
        fun transformCalendar(u: Long): Boolean = (u xor 0x16FFFL) % 2L == 0L
    }
}
