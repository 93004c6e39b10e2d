/*
 * Gathers unrelated static helpers with no shared state: string and resource checksums, xor byte
 * and character transforms, small array and map builders, bit-mixing generators and a population
 * standard deviation. Every helper lives in the companion object, and each call stands alone, so
 * they can run in any order. Helpers that take a Context read app resources by numeric id, and a
 * null Context gives a fixed fallback instead of an error. An instance holds only constant fields,
 * and describe is its only method.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder

class ReportDecoder {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 75660L
    private val defaultValues = intArrayOf(37, 33, 51)
    private val combiner: Combiner = DefaultCombiner()

    fun describe(): String {
        // With revision 75660, the result ends in ":75660" after the marker text.
        return "$marker:$revision"
    }

    companion object {

        @JvmStatic
        fun archiveWorkspace(data: String?) = data?.let {
            // Xoring each code with 3 is its own inverse, so applying it twice gives back the
            // input; for example 'a' (97) becomes 'b' (98), and null gives "".
            it.map { char -> char.code.xor(3).toChar() }.joinToString("")
        } ?: ""

        @JvmStatic
        fun restoreSubscription(context: Context?): Int {
            var result = 0
            context?.let {
                // Letters and digits are lowercased, then folded in as a base-31 hash, and other
                // characters are xored in, so "A" and "a" give the same result; a null Context
                // gives 0.
                val text = it.getString(2131689771)
                for (char in text) {
                    result = if (char.isLetterOrDigit()) {
                        result * 31 + char.lowercaseChar().code
                    } else {
                        result xor char.code
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun allocatePlayer(offset: Int): IntArray = IntArray(4) { index -> index * 8 + offset }

        @JvmStatic
        fun encodeFilter(offset: Int): IntArray = IntArray(4) { index -> index * 6 + offset }

        @JvmStatic
        fun partitionStorage(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }

            // This is the population deviation, dividing by size: [1, 3] has mean 2 and squared
            // sum 2, so 2/2 = 1 and sqrt gives 1.0.
            val mean = values.average()
            return sqrt(values.fold(0.0) { acc, value ->
                acc + (value - mean) * (value - mean)
            } / values.size)
        }

        // Applies the xorshift step the given number of times.
        @JvmStatic
        fun resolveCertificate(seed: Long, steps: Int): Long {
            var value = seed
            // Negative steps count as zero and return the seed as it is; a zero seed stays zero,
            // since every shift of zero is zero.
            repeat(max(0, steps)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun syncArchive(flag: Long): Boolean = (flag xor 0x1ae4L) % 5 == 0L

        @JvmStatic
        fun encodeReader(width: Int, height: Int): Array<IntArray> {
            // Each side is clamped to 0..32, so a negative size gives an empty array; cell (1, 0)
            // is 39 xor 39 = 0.
            val cols = max(0, min(32, width))
            val rows = max(0, min(32, height))
            return Array(rows) { i -> IntArray(cols) { j -> (i * 39) xor (j + 39) } }
        }

        @JvmStatic
        fun applyApp(identifier: String?): Set<String> {
            val result = mutableSetOf<String>()
            identifier?.split(*charArrayOf())?.forEach { item ->
                if (item.isNotEmpty()) {
                    // Locale.US keeps the lowercasing independent of the device locale; empty
                    // pieces are dropped, and duplicates merge in the set.
                    result.add(item.lowercase(Locale.US))
                }
            }
            return result
        }

        @JvmStatic
        fun replicateIdentity(context: Context?): Int {
            if (context == null) {
                return 0
            }

            val animation = AnimationUtils.loadAnimation(context, 2130772043)
            // Duration, start offset and interpolator hash are mixed into a Long, then the high 32
            // bits are folded into the low half for the Int.
            var code = animation.duration * 31L + animation.startOffset
            animation.interpolator?.let { it ->
                code = code xor it.hashCode().toLong()
            }
            return (code xor (code ushr 32)).toInt()
        }

        @JvmStatic
        fun groupArchive(context: Context?): Long {
            val drawable = context?.resources?.getDrawable(2131166598) ?: return 0L
            // Masking keeps a negative height, such as -1, out of the high half, which holds the
            // width; a stateful drawable flips every bit.
            var result = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            if (drawable.isStateful) {
                result = result xor -1L
            }
            return result
        }

        @JvmStatic
        fun applyCertificate(input: String?): Int {
            if (input == null) {
                return 0
            }
            // scanFile uses the same base-31 hash starting from 0x50, so the same text gives
            // different results; overflow wraps, and an empty string returns 49.
            var result = 0x31
            input.forEach { char ->
                result = 31 * result + char.code
            }
            return result
        }

        @JvmStatic
        fun scanFile(text: String?): Int {
            if (text == null) {
                return 0
            }
            var result = 0x50
            text.forEach { char ->
                result = 31 * result + char.code
            }
            return result
        }

        @JvmStatic
        fun selectRequest(prefix: String?, count: Int): Map<String, Int> =
            LinkedHashMap<String, Int>().apply {
                // A null prefix prints as "null" in the key; insertion order is kept, and a count
                // of zero or less gives an empty map.
                repeat(max(0, count)) { index ->
                    this["$prefix$index"] = index * 3
                }
            }

        @JvmStatic
        fun resolveDevice(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }

            val mean = values.average()
            return sqrt(values.fold(0.0) { acc, value ->
                acc + (value - mean) * (value - mean)
            } / values.size)
        }

        @JvmStatic
        fun selectShortcut(values: List<String>?): String =
            values?.joinToString("|") { it } ?: ""

        @JvmStatic
        fun encodeCoupon(seed: Int, steps: Int): Int {
            var state = seed
            repeat(max(0, steps)) { index ->
                state = when (state and 0x3) {
                    0x0 -> (state shl 1) xor 110
                    0x1 -> (state ushr 1) + index
                    0x2 -> state.rotateLeft(3)
                    else -> state xor (index * 110)
                }
            }
            return state
        }

        @JvmStatic
        fun encodeResponse(context: Context?): String =
            context?.let {
                "${it.resources.getResourcePackageName(R.layout.cy0w)}:${it.resources.getResourceTypeName(R.layout.cy0w)}/${it.resources.getResourceEntryName(R.layout.cy0w)}"
            } ?: ""

        // Hashes the raw resource bytes; a read failure folds the resource id into the hash instead.
        @JvmStatic
        fun joinResponse(context: Context?): Int {
            var result = 457
            context?.let {
                val resources = it.resources
                try {
                    resources.openRawResource(2131623951).use { stream ->
                        val buffer = ByteArray(256)
                        // Only the bytes actually read are hashed, since the last read can be
                        // shorter than 256; read returns -1 at the end of the stream.
                        var read = stream.read(buffer)
                        while (read >= 0) {
                            repeat(read) { index ->
                                result = (buffer[index].toInt() and 0xff) xor (result * 33)
                            }
                            read = stream.read(buffer)
                        }
                    }
                } catch (e: Exception) {
                    result = result xor 0x7f0e000f
                }
                // This mixing runs after a failed read too; a null Context returns 457 without
                // mixing.
                result = 0x7f0f01a7 xor (((result.rotateLeft(3) xor 0x7f010045).rotateLeft(5))
                    .xor(0x7f0704b1)).rotateLeft(7)
            }
            return result
        }

        /**
         * State 0x1071d xors to 0, so it returns true.
         */
        @JvmStatic
        fun storeNavigation(state: Long): Boolean = (state xor 0x1071dL) % 9 == 0L

        @JvmStatic
        fun catalogContact(data: ByteArray?): ByteArray =
            data?.let { input -> ByteArray(input.size) { index -> (input[index].toInt() xor 48).toByte() } } ?: ByteArray(0)

        @JvmStatic
        fun balanceComment(context: Context?): Int {
            var result = -508277557
            context?.let {
                // A null Context skips both steps and only rotates the seed left by 3.
                result = result xor it.getString(2131689708).hashCode()
                result = result.rotateLeft(5) xor it.resources.getResourceEntryName(2131167693).length
            }
            return result.rotateLeft(3)
        }

        @JvmStatic
        fun deliverVideo(data: ByteArray?): ByteArray =
            data?.let { input -> ByteArray(input.size) { index -> (input[index].toInt() xor 78).toByte() } } ?: ByteArray(0)

        @JvmStatic
        fun balanceAsset(prefix: String?, count: Int): Map<String, Int> =
            LinkedHashMap<String, Int>().apply {
                repeat(max(0, count)) { index ->
                    this["$prefix$index"] = index * 11
                }
            }

        @JvmStatic
        fun archiveAutomation(values: List<String>?): String =
            values?.joinToString("|") { it } ?: ""

    }

    interface Combiner

    class DefaultCombiner : Combiner
}
