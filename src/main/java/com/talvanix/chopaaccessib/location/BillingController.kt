/*
 * Static helpers that each turn one input into a fresh result: XOR transforms of strings and bytes
 * with fixed constants, small hashes and bit mixers, builders for arrays, maps, sets and matrices,
 * and readers that fold resource names, an animation or a drawable from a Context into a number or
 * string. The companion helpers share no state and none calls another. Most helpers with a
 * nullable argument return an empty or zero result when it is null. The instance holds a decoded
 * marker, a fixed revision and a combiner; describe() joins the marker and revision with a colon.
 */
package com.talvanix.chopaaccessib.location

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.sqrt

class BillingController {

    private val weights = intArrayOf(49, 85, 64)

    companion object {
        @JvmStatic
        fun collectMessage(value: Long): Boolean {
            // Passes only when the XORed value is a multiple of 8, so its low three bits are zero;
            // negative multiples also give a remainder of 0 and pass.
            val normalized = value xor 0x12a2bL
            return normalized % 8L == 0L
        }

        @JvmStatic
        fun composeTelemetry(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Walking backwards and then reversing cancels out, so the result is each character
            // XORed with 0x13 in its original order: 'a' (0x61) becomes 'r' (0x72), and applying
            // it twice restores the input.
            for (idx in text.length - 1 downTo 0) {
                val current = text[idx]
                builder.append((current.code xor 0x13).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun createMedia(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            // Population standard deviation, dividing by n rather than n-1: [2, 4] has mean 3,
            // squared differences summing to 2, 2/2 = 1, result 1.0.
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                val diff = value - mean
                variance += diff * diff
            }
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun evaluateInventory(items: List<String?>?): String {
            if (items == null) return ""
            val joiner = StringBuilder()
            for (item in items) {
                // Every item is followed by '|', including the last, so ["a","b"] gives "a|b|" and
                // an empty list gives "". A null item throws and discards the partial output.
                joiner.append(item ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).append('|')
            }
            return joiner.toString()
        }

        @JvmStatic
        fun loadDocument(offset: Int): IntArray {
            val base = IntArray(4)
            for (index in base.indices) {
                // Four values stepping by 5 from offset, e.g. offset 1 gives [1, 6, 11, 16]; large
                // offsets wrap on Int overflow.
                val adjusted = offset + index * 5
                base[index] = adjusted
            }
            return base
        }

        @JvmStatic
        fun mapInventory(context: Context?): Int {
            // With a null context only this seed is rotated and returned; otherwise it is replaced
            // by the string resource's hash, then mixed with the entry-name length of a fixed id,
            // which throws Resources.NotFoundException if that id is absent.
            var accumulator = -508313198
            if (context != null) {
                val label = context.getString(R.string.bootstrap)
                accumulator = label.hashCode() xor 1422160046
                val resources = context.resources
                val identifier = resources.getResourceEntryName(2131167732)
                accumulator = accumulator.rotateLeft(5) xor identifier.length
            }
            return accumulator.rotateLeft(3)
        }

        @JvmStatic
        fun normalizeEditor(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val pkg = resources.getResourcePackageName(R.attr.fontStyle)
            val type = resources.getResourceTypeName(R.attr.fontStyle)
            val entry = resources.getResourceEntryName(R.attr.fontStyle)
            // Gives the fully qualified "package:type/entry" name of the fontStyle attribute.
            return "$pkg:$type/$entry"
        }

        @JvmStatic
        fun parseCatalog(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772042)
            // Duration times 31 plus the start offset; when an interpolator is set, the hash of
            // the animation's own class name is XORed in.
            var accumulator = animation.duration * 31L + animation.startOffset
            if (animation.interpolator != null) {
                accumulator = accumulator xor animation.javaClass.name.hashCode().toLong()
            }
            // Folds the high 32 bits into the low 32 before truncating to Int, so both halves
            // affect the result.
            val folded = accumulator xor (accumulator ushr 32)
            return folded.toInt()
        }

        @JvmStatic
        fun partitionCalendar(text: String?): Set<String> {
            val buckets = LinkedHashSet<String>()
            if (text == null) return buckets
            val fragments = text.split(*charArrayOf())
            for (fragment in fragments) {
                // Empty fragments are skipped, lowercasing uses Locale.US so results do not depend
                // on the device locale, and the LinkedHashSet drops duplicates while keeping
                // first-seen order.
                if (fragment.isNotEmpty()) {
                    val normalized = fragment.lowercase(Locale.US)
                    buckets.add(normalized)
                }
            }
            return buckets
        }

        @JvmStatic
        fun prepareFile(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(R.drawable.bk2client_player_image)
            // Width fills the high 32 bits and height the low 32; the mask keeps a negative height
            // such as -1 from sign-extending over the width. Width 2, height 3 gives
            // 0x0000000200000003.
            val packed = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            // A stateful drawable flips every bit of the packed value.
            val flag = if (drawable.isStateful) -1L else 0L
            return packed xor flag
        }

        @JvmStatic
        fun publishNavigation(prefix: String?, count: Int): Map<String, Int> {
            val registry = LinkedHashMap<String, Int>()
            val clamped = if (count < 0) 0 else count
            for (i in 0 until clamped) {
                // A null prefix becomes the text "null", giving keys "null0", "null1". Prefix "p",
                // count 2 gives {p0=0, p1=5}; a negative count gives an empty map.
                val key = prefix + i
                val value = i * 5
                registry[key] = value
            }
            return registry
        }

        @JvmStatic
        fun reconcileActivity(text: String?): Int {
            if (text == null) return 0
            var accumulator = 0x40
            for (ch in text) {
                // Same polynomial as String.hashCode but starting from 0x40, with Int overflow
                // wrapping: "" gives 64, "A" gives 64*31+65 = 2049.
                accumulator = accumulator * 31 + ch.code
            }
            return accumulator
        }

        @JvmStatic
        fun resolveActivity(seed: Long, count: Int): Long {
            var working = seed
            var remaining = if (count < 0) 0 else count
            // Applies an xorshift round (13, 7, 17) count times; a zero seed stays zero and a
            // count of 0 returns the seed unchanged.
            while (remaining-- > 0) {
                working = working xor (working shl 13)
                working = working xor (working ushr 7)
                working = working xor (working shl 17)
            }
            return working
        }

        @JvmStatic
        fun serializeHistory(columns: Int, rows: Int): Array<IntArray> {
            // Each dimension is clamped to 0..32, bounding the matrix at 32x32.
            val safeColumns = if (columns < 0) 0 else if (columns > 32) 32 else columns
            val safeRows = if (rows < 0) 0 else if (rows > 32) 32 else rows
            val matrix = Array(safeRows) { IntArray(safeColumns) }
            for (r in 0 until safeRows) {
                for (c in 0 until safeColumns) {
                    // Infix xor binds looser than *, so this is (r*13) xor (c+13): row 1, column 0
                    // gives 13 xor 13 = 0.
                    matrix[r][c] = r * 13 xor (c + 0x0d)
                }
            }
            return matrix
        }

        @JvmStatic
        fun sortBackup(items: List<String?>?): String {
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                // Same output as evaluateInventory: a '|' after every item and a throw on a null
                // item.
                builder.append(item ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun translatePreview(value: Int, count: Int): Int {
            var accumulator = value
            val iterations = if (count < 0) 0 else count
            for (index in 0 until iterations) {
                // The low two bits pick the step on each pass. Value 0 with count 1 takes branch 0
                // and returns (0 shl 1) xor 0x52 = 82.
                when (accumulator and 0x03) {
                    0 -> accumulator = (accumulator shl 1) xor 0x52
                    1 -> accumulator = (accumulator ushr 1) + index
                    2 -> accumulator = accumulator.rotateLeft(3)
                    else -> accumulator = accumulator xor (index * 0x52)
                }
            }
            return accumulator
        }

        @JvmStatic
        fun uploadSearch(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy so the caller's array is untouched; XORing with 0x2e twice restores
            // the original bytes.
            val copy = bytes.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x2e).toByte()
            }
            return copy
        }
    }

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 41237L

    class DefaultCombiner : ValueCombiner

    interface ValueCombiner

    /**
     * Holds a DefaultCombiner, which implements the memberless ValueCombiner interface.
     */
    private val combiner: ValueCombiner = DefaultCombiner()

    fun describe(): String {
        return "$marker:$revision"
    }
}
