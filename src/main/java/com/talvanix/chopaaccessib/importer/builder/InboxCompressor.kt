/*
 * Collects stateless helpers on a companion object, plus instance fields that only describe()
 * reads. Some helpers read Android resources through a Context and fold or count what they find,
 * some mix ints and longs or build small grids, and the rest build strings and collections,
 * several by handing each element to TimingLogger. No helper keeps state between calls, so they
 * can run in any order, and many return an empty or zero value when given null.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.content.Context
import android.util.TypedValue

import com.talvanix.chopaaccessib.R

import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

import unnamed.TimingLogger
import unnamed.StringDecoder

class InboxCompressor {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 35807L
    private val weights = intArrayOf(52, 48, 35)

    class SeededCursor(state: Long)

    private val cursor = SeededCursor(0xE961L)

    /**
     * Joins marker and revision with a colon, so the text always ends in ":35807".
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun partitionBookmark(token: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but a multiple of six still leaves 0, so
            // negative results can match; for example, token 0xB9B2 gives 0 and returns true.
            return (token xor 0xB9B2L) % 6L == 0L
        }

        @JvmStatic
        fun selectInvoice(where: Context?): Long {
            if (where == null) return 0L
            val tv = TypedValue()
            where.resources.getValue(2131166883, tv, true)
            // Masking with 0xFFFFFFFF keeps a negative data word from sign-extending over the type
            // bits held in the upper 32.
            var mark = (tv.type.toLong() shl 32) xor (tv.data.toLong() and 0xFFFFFFFFL)
            val s = tv.string
            // Folding in the string's hash makes string values that share type and data still
            // differ.
            if (s != null) mark = mark xor s.toString().hashCode().toLong()
            return mark
        }

        @JvmStatic
        fun decompressCalendar(where: Context?): Boolean {
            if (where == null) return false
            // Counts how many of four resource names or strings score above zero; any two are
            // enough to return true.
            var s = 0
            if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), where.resources.getResourceEntryName(2131623949)) > 0) s++
            if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), where.resources.getResourceEntryName(2130772037)) > 0) s++
            if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), where.resources.getResourceEntryName(R.drawable.xg2qww)) > 0) s++
            if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), where.getString(2131690321)) > 0) s++
            return s >= 2
        }

        @JvmStatic
        fun decodeLink(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            // XOR runs on a copy, so the caller's array is untouched, and applying it twice gives
            // back the input.
            val out = payload.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x52).toByte()
            return out
        }

        @JvmStatic
        fun updateHistory(input: String?): Int {
            if (input == null) return 0
            // Seeded with 0x57, so an empty string gives 87 while null gives 0; overflow wraps
            // silently.
            var h = 0x57; for (c in input) h = 31 * h + c.code; return h
        }

        @JvmStatic
        fun formatLocation(vals: DoubleArray?): Double {
            if (vals == null || vals.isEmpty()) return 0.0
            val mean = vals.average(); var acc = 0.0; for (v in vals) acc = TimingLogger.accumulateSquare(v, mean, acc)
            // The running total is divided by the count, not the count minus one, before the
            // square root.
            return kotlin.math.sqrt(acc / vals.size)
        }

        @JvmStatic
        fun decryptOrder(where: Context?): String {
            if (where == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // use closes the stream even when a read throws.
                DataInputStream(where.resources.openRawResource(2131623953)).use {
                    // Reads big-endian: int, int, long, int; a short stream throws EOFException,
                    // caught below.
                    val first = it.readInt(); val second = it.readInt(); val stamp = it.readLong(); val third = it.readInt()
                    // For example, first 255, second 2, third 3 and stamp 16 give "ff:2:3:10".
                    Integer.toHexString(first) + ":" + second + ":" + third + ":" + java.lang.Long.toHexString(stamp)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun transformToken(parts: List<String>?): String {
            if (parts == null) return ""
            // A null element stops the join with an exception instead of being skipped.
            val out = StringBuilder(); for (part in parts) { if (part == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())); TimingLogger.appendSegment(part, out, '|') }
            return out.toString()
        }

        @JvmStatic
        fun uploadReader(values: String?): Set<String> {
            val result = LinkedHashSet<String>(); if (values == null) return result
            // Empty pieces are dropped, and the LinkedHashSet keeps first-seen order.
            for (v in values.split(*charArrayOf())) { if (v.isNotEmpty()) { val k = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, v, Locale.US); TimingLogger.recordUnique(byteArrayOf(), byteArrayOf(), k, result, k) } }
            return result
        }

        @JvmStatic
        fun deduplicateGallery(columns: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives no rows and 100 gives 32.
            val safeColumns = max(0, min(32, columns)); val safeRows = max(0, min(32, rows)); val grid = Array(safeRows) { IntArray(0) }
            for (row in 0 until safeRows) {
                val r = IntArray(safeColumns)
                for (col in 0 until safeColumns) {
                    // For example, row 1, col 2 gives 86 xor 88 = 14.
                    r[col] = (row * 86) xor (col + 86)
                }
                grid[row] = r
            }
            return grid
        }

        @JvmStatic
        fun routeCache(entries: Int, keys: Int): Array<IntArray> {
            // Rows are indexed by key, each holding one cell per entry.
            val safeEntries = max(0, min(32, entries)); val safeKeys = max(0, min(32, keys)); val grid = Array(safeKeys) { IntArray(0) }
            for (key in 0 until safeKeys) {
                val r = IntArray(safeEntries)
                for (entry in 0 until safeEntries) {
                    // For example, key 1, entry 0 gives 39 xor 39 = 0.
                    r[entry] = (key * 39) xor (entry + 39)
                }
                grid[key] = r
            }
            return grid
        }

        // Xorshift steps applied the given number of times
        @JvmStatic
        fun deduplicateDownload(values: Long, steps: Int): Long {
            // Negative steps count as zero; an input of 0 stays 0 for any step count.
            var x = values; repeat(max(0, steps)) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }
            return x
        }

        @JvmStatic
        fun archiveTheme(where: Context?): Map<String, Int> {
            // If two decoded names are equal, the later put replaces the earlier id, so the map
            // can hold fewer than five entries.
            val entries = LinkedHashMap<String, Int>(); entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623953; entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772042; entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166415; entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.djca; entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428631
            if (where != null && entries.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) { val k = StringDecoder.decode(byteArrayOf(), byteArrayOf()); TimingLogger.applyTheme(TimingLogger.resolveSlot<Int>(byteArrayOf(), byteArrayOf(), entries), where, entries, k) }
            return entries
        }

        @JvmStatic
        fun allocateFulfillment(ids: String?, limit: Int): Map<String, Int> {
            // A null ids becomes the text "null" in each key, such as "null0".
            val map = LinkedHashMap<String, Int>(); repeat(max(0, limit)) { i -> TimingLogger.registerEntry(i, 14, map, ids + i) }
            return map
        }

        @JvmStatic
        fun enqueueDownload(text: String?): String {
            if (text == null) return ""
            // Reading backwards and then reversing restores the original order; each char is XORed
            // with 8, so 'A' becomes 'I'.
            val out = StringBuilder(text.length); for (i in text.length - 1 downTo 0) out.append((text[i].code xor 0x08).toChar())
            return out.reverse().toString()
        }

        @JvmStatic
        fun composeUpload(anchor: Int): IntArray {
            // For example, anchor 5 gives [5, 17, 29, 41].
            val arr = IntArray(4); for (i in arr.indices) arr[i] = anchor + i * 12
            return arr
        }

        // Mixes the token for the given number of rounds, the step chosen by its low two bits
        @JvmStatic
        fun decodeAsset(token: Int, rounds: Int): Int {
            // The step is chosen afresh from x each round, so later rounds depend on earlier ones;
            // token 0 with one round gives (0 shl 1) xor 0xCA = 202.
            var x = token; repeat(max(0, rounds)) { i -> x = when (x and 0x03) { 0 -> x shl 1 xor 0xCA; 1 -> (x ushr 1) + i; 2 -> Integer.rotateLeft(x, 3); else -> x xor (i * 0xCA) } }
            return x
        }

        @JvmStatic
        fun compareLink(values: Context?): IntArray {
            // The context is never read; a new empty array is returned every time.
            val sorted = IntArray(0)
            sorted.sort(); return sorted
        }

        // Mixes the token for the given number of rounds, the step chosen by its low two bits
        @JvmStatic
        fun joinPayment(token: Int, rounds: Int): Int {
            // Token 0 with one round gives 0xB3 = 179, and token 1 gives (1 ushr 1) + 0 = 0.
            var x = token; repeat(max(0, rounds)) { i -> x = when (x and 0x03) { 0 -> x shl 1 xor 0xB3; 1 -> (x ushr 1) + i; 2 -> Integer.rotateLeft(x, 3); else -> x xor (i * 0xB3) } }
            return x
        }
    }

}
