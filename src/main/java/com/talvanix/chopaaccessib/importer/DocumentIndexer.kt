/*
 * Holds a small instance that formats a marker and revision as text, plus a set of independent
 * static helpers that each derive a value from their input: integer arrays and grids, integer
 * hashes, a keyed map, a joined string, a deduplicated set, a spread measure, and values read from
 * Android resources and an animation. The helpers share no state and need no call order. Most of
 * them return an empty or zero result for null input, and the count-driven ones treat negative
 * counts as zero.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import android.view.animation.AnimationUtils
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class DocumentIndexer {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 39379L
    private val weights: IntArray = intArrayOf(68, 33, 232)
    private val cursor: Cursor2 = Cursor2(6916L)

    private class Cursor2(private val state: Long)

    /**
     * Joins marker and revision with a colon, so the result always ends in ":39379".
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {

        @JvmStatic
        fun collectVoucher(seed: Int): IntArray {
            // Element i is seed plus 11 times i, so seed 5 gives [5, 16, 27, 38].
            return IntArray(4) { i -> seed + i * 11 }
        }

        @JvmStatic
        fun evaluateCoupon(payload: Long): Boolean {
            // A negative XOR result still passes when evenly divisible by 3, since its remainder
            // is then 0.
            return (payload xor 0x8C83L) % 3L == 0L
        }

        @JvmStatic
        fun verifyFulfillment(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Resource-name lookups throw Resources.NotFoundException if the id is not defined.
            return TimingLogger.joinParts(
                res.getResourcePackageName(2131427919), ':',
                res.getResourceTypeName(2131427919), '/',
                res.getResourceEntryName(2131427919)
            )
        }

        @JvmStatic
        fun transformShipment(prefix: String?, count: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            // Keys are the prefix followed by the index, and a null prefix is rendered as "null",
            // giving keys such as "null0"; the linked map keeps insertion order.
            val size = count.coerceAtLeast(0)
            repeat(size) { i ->
                TimingLogger.putEntry(i, 14, out, "${prefix}$i")
            }
            return out
        }

        // Chaque caractère est combiné par XOR avec 8
        @JvmStatic
        fun routeClipboard(input: String?): String {
            if (input == null) return ""
            val out = StringBuilder(input.length)
            // The loop reads the string backwards and the final reverse restores the original
            // order. Applying the method twice returns the input, because XOR with the same value
            // undoes itself.
            for (i in input.indices.reversed()) out.append((input[i].code xor 8).toChar())
            return out.reverse().toString()
        }

        @JvmStatic
        fun appendInbox(context: Context?): Int {
            var h: Int
            if (context != null) {
                val label = context.getString(2131690463)
                val mixed = TimingLogger.mixString(byteArrayOf(), byteArrayOf(), label, 1424154090)
                h = label.hashCode() xor mixed
            } else {
                h = -508248874
            }
            // The final rotation by 3 applies on both paths, including the constant used when
            // there is no context.
            if (context != null) {
                h = h.rotateLeft(5) xor context.resources.getResourceEntryName(2131166273).length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun normalizeAttachment(input: List<String>?): String {
            if (input == null) return ""
            return input.fold(StringBuilder()) { acc, s ->
                TimingLogger.appendWithSeparator(s, acc, '|')
                acc
            }.toString()
        }

        @JvmStatic
        fun copyContact(seed: String?): Int {
            if (seed == null) return 0
            // Int overflow wraps silently. "A" gives 79 * 31 + 65 = 2514, and an empty string
            // gives 79.
            return seed.fold(79) { acc, c -> acc * 31 + c.code }
        }

        @JvmStatic
        fun deduplicateReader(items: String?): Set<String> {
            if (items == null) return linkedSetOf()
            return linkedSetOf<String>().apply {
                // Empty pieces are dropped, and the linked set keeps first-seen order while
                // storing duplicates once.
                items.split(*charArrayOf()).filter { it.isNotEmpty() }.forEach {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, this, normalized)
                }
            }
        }

        @JvmStatic
        fun archiveBookmark(rows: Int, cols: Int): Array<IntArray> {
            val safeRows = rows.coerceIn(0, 32)
            val safeCols = cols.coerceIn(0, 32)
            // Both sizes are clamped to 0..32, with the outer size taken from cols. Cell [0][0] is
            // 84 and cell [1][0] is 84 xor 84 = 0.
            return Array(safeCols) { r -> IntArray(safeRows) { c -> (r * 84) xor (c + 84) } }
        }

        @JvmStatic
        fun writeTheme(start: Int, count: Int): Int {
            var value = start
            repeat(count.coerceAtLeast(0)) { i ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x32
                    1 -> (value ushr 1) + i
                    2 -> value.rotateLeft(3)
                    else -> value xor (i * 50)
                }
            }
            return value
        }

        @JvmStatic
        fun processStorage(samples: DoubleArray?): Double {
            val s = samples ?: return 0.0
            if (s.isEmpty()) return 0.0
            val m = s.average()
            val v = s.fold(0.0) { acc, x -> TimingLogger.addSquaredDeviation(x, m, acc) }
            // The sum is divided by the sample count, not count minus one.
            return kotlin.math.sqrt(v / s.size)
        }

        @JvmStatic
        fun evaluateMigration(anim: Context?): Int {
            if (anim == null) return 0
            val a = AnimationUtils.loadAnimation(anim, 2130772043)
            // The arithmetic is done in Long, and the high 32 bits are folded into the low ones
            // before truncating to Int.
            var r = a.startOffset + a.duration * 31L
            if (a.interpolator != null) {
                r = r xor TimingLogger.interpolatorHash(a).toLong()
            }
            return ((r ushr 32) xor r).toInt()
        }
    }
}
