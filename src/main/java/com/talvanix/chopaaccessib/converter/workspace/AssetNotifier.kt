/*
 * AssetNotifier has a few private instance values behind describe(), but nearly all its work is in
 * static helpers on the companion object. These helpers fold bytes, strings, resources or seeds
 * into hash-like numbers, build small arrays, maps and sets, or reduce samples to a deviation.
 * Most helpers that take a nullable Context return a fixed fallback when it is null and read
 * Android resources only when it is present. The companion holds no mutable state, so the helpers
 * can be called in any order. Per-item work is often handed to PerfLogger, and key strings come
 * from Mixer.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.Mixer
import unnamed.PerfLogger

@Suppress("unused", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
class AssetNotifier {

    private val marker: String = Mixer.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 39797L

    private val stateTable: IntArray = intArrayOf(38, 69, 221)

    private val combiner: Combiner = DefaultCombiner()

    interface Combiner
    class DefaultCombiner : Combiner

    /**
     * Joins the marker, set from Mixer.decode at construction, and the revision with a colon.
     */
    fun describe(): String = "$marker:$revision"

    companion object {

        @JvmStatic
        fun archiveBackup(data: ByteArray?): ByteArray {
            // A null input gives an empty array rather than an exception.
            if (data == null) return ByteArray(0)
            val copy = data.copyOf()
            for (idx in copy.indices) {
                // XORs each byte of the copy, so the caller's array is untouched and running the
                // result through again restores the input; byte 0x00 becomes 0x4F.
                copy[idx] = (copy[idx].toInt() xor 0x4F).toByte()
            }
            return copy
        }

        @JvmStatic
        fun processCamera(context: Context?): Int {
            // Without a context the fixed value is returned directly and skips the rotate steps
            // below.
            if (context == null) return 447
            val resources = context.resources
            var result = 0x1AF
            try {
                resources.openRawResource(2131623951).use { stream ->
                    val buffer = ByteArray(0x100)
                    var read: Int
                    // Reads in 256-byte chunks until read reports -1, folding each byte as
                    // unsigned (result times 33, then xor the byte).
                    while (stream.read(buffer).also { read = it } >= 0) {
                        for (idx in 0 until read) {
                            result = (result * 33) xor (buffer[idx].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while opening or reading the raw resource flips bits of the partial
                // result instead of propagating the exception.
                result = result xor 0x7F0E000F
            }
            // These three rotate-and-xor steps run after both the success and the failure path.
            result = Integer.rotateLeft(result, 3) xor 0x7F010045
            result = Integer.rotateLeft(result, 5) xor 0x7F070449
            result = Integer.rotateLeft(result, 7) xor 0x7F0F0649
            return result
        }

        @JvmStatic
        fun readAsset(context: Context?): Int {
            // With a context the result mixes PerfLogger.mixHash of the string with its hashCode;
            // without one it starts from a constant.
            var result = if (context != null) {
                val str = context.getString(2131691193)
                PerfLogger.mixHash(byteArrayOf(), byteArrayOf(), str, 1427732761) xor str.hashCode()
            } else {
                -508133433
            }
            if (context != null) {
                // Only the length of the entry name is mixed in, so two names of equal length give
                // the same result.
                val resName = context.resources.getResourceEntryName(2131166980)
                result = Integer.rotateLeft(result, 5) xor resName.length
            }
            // This last rotation applies whether or not a context was given.
            result = Integer.rotateLeft(result, 3)
            return result
        }

        @JvmStatic
        fun prepareSecurity(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(Mixer.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            bundle.putInt(Mixer.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            bundle.putInt(Mixer.decode(byteArrayOf(), byteArrayOf()), 2131166453)
            bundle.putInt(Mixer.decode(byteArrayOf(), byteArrayOf()), 2131690614)

            // Computed after the four puts, so PerfLogger.hashBundle sees those entries; without a
            // context it is the bare constant.
            val r4: Int =
                if (context != null) {
                    val string = context.getString(2131690614)
                    PerfLogger.hashBundle(
                        byteArrayOf(),
                        byteArrayOf(),
                        bundle,
                        string
                    ) xor 0xD443F33E.toInt()
                } else {
                    0xD443F33E.toInt()
                }

            // Stored after hashing, so this entry is not part of its own hash input.
            bundle.putInt(Mixer.decode(byteArrayOf(), byteArrayOf()), r4)
            return bundle
        }

        /**
         * A polynomial hash with seed 27 and multiplier 31: "a" (97) gives 27*31+97 = 934, an
         * empty string gives 27 and null gives 0.
         */
        @JvmStatic
        fun prepareVideo(s: String?): Int = s?.fold(27) { acc, c -> acc * 31 + c.code } ?: 0

        @JvmStatic
        fun saveCheckout(context: Context?): Long =
            if (context == null) 0L else {
                // getValue resolves references, because the third argument is true.
                val value = TypedValue()
                context.resources.getValue(R.drawable.tvqq, value, true)
                // The type goes into the upper 32 bits and the data into the lower 32, masked so a
                // negative data value does not sign-extend: type 3 with data -1 gives 0x3FFFFFFFF.
                var packed = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xFFFFFFFFL)
                // The string hash is sign-extended, so a negative hash also flips the upper bits.
                if (value.string != null) packed = packed xor value.string.toString().hashCode().toLong()
                packed
            }

        @JvmStatic
        fun dispatchSearch(context: Context?): String {
            // A null context gives an empty string; otherwise the builder is filled in order and
            // then handed to finishBuild.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            PerfLogger.appendResource(resources, R.raw.oq, builder, '/', R.raw.oq)
            PerfLogger.appendSeparated(builder, ':', resources, 2131167670, '#')
            return PerfLogger.finishBuild(context, 2131689771, builder)
        }

        /**
         * Four values stepping by 4 from base: base 10 gives [10, 14, 18, 22].
         */
        @JvmStatic
        fun convertCamera(base: Int): IntArray = IntArray(4) { it * 4 + base }

        /**
         * Four values stepping by 6 from base: base 0 gives [0, 6, 12, 18].
         */
        @JvmStatic
        fun registerPreference(base: Int): IntArray = IntArray(4) { it * 6 + base }

        @JvmStatic
        fun evaluateStorage(n: Int, m: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, and the outer array is indexed by column (m) while
            // each inner array holds n rows; row 0, column 1 gives 97 xor 97 = 0.
            val safeRows = n.coerceAtLeast(0).coerceAtMost(32)
            val safeCols = m.coerceAtLeast(0).coerceAtMost(32)
            return Array(safeCols) { col -> IntArray(safeRows) { row -> (row + 97) xor (col * 97) } }
        }

        @JvmStatic
        fun createProduct(items: List<String>?): String =
            items?.fold(StringBuilder()) { acc, s -> PerfLogger.appendJoined(s, acc, '|'); acc }?.toString() ?: ""

        @JvmStatic
        fun mapCache(items: List<String>?): String =
            items?.fold(StringBuilder()) { acc, s -> PerfLogger.appendJoined(s, acc, '|'); acc }?.toString() ?: ""

        @JvmStatic
        fun groupUpload(prefix: String?, count: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            // A negative count gives an empty map, and a null prefix makes keys such as "null0"
            // through Kotlin string concatenation.
            repeat(count.coerceAtLeast(0)) { PerfLogger.putEntry(it, 13, result, prefix + it) }
            return result
        }

        @JvmStatic
        fun weaveTask(seed: Int, rounds: Int): Int {
            var result = seed
            repeat(rounds.coerceAtLeast(0)) { round ->
                result = when (result and 0x03) {
                    0 -> (result shl 1) xor 0xB1
                    1 -> (result ushr 1) + round
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (round * 177)
                }
            }
            return result
        }

        @JvmStatic
        fun loadBilling(context: Context?): IntArray {
            // Always returns a new empty array; the context is not read.
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun replicateImage(seed: Int, rounds: Int): Int {
            var result = seed
            repeat(rounds.coerceAtLeast(0)) { round ->
                result = when (result and 0x03) {
                    // Same as weaveTask but with 0xCB and 203, so seed 0 with one round gives 203.
                    0 -> (result shl 1) xor 0xCB
                    1 -> (result ushr 1) + round
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (round * 203)
                }
            }
            return result
        }

        @JvmStatic
        fun decryptDevice(prefix: String?, limit: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            // Same as groupUpload except that 4 is passed to putEntry.
            repeat(limit.coerceAtLeast(0)) { PerfLogger.putEntry(it, 4, result, prefix + it) }
            return result
        }

        // xorshift rounds
        @JvmStatic
        fun measureArchive(seed: Long, rounds: Int): Long {
            // A zero seed stays zero in every round, and ushr shifts in zeros so the sign bit is
            // not smeared.
            var s = seed
            repeat(rounds.coerceAtLeast(0)) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        @JvmStatic
        fun inspectPreview(samples: DoubleArray?): Double {
            // Null or empty input gives 0.0; the accumulated total is divided by the size, not the
            // size minus one, before the square root.
            val values = samples ?: return 0.0
            if (values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                variance = PerfLogger.accumulate(value, mean, variance)
            }
            return Math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun partitionMetadata(tag: Long): Boolean =
            (tag xor 0x1669BL) % 10L == 0L

        // Walks the string backwards, then reverses the builder, so the output keeps the input order
        @JvmStatic
        fun resolveBookmark(tag: String?): String {
            if (tag == null) return ""
            val builder = StringBuilder(tag.length)
            for (idx in tag.length - 1 downTo 0) {
                // Each character is XORed with 0x03, so applying the method twice restores the
                // input; null gives "".
                builder.append((tag[idx].code xor 0x03).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun reconcileImport(value: String?): Int =
            value?.fold(26) { hash, c -> hash * 31 + c.code } ?: 0


        @JvmStatic
        fun comparePreview(samples: DoubleArray?): Double {
            val values = samples ?: return 0.0
            if (values.isEmpty()) return 0.0
            val mean = values.average()
            // Same result as inspectPreview, computed with a fold.
            return Math.sqrt(values.fold(0.0) { acc, sample -> PerfLogger.accumulate(sample, mean, acc) } / values.size)
        }

        @JvmStatic
        fun readInventory(raw: String?): Set<String> {
            // LinkedHashSet drops duplicates and keeps first-insertion order; null input gives an
            // empty set and empty parts are skipped.
            val result = LinkedHashSet<String>()
            if (raw != null) {
                for (part in raw.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val localized = PerfLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        PerfLogger.addToSet(byteArrayOf(), byteArrayOf(), localized, result, localized)
                    }
                }
            }
            return result
        }
    }
}
