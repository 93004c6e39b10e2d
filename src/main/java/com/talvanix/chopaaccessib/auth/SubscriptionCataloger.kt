/*
 * Bundles standalone helpers that scramble seeds, probe Android resources, mask bytes, gather
 * strings into sets, strings or maps, and hash a resource string. The companion functions touch no
 * instance fields, so none of them depends on the order of calls. Several of them pass their work
 * through TimingLogger and StringDecoder. Instances hold only fixed fields, which describe
 * reports.
 */
package com.talvanix.chopaaccessib.auth

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

class SubscriptionCataloger {
    /**
     * Read only by describe.
     */
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision = 51197L

    private val stateTable = intArrayOf(0x4D, 0x1E, 0xAE)

    private val cursor = Cursor2(80746L)

    /**
     * Joins with a colon, so the text always ends in ":51197".
     */
    fun describe(): String = marker + ":" + revision

    /**
     * state is a plain constructor parameter, not a property, so the instance keeps none of it.
     */
    class Cursor2(state: Long)

    companion object {
        // Xorshift scramble applied the given number of rounds
        @JvmStatic
        fun verifyReward(seed: Long, rounds: Int): Long {
            // Unsigned, so shr fills with zeros; on a signed Long, shr would copy the sign bit in.
            // Example: seed 1 with one round gives 8193, then 8257, then 1082269761.
            var x = seed.toULong()
            // A negative round count acts as zero and returns the seed unchanged. A zero seed
            // stays zero for any count.
            repeat(maxOf(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x shr 7)
                x = x xor (x shl 17)
            }
            return x.toLong()
        }

        // True when at least two of the probed resources resolve to non-empty text
        @JvmStatic
        fun bindGallery(context: Context?): Boolean {
            // A null context scores 0 and yields false. Resources.getResourceEntryName throws for
            // an id it can't resolve, rather than scoring zero.
            var score = 0
            if (context != null) {
                if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623950)) > 0) score++
                if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772046)) > 0) score++
                if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131166431)) > 0) score++
                if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.getString(2131689994)) > 0) score++
            }
            return score >= 2
        }

        @JvmStatic
        fun combineStatus(seed: Int): IntArray {
            // Steps of 11 from the seed: seed 5 gives [5, 16, 27, 38]. Int overflow wraps.
            return IntArray(4) { index -> index * 0x0B + seed }
        }

        /**
         * Kotlin's % keeps the dividend's sign, so only exact multiples of 10 match. A seed equal
         * to 0x12A8D gives 0, which is true.
         */
        @JvmStatic
        fun deliverAutomation(seed: Long): Boolean = ((seed xor 0x12A8DL) % 10L) == 0L

        @JvmStatic
        fun encryptComment(seed: String?): Set<String> {
            // Keeps first-insertion order and holds each value once. A null seed returns it empty.
            val result = LinkedHashSet<String>()
            if (seed != null) {
                for (part in seed.split(*charArrayOf())) {
                    // Empty parts are skipped, so an empty seed also gives an empty set.
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val lowered = TimingLogger.lowercaseWith(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), lowered, result, lowered)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun writeMigration(side: ByteArray?): ByteArray {
            // Null maps to an empty array, never to null.
            if (side == null) return ByteArray(0)
            // Works on a copy, so the caller's array stays unchanged.
            val copy = Arrays.copyOf(side, side.size)
            for (index in copy.indices) {
                // Xor with 0x7A is its own inverse, so a second call restores the input. For
                // example, 0x41 becomes 0x3B.
                copy[index] = (copy[index].toInt() xor 0x7A).toByte()
            }
            return copy
        }

        @JvmStatic
        fun aggregateShare(items: List<String>?): String {
            // A null list gives the same empty result as an empty list.
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun prepareCheckout(seed: String?, recordId: Int): Map<String, Int> {
            val catalog = LinkedHashMap<String, Int>()
            // A negative recordId yields an empty map. Keys run seed+0 up to seed+(count-1), so
            // "a" with 3 gives "a0", "a1", "a2", and a null seed gives "null0" and so on.
            val count = maxOf(0, recordId)
            for (index in 0 until count) {
                TimingLogger.putEntry(index, 15, catalog, seed + index)
            }
            return catalog
        }

        // Hash of the string resource: letters and digits fold in lower-cased, other characters are xor-ed in
        @JvmStatic
        fun groupShipment(side: Context?): Int {
            // A null context hashes to 0.
            if (side == null) return 0
            val name = side.getString(2131690106)
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), name)
            var hash = 0
            var index = 0
            while (index < length) {
                val ch = name[index]
                index++
                if (Character.isLetterOrDigit(ch)) {
                    // Int arithmetic wraps on overflow. Example: "Ab-" gives 97, then 97*31+98 =
                    // 3105, then the '-' (45) xor makes 3084.
                    hash = hash * 31 + Character.toLowerCase(ch).code
                    continue
                }
                hash = hash xor ch.code
            }
            return hash
        }

        @JvmStatic
        fun joinGallery(context: Context?): Map<String, Int> {
            // Insertion order is kept. A key equal to an earlier one replaces its value.
            val catalog = LinkedHashMap<String, Int>()
            catalog[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623954
            catalog[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772041
            catalog[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167432
            catalog[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690156
            catalog[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.layout.xg0wo2
            // With a null context, or when that key is absent, the catalog comes back without
            // registration.
            if (context != null && catalog.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), catalog)
                // The cast throws if lookupValue returns null or a non-Number.
                TimingLogger.registerEntry(value as Number, context, catalog, key)
            }
            return catalog
        }
    }
}
