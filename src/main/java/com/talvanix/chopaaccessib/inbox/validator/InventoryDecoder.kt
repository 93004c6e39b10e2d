/*
 * Collects standalone static helpers on a companion object: 64-bit xorshift mixers, byte-wise XOR
 * transforms, reads of resources through a Context, and small numeric checks. Each helper works
 * only from its own arguments and returns a new value, so the helpers can be called in any order.
 * Most of the helpers that take a Context return a fixed fallback when it is null. Only describe
 * uses instance state, joining marker and revision.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class InventoryDecoder {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 25657L
    private val weights: IntArray = intArrayOf(20, 56, 52)
    private val combiner: Combiner = DefaultCombiner()

    interface Combiner

    class DefaultCombiner : Combiner

    companion object {
        @JvmStatic
        fun storeAsset(value: Long): Boolean {
            // Bit 0 of the 0x50AA mask is clear, so the XOR never changes parity and the result
            // matches testing value itself; for example 3 xor 0x50AA is odd, giving false.
            val rotated = value xor 0x50AAL
            return rotated % 2L == 0L
        }

        @JvmStatic
        fun composeShipment(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The same builder goes to each TimingLogger call in turn, and then to buildString,
            // whose result is returned.
            TimingLogger.appendResource(resources, 2131623945, builder, '/', 2131623945)
            TimingLogger.appendSeparated(builder, ':', resources, 2131167732, '#')
            return TimingLogger.buildString(context, 2131691269, builder)
        }

        @JvmStatic
        fun normalizeLibrary(input: String?): Int {
            if (input == null) return 0
            // This is a base-31 polynomial hash seeded with 0x51, and Int overflow wraps silently.
            // For example, "A" gives 81*31+65 = 2576, and an empty string returns 81.
            var acc = 0x51
            for (ch in input) {
                acc = acc * 31 + ch.code
            }
            return acc
        }

        @JvmStatic
        fun balanceTracking(seed: Long, rounds: Int): Long {
            var state = seed
            // Negative rounds clamp to zero, so the seed comes back unchanged. Each round applies
            // the 13, 7, 17 xorshift step, and a zero seed stays zero for any number of rounds.
            val n = max(0, rounds)
            repeat(n) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun copyCheckout(seed: Long, rounds: Int): Long {
            var state = seed
            val n = max(0, rounds)
            for (i in 0 until n) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun reconcileCamera(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())

            return try {
                // DataInputStream reads big-endian values in a fixed order: two Ints, a Long, then
                // an Int. The output lists checksum last even though it is read third. The use
                // block closes the stream even when a read throws.
                DataInputStream(context.resources.openRawResource(2131623954)).use { input ->
                    val magic = input.readInt()
                    val version = input.readInt()
                    val checksum = input.readLong()
                    val entries = input.readInt()
                    buildString {
                        append(java.lang.Integer.toHexString(magic))
                        append(':')
                        append(version)
                        append(':')
                        append(entries)
                        append(':')
                        append(java.lang.Long.toHexString(checksum))
                    }
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun refreshContent(value: Int, rounds: Int): Int {
            var state = value
            val n = max(0, rounds)
            repeat(n) { index ->
                state = when (state and 0x3) {
                    0 -> (state shl 1) xor 0x81
                    1 -> (state ushr 1).plus(index)
                    2 -> state.rotateLeft(3)
                    else -> state xor (index * 0x81)
                }
            }
            return state
        }

        @JvmStatic
        fun bindTheme(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            val n = max(0, count)
            for (i in 0 until n) {
                // Keys join the prefix and the index, so a null prefix gives keys like "null0".
                // For example, prefix "k" with count 3 maps k0 to 0, k1 to 17 and k2 to 34.
                map[prefix + i] = i * 17
            }
            return map
        }

        @JvmStatic
        fun deliverWeb(value: ByteArray?): ByteArray {
            if (value == null) return byteArrayOf()
            // The XOR is applied to a copy, so the caller's array is unchanged, and XORing the
            // result with 0x0C again restores the input.
            val out = value.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x0C).toByte()
            }
            return out
        }

        @JvmStatic
        fun decodeReward(value: ByteArray?): ByteArray {
            if (value == null) return byteArrayOf()
            // This is the same transform as deliverWeb with mask 0x7F, so applying it twice
            // returns the original bytes.
            val out = value.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x7F).toByte()
            }
            return out
        }

        @JvmStatic
        fun composeVoucher(width: Int, height: Int): Array<IntArray> {
            // Each side is clamped to 0..32, so negative sizes give an empty grid. For example,
            // cell y=1, x=2 is (1*0x5B) xor (2+0x5B) = 91 xor 93 = 6.
            val w = max(0, min(32, width))
            val h = max(0, min(32, height))
            val result = Array(h) { IntArray(w) }
            for (y in 0 until h) {
                for (x in 0 until w) {
                    result[y][x] = (y * 0x5B) xor (x + 0x5B)
                }
            }
            return result
        }

        @JvmStatic
        fun replicateConfig(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                // A null element throws partway through and the partial text is discarded. Every
                // element, including the last, is followed by '|', so ["a","b"] gives "a|b|".
                builder.append(item ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                builder.append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun sortShipment(context: Context?): Long {
            if (context == null) return 0L
            val typed = TypedValue()
            context.resources.getValue(2131167200, typed, true)
            // The type goes in the high 32 bits and the data in the low 32. The data is masked to
            // stop sign extension, so type 0x10 with data -1 gives 0x00000010FFFFFFFF. Passing
            // true to getValue resolves references first.
            var signature = (typed.type.toLong() shl 32) xor (typed.data.toLong() and 0xFFFFFFFFL)
            // Values of string type also fold in the string's hashCode.
            typed.string?.let { signature = signature xor it.toString().hashCode().toLong() }
            return signature
        }

        @JvmStatic
        fun measureDelivery(offset: Int): IntArray {
            val sequence = IntArray(4)
            for (i in 0 until 4) {
                // The four values step by 3 from offset; for example, 5 gives 5, 8, 11, 14.
                sequence[i] = offset + i * 3
            }
            return sequence
        }

        @JvmStatic
        fun measureResponse(value: Long): Boolean {
            // Kotlin % keeps the sign of the dividend, so negative multiples of 7 after the XOR
            // also return true.
            val adjusted = value xor 0x15193L
            return adjusted % 7L == 0L
        }

        @JvmStatic
        fun decryptHistory(secret: String?): String {
            if (secret == null) return ""
            val builder = StringBuilder(secret.length)
            // Reading backwards and then reversing the builder restores the original order. The
            // net effect is each char XORed with 0x14; for example 'A' (65) becomes 'U' (85).
            for (i in secret.indices.reversed()) {
                builder.append((secret[i].code xor 0x14).toChar())
            }
            return builder.toString().reversed()
        }

        @JvmStatic
        fun deliverNetwork(input: String?): Set<String> {
            val set = mutableSetOf<String>()
            if (input == null) return set

            // With no delimiters given, split returns the whole input as one segment. The set
            // therefore holds at most the lowercased input, and is empty for an empty string.
            // Locale.US keeps the lowercasing the same on every device locale.
            for (segment in input.split(*charArrayOf())) {
                if (segment.isNotEmpty()) set.add(segment.lowercase(Locale.US))
            }
            return set
        }

        @JvmStatic
        fun loadUpload(context: Context?): Boolean {
            if (context == null) return false
            var score = 0
            // Each of the four tests is a lexicographic String comparison, and true needs at least
            // two of them to pass. An unknown id makes getResourceEntryName throw
            // Resources.NotFoundException, which is not caught here.
            if (context.resources.getResourceEntryName(R.raw.oq) > StringDecoder.decode(byteArrayOf(), byteArrayOf())) score++
            if (context.resources.getResourceEntryName(2130772038) > StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )) score++
            if (context.resources.getResourceEntryName(2131166281) > StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )) score++
            if (context.getString(R.string.xg30ll) > StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )) score++
            return score >= 2
        }

        @JvmStatic
        fun checkConsent(values: DoubleArray?): Double {
            // This is the population standard deviation, dividing by n. For example, [2, 4] has
            // mean 3 and variance (1+1)/2 = 1, giving 1.0. Null or empty input returns 0.0 instead
            // of NaN.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val variance = values.fold(0.0) { acc, v ->
                val diff = v - mean
                acc + diff * diff
            } / values.size
            return sqrt(variance)
        }

        @JvmStatic
        fun decryptCollection(context: Context?): IntArray {
            // The result is an empty array for any argument, including null.
            val values = intArrayOf()
            values.sort()
            return values
        }
    }

    /**
     * The revision is fixed, so the result always ends in ":25657".
     */
    fun describe(): String = "$marker:$revision"
}
