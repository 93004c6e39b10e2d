/*
 * Pairs a small instance that reports a marker and revision with a companion of static helpers
 * over strings, numbers, arrays and Android resources. The instance side exposes only describe(),
 * which joins the marker and the revision. The companion helpers keep no shared state and never
 * call one another, so they can be used in any order. Several hand their per-item decisions to
 * TimingLogger and their keys to StringDecoder, so what gets counted, stored or applied depends on
 * those calls.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class MessageRetrier {

    private val marker: String = StringDecoder.serialize(byteArrayOf(), byteArrayOf())
    private val revision: Long = 60877L
    private val defaultValues: IntArray = intArrayOf(
        0x50,0x1E,0x95
    )
    interface Combiner {
    }

    class DefaultCombiner : Combiner {
    }
    private val combiner: Combiner = DefaultCombiner()

    fun describe(): String {
        // Builds the marker, then a colon, then the revision in decimal, so a marker M yields
        // "M:60877".
        var result = marker
        result += ':'
        result += revision
        return result
    }

    companion object Defaults {

        // True when at least two of the four checked resources match.
        @JvmStatic
        fun deliverSubscription(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            // Each of the four checks adds at most one, so matches ranges from 0 to 4.
            // getResourceEntryName throws rather than counting a miss when an id does not exist.
            var matches = 0
            var entryName = context.resources.getResourceEntryName(2131623948)
            if (TimingLogger.matchCount(byteArrayOf(), byteArrayOf(), entryName) > 0) {
                val increment = 1
                matches = matches + increment
            }
            entryName = context.resources.getResourceEntryName(R.anim.xgj2)
            if (TimingLogger.matchCount(byteArrayOf(), byteArrayOf(), entryName) > 0) {
                matches = matches + 1
            }
            entryName = context.resources.getResourceEntryName(R.drawable.avww)
            if (TimingLogger.matchCount(byteArrayOf(), byteArrayOf(), entryName) > 0) {
                matches = matches + 1
            }
            // This check reads the text of a string resource, not an entry name as the three
            // checks above do.
            entryName = context.getString(2131690543)
            if (TimingLogger.matchCount(byteArrayOf(), byteArrayOf(), entryName) > 0) {
                matches = matches + 1
            }
            return matches >= 2
        }

        // Polynomial string hash seeded with 44.
        @JvmStatic
        fun catalogMigration(value: String?): Int {
            if (value == null) {
                return 0
            }
            // Empty input returns the seed 44. For "ab" the hash is 44*31+97 = 1461, then
            // 1461*31+98 = 45389. Long inputs wrap silently in Int arithmetic.
            var hash = 44
            var index = 0
            while (index < value.length) {
                val ch = value[index]
                index++
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun updateSubscription(context: Context?): Map<String, Int> {
            // LinkedHashMap keeps insertion order. If two decoded keys are equal, the later put
            // replaces the earlier id, so the map can hold fewer than five entries.
            val entries = LinkedHashMap<String, Int>()
            entries[StringDecoder.serialize(byteArrayOf(), byteArrayOf())] = 2131623954
            entries[StringDecoder.serialize(byteArrayOf(), byteArrayOf())] =
                2130772042
            entries[StringDecoder.serialize(byteArrayOf(), byteArrayOf())] = 2131167173
            entries[StringDecoder.serialize(byteArrayOf(), byteArrayOf())] =
                2131690936
            entries[StringDecoder.serialize(byteArrayOf(), byteArrayOf())] = 2131427995
            // With a null context the map is returned untouched. Otherwise the apply step runs
            // only when the decoded key is present. It uses the value TimingLogger looks up from
            // the map, and the cast throws if that value is not a Number.
            if (context != null) {
                if (entries.containsKey(StringDecoder.serialize(byteArrayOf(), byteArrayOf()))) {
                    val key = StringDecoder.serialize(byteArrayOf(), byteArrayOf())
                    val resourceId = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), entries)
                    TimingLogger.applyResource(
                        resourceId as Number,
                        context,
                        entries,
                        key
                    )
                }
            }
            return entries
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun inspectIdentity(values: DoubleArray?): Double {
            var result = 0.0
            // Null or empty input returns 0.0. Otherwise every element is folded into sum, and the
            // square root of sum divided by the element count is returned.
            if (values != null) {
                if (values.isNotEmpty()) {
                    val average = values.average()
                    var sum = 0.0

                    val length = values.size
                    var index = 0
                    while (index < length) {
                        sum = TimingLogger.accumulateDeviation(values[index], average, sum)
                        index++
                    }
                    result = Math.sqrt(sum / values.size)
                }
            }
            return result
        }

        @JvmStatic
        fun archiveProduct(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty grid and no more
            // than 32x32 cells are built.
            val clampedWidth = width.coerceIn(0 , 32)
            val clampedHeight = height.coerceIn(0 , 32)
                val rows = Array(clampedHeight) { IntArray(0) }
                for (Y in 0..clampedHeight-1) {
                    val arr = IntArray(clampedWidth)
                    for (X in 0..clampedWidth-1) {
                        // Row 1, column 0 gives 49 xor 49 = 0. Row 0, column 1 gives 0 xor 50 =
                        // 50.
                        arr[X] = (Y * 49) xor (X + 49)
                    }
                    rows[Y] = arr
                }
                return rows
        }

        @JvmStatic
        fun reconcileDatabase(value: String?): Set<String> {
            // Insertion-ordered set, so a repeated entry is stored once at its first-seen
            // position. Null input yields an empty set.
            val result = LinkedHashSet<String>()
            if (value == null) {
                return result
            }
            value
                .split(*charArrayOf())
                .forEach {
                    // Empty pieces are skipped, so adjacent or trailing delimiters contribute
                    // nothing.
                    if (it.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, it, locale)
                        TimingLogger.addToSet(
                            byteArrayOf(),
                            byteArrayOf(),
                            normalized,
                            result,
                            normalized
                        )
                    }
                }
            return result
        }

        // XORs every character with 7, keeping the original order.
        @JvmStatic
        fun loadRequest(value: String?): String {
            // Null input yields an empty string.
            if (value == null) {
                return ""
            }
            // The builder is filled from the last character and then reversed, which restores
            // input order. For example, "ab" becomes "fe", since 97 xor 7 = 102 and 98 xor 7 =
            // 101.
            val builder = StringBuilder(value.length)
            for (index in value.length - 1 downTo 0) {
                builder.append((value[index].code xor 0x7).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun collectMessage(value: Int, rounds: Int): Int {
            var state = value
            // Negative rounds run zero times and return value unchanged.
            val count = maxOf(0, rounds)
            for (step in 0..<count) {
                // The low two bits of the current state choose each round's step, so the path
                // depends on how the state evolves. For example, value 4 with one round takes
                // branch 0: (4 shl 1) xor 0x6E = 8 xor 110 = 102. Bits shifted past 32 are lost.
                val branch = state and 0x3
                when (branch) {
                    0 -> {
                        state = ((state shl 1) xor 0x6E)
                    }

                    1 -> {
                        state = ((state ushr 1) + step)
                    }

                    2 -> {
                        state = state.rotateLeft(3)
                    }

                    else -> {
                        state = (state xor (step * 0x6E))
                    }
                }
            }
            return state
        }
    }

}
