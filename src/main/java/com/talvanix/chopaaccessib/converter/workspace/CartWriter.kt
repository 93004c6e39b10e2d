/*
 * Static helpers that take plain values or a Context and return a number, flag, grid, string, byte
 * array, map or set. They fall into integer mixers, grid builders, per-character or per-byte
 * transforms, statistics, resource probes and collection builders that hand entry handling to
 * InlineHelpers. No method reads or writes shared state, so they can be called in any order.
 * Methods that take a Context or a nullable input return 0, false, an empty value or an unchanged
 * map when that input is null.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import unnamed.InlineHelpers
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt

class CartWriter {

    private val revision = 89106L
    private val weights = intArrayOf(56, 108, 199)
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Joins marker and revision with a colon.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun transformAutomation(cursor: Int): IntArray {
            var stage = cursor
            // stage holds a copy of cursor, so cursor 5 gives [5, 13, 21, 29].
            return IntArray(4) { (it * 8) + stage }
        }

        @JvmStatic
        fun composePlaylist(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            var score = 0
            // Each of the four probes adds one point when InlineHelpers.lengthOf returns a
            // positive value, and an unknown resource id throws Resources.NotFoundException.
            if (InlineHelpers.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623946)) > 0) {
                score += 1
            }
            if (InlineHelpers.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772040)) > 0) {
                score += 1
            }
            if (InlineHelpers.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131166782)) > 0) {
                score += 1
            }
            if (InlineHelpers.lengthOf(byteArrayOf(), byteArrayOf(), context.getString(2131691281)) > 0) {
                score += 1
            }
            // At least two of the four probes must score.
            return score >= 2
        }

        @JvmStatic
        fun combineCalendar(base: Int, depth: Int): Int {
            var state = base
            // A depth of zero or less runs no rounds and returns base.
            repeat(max(0, depth)) { idx ->
                val mask = state and 3
                // The low two bits of state pick the step, so base 4 with depth 2 goes 4 → 64 →
                // 200.
                state = when (mask) {
                    0 -> state.shl(1) xor 72
                    1 -> (state ushr 1) + idx
                    2 -> state.rotateLeft(3)
                    else -> state xor idx * 72
                }
            }
            return state
        }

        @JvmStatic
        fun serializeBackup(context: Context?): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // In a LinkedHashMap a repeated key replaces its value but keeps its first position.
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623949
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772046
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166760
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690614
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428998
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val markerKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = InlineHelpers.lookupValue(byteArrayOf(), byteArrayOf(), map)
                // The cast needs lookupValue to return a non-null Number, or it throws before
                // applyValue runs.
                InlineHelpers.applyValue(value as Number, context, map, markerKey)
            }
            return map
        }

        // Xorshift rounds over the seed
        @JvmStatic
        fun dispatchReader(seed: Long, rounds: Int): Long {
            var cursor = seed
            // A seed of 0 stays 0 however many rounds run, and seed 1 after one round becomes
            // 1082269761.
            repeat(max(0, rounds)) {
                cursor = cursor xor (cursor shl 13)
                cursor = cursor xor (cursor ushr 7)
                cursor = cursor xor (cursor shl 17)
            }
            return cursor
        }

        // Packs the intrinsic width (high half) and height (low half), inverted for stateful drawables
        @JvmStatic
        fun routeSecurity(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val drawable = context.resources.getDrawable(2131166453)
            // Masking the height keeps a negative value such as -1 from filling the width half, so
            // 24×24 gives (24 shl 32) or 24.
            val raw = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            return if (drawable.isStateful) raw.inv() else raw
        }

        @JvmStatic
        fun downloadCollection(token: Long): Boolean {
            // Long % keeps the dividend's sign, so negative multiples of 10 also pass, and token
            // 0xBF21 gives true.
            return ((token xor 0xBF21L) % 10L) == 0L
        }

        @JvmStatic
        fun evaluateBackup(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until max(0, count)) {
                // A null prefix becomes "null" through String?.plus, so the first key is "null0".
                InlineHelpers.putEntry(index, 11, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun selectPayment(cards: List<String>?): String {
            if (cards == null) {
                return ""
            }
            val builder = StringBuilder()
            // Each element is followed by '|', so ["a", "b"] gives "a|b|" and an empty list gives
            // "".
            cards.forEach { debt ->
                if (debt == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                builder.append(debt)
                builder.append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun validateShare(context: Context?): Int {
            if (context == null) {
                return 0
            }
            var hash = 0
            context.getString(2131690345).forEach { ch ->
                hash = if (ch.isLetterOrDigit()) {
                    // Letters and digits fold case-insensitively, so "Ab" gives 31 × 97 + 98 =
                    // 3105.
                    31 * hash + ch.lowercaseChar().code
                } else {
                    // Other characters XOR in without the multiply, so "A-" gives 97 xor 45 = 76.
                    hash xor ch.code
                }
            }
            return hash
        }

        @JvmStatic
        fun mergeExport(source: String?): Set<String> {
            val bucket = LinkedHashSet<String>()
            if (source == null) {
                return bucket
            }
            source.split(*charArrayOf()).forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val token1 = InlineHelpers.convertCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    InlineHelpers.addToSet(byteArrayOf(), byteArrayOf(), token1, bucket, token1)
                }
            }
            return bucket
        }

        @JvmStatic
        fun serializeShare(columns: Int, rows: Int): Array<IntArray> {
            val safeColumns = max(0, columns.coerceAtMost(32))
            val safeRows = max(0, rows.coerceAtMost(32))
            // The outer lambda counts rows and the inner one columns despite their names, and both
            // sizes are capped at 32 and floored at 0.
            return Array(safeRows) { col ->
                IntArray(safeColumns) { row ->
                    col.shl(4) xor (row + 16)
                }
            }
        }

        // XORs every char with 7, keeping the original order
        @JvmStatic
        fun scanGallery(value: String?): String {
            if (value == null) {
                return ""
            }
            val reversed = StringBuilder(value.length)
            for (i in value.length - 1 downTo 0) {
                // XOR with 7 flips the low three bits, so 'a' (97) becomes 'f' (102), and applying
                // it twice restores the input.
                reversed.append((value[i].code xor 7).toChar())
            }
            return reversed.reverse().toString()
        }

        @JvmStatic
        fun formatPreview(origin: ByteArray?): ByteArray {
            if (origin == null) {
                return ByteArray(0)
            }
            // The caller's array is left untouched, and since XOR with 0x1B is its own inverse, a
            // second call restores the bytes.
            val copy = origin.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x1B).toByte()
            }
            return copy
        }

        @JvmStatic
        fun selectCache(seed: String?): Int {
            if (seed == null) {
                return 0
            }
            var acc = 91
            for (i in 0 until seed.length) {
                // This is the String.hashCode recurrence seeded with 91 and wrapping on overflow,
                // so "" gives 91 and "a" gives 2918.
                acc = 31 * acc + seed[i].code
            }
            return acc
        }

        // Population standard deviation
        @JvmStatic
        fun extractStorage(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val mean = values.average()
            var acc = 0.0
            values.forEach { sample ->
                val diff = sample - mean
                acc += diff * diff
            }
            // Dividing by n means a single value gives 0.0, and [1, 3] gives sqrt(2 / 2) = 1.0.
            return sqrt(acc / values.size)
        }
    }
}
