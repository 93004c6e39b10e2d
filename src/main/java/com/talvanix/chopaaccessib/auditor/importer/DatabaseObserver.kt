/*
 * A set of independent static helpers on the companion object, plus one instance method. Some hash
 * or transform strings, ints, longs and bytes with fixed arithmetic; others read Android resources
 * through a Context, and several hand their accumulation or lookups to PerfLogger. The companion
 * methods share no state. Only describe() reads the instance fields. Several methods return 0,
 * false or an empty value for null input instead of throwing.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.PerfLogger
import unnamed.StringDecoder

class DatabaseObserver {
    interface Combiner
    class DefaultCombiner : Combiner

    /**
     * Computed once for each instance and read only by describe().
     */
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 72617L
    private val seedValues = intArrayOf(20, 100, 141)
    private val combiner: Combiner = DefaultCombiner()
    companion object {
        // Polynomial hash that starts at 91 and multiplies by 31 with wrapping Int overflow. For
        // example, "a" gives 91*31+97 = 2918. An empty string gives 91, and null gives 0.
        @JvmStatic
        fun processProfile(s: String?): Int {
            if (s == null) return 0
            var h = 91
            for (ch in s) h = h * 31 + ch.code
            return h
        }
        // Counts how many of the four PerfLogger.lengthOf results are positive and returns true
        // when at least two are. getResourceEntryName and getString throw
        // Resources.NotFoundException if an id does not exist.
        @JvmStatic
        fun rebuildUser(ctx: Context?): Boolean {
            if (ctx == null) return false
            var passed = 0
            val r = ctx.resources
            val a = PerfLogger.lengthOf(byteArrayOf(), byteArrayOf(), r.getResourceEntryName(2131623952)) > 0
            if (a) passed++
            val b = PerfLogger.lengthOf(byteArrayOf(), byteArrayOf(), r.getResourceEntryName(2130772046)) > 0
            if (b) passed++
            val c = PerfLogger.lengthOf(byteArrayOf(), byteArrayOf(), r.getResourceEntryName(2131167156)) > 0
            if (c) passed++
            val d = PerfLogger.lengthOf(byteArrayOf(), byteArrayOf(), ctx.getString(2131690936)) > 0
            if (d) passed++
            return passed >= 2
        }
        // Builds an insertion-ordered map from five decoded keys to resource ids. If two keys
        // decode equal, the later put replaces the value but keeps the first position. applyValue
        // runs only when ctx is non-null and the looked-up key is present. The map is returned
        // either way.
        @JvmStatic
        fun deliverWeb(ctx: Context?): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623946
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772041
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166119
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131691472
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429446
            val callee = ctx
            if (callee != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                PerfLogger.applyValue(PerfLogger.lookupValue(byteArrayOf(), byteArrayOf(), map) as Number, callee, map, key)
            }
            return map
        }
        // On each step, the low two bits choose one of four operations, and k is the zero-based
        // step index. With steps at zero or below, v is returned unchanged. For example, v=4 and
        // steps=2: 4&3=0 gives 8 xor 6 = 14, then 14&3=2 gives 14 rotated left 3 = 112.
        @JvmStatic
        fun serializeAddress(v: Int, steps: Int): Int {
            var x = v
            val n = maxOf(0, steps)
            repeat(n) { k ->
                x = when (x and 3) {
                    0 -> (x shl 1) xor 6
                    1 -> (x ushr 1) + k
                    2 -> x.rotateLeft(3)
                    else -> x xor (k * 6)
                }
            }
            return x
        }
        // The empty guard avoids a NaN average and a division by zero. The accumulator starts at
        // 0.0 and is threaded through sumSquaredDiff. It is then divided by n, not n-1, before the
        // square root.
        @JvmStatic
        fun validateShipment(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var a = 0.0
            for (x in values) a = PerfLogger.sumSquaredDiff(x, avg, a)
            return sqrt(a / values.size)
        }
        @JvmStatic
        fun normalizeReceipt(list: List<String>?): String {
            // Null input and an empty list both produce "".
            if (list == null) return ""
            val sb = StringBuilder()
            for (s in list) PerfLogger.appendField(s, sb, '|')
            return sb.toString()
        }
        // getValue with resolveRefs true follows resource references. The mask keeps negative data
        // from sign-extending into the high half. For example, data -1 contributes 0xFFFFFFFF.
        // type is shifted into bits 32 and above, and the string's hash is mixed in only when
        // present.
        @JvmStatic
        fun rebuildInbox(ctx: Context?): Long {
            if (ctx == null) return 0L
            var hash = 0L
            val tv = TypedValue()
            ctx.resources.getValue(R.drawable.xgtuec, tv, true)
            hash = hash xor (tv.data.toLong() and 0xffffffffL)
            hash = hash xor (tv.type.toLong() shl 32)
            val cs = tv.string
            if (cs != null) hash = hash xor cs.toString().hashCode().toLong()
            return hash
        }
        @JvmStatic
        fun storePlaylist(prefix: String?, count: Int): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            val callee = prefix
            // With count at zero or below, the map is empty. A null prefix still concatenates,
            // giving keys such as "null0".
            repeat(maxOf(0, count)) { i ->
                PerfLogger.putEntry(i, 15, map, callee + i)
            }
            return map
        }
        @JvmStatic
        fun uploadBookmark(ctx: Context?): String {
            if (ctx == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // The stream is read big-endian as int, int, long and int, which is 20 bytes. A
                // shorter resource throws EOFException, which the catch handles, and use() closes
                // the stream on both paths.
                DataInputStream(ctx.resources.openRawResource(2131623948)).use { dis ->
                    val magic = dis.readInt()
                    val ver = dis.readInt()
                    val seed = dis.readLong()
                    val count = dis.readInt()
                    "${magic.toUInt().toString(16)}:$ver:$count:${seed.toULong().toString(16)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // Kotlin's % takes the sign of the dividend, but only zero is tested. For example, n =
        // 0x7ed gives 0, so the result is true.
        @JvmStatic
        fun verifyMetadata(n: Long): Boolean = (n xor 0x7edL) % 5L == 0L
        // XOR with 0x13 undoes itself, so applying this twice gives back the input. For example,
        // 'A' (65) becomes 82, which is 'R'.
        @JvmStatic
        fun evaluateConsent(input: String?): String = input?.map { (it.code xor 0x13).toChar() }?.joinToString("") ?: ""
        @JvmStatic
        fun groupMedia(w: Int, h: Int): Array<IntArray> {
            // Both dimensions are clamped to the range 0 to 32, and rows are indexed [y][x]. For
            // example, x=1 and y=1 gives 63 xor 62 = 1.
            val ww = maxOf(0, minOf(w, 32)); val hh = maxOf(0, minOf(h, 32))
            return Array(hh) { y -> IntArray(ww) { x -> (x + 0x3e) xor (y * 0x3e) } }
        }
        // XOR with 0x0b undoes itself. Null input gives an empty array.
        @JvmStatic
        fun serializeLocation(data: ByteArray?): ByteArray = data?.map { (it.toInt() xor 0x0b).toByte() }?.toByteArray() ?: byteArrayOf()
        @JvmStatic
        fun normalizeImport(input: String?): Set<String> {
            // The linked set keeps the order of first insertion and drops duplicate lowered words.
            val s = linkedSetOf<String>()
            input?.split(*charArrayOf())?.forEach { v ->
                if (v.isNotEmpty()) {
                    val lower = PerfLogger.toLower(byteArrayOf(), byteArrayOf(), Locale.US, v, Locale.US)
                    PerfLogger.addTo(byteArrayOf(), byteArrayOf(), lower, s, lower)
                }
            }
            return s
        }
        // For example, start=10 gives [10, 15, 20, 25], and large values wrap on overflow.
        @JvmStatic
        fun bindExport(start: Int): IntArray = IntArray(4) { i -> start + i * 5 }
        @JvmStatic
        fun parsePlayer(ctx: String?): Set<String> {
            // Has the same body as normalizeImport.
            val s = linkedSetOf<String>()
            ctx?.split(*charArrayOf())?.forEach { v ->
                if (v.isNotEmpty()) {
                    val lower = PerfLogger.toLower(byteArrayOf(), byteArrayOf(), Locale.US, v, Locale.US)
                    PerfLogger.addTo(byteArrayOf(), byteArrayOf(), lower, s, lower)
                }
            }
            return s
        }
        // xorshift (13, 7, 17) applied the given number of rounds
        @JvmStatic
        fun encodeVideo(v: Long, steps: Int): Long = (0 until maxOf(0, steps)).fold(v) { x, _ ->
            val a = x xor (x shl 13)
            // ushr keeps this shift logical, so the sign bit does not spread. An input of 0 stays
            // 0 for every step count.
            val b = a xor (a ushr 7)
            b xor (b shl 17)
        }
    }
    /**
     * revision is fixed at 72617, so the result is the marker followed by ":72617".
     */
    fun describe(): String = marker + ":" + revision
}
