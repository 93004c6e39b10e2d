/*
 * Holds a fixed marker string, a revision number and one WeightedLabel per instance, and
 * describe() joins the marker and the revision into a short tag. The companion holds independent
 * static helpers that read no instance field and share no state, so they can be called in any
 * order. These helpers build small int arrays and ordered maps, compute hashes from resource
 * strings, names and animation settings, and compute standard deviations, polynomial hashes,
 * bit-mixing rounds and '|'-joined lists. Each helper that takes a Context returns a fixed default
 * when it is null.
 */
package com.talvanix.chopaaccessib.consent.util

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class AddressSerializer {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 8381L
    private val weights = intArrayOf(15, 129, 59)
    private val seedValue = WeightedLabel(
        weight = 15,
        label = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    )

    /**
     * The result is the marker, a colon, then the revision, so it always ends in ":8381".
     */
    fun describe(): String = "$marker:$revision"

    data class WeightedLabel(
        val weight: Int,
        val label: String,
    ) {
        /**
         * Two decoded pieces come before the weight and the label, and a literal ")" closes the
         * text.
         */
        override fun toString(): String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + ")"
    }

    companion object {
        /** Returns [i, i+3, i+6, i+9]. */
        @JvmStatic
        fun convertMigration(i: Int): IntArray =
            IntArray(4) { (it * 3) + i }

        /** Fills a map keyed "$concat$n" for n in 0 until count. */
        @JvmStatic
        fun decompressTheme(concat: String?, count: Int): Map<String, Int> {
            // LinkedHashMap iterates in insertion order, so whatever putEntry adds keeps the order
            // of n.
            val map = LinkedHashMap<String, Int>()
            // A negative count becomes 0 and leaves the map empty; for concat "a" and count 3 the
            // keys passed are "a0", "a1" and "a2", and a null concat yields keys starting with
            // "null".
            for (n in 0 until count.coerceAtLeast(0)) {
                TimingLogger.putEntry(n, 8, map, "$concat$n")
            }
            return map
        }

        @JvmStatic
        fun deliverLibrary(context: Context?): Int {
            // With a null context both blocks are skipped, and only the final rotation is applied
            // to this seed.
            var h = -508169142
            context?.let { ctx ->
                val str = ctx.getString(2131690919)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), str, 1426625782)
                // This replaces the seed entirely, so the seed does not affect the result when a
                // context is present.
                h = str.hashCode() xor mixed
            }
            context?.let { ctx ->
                val name = ctx.resources.getResourceEntryName(2131167579)
                // Shifting left 5 and OR-ing in the top 5 bits is a 32-bit left rotation by 5.
                h = (h shl 5) or (h ushr 27)
                h = h xor name.length
            }
            // A final left rotation by 3 is applied on every path.
            return (h shl 3) or (h ushr 29)
        }

        /** Standard deviation of a double array, 0.0 for null/empty. */
        @JvmStatic
        fun encryptUpload(values: DoubleArray?): Double {
            val raw = values ?: return 0.0
            val n = raw.size
            // Returning early avoids dividing by zero; the division below uses n, giving the
            // population variance.
            if (n == 0) return 0.0
            val mean = raw.average()
            val variance = raw.fold(0.0) { acc, v -> acc + (v - mean) * (v - mean) } / n
            return sqrt(variance)
        }

        /** Hash code for a Animation: mixes duration, startOffset, interpolator. */
        @JvmStatic
        fun enqueueTheme(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772044)
            // For duration 300 and startOffset 0 the hash is 9300 before the interpolator step.
            var hash = animation.duration * 31L
            hash = animation.startOffset + hash
            if (animation.interpolator != null) {
                hash = hash xor TimingLogger.animationHash(animation).toLong()
            }
            // XOR-ing in the high 32 bits keeps them in the Int result.
            return (hash xor (hash ushr 32)).toInt()
        }

        /** Polynomial string hash with seed 70, 0 for null. */
        @JvmStatic
        fun estimateOffline(s: String?): Int =
            s?.fold(70) { acc, c -> 31 * acc + c.code } ?: 0

        @JvmStatic
        fun evaluateComment(context: Context?): String =
            context?.resources?.let { res ->
                "${res.getResourcePackageName(R.layout.xgscp7)}:${res.getResourceTypeName(
                    R.layout.xgscp7,
                )}/${res.getResourceEntryName(
                    R.layout.xgscp7,
                )}"
            } ?: ""

        /**
         * Kotlin's % keeps the dividend's sign, so negative values still test for divisibility by
         * 7; l = 19129 gives 0 and returns true.
         */
        @JvmStatic
        fun publishSession(l: Long): Boolean =
            (l xor 19129L) % 7L == 0L

        /** Mixes seed over the given number of rounds, choosing the step by its two low bits. */
        @JvmStatic
        fun refreshNavigation(seed: Int, rounds: Int): Int {
            var result = seed
            for (k in 0 until (rounds).coerceAtLeast(0)) {
                // The low two bits of the current result choose each round's step; for seed 4 and
                // one round, 4 and 3 is 0, so the result is 8 xor 44 = 36.
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0x2c
                    // ushr fills with zero bits, so a negative result becomes non-negative here.
                    1 -> (result ushr 1) + k
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (k * 44)
                }
            }
            return result
        }

        /** Appends each entry followed by '|'; null entries are rejected. */
        @JvmStatic
        fun transformCheckout(list: List<String?>?): String {
            // A null list gives "", but a null element throws and discards what was built;
            // ["a","b"] gives "a|b|".
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                builder.append(item).append('|')
            }
            return builder.toString()
        }
    }
}
