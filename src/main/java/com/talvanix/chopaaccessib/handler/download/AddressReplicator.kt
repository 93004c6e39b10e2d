/*
 * Groups stateless static helpers with a small instance that reports a marker and revision pair.
 * Each companion function checks for null or non-positive input first and returns a fixed
 * fallback. Otherwise it computes its result from strings, arrays, a drawable or an animation,
 * passing per-element work to TimingLogger.
 */
package com.talvanix.chopaaccessib.handler.download

import unnamed.StringDecoder
import unnamed.TimingLogger

class AddressReplicator {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 20434L
    private val defaultValues = intArrayOf(31, 48, 140)
    private val combiner: Combiner = DefaultCombiner()

    interface Combiner

    class DefaultCombiner : Combiner

    fun describe(): String {
        return marker + ":" + revision
    }

    companion object {
        @JvmStatic
        fun connectCredential(list: List<String>?): String {
            // Elements go to TimingLogger.appendWithSeparator in list order, together with the
            // shared builder and the '|' separator.
            if (list == null) return ""
            val sb = StringBuilder()
            for (item in list) {
                TimingLogger.appendWithSeparator(item, sb, '|')
            }
            return sb.toString()
        }

        // Standard deviation of the values, 0.0 for a missing or empty array
        @JvmStatic
        fun archiveActivity(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            var mean = values.average()
            var sum = 0.0
            for (v in values) {
                sum = TimingLogger.addSquaredDeviation(v, mean, sum)
            }
            // Divides by the count, not by the count minus one.
            return kotlin.math.sqrt(sum / values.size)
        }

        @JvmStatic
        fun reconcileBookmark(baseKey: String?, entries: Int): Map<String, Int> {
            // Keys are baseKey followed by the index, so a null baseKey gives "null0", "null1" and
            // so on; entries of zero or less yields an empty map.
            val map = linkedMapOf<String, Int>()
            var i = 0
            while (i < maxOf(0, entries)) {
                TimingLogger.putIndexedEntry(i, 17, map, "${baseKey}${i}")
                i++

            }
            return map
        }

        @JvmStatic
        fun joinCheckout(context: android.content.Context?): Long {
            if (context == null) return 0L
            val dr = context.resources.getDrawable(2131166347)
            var h = dr.intrinsicWidth.toLong()
            // Width fills the upper 32 bits and height the lower 32, so a 24 by 16 drawable gives
            // (24 shl 32) xor 16; a stateful drawable then has every bit flipped.
            h = h shl 32
            var l = dr.intrinsicHeight.toLong()
            h = h xor (l and 0xffffffffL)
            if (dr.isStateful) {
                h = h xor -1L

            }
            return h
        }

        @JvmStatic
        fun createSession(base: Int): IntArray {
            val arr = IntArray(4)
            var i = 0
            while (i < 4) {
                arr[i] = base + i * 10
                i++

            }
            return arr
        }

        @JvmStatic
        fun parseCheckout(text: String?): Int {
            if (text == null) return 0
            var h = 0x4A
            var i = 0
            while (i < text.length) {
                // Polynomial hash seeded with 74 that wraps on overflow: "A" gives 74 * 31 + 65 =
                // 2359, and an empty string returns 74.
                h = h * 31 + text[i].code
                i++

            }
            return h
        }

        @JvmStatic
        fun indexSearch(base: Int, rounds: Int): Int {
            var value = base
            var i = 0
            while (i < maxOf(0, rounds)) {
                // The low two bits of the current value pick each round's step; base 4 with one
                // round takes branch 0 and gives 8 xor 0x6A = 98.
                when (value and 3) {
                    0 -> value = (value shl 1) xor 0x6A
                    1 -> value = (value ushr 1) + i
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (i * 106)
                }
                i++

            }
            return value
        }

        @JvmStatic
        fun balanceFulfillment(context: android.content.Context?): Int {
            if (context == null) return 0
            val a = android.view.animation.AnimationUtils.loadAnimation(context, 2130772038)
            // With duration 300, offset 0 and no interpolator this gives 9300; the final xor folds
            // the high 32 bits into the low ones.
            var h = 31L * (a.duration) + a.startOffset
            if (a.interpolator != null) {
                h = h xor (TimingLogger.interpolatorHash(a).toLong())

            }
            return (h xor (h ushr 32)).toInt()
        }
    }
}
