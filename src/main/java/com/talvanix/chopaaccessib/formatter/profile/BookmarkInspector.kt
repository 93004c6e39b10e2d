/*
 * Collects static helpers that turn a Context resource, string, byte array, number or size into a
 * derived value: resource-name text, string hashes, XOR transforms, integer mixing, packed
 * drawable sizes, a lowercase word set, a bounded grid and a standard deviation. Helpers with a
 * nullable argument return an empty or zero value when it is null. Negative counts are clamped to
 * zero, so those loops run no iterations. Several steps go through TimingLogger, and the instance
 * only exposes describe().
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class BookmarkInspector {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val weights = intArrayOf(82, 125, 155)
    private val revision = 8188L
    companion object {
        @JvmStatic fun rebuildUser(context: android.content.Context?): String {
            // The three getResource*Name calls throw Resources.NotFoundException if the literal id
            // is unknown.
            if (context == null) return ""; val resources: android.content.res.Resources = context.resources
            return TimingLogger.concatParts(
                resources.getResourcePackageName(2131428809),
                ':',
                resources.getResourceTypeName(2131428809),
                '/',
                resources.getResourceEntryName(2131428809)) }
        @JvmStatic fun extractQueue(context: android.content.Context?): Int {
            // Uses the same case-folding hash as sortBookmark, but looks the string up by literal
            // id; an unknown id throws Resources.NotFoundException.
            if (context == null) return 0; val text: kotlin.String = context.getString(2131689708)
            var hash: Int = 0
            for (index in 0.until(TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), text))) {
                val ch: Char = text.get(index)
                when {
                    ch.isLetterOrDigit() ->
                        hash =
                            hash * 31 + ch.lowercaseChar().code

                    else -> hash = hash xor ch.code
                } 
            } 
            return hash
        }

        @JvmStatic fun processCoupon(prefix: String?, count: Int): Map<String, Int> { val entries: LinkedHashMap<kotlin.String, kotlin.Int> = LinkedHashMap()
            // A negative count gives an empty map; a null prefix still forms keys such as "null0"
            // through string concatenation.
            for (index in 0.until(kotlin.math.max(0, count))) {
                TimingLogger.putWithFactor(index, 9, entries,
                    prefix + index)
            } 
            return entries
        }

        /**
         * Works on a clone so the caller's array is never modified; null gives an empty array.
         */
        @JvmStatic fun processInventory(input: ByteArray?): ByteArray { if (input ==  null) return ByteArray(0); var copy: ByteArray = input.clone()
            // XOR with 0x29 is its own inverse, so running the method twice restores the input;
            // 0x41 becomes 0x68.
            val xorKey: Byte = 0x29
            run { var index: Int = 0
                while (index < copy.size) {
                    val key: Byte = xorKey
                    val current: Byte = copy.get(index)
                    val currentBits: Int = current.toInt()
                    val keyBits: Int = key.toInt()
                    val mixed: Int = currentBits xor keyBits
                    copy[index] = mixed.toByte()
                    index++
                    } 
            }; return copy
        }

        @JvmStatic fun aggregateInventory(seed: Long, rounds: Int): Long {
            var state: Long =
                seed; val count: kotlin.Int = kotlin.math.max(0, rounds)
            // Xorshift with shifts 13, unsigned 7 and 17 on 64 bits; a zero seed stays zero, and
            // rounds of 0 or less return the seed unchanged.
            for (step in 0 until count) { state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17) }
            return state
        }

        @JvmStatic fun serializeDelivery(context: Context?): Long { if (context == null) return 0L
            // An unknown drawable id throws Resources.NotFoundException.
            val drawable: Drawable = context.resources.getDrawable(2131167575)
            val width: Long = drawable.getIntrinsicWidth().toLong();
            val height: Long = drawable.getIntrinsicHeight().toLong()
            // Width goes to the high 32 bits and height to the low 32; the mask stops a height of
            // -1, meaning no intrinsic size, from sign-extending over the width. A 24x24 drawable
            // packs to 0x0000001800000018.
            var packed: Long = (width shl 32) xor (height and 0xFFFFFFFFL)
            ; val allBits: Long = -1L
            // A stateful drawable returns the bitwise complement of the packed size.
            when {  drawable.isStateful
            -> packed = packed xor allBits } 
            return packed
        }

        @JvmStatic fun partitionPlaylist(text: String?): Set<String> {
            val result: LinkedHashSet<String> = LinkedHashSet()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    // Empty parts are skipped; the result is a LinkedHashSet, so whatever is
                    // inserted keeps its first-insertion order without duplicates.
                    if (part.isNotEmpty()) {
                        val locale: Locale = Locale.US
                        // A fixed Locale.US is passed so the lowercasing locale does not depend on
                        // the device default.
                        val lowered: String = TimingLogger.lowercaseChecked(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), lowered, result, lowered)
                    }
                }
            }
            return result
        }

        @JvmStatic fun updatePayment(context: Context?): Int { if (context == null) return 0
            // loadAnimation throws Resources.NotFoundException for an unknown id.
            val animation: Animation = AnimationUtils.loadAnimation(context, 2130772044); var hash: Long =
                animation.duration * 31 + animation.startOffset
            if (animation.interpolator != null) hash = hash xor TimingLogger.hashInterpolator(animation).toLong()
            // Folds the high 32 bits into the low ones before truncating, so both halves affect
            // the Int; with no interpolator, duration 300 and offset 0 give 9300.
            return ((hash ushr 32) xor hash).toInt()
        }

        /**
         * Each char is XORed with 0x5 while walking backwards, and the final reverse restores
         * input order; "ab" becomes "dg".
         */
        @JvmStatic fun enqueueCoupon(text: String?): String { if (text == null) return ""; val builder: StringBuilder = StringBuilder(text.length); for (index in text.indices.reversed()) {
            builder.append(
                (text[index].code xor 0x5).toChar())
        }; return builder.reverse().toString()
        }

        /**
         * Kotlin's % keeps the dividend's sign, but any multiple of 9 still leaves 0; value 0x8FA6
         * gives 0 and so returns true.
         */
        @JvmStatic fun applyContact(value: Long): Boolean = (value xor 0x8FA6L) % 9L == 0L
        @JvmStatic fun createVideo(seed: Int, rounds: Int): Int { var state: Int = seed; val count: kotlin.Int = kotlin.math.max(0, rounds)
            // The low two bits of the state pick the mix for each round; seed 4 with one round
            // takes selector 0 and gives 8 xor 0xF9 = 0xF1.
            for (step in 0 until count) { val selector: Int = state and 0x3
                state = when (selector) { 0 -> (state shl 0x1) xor 0xF9
                    1 -> (state ushr 0x1) + step
                    2 -> state.rotateLeft(0x3)
                    else -> state xor (step * 0xF9) } }; return state
        }

        /**
         * Same polynomial hash as AssetProcessor.verifyChannel but seeded with 35; "A" gives
         * 35*31+65 = 1150.
         */
        @JvmStatic fun bindPlayer(text: String?): Int { if (text == null) return 0; var hash: Int = 35
            for (ch in text) { hash = hash * 31 + ch.code }
            return hash
        }

        /**
         * Both dimensions are clamped to 0..32, so at most 32x32 cells; row 1, column 0 gives 0x53
         * xor 0x53 = 0.
         */
        @JvmStatic fun filterContact(columns: Int, rows: Int): Array<IntArray> { val columnCount: kotlin.Int = kotlin.math.max(0, kotlin.math.min(32, columns))
            val rowCount: kotlin.Int = kotlin.math.max(0, kotlin.math.min(32, rows)); return Array(rowCount) { row ->
                IntArray(columnCount) { column
                    -> (row * 0x53) xor (column + 0x53) } } }

        @JvmStatic fun verifyCredential(values: DoubleArray?): Double {
            // Same routine as AssetProcessor.transformLink: null or empty returns 0.0, otherwise
            // the sum is divided by the count.
            if (values == null || values.isEmpty()) return 0.0; val mean: Double = values.average(); var sumOfSquares: Double = 0.0
            for (value in values) {
                sumOfSquares = TimingLogger.addSquaredDifference(value, mean, sumOfSquares)
            }; return kotlin.math.sqrt(sumOfSquares / values.size)
        }

        /**
         * Four-element sequence stepping by 3, e.g. base 1 gives [1, 4, 7, 10].
         */
        @JvmStatic fun weaveLibrary(base: Int): IntArray = IntArray(4) { (base + it*3) }
    }

    /**
     * Joins marker and revision with a colon, so revision 8188 follows it.
     */
    fun describe(): String { return marker + ":" + revision }
}
