/*
 * Holds a class whose instance keeps a decoded marker string, a fixed revision and a combiner, and
 * whose companion offers independent static helpers. Most helpers are pure functions over numbers,
 * strings and byte arrays: bit mixing, xorshift, polynomial hashing, per-character xor and a
 * standard deviation. A few read Android resources through a Context. No helper calls another and
 * none can touch instance state, so they may be called in any order. Several hand part of their
 * work to TimingLogger, and most helpers with a nullable argument return an empty or zero value
 * when it is null.
 */
package com.talvanix.chopaaccessib.credential

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger
import kotlin.math.sqrt

class DownloadAllocator {
    private val marker: String
    private val revision: Long
    private val defaultValues: IntArray
    interface Combiner

    class DefaultCombiner : Combiner

    private val combiner: Combiner

    init {
        marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        revision = 80639L
        defaultValues = intArrayOf(0x49, 0x9B, 0x90)
        combiner = DefaultCombiner()
    }

    /**
     * The result always ends with ":80639", because revision is fixed in init.
     */
    fun describe(): String = marker + ":" + revision

    companion object {
        @JvmStatic
        fun prepareConfig(values: List<String>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (probe in values) {
                TimingLogger.appendWithSeparator(probe, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun formatSubscription(values: DoubleArray?): Double {
            // The early return keeps average() and the divide by size from running on an empty
            // array; the total is divided by the count, not count minus one, before the square
            // root.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var total = 0.0
            for (value in values) {
                total = TimingLogger.squaredDeviation(value, mean, total)
            }
            return sqrt(total / values.size.toDouble())
        }

        @JvmStatic
        fun transformReceipt(input: Int, iterations: Int): Int {
            var value = input
            val loops = iterations.coerceAtLeast(0)
            // The low two bits pick the mixing step for each round.
            for (index in 0 until loops) {
                // Trace with input 4 and 2 iterations: 4 and 3 is 0, so (8 xor 0x75) gives 125;
                // 125 and 3 is 1, so 125 ushr 1 plus index 1 gives 63. Zero or negative iterations
                // return the input unchanged.
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x75
                    1 -> value.ushr(1) + index
                    2 -> value.rotateLeft(3)
                    else -> value xor (index * 0x75)
                }
            }
            return value
        }

        @JvmStatic
        fun normalizeNavigation(text: String?): Int {
            if (text == null) return 0
            // Seed 0x30, multiplier 31, Int overflow wraps silently; "A" gives 48*31+65 = 1553,
            // and an empty string gives 48.
            var hash = 0x30
            for (char in text) {
                hash = hash * 0x1F + char.code
            }
            return hash
        }

        @JvmStatic
        fun decompressSearch(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // A zero or negative count yields an empty map; a null prefix is interpolated as the
            // text "null", and LinkedHashMap keeps keys in index order.
            for (index in 0 until count.coerceAtLeast(0)) {
                TimingLogger.addEntry(index, 9, result, "$prefix$index")
            }
            return result
        }

        @JvmStatic
        fun enqueueBookmark(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Builds "package:type/entry" for the resource.
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131429080),
                ':',
                resources.getResourceTypeName(2131429080),
                '/',
                resources.getResourceEntryName(2131429080)
            )
        }

        @JvmStatic
        fun enqueueShare(seed: Long, rounds: Int): Long {
            var state = seed
            // Xorshift steps (13, 7, 17) applied once per round.
            for (index in 0 until rounds.coerceAtLeast(0)) {
                // Each round wraps in 64 bits; a seed of 0 stays 0 for any number of rounds.
                val first = state xor (state shl 13)
                val second = first xor (first ushr 7)
                state = second xor (second shl 17)
            }
            return state
        }

        @JvmStatic
        fun storeTracking(seed: Long): Boolean {
            var state = seed xor 0x12dc3L
            // Long remainder keeps the sign, so a negative state yields a negative remainder; only
            // an exact multiple of 10 gives true, such as seed 0x12dc3 whose state is 0.
            val total = state % 10L
            return total == 0L
        }

        @JvmStatic
        fun scanDownload(base: Int): IntArray {
            var value = base
            // Fills four slots spaced 12 apart; base 1 gives [1, 13, 25, 37].
            val tails = IntArray(4)
            for (index in tails.indices) {
                tails[index] = value
                value += 0xC
            }
            return tails
        }

        @JvmStatic
        fun decodeBookmark(context: Context?): Long {
            if (context == null) return 0L
            val resources = context.getResources()
            val icon = resources.getDrawable(R.drawable.icon_notification_gray)
            // Width goes into the high 32 bits and height into the low 32; the mask stops a
            // negative height, which Drawable reports as -1 when it has no size, from
            // sign-extending over the width bits.
            var hash = (icon.intrinsicWidth.toLong() shl 32) xor (icon.intrinsicHeight.toLong() and 0xFFFFFFFF)
            // A stateful drawable flips every bit of the hash, so it differs from a stateless one
            // of the same size.
            if (icon.isStateful) hash = hash.inv()
            return hash
        }

        @JvmStatic
        fun formatShipment(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32; row 0, col 1 gives 0 xor 0x63 = 99, and row 1, col
            // 0 gives 0x62 xor 0x62 = 0.
            val cols = width.coerceAtMost(32).coerceAtLeast(0)
            val rows = height.coerceAtMost(32).coerceAtLeast(0)
            val grid = Array(rows) { IntArray(cols) }
            for (row in 0 until rows) {
                for (col in 0 until cols) {
                    grid[row][col] = (row * 0x62) xor (col + 0x62)
                }
            }
            return grid
        }

        @JvmStatic
        fun partitionMedia(context: Context?): Int {
            if (context == null) return 0
            val label = context.getString(R.string.text_detail)
            var state = 0
            // The bound comes from TimingLogger.computeLimit, not from label.length; letters and
            // digits are lowercased and folded in with multiplier 31, while any other character is
            // xored in.
            for (index in 0 until TimingLogger.computeLimit(byteArrayOf(), byteArrayOf(), label)) {
                val char = label[index]
                if (char.isLetterOrDigit()) {
                    state = state * 0x1F + char.lowercaseChar().code
                } else {
                    state = state xor char.code
                }
            }
            return state
        }

        @JvmStatic
        fun saveCamera(markup: String?): Set<String> {
            val tokens = mutableSetOf<String>()
            if (markup == null) return tokens
            for (part in markup.split(*charArrayOf())) {
                // Empty pieces are dropped, and the returned set keeps only one copy of each
                // normalized token.
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, tokens, normalized)
                }
            }
            return tokens
        }

        @JvmStatic
        fun estimateHistory(markup: String?): Set<String> {
            val tokens = mutableSetOf<String>()
            if (markup == null) return tokens
            // Same steps as saveCamera, so both return equal sets for equal markup.
            for (part in markup.split(*charArrayOf())) {
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, tokens, normalized)
                }
            }
            return tokens
        }

        @JvmStatic
        fun bindReport(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772041)
            // Combines duration times 31 with the start offset, xors in TimingLogger's animation
            // hash when an interpolator is set, then folds the high 32 bits onto the low 32 before
            // narrowing to Int.
            var hash = animation.duration * 31L
            hash = animation.startOffset + hash
            if (animation.interpolator != null) hash = hash xor TimingLogger.animationHash(animation).toLong()
            return (hash ushr 32 xor hash).toInt()
        }

        @JvmStatic
        fun processDelivery(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Walking backward and then reversing the builder leaves the characters in their
            // original order; each is xored with 0x1c, so 'A' (65) becomes 93, and a second pass
            // restores the input.
            for (index in text.length - 1 downTo 0) {
                builder.append((text[index].code xor 0x1c).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun translateAttachment(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            for (index in text.length - 1 downTo 0) {
                // Same pattern with key 4; 'a' (97) becomes 'e' (101), and applying it twice
                // returns the original text.
                builder.append((text[index].code xor 4).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun compareConsent(payload: ByteArray?): ByteArray {
            if (payload == null) return byteArrayOf()
            // Works on a copy, so the caller's array is left unchanged; xor with 0x3c is its own
            // inverse, so 0x41 maps to 0x7d and back.
            val output = payload.copyOf()
            for (index in output.indices) {
                output[index] = (output[index].toInt() xor 0x3c).toByte()
            }
            return output
        }

        @JvmStatic
        fun normalizeGallery(context: Context?): Map<String, Int> {
            // Insertion order is kept; if two decoded keys come out equal, the later value
            // replaces the earlier one.
            val entries = LinkedHashMap<String, Int>()
            entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.color.color_white
            entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772044
            entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.ads_corner
            entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.layout.item_debug_ad_logger_layout
            entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.id.id_test
            // With a null context, or when the key is absent, the map is returned as built,
            // without the lookup and store through TimingLogger.
            if (context != null && entries.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val fallback = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val resolved = TimingLogger.lookupEntry(byteArrayOf(), byteArrayOf(), entries)
                TimingLogger.storeEntry(resolved as Number, context, entries, fallback)
            }
            return entries
        }
    }
}
