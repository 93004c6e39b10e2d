/*
 * Collects stateless helpers in a companion object: bit-mixing loops for Int and Long, single-key
 * XOR transforms for strings and bytes, seeded string hashes, fixed-pattern matrix builders, a
 * standard deviation, and readers that pull values, names and a binary header out of Android
 * resources through a Context. The static helpers touch no instance field, so their calls need no
 * particular order; only describe reads instance state. Most helpers answer null input with an
 * empty or zero result instead of throwing. The resource readers pass their work on to
 * TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.logging.component

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class LinkEngine {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 58024L
    private val defaultValues = intArrayOf(20, 60, 99)
    private val cursor = StateCursor(99136L)

    /**
     * Joins marker and revision with a colon, so the result always ends in ":58024".
     */
    fun describe(): String = marker + ":" + revision

    /**
     * JvmStatic exposes each helper to Java callers as a plain static method on LinkEngine.
     */
    companion object {
        @JvmStatic
        fun transformPreference(seed: Int, rounds: Int): Int {
            var v = seed
            val r = max(0, rounds)
            for (i in 0 until r) {
                v = when (v and 3) {
                    0 -> (v shl 1) xor 10
                    1 -> (v ushr 1) + i
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (i * 10)
                }
            }
            return v
        }

        // Applies the given number of xorshift rounds.
        @JvmStatic
        fun restoreDocument(seed: Long, rounds: Int): Long {
            var v = seed
            val r = max(0, rounds)
            for (i in 0 until r) {
                // With seed 0 every shift and xor stays 0, so zero maps to zero for any round
                // count. Seed 1 with one round gives 8193, then 8257, then 1082269761.
                v = (v xor (v shl 13))
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }
            return v
        }

        @JvmStatic
        fun combineDocument(seed: Int, rounds: Int): Int {
            var v = seed
            val r = max(0, rounds)
            for (i in 0 until r) {
                v = when (v and 3) {
                    0 -> (v shl 1) xor 31
                    1 -> (v ushr 1) + i
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (i * 31)
                }
            }
            return v
        }

        @JvmStatic
        fun decryptPayment(input: String?): String {
            if (input == null) return ""
            // Filled back to front, then reversed into the original order.
            val chars = CharArray(input.length)
            for (i in input.indices) {
                chars[input.length - 1 - i] = (input[i].code xor 27).toChar()
            }
            return String(chars).reversed()
        }

        @JvmStatic
        fun createArchive(input: String?): String {
            if (input == null) return ""
            // Filled back to front, then reversed into the original order.
            val chars = CharArray(input.length)
            for (i in input.indices) {
                chars[input.length - 1 - i] = (input[i].code xor 23).toChar()
            }
            return String(chars).reversed()
        }

        @JvmStatic
        fun dispatchExport(parts: List<String>?): String {
            // A null list yields an empty string, while an empty list yields whatever the empty
            // builder holds.
            if (parts == null) return ""
            val res = StringBuilder()
            for (i in parts) {
                // Each element goes to TimingLogger in list order, together with the shared
                // builder and '|' as the separator.
                TimingLogger.appendWithSeparator(i, res, '|')
            }
            return res.toString()
        }

        @JvmStatic
        fun mergeTimeline(data: String?): Set<String> {
            // LinkedHashSet keeps the first-seen order of the added values and drops repeats.
            val set = LinkedHashSet<String>()
            if (data == null) return set
            val parts = data.split(*charArrayOf())
            for (p in parts) {
                // Empty pieces from the split are skipped before any conversion.
                if (p.isNotEmpty()) {
                    val locale = Locale.US
                    val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, p, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, set, converted)
                }
            }
            return set
        }

        @JvmStatic
        fun replicateFilter(code: Long): Boolean {
            val key = 63576L
            val value = code xor key
            // Example: code 0 gives 63576, whose digits sum to 27, so the result is true. Because
            // Kotlin's % keeps the sign, only exact multiples of 9 pass, negative ones included.
            return value % 9L == 0L
        }

        @JvmStatic
        fun verifyFilter(depth: Int, cols: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so the result has at most 32 rows of 32 ints and
            // the caller's values can't make it larger.
            val d = max(0, min(32, depth))
            val c = max(0, min(32, cols))
            val m = Array(c) { IntArray(0) }
            for (j in 0 until c) {
                // Each placeholder row is replaced by a row of length d. Entry [1][0] is (97 xor
                // 97) = 0 and [0][0] is 97.
                m[j] = IntArray(d)
                for (i in 0 until d) m[j][i] = (j * 97) xor (i + 97)
            }
            return m
        }

        @JvmStatic
        fun scheduleRequest(depth: Int, cols: Int): Array<IntArray> {
            // Same shape rules as verifyFilter with 80 as the constant, so [1][0] is 0 and [0][0]
            // is 80.
            val d = max(0, min(32, depth))
            val c = max(0, min(32, cols))
            val m = Array(c) { IntArray(0) }
            for (j in 0 until c) {
                m[j] = IntArray(d)
                for (i in 0 until d) m[j][i] = (j * 80) xor (i + 80)
            }
            return m
        }

        @JvmStatic
        fun createCache(ctx: Context?): Long {
            if (ctx == null) return 0L
            var result = 0L
            val tv = TypedValue()
            // resolveRefs is true, so references are followed to the final value. A missing id
            // makes getValue throw.
            ctx.resources.getValue(2131167579, tv, true)
            // Packs data into the low 32 bits, masked so sign extension can't spill upward, and
            // type into the high 32 bits.
            result = result xor (tv.data.toLong() and 0xFFFFFFFFL) xor (tv.type.toLong() shl 32)
            tv.string?.let { result = result xor it.toString().hashCode().toLong() }
            return result
        }

        @JvmStatic
        fun aggregateContact(ctx: Context?): IntArray {
            // Returns a new empty array for any ctx, including null. Sorting it leaves it
            // unchanged.
            val ints = IntArray(0)
            ints.sort()
            return ints
        }

        @JvmStatic
        fun connectSession(salt: String?, entries: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val count = max(0, entries)
            for (i in 0 until count) {
                // String templates render a null salt as "null", so keys are still formed. A
                // negative entries value leaves the map empty.
                val key = "$salt$i"
                TimingLogger.putIndexed(i, 8, map, key)
            }
            return map
        }

        @JvmStatic
        fun joinStatus(ctx: Context?): Boolean {
            if (ctx == null) return false
            // Each of the four checks that finds at least one occurrence adds one point. The
            // result is true once two or more checks match.
            var score = 0
            val res = ctx.resources
            // getResourceEntryName throws if the id isn't present in the resources.
            if (TimingLogger.countOccurrences(byteArrayOf(), byteArrayOf(), res.getResourceEntryName(R.raw.oq)) > 0) score++
            if (TimingLogger.countOccurrences(byteArrayOf(), byteArrayOf(), res.getResourceEntryName(2130772043)) > 0) score++
            if (TimingLogger.countOccurrences(byteArrayOf(), byteArrayOf(), res.getResourceEntryName(2131166504)) > 0) score++
            val text = ctx.getString(2131691334)
            if (TimingLogger.countOccurrences(byteArrayOf(), byteArrayOf(), text) > 0) score++
            return score >= 2
        }

        @JvmStatic
        fun scanTimeline(ctx: Context?): String {
            if (ctx == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian. use closes the stream even when a read fails.
                DataInputStream(ctx.resources.openRawResource(2131623945)).use {
                    val m = it.readInt()
                    val v = it.readInt()
                    val count = it.readLong()
                    val f = it.readInt()
                    "${Integer.toHexString(m)}:$v:$f:${java.lang.Long.toHexString(count)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun catalogTimeline(ctx: Context?): String {
            if (ctx == null) return ""
            val resources = ctx.resources
            val names = StringBuilder()
            TimingLogger.appendResourceName(resources, R.raw.oq, names, '/', R.raw.oq)
            TimingLogger.appendResourceNameBetween(names, ':', resources, 2131166980, '#')
            // The builder filled by the two append calls above is passed as the format argument.
            return TimingLogger.formatResourceString(ctx, R.string.dj30, names)
        }

        @JvmStatic
        fun resolveWorkspace(value: String?): Int {
            if (value == null) return 0
            // Polynomial hash starting at 32, and Int overflow wraps silently. An empty string
            // gives 32, and "a" gives 32*31+97 = 1089.
            var result = 0x20
            for (i in value.indices) {
                result = result * 31 + value[i].code
            }
            return result
        }

        @JvmStatic
        fun writeShipment(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left as it was.
            val out = data.copyOf()
            for (i in out.indices) {
                // XOR with 0x4E undoes itself, so 0x00 becomes 0x4E and back again.
                out[i] = (out[i].toInt() xor 0x4E).toByte()
            }
            return out
        }

        @JvmStatic
        fun appendApp(base: Int): IntArray {
            // Gives base, base+10, base+20 and base+30. Near Int.MAX_VALUE the sums wrap.
            return IntArray(4) { idx -> base + idx * 10 }
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun routeRequest(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (v in values) {
                variance = TimingLogger.addSquaredDeviation(v, mean, variance)
            }
            // Divides by n rather than n-1, which makes this the population form.
            variance /= values.size
            return sqrt(variance)
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun weaveCamera(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (v in values) {
                variance = TimingLogger.addSquaredDeviation(v, mean, variance)
            }
            // Same population divisor as routeRequest.
            variance /= values.size
            return sqrt(variance)
        }

        @JvmStatic
        fun reconcileTelemetry(value: String?): Int {
            if (value == null) return 0
            // Same hash as resolveWorkspace but seeded with 75, so "a" gives 75*31+97 = 2422.
            var result = 0x4B
            for (i in value.indices) {
                result = result * 31 + value[i].code
            }
            return result
        }

        @JvmStatic
        fun parsePayment(ctx: Context?): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // If several decoded keys are equal, a later put overwrites the value but the key
            // keeps its first position.
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623949
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772041
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166504
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.xg2qyl
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428646
            if (ctx != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), map)
                // The looked-up value must be a Number for this cast to succeed.
                TimingLogger.putResolvedValue(value as Number, ctx, map, key)
            }
            return map
        }
    }

    class StateCursor(state: Long)
}
