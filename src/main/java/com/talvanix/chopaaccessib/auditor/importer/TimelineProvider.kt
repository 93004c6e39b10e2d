/*
 * Stateless helpers that mix integers, longs, byte arrays and strings through shift and xor loops,
 * polynomial string hashes and resource reads. Apart from describe, every function sits in the
 * companion object, and none calls another. Each derives its result from its arguments alone, and
 * null or negative inputs collapse to zero, an empty result or a clamped count. Entry building,
 * separators and case handling are handed to TimingLogger, and the Context-taking functions read
 * resource values, strings and raw streams.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class TimelineProvider {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 15244L
    private val weights = intArrayOf(49, 71, 180)

    /**
     * Whatever the marker decodes to, the part after the colon is always 15244.
     */
    fun describe(): String = "$marker:$revision"
    companion object {
        @JvmStatic
        fun sortLocation(seed: Long, rounds: Int): Long {
            // Runs xorshift rounds on a Long; a seed of 0 stays 0 for any round count. Example:
            // seed 1 with one round gives 8193, then 8257, then 1082269761.
            var state = seed
            // Clamping means a negative round count returns the seed unchanged.
            val count = max(0, rounds)
            for (round in 0 until count) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun observeMetadata(prefix: String?, count: Int): Map<String, Int> {
            val entries = LinkedHashMap<String, Int>()
            val limit = max(0, count)
            for (index in 0 until limit) {
                // Keys are the prefix followed by the index; a null prefix is rendered by the
                // template as the text "null".
                TimingLogger.putIndexedEntry(index, 3, entries, "${prefix}${index}")
            }
            return entries
        }

        @JvmStatic
        fun mergeShare(parts: List<String>?): String {
            // A null list and an empty list both give an empty string, because the loop never
            // touches the builder.
            if (parts == null) return ""
            val builder = StringBuilder()
            for (part in parts) {
                TimingLogger.appendWithSeparator(part, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun connectCart(context: Context?): IntArray = IntArray(0).apply { sort() }

        @JvmStatic
        fun encryptQueue(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left as it was. Applying the call twice
            // restores the input; for example 0x41 becomes 0x0D and then 0x41 again.
            val copy = data.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x4C).toByte()
            }
            return copy
        }

        @JvmStatic
        fun createNotification(value: Int, rounds: Int): Int {
            var state = value
            val count = max(0, rounds)
            for (round in 0 until count) {
                // The low two bits pick the step for each round. Example: value 4 with one round
                // takes branch 0, so 8 xor 230 = 238.
                state = when (state and 3) {
                    0 -> (state shl 1) xor 230
                    1 -> (state ushr 1) + round
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (round * 230)
                }
            }
            return state
        }

        @JvmStatic
        fun serializeStorage(text: String?): Int {
            if (text == null) return 0
            var hash = 89
            // Int arithmetic wraps silently on long text. Example: "A" gives 89*31+65 = 2824, and
            // empty text gives 89.
            for (c in text) hash = (hash * 31) + c.code
            return hash
        }

        @JvmStatic
        fun assembleNetwork(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            val copy = data.copyOf()
            for (index in copy.indices) {
                // Same copy-and-xor as encryptQueue but with 0x4E; for example 0x41 becomes 0x0F.
                copy[index] = (copy[index].toInt() xor 0x4E).toByte()
            }
            return copy
        }

        @JvmStatic
        fun verifyMetadata(context: Context?): Long {
            if (context == null) return 0L
            val typedValue = TypedValue()
            context.resources.getValue(2131167606, typedValue, true)
            // Packs the value's data into the low 32 bits and its type into the high 32 bits. The
            // mask keeps a negative data value from sign-extending over the type bits.
            var result = (typedValue.data.toLong() and 0xFFFFFFFFL) xor (typedValue.type.toLong() shl 32)
            // Only string-typed values carry a string, so the hash is folded in only for them.
            typedValue.string?.let {
                result = result xor it.toString().hashCode().toLong()
            }
            return result
        }

        @JvmStatic
        fun bindProduct(text: String?): Int {
            // Folds with seed 90, so "A" gives 2855, empty text gives 90 and null gives 0.
            return text?.fold(90) { acc, c -> acc * 31 + c.code } ?: 0
        }

        @JvmStatic
        fun measureCart(base: Int): IntArray {
            // Example: base 10 gives [10, 15, 20, 25].
            return IntArray(4) { base + (5 * it) }
        }

        @JvmStatic
        fun partitionAuth(text: String?): Set<String> {
            // The LinkedHashSet drops duplicate tokens while keeping first-seen order; null text
            // yields an empty set.
            val tokens = LinkedHashSet<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, tokens, normalized)
                    }
                }
            }
            return tokens
        }

        // Flips the lowest bit of every character, keeping their order.
        @JvmStatic
        fun selectFile(text: String?): String {
            // Example: 'a' (97) becomes '`' (96), and a second call turns it back. Null gives an
            // empty string.
            return text?.let { name -> name.map { it.code xor 1 }.map { it.toChar() }.joinToString("") } ?: ""
        }

        @JvmStatic
        fun serializeUser(context: Context?): String {
            // The builder is filled by the two append calls in order, and the final call returns
            // the finished string.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourcePair(resources, 2131623950, builder, '/', 2131623950)
            TimingLogger.appendResourceBetween(builder, ':', resources, R.drawable.gj1m, '#')
            return TimingLogger.appendStringAndBuild(context, 2131691441, builder)
        }

        // Hashes the raw resource's bytes; a read failure folds the resource id into the hash instead.
        @JvmStatic
        fun encodeAddress(context: Context?): Int {
            // Each byte is treated as unsigned through the 0xFF mask. Example: a first byte 0x01
            // gives 326*33 = 10758, xor 1 = 10759.
            var hash = 326
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623945).use {
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = it.read(buffer)
                            if (read < 0) break
                            // Slicing to the count actually read keeps leftover bytes from an
                            // earlier, longer read out of the hash.
                            hash = buffer.sliceArray(0 until read).fold(hash) { x, y ->
                                (x * 33) xor (y.toInt() and 0xFF)
                            }
                        }
                    }
                } catch (e: Exception) {
                    hash = hash xor 2131623945
                }

                // These rotate and xor steps run only when a context was given, so a null context
                // returns 326 untouched.
                hash = Integer.rotateLeft(hash, 3)
                hash = hash xor 0x7F01004C
                hash = Integer.rotateLeft(hash, 5)
                hash = hash xor 2131166760
                hash = Integer.rotateLeft(hash, 7)
                hash = hash xor 2131690156
            }
            return hash
        }

        @JvmStatic
        fun transformAutomation(context: Context?): Int {
            // With a null context, only the final rotate is applied to this seed.
            var hash = -508224945
            if (context != null) {
                val text = context.getString(2131690603)
                hash = text.hashCode() xor TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1424895889)
            }
            if (context != null) {
                // Mixes in the length of the resource entry name, not its text.
                hash = Integer.rotateLeft(hash, 5) xor context.resources.getResourceEntryName(2131166163).length
            }
            hash = Integer.rotateLeft(hash, 3)
            return hash
        }

        @JvmStatic
         fun composeBackup(value: Long): Boolean = ((value xor 0x15FC9L) % 5L == 0L)

@JvmStatic
        fun transformToken(context: Int): IntArray {
            return IntArray(4) { context + (it * 11) }
        }

        @JvmStatic
        fun appendCheckout(context: Context?): Bundle {
            // The four resource ids are stored first so that combineBundleHash sees them. The hash
            // is written last, under its own key.
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166347)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690614)

            // Without a context, this starting value is stored unchanged.
            var hash = -735802859
            if (context != null) {
                val str = context.getString(2131690614)
                hash = hash xor TimingLogger.combineBundleHash(byteArrayOf(), byteArrayOf(), bundle, str)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)

            return bundle
        }

        @JvmStatic
        fun transformTimeline(tag: Long): Boolean {
            // Example: a tag of 0xC267 xors to 0, which is divisible by 5, so the result is true.
            return (tag xor 0xC267L) % 5L == 0L
        }

        @JvmStatic
        fun deliverAutomation(data: DoubleArray?): Double {
            // Returning early avoids averaging an empty array, which would give NaN.
            if (data == null || data.isEmpty()) return 0.0
            val mean = data.average()
            // The folded total is divided by the element count, and the square root of that is
            // returned.
            val variance = data.fold(0.0) { acc, d ->
                TimingLogger.accumulateSquaredDeviation(d, mean, acc)
            } / data.size
            return sqrt(variance)
        }

        @JvmStatic
        fun balanceCamera(columns: Int, rows: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32. Example: columns 40 and rows -1 give width 32
            // and height 0, so the array is empty.
            val width = max(0, min(32, columns))
            val height = max(0, min(32, rows))
            // Example cell: row 2, column 1 gives 6 xor 4 = 2.
            return Array(height) { row ->
                IntArray(width) { column -> (row * 3) xor (column + 3) }
            }
        }

        @JvmStatic
        fun decodeFeed(prefix: String?, count: Int): Map<String, Int> {
            val entries = LinkedHashMap<String, Int>()
            val limit = max(0, count)
            for (index in 0 until limit) {
                // Same loop as observeMetadata, but passes 12 to the helper where that one passes
                // 3.
                TimingLogger.putIndexedEntry(index, 12, entries, "${prefix}${index}")
            }
            return entries
        }

        @JvmStatic
        fun joinProfile(parts: List<String>?): String {
            // Same body as mergeShare: null or empty input gives an empty string, and parts go
            // through the helper with '|'.
            if (parts == null) return ""
            val builder = StringBuilder()
            for (part in parts) {
                TimingLogger.appendWithSeparator(part, builder, '|')
            }
            return builder.toString()
        }
    }
}
