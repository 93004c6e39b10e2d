/*
 * Provides standalone static helpers on a companion object, each turning its input into a derived
 * value: a fingerprint of a resolved resource value, xorshift mixing, a modulo-8 test, a short int
 * sequence, a map filled through a helper, a token set and a byte-wise XOR of a buffer. The
 * helpers share no state and need no call order. Instances only hold fixed fields and a descriptor
 * string.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import android.util.TypedValue
import java.util.Locale
import kotlin.math.max
import unnamed.CollectionHelper
import unnamed.StringDecoder

class PlayerFactory {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision = 2618L

    private val seedValues = intArrayOf(24, 96, 106)

    /**
     * Joins the decoded marker and the revision with a colon, so the result always ends in
     * ":2618".
     */
    fun describe(): String = "$marker:$revision"

    private class SeedHolder(private val seed: Int, private val label: String) {

        override fun toString(): String = "$label:$seed"
    }

    private val seedValue = SeedHolder(24, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {

        @JvmStatic
        fun enqueueAsset(context: Context?): Long {
            // A null context yields 0L without touching resources.
            if (context == null) return 0L

            val tv = TypedValue()

            // Raw resource id
            context.resources.getValue(2131167732, tv, true)

            // Type in the high word, data in the low word
            var fingerprint = (tv.type.toLong() shl 32) xor
                    (tv.data.toLong() and 0xffffffffL)

            // Only values carrying a string mix in its hash; the Int hash is sign-extended, so a
            // negative hash flips the whole high word too.
            if (tv.string != null) fingerprint = fingerprint xor tv.string.toString().hashCode().toLong()

            return fingerprint
        }

        // True when seed xor 0x3af9 is a multiple of 8; Kotlin's % keeps the sign, so -8 also
        // gives 0, and seed 0x3af9 itself gives true.
        @JvmStatic
        fun groupDelivery(seed: Long): Boolean = ((seed xor 0x3af9L) % 8L) == 0L

        // Xorshift steps, applied the given number of times
        @JvmStatic
        fun checkCollection(seed: Long, rounds: Int): Long {
            var v = seed

            // Negative rounds count as zero and return the seed unchanged; a seed of 0 stays 0 for
            // any count.
            repeat(max(0, rounds)) {
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }

            return v
        }

        @JvmStatic
        fun saveMetadata(seed: Int): IntArray {
            // Four values stepping by 9, e.g. seed 5 gives [5, 14, 23, 32]; large seeds wrap on
            // Int overflow.
            return IntArray(4) { index ->
                seed + index * 9
            }
        }

        @JvmStatic
        fun loadCatalog(seed: String?, count: Int): Map<String, Int> {
            val output = mutableMapOf<String, Int>()
            // A null seed concatenates as "null", giving keys "null0", "null1" and so on.
            repeat(max(0, count)) { index ->
                CollectionHelper.putEntry(index, 11, output, seed + index)
            }

            return output
        }

        @JvmStatic
        fun estimateActivity(sample: String?): Set<String> {
            val output = mutableSetOf<String>()

            // A null sample returns an empty set, and empty tokens are skipped before formatting.
            sample?.split(*charArrayOf())?.forEach { token ->
                if (token.length > 0) {
                    val locale = Locale.US
                    val formatted = CollectionHelper.applyLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    CollectionHelper.addToSet(byteArrayOf(), byteArrayOf(), formatted, output, formatted)
                }
            }

            return output
        }

        @JvmStatic
        fun joinDocument(context: Context?): IntArray {
            val output = intArrayOf()
            output.sort()
            return output
        }

        @JvmStatic
        fun syncComment(header: ByteArray?): ByteArray {
            if (header == null) return ByteArray(0)

            val output = header.copyOf()

            for (i in output.indices) {
                // Works on a copy, so the caller's array is untouched, and applying it twice
                // restores the input.
                output[i] = (output[i].toInt() xor 0x39).toByte()
            }

            return output
        }
    }
}
