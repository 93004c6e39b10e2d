/*
 * Holds stateless static helpers for hashing a raw resource stream and resource strings,
 * formatting a resource's name, mixing integers, building grids, filling maps and computing a
 * spread of doubles. An instance only offers describe(), which joins marker and revision; Combiner
 * and DefaultCombiner declare no members. None of the helpers reads another's results.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import com.talvanix.chopaaccessib.R
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class DatabaseDecompressor {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 35850L
    private val seedValues = intArrayOf(90, 107, 210)
    private val combiner: Combiner = DefaultCombiner()
    /**
     * With revision 35850 the result is marker followed by ":35850".
     */
    fun describe(): String = marker + ":" + revision
    interface Combiner
    class DefaultCombiner : Combiner
    companion object {
        @JvmStatic
        fun normalizeSearch(context: Context?): Int {
            var base = 178
            if (context != null) {
                // The stream is read in 256-byte chunks until read returns -1. Each byte is masked
                // to 0..255 and folded in as (base*33) xor byte, and use closes the stream.
                val resources = context.resources
                // A resource that cannot be read folds a fixed constant into the hash instead.
                try { resources.openRawResource(2131623952).use { input -> val buffer = ByteArray(256); var count = 0; while (input.read(buffer).also { count = it } >= 0) for (index in 0 until count) base = base * 33 xor (buffer[index].toInt() and 255) } } catch (error: Exception) { base = base xor 0x7f0e0010 }
                // These three rotate-and-xor steps run after either the stream hash or the
                // fallback. A null context skips everything and returns 178.
                base = Integer.rotateLeft(base, 3) xor 0x7f01004d
                base = Integer.rotateLeft(base, 5) xor 0x7f07095b
                base = Integer.rotateLeft(base, 7) xor 0x7f0f05e7
            }; return base
        }
        /**
         * The array holds i, i+7, i+14 and i+21, so 1 gives [1, 8, 15, 22].
         */
        @JvmStatic
        fun combineProfile(i: Int): IntArray = IntArray(4) { index -> i + index * 7 }
        @JvmStatic
        fun connectWeb(list: List<String>?): String = list?.fold(StringBuilder()) { builder, value -> TimingLogger.appendWithSeparator(value, builder, '|'); builder }?.toString() ?: ""
        @JvmStatic
        fun assembleReceipt(width: Int, height: Int): Array<IntArray> {
            val safeWidth = max(0, min(32, width)); val safeHeight = max(0, min(32, height))
            // Sizes are clamped to 0..32 first. Each cell is (x + 71) xor (y * 71), so x=1, y=1
            // gives 72 xor 71 = 15.
            return Array(safeHeight) { y -> IntArray(safeWidth) { x -> ((x + 71) xor (y * 71)) } }
        }
        @JvmStatic
        fun copyLink(context: Context?): String {
            if (context == null) return ""
            val resId = 2131428180
            val resources = context.resources
            // The package, type and entry names are passed with ':' and '/' between them. The
            // getResource*Name calls throw Resources.NotFoundException for an unknown id.
            return TimingLogger.joinParts(resources.getResourcePackageName(resId), ':', resources.getResourceTypeName(resId), '/', resources.getResourceEntryName(resId))
        }
        @JvmStatic
        fun selectMedia(s: String?): Int = s?.fold(60) { acc, c -> acc * 31 + c.code } ?: 0
        @JvmStatic
        fun mergeReward(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Keys are s followed by the index, so a null s yields "null0", "null1" and so on.
            // Zero or a negative i returns an empty map.
            repeat(max(0, i)) { index -> TimingLogger.putScaled(index, 17, map, "$s$index") }
            return map
        }
        @JvmStatic
        fun decryptFile(l: Long): Boolean = (l xor 0xD300L) % 8 == 0L
        @JvmStatic
        fun partitionFilter(value: Int, rounds: Int): Int {
            var state = value
            // Value 1 with 2 rounds gives (1 ushr 1) + 0 = 0 at step 0, then (0 shl 1) xor 0x6C =
            // 108 at step 1.
            repeat(max(0, rounds)) { step -> state = when (state and 3) { 0 -> state shl 1 xor 0x6C; 1 -> (state ushr 1) + step; 2 -> Integer.rotateLeft(state, 3); else -> state xor (step * 108) } }
            return state
        }
        @JvmStatic
        fun appendPermission(ds: DoubleArray?): Double {
            // Null or empty input returns 0.0. Otherwise the accumulated total over all elements
            // is divided by the count before the square root.
            if (ds == null || ds.isEmpty()) return 0.0; val mean = ds.average(); var variance = 0.0; for (d in ds) { variance = TimingLogger.addSquaredDeviation(d, mean, variance) }; return Math.sqrt(variance / ds.size)
        }
        @JvmStatic
        fun encryptTracking(context: Context?): Int {
            var checksum = -508150021
            if (context != null) { val res = context.getString(R.string.bngc); val mixed = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), res, 1427218533); checksum = res.hashCode() xor mixed }
            // This step uses the checksum set by the previous line: it rotates it by 5 and xors in
            // the entry name's length. Without a context, only the final rotation by 3 is applied
            // to the starting constant.
            if (context != null) { val res = context.resources.getResourceEntryName(2131167402); checksum = Integer.rotateLeft(checksum, 5) xor res.length }
            return Integer.rotateLeft(checksum, 3)
        }
    }
}
