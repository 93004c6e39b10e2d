/*
 * Holds a small instance part, whose describe joins a decoded marker with a fixed revision, and a
 * companion of independent static helpers. The helpers fall into a few groups: integer mixing and
 * hashing, XOR transforms of bytes and characters, a generated number grid, a square-rooted mean
 * of accumulated deviations, string splitting and joining, and probes of app resources through a
 * Context. The companion functions share no state, so they can be called in any order; each one
 * returns an empty or zero result on null input.
 */
package com.talvanix.chopaaccessib.background.location

import android.content.Context
import com.talvanix.chopaaccessib.R
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class StatusRetrier {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 80276
    private val seedValues: IntArray = intArrayOf(0x48, 0x65, 0x80)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * The result is the marker, a colon, then the revision, for example ending in ":80276".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        // Applies the given number of xorshift rounds to the seed.
        @JvmStatic
        fun appendCache(seed: Long, rounds: Int): Long {
            var value = seed
            // A negative round count is clamped to zero, so the seed comes back unchanged.
            for (i in 0 until maxOf(0, rounds)) {
                val first = value xor (value shl 13)
                // ushr shifts in zeros, so a negative value's sign bit is not copied into this
                // step.
                val second = first xor (first ushr 7)
                value = second xor (second shl 17)
            }
            return value
        }

        @JvmStatic
        fun comparePayment(a: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // Zero or a negative count returns an empty map; LinkedHashMap keeps the keys in loop
            // order.
            if (count <= 0) return out
            for (i in 0 until count) {
                // The key is a + i, so a null a gives keys such as "null0", "null1".
                TimingLogger.putEntry(i, 16, out, a + i)
            }
            return out
        }

        @JvmStatic
        fun connectDownload(data: ByteArray?): ByteArray {
            // Null input gives an empty array, not null.
            if (data == null) return ByteArray(0)
            // The bytes are flipped in a copy, so the caller's array is left as it was.
            val result = data.copyOf()
            for (i in result.indices) {
                // XOR with 0x40 undoes itself, so applying it twice restores the input; 0x41
                // becomes 0x01.
                result[i] = (result[i].toInt() xor 0x40).toByte()
            }
            return result
        }

        @JvmStatic
        fun convertNotification(columns: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty grid.
            val r = rows.coerceAtLeast(0).coerceAtMost(32)
            val c = columns.coerceAtLeast(0).coerceAtMost(32)
            val out = Array(r) { IntArray(0) }
            for (row in 0 until r) {
                val rowData = IntArray(c)
                for (col in 0 until c) {
                    // For row 1, column 2 the value is 0x4E xor 0x50 = 30.
                    rowData[col] = (row * 0x4E) xor (col + 0x4E)
                }
                out[row] = rowData
            }
            return out
        }

        @JvmStatic
        fun decompressQueue(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before any division by the size.
            if (values == null || values.isEmpty()) return 0.0

            val mean = values.average()
            var accumulator = 0.0
            for (value in values) {
                accumulator = TimingLogger.accumulate(value, mean, accumulator)
            }

            val divisor = values.size.toDouble()
            // Dividing by the count rather than count minus one gives the population form.
            val variance = accumulator / divisor
            return sqrt(variance)
        }

        @JvmStatic
        fun decryptLink(value: String?): String {
            if (value == null) return ""

            val builder = StringBuilder(value.length)
            // Characters are read from the end, and the reverse below restores their order, so
            // each character is XORed with 0x0A in place: 'a' (97) becomes 'k' (107).
            for (index in value.length - 1 downTo 0) {
                val code = value[index].code
                val encoded = code xor 0x0A
                builder.append(encoded.toChar())
            }

            return builder.reverse().toString()
        }

        @JvmStatic
        fun deduplicateUser(context: Context?): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()

            // If decode gives the same key for several of these calls, the later put overwrites
            // the earlier one, so the map can end up with fewer than five entries.
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623949
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772038
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166014
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690538
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428784

            // This block runs only for a non-null context whose probed key is in the map;
            // otherwise the map is returned as filled above.
            context?.takeIf { map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }?.let { ctx ->
                val key: String =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val before = TimingLogger.lookup(byteArrayOf(), byteArrayOf(), map)
                // The cast throws if lookup returns null or a non-Number.
                TimingLogger.putResource(before as Number, ctx, map, key)
            }

            return map
        }

        @JvmStatic
        fun extractCheckout(seed: Int, iterations: Int): Int {
            var acc = seed
            // A negative iteration count runs no rounds and returns the seed.
            val loops = iterations.coerceAtLeast(0)
            for (i in 0 until loops) {
                // The low two bits pick the mixing step for this round.
                when (acc and 0x03) {
                    // Infix calls group left to right, so this is (acc shl 1) xor 0x94: an acc of
                    // 4 becomes 0x9C.
                    0x00 -> acc = acc shl 1 xor 0x94
                    0x01 -> acc = (acc ushr 1) + i
                    0x02 -> acc = acc.rotateLeft(3)
                    else -> acc = acc xor (i * 0x94)
                }
            }
            return acc
        }

        /**
         * Counts the probed resource names that are not empty; true when at least two are.
         */
        @JvmStatic
        fun groupProfile(context: Context?): Boolean {
            // A null context returns false without touching resources.
            val appContext = context ?: return false

            var score = 0
            val resources = appContext.resources

            // getResourceEntryName throws Resources.NotFoundException if an id is not in the app.
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), resources.getResourceEntryName(2131623948)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), resources.getResourceEntryName(2130772043)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), resources.getResourceEntryName(2131167806)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), appContext.getString(2131690133)) > 0) score++

            return score >= 2
        }

        // Packs the drawable's intrinsic size into one long; inverted when the drawable is stateful.
        @JvmStatic
        fun joinShipment(context: Context?): Long {
            // A null context returns 0 without loading the drawable.
            val appContext = context ?: return 0L
            val drawable = appContext.resources.getDrawable(R.drawable.xgo2ca)
            val width = drawable.intrinsicWidth.toLong()
            val height = drawable.intrinsicHeight.toLong()
            // Width fills the upper 32 bits and the masked height the lower 32: 24 by 24 packs to
            // 0x0000001800000018.
            val packed = (width shl 32) xor (height and 0xFFFF_FFFFL)
            return if (drawable.isStateful) packed xor -1L else packed
        }

        @JvmStatic
        fun loadNavigation(offset: Int): IntArray {
            // Four values spaced 6 apart: offset 10 gives [10, 16, 22, 28]; Int overflow wraps.
            val a = offset + 0
            val b = offset + 6
            val c = offset + 12
            val d = offset + 18
            return intArrayOf(a, b, c, d)
        }

        @JvmStatic
        fun measureShipment(seed: Long): Boolean {
            val mixed = seed xor 0x42_9A
            // Seed 3 gives 17049, which divides by 3, so the result is true; seeds 0, 1 and 2
            // leave a remainder and give false.
            val hash = mixed % 3
            return hash == 0L
        }

        @JvmStatic
        fun processPlayer(input: String?): Int {
            if (input == null) return 0
            // The hash starts at 27 and overflow wraps silently; an empty string returns 27 and
            // "A" returns 27*31+65 = 902.
            var hash = 27
            for (char in input) {
                hash = hash * 31 + char.code
            }
            return hash
        }

        @JvmStatic
        fun publishExport(list: List<String>?): String {
            // A null list returns an empty string; each part is handed to appendPart with '|' as
            // the separator.
            if (list == null) return ""

            val builder = StringBuilder()
            for (part in list) {
                TimingLogger.appendPart(part, builder, '|')
            }

            return builder.toString()
        }

        @JvmStatic
        fun rebuildReport(raw: String?): Set<String> {
            if (raw == null) return LinkedHashSet()

            val tokens = raw.split(*charArrayOf())
            val set = LinkedHashSet<String>()
            for (token in tokens) {
                // Empty tokens are skipped; the set drops repeats and keeps the order in which
                // tokens first appear.
                if (token.isEmpty()) continue
                val locale = Locale.US
                val lowered =
                        TimingLogger.logger(byteArrayOf(), byteArrayOf(), locale, token, locale)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), lowered, set, lowered)
            }

            return set
        }

        @JvmStatic
        fun syncShipment(context: Context?): Int {
            // A null context returns 0 before any string lookup.
            if (context == null) return 0
            val style = context.getString(R.string.xgr246)
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), style)
            var result = 0
            var index = 0
            while (index < length) {
                val char = style[index]
                index++
                result = if (char.isLetterOrDigit()) result * 31 + char.lowercaseChar().code
                else result xor char.code
            }
            return result
        }
    }

    /**
     * Combiner declares no members; DefaultCombiner implements it and adds nothing.
     */
    interface Combiner

    class DefaultCombiner : Combiner
}
