/*
 * Small stateless helpers that grid-fill, xor-mask, join, hash and summarise values, and that read
 * resource ids through a Context into ints, longs, strings or a Bundle. Every routine sits in the
 * companion object, takes all its inputs as arguments and touches no shared field, so they can be
 * called in any order. Several pass their intermediate builders, maps or bundles to
 * SamplerSupport, which fills or finishes them. Null or negative inputs are turned into empty
 * results or zero rounds rather than errors, apart from the null-entry check in
 * normalizeNavigation.
 */
package com.talvanix.chopaaccessib.credential

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.SamplerSupport
import unnamed.StringDecoder

/**
 * Instances hold only the label and revision read by describe; none of the companion routines
 * needs an instance.
 */
class VoucherSampler {
    private val marker: String = StringDecoder.decodeString(
        byteArrayOf(),
        byteArrayOf()
    )
    private val revision: Long = 4669L
    private val weights = intArrayOf(14, 117, 53)

    /**
     * Joins marker and revision with a colon, so the result always ends in ":4669".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        /**
         * Builds a row-major grid indexed [y][x], with each side clamped to 0..32, so a negative
         * size gives an empty array and large sizes cap at 32x32; cell (y=1, x=2) is 67 xor 69 =
         * 6.
         */
        @JvmStatic
        fun appendLibrary(width: Int, height: Int): Array<IntArray> {
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (y * 67) xor (x + 67) }
            }
        }

        /**
         * Returns a copy with every byte xored with 0x55, leaving the input untouched, so applying
         * it twice restores the original; 0x41 becomes 0x14, and null gives an empty array.
         */
        @JvmStatic
        fun balanceShipment(data: ByteArray?): ByteArray {
            if (data == null) {
                return byteArrayOf()
            }
            val result = data.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x55).toByte()
            }
            return result
        }

        /**
         * Entries go to SamplerSupport.appendWithSeparator in list order with '|' as the
         * separator; a null list gives an empty string.
         */
        @JvmStatic
        fun normalizeNavigation(list: List<String>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            for (entry in list) {
                // A null element inside a non-null list stops the whole call with
                // NullPointerException rather than being skipped, so no partial string is
                // returned.
                if (entry == null) {
                    throw NullPointerException(
                        StringDecoder.decodeString(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
                SamplerSupport.appendWithSeparator(entry, builder, '|')
            }
            return builder.toString()
        }

        /** Applies [rounds] xorshift steps to [seed]. */
        @JvmStatic
        fun aggregateShortcut(seed: Long, rounds: Int): Long {
            // Negative round counts act as zero and return the seed unchanged; a zero seed stays
            // zero for any round count, since every shift of zero is zero.
            val safeRounds = max(0, rounds)
            var current = seed
            repeat(safeRounds) {
                current = current xor (current shl 13)
                // ushr keeps this right shift logical, so the sign bit is not copied into the high
                // bits.
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        /**
         * Takes the mean first, folds each value into sum through
         * SamplerSupport.addSquaredDeviation, then returns the square root of sum divided by the
         * count; null or empty input returns 0.0.
         */
        @JvmStatic
        fun estimateReward(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (value in values) {
                sum = SamplerSupport.addSquaredDeviation(value, mean, sum)
            }
            return sqrt(sum / values.size)
        }

        /**
         * Each round branches on the low two bits of current, and it is the zero-based round
         * index; with seed 1 and one round the low bits are 1, so current becomes (1 ushr 1) + 0 =
         * 0.
         */
        @JvmStatic
        fun selectProduct(seed: Int, rounds: Int): Int {
            val safeRounds = max(0, rounds)
            var current = seed
            repeat(safeRounds) {
                when (current and 3) {
                    0 -> current = (current shl 1) xor 0x96
                    1 -> current = (current ushr 1) + it
                    2 -> current = Integer.rotateLeft(current, 3)
                    else -> current = current xor (it * 150)
                }
            }
            return current
        }

        /**
         * Same clamping and layout as appendLibrary, with 69 in place of 67, so cell (0,0) is 0
         * xor 69 = 69.
         */
        @JvmStatic
        fun measureFilter(width: Int, height: Int): Array<IntArray> {
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (y * 69) xor (x + 69) }
            }
        }

        /**
         * LinkedHashSet keeps first-seen order and drops repeated tokens; null text returns the
         * empty set.
         */
        @JvmStatic
        fun weaveAddress(text: String?): Set<String> {
            val tokens = LinkedHashSet<String>()
            if (text == null) return tokens
            for (part in text.split(*charArrayOf())) {
                // Empty parts are skipped, so they never reach normalizeCase or addToken.
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val token = SamplerSupport.normalizeCase(
                        byteArrayOf(),
                        byteArrayOf(),
                        locale,
                        part,
                        locale
                    )
                    SamplerSupport.addToken(byteArrayOf(), byteArrayOf(), token, tokens, token)
                }
            }
            return tokens
        }

        /**
         * Same steps as estimateReward, so both return the same value for the same input.
         */
        @JvmStatic
        fun reconcileAttachment(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (value in values) {
                sum = SamplerSupport.addSquaredDeviation(value, mean, sum)
            }
            return sqrt(sum / values.size)
        }

        /**
         * Four fixed ints go into the bundle first, then a fifth entry holds the hash. Without a
         * context the hash stays -733002089; with one, the resource string is handed with the
         * bundle to SamplerSupport.putStringAndHash, and its return is xored with 0xd44f4697.
         */
        @JvmStatic
        fun connectTask(baseContext: Context?): Bundle {
            val result = Bundle().apply {
                putInt(
                    StringDecoder.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    2131623950
                )
                putInt(
                    StringDecoder.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    2130772037
                )
                putInt(
                    StringDecoder.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    2131167011
                )
                putInt(
                    StringDecoder.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    2131690421
                )
            }
            var hash = -733002089
            if (baseContext != null) {
                // getString throws Resources.NotFoundException for a missing id, and nothing here
                // catches it.
                val string = baseContext.getString(2131690421)
                hash = 0xd44f4697.toInt() xor SamplerSupport.putStringAndHash(
                    byteArrayOf(),
                    byteArrayOf(),
                    result,
                    string
                )
            }
            result.putInt(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                hash
            )
            return result
        }

        /**
         * Null context returns 142 untouched. Otherwise the raw resource bytes are folded in,
         * starting from 142: a first byte of 0x01 gives 142*33 = 4686, and 4686 xor 1 = 4687.
         * Three rotate-and-xor steps follow.
         */
        @JvmStatic
        fun createGallery(context: Context?): Int {
            var code = 142
            if (context != null) {
                val resources = context.resources
                try {
                    val resId = 2131623945
                    resources.openRawResource(resId).use { stream ->
                        val buf = ByteArray(256)
                        var r: Int
                        // read returns -1 at end of stream, which ends the loop; only r bytes are
                        // used, since a read may fill less than the buffer.
                        while (stream.read(buf).also { r = it } >= 0) {
                            for (i in 0 until r) {
                                code = (code * 33) xor (buf[i].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure keeps the bytes folded so far and xors in a constant; the mixing
                    // below still runs.
                    code = code xor 0x7f0e0009
                }
                val flags = 0x7f070782
                val attrs = 0x7f010049
                code = Integer.rotateLeft(code, 3)
                code = code xor attrs
                code = Integer.rotateLeft(code, 5)
                code = code xor flags
                code = Integer.rotateLeft(code, 7)
                code = code xor 0x7f0f0596
            }
            return code
        }

        /**
         * Polynomial hash in the style of String.hashCode but seeded with 28, with Int overflow
         * wrapping; "a" gives 28*31 + 97 = 965, empty text gives 28 and null gives 0.
         */
        @JvmStatic
        fun decodeSecurity(text: String?): Int {
            if (text == null) {
                return 0
            }
            var hash = 28
            for (ch in text) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        /**
         * Walks backwards and then reverses the builder, so the output keeps the input's order
         * with each char code xored with 6; 'a' (97) becomes 'g' (103).
         */
        @JvmStatic
        fun serializeFeed(text: String?): String {
            if (text == null) {
                return ""
            }
            val builder = StringBuilder(text.length)
            var index = text.length - 1
            while (index >= 0) {
                builder.append((text[index].code xor 6).toChar())
                index--
            }
            return builder.reverse().toString()
        }

        /**
         * Four values stepping by 2 from offset, so 5 gives [5, 7, 9, 11]; the addition wraps on
         * overflow.
         */
        @JvmStatic
        fun extractMembership(offset: Int): IntArray {
            val current = offset
            return IntArray(4) { index -> current + index * 2 }
        }

        /**
         * Null context gives an empty string; otherwise the builder passes through the two
         * appenders in order, and the string returned by appendStringAndBuild is the result.
         */
        @JvmStatic
        fun deduplicateEditor(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val builder = StringBuilder()
            val code = 2131623952
            val suffix: Char = '/'
            val tag = 2131623952
            SamplerSupport.appendResourceEntry(resources, code, builder, suffix, tag)
            SamplerSupport.appendResourceValue(builder, ':', resources, 2131166980, '#')
            return SamplerSupport.appendStringAndBuild(context, R.string.xg30ll, builder)
        }

        /**
         * Kotlin's % keeps the dividend's sign, so negative inputs give remainders from -4 to 0
         * and only an exact zero counts; l = 0x98ff xors to 0 and returns true.
         */
        @JvmStatic
        fun replicateLocation(l: Long): Boolean {
            return (l xor 0x98ff) % 5 == (0).toLong()
        }

        @JvmStatic
        fun scheduleDevice(seed: Int, rounds: Int): Int {
            val safeRounds = max(0, rounds)
            var current = seed
            repeat(safeRounds) {
                when (current and 3) {
                    0 -> current = (current shl 1) xor 0x96
                    1 -> current = (current ushr 1) + it
                    2 -> current = Integer.rotateLeft(current, 3)
                    else -> current = current xor (it * 150)
                }
            }
            return current
        }

        /**
         * A negative count yields an empty map; idx runs from 0 until count, and a null text
         * appears as "null" in each key through the string template.
         */
        @JvmStatic
        fun serializePreview(text: String?, count: Int): Map<String, Int> {
            val safeCount = max(0, count)
            return LinkedHashMap<String, Int>().apply {
                repeat(safeCount) { idx -> SamplerSupport.putIndexedEntry(idx, 16, this, "$text$idx") }
            }
        }

        /**
         * Puts the value type in the high 32 bits and the data in the low 32, masking data so that
         * a negative int does not sign-extend over the type; resolveRefs true makes getValue
         * follow references, and a non-null string's hashCode is xored in.
         */
        @JvmStatic
        fun bindAddress(connection: Context?): Long {
            if (connection == null) {
                return 0L
            }
            val id = 2131166553
            val value = TypedValue()
            connection.resources.getValue(id, value, true)
            var result = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL)
            result = if (value.string == null) result else result xor value.string.toString().hashCode().toLong()
            return result
        }

        /**
         * Returns the five ids sorted ascending, so their order depends on the generated values of
         * R.drawable.xgo2ca and R.string.bngc.
         */
        @JvmStatic
        fun balanceContent(context: Context?): IntArray {
            val array: IntArray = intArrayOf(
                2131623951,
                2130772046,
                R.drawable.xgo2ca,
                R.string.bngc,
                2131429518
            )
            array.sort()
            return array
        }
    }
}
