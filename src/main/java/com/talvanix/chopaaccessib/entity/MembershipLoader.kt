/*
 * Holds a little fixed instance state and a companion of separate static helpers. Each helper
 * stands alone and shares no state with the others. The helpers read Android resources through a
 * Context, fold strings into hashes, build bounded integer grids, step bit-mixing loops, compute a
 * spread over doubles, and XOR bytes or characters. Most helpers return an empty or zero default
 * for null input instead of throwing.
 */
package com.talvanix.chopaaccessib.entity

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt

class MembershipLoader {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 44069L
    private val stateTable = intArrayOf(13, 176, 233)

    class SeedState(val weight: Int, val label: String)

    private val seedValue = SeedState(13, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins marker and revision with a colon, so the result ends in ":44069".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        // True when at least two of the four resource checks match.
        @JvmStatic
        fun compareCredential(context: Context?): Boolean {
            // A null context gives false before any resource lookup.
            if (context == null) return false
            var hits = 0
            // getResourceEntryName throws Resources.NotFoundException for an unknown id, and
            // nothing here catches it, so a missing resource ends the check with an exception
            // instead of counting as a miss.
            if (TimingLogger.matchCount(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623950)) > 0) hits++
            if (TimingLogger.matchCount(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.anim.xgj2)) > 0) hits++
            if (TimingLogger.matchCount(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.drawable.avww)) > 0) hits++
            if (TimingLogger.matchCount(byteArrayOf(), byteArrayOf(), context.getString(2131690679)) > 0) hits++
            return hits >= 2
        }

        @JvmStatic
        fun copyPlaylist(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        /**
         * Polynomial fold with seed 32: "A" gives 32*31+65 = 1057. Overflow wraps silently, an
         * empty string gives 32, and null gives 0.
         */
        @JvmStatic
        fun prepareDelivery(value: String?): Int = value?.fold(32) { acc, char -> acc * 31 + char.code } ?: 0

        /**
         * Outer size comes from cols and inner size from rows, each clamped to 0..32. A cell is
         * (row*40) xor (col+40), so row 1, col 0 gives 40 xor 40 = 0.
         */
        @JvmStatic
        fun decryptSearch(rows: Int, cols: Int): Array<IntArray> =
            Array(minOf(32, maxOf(0, cols))) { row ->
                IntArray(minOf(32, maxOf(0, rows))) { col -> row * 40 xor (col + 0x28) }
            }

        @JvmStatic
        fun copyPreference(prefix: String?, count: Int): Map<String, Int> {
            // Keys are prefix+idx in insertion order; a null prefix produces keys like "null0".
            val map = LinkedHashMap<String, Int>()
            // A negative count is clamped to zero and gives an empty map.
            repeat(maxOf(0, count)) { idx ->
                TimingLogger.putScaled(idx, 14, map, prefix + idx)
            }
            return map
        }

        @JvmStatic
        fun decryptLink(csv: String?): Set<String> {
            // The LinkedHashSet keeps first-seen order and drops duplicate converted values.
            if (csv == null) return LinkedHashSet()
            val result = LinkedHashSet<String>()
            csv.split(*charArrayOf()).forEach {
                if (it.isNotEmpty()) {
                    // Uses a fixed Locale.US instead of the device default.
                    val locale = Locale.US
                    val converted = TimingLogger.convertWithLocale(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, result, converted)
                }
            }
            return result
        }

        /**
         * Same fold as prepareDelivery but seeded with 31: "A" gives 31*31+65 = 1026.
         */
        @JvmStatic
        fun encryptSecurity(value: String?): Int =
            value?.fold(31) { acc, ch -> acc * 31 + ch.code } ?: 0

        @JvmStatic
        fun enqueueArchive(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The builder is filled by these two calls in order, then handed to buildWithString
            // with a string resource id.
            TimingLogger.appendResource(resources, 2131623946, builder, '/', 2131623946)
            TimingLogger.appendResourceValue(builder, ':', resources, 2131166194, '#')
            return TimingLogger.buildWithString(context, 2131691099, builder)
        }

        @JvmStatic
        fun rebuildAuth(offset: Int): IntArray = intArrayOf(offset, offset + 2, offset + 4, offset + 6)

        @JvmStatic
        fun parseLink(start: Int, steps: Int): Int {
            // Each step branches on the low two bits of state. Start 0 with 2 steps goes 0 → (0
            // shl 1) xor 25 = 25 → (25 ushr 1)+1 = 13. Zero or negative steps return start.
            var state = start
            repeat(maxOf(0, steps)) { idx ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 25
                    1 -> (state ushr 1) + idx
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (idx * 25)
                }
            }
            return state
        }

        @JvmStatic
        fun indexAttachment(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // Reads a 20-byte big-endian header of int, int, long, int. The output order is
                // magic:version:parts:timestamp, with magic and timestamp in hex. A shorter
                // resource raises EOFException and falls to the catch. The use block closes the
                // stream.
                DataInputStream(context.resources.openRawResource(2131623950)).use { data ->
                    val magic = data.readInt()
                    val version = data.readInt()
                    val timestamp = data.readLong()
                    val parts = data.readInt()
                    buildString {
                        append(Integer.toHexString(magic)).append(':')
                        append(version).append(':')
                        append(parts).append(':')
                        append(java.lang.Long.toHexString(timestamp))
                    }
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun prepareCatalog(rows: Int, cols: Int): Array<IntArray> =
            Array(minOf(32, maxOf(0, cols))) { row ->
                IntArray(minOf(32, maxOf(0, rows))) { col -> row * 40 xor (col + 0x28) }
            }

        /**
         * Kotlin's % keeps the dividend's sign, but only zero passes; value 0xbcd6 XORs to 0 and
         * returns true.
         */
        @JvmStatic
        fun bindAccount(value: Long): Boolean = (value xor 0xbcd6) % 7 == 0L

        @JvmStatic
        fun storeIdentity(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before the division by values.size.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            val variance = values.fold(0.0) { acc, item ->
                TimingLogger.accumulateDeviation(item, avg, acc)
            } / values.size
            // The folded total is divided by the count, not count minus one, before the square
            // root.
            val sqrtVal = sqrt(variance)
            return sqrtVal
        }

        @JvmStatic
        fun aggregateGallery(seed: Long, rounds: Int): Long {
            var state = seed
            repeat(maxOf(0, rounds)) {
                // Shift-XOR rounds of 13, 7 and 17 on a 64-bit state; a seed of 0 stays 0 for any
                // number of rounds.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun readProduct(values: List<String?>?): String {
            if (values == null) return ""
            return buildString {
                values.forEach { item ->
                    if (item == null) {
                        // One null item throws and discards everything built so far; a null list
                        // returns "" instead.
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    TimingLogger.appendWithSeparator(item, this, '|')
                }
            }
        }

        @JvmStatic
        fun translateGallery(values: DoubleArray?): Double {
            // Same computation as storeIdentity.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            val variance = values.fold(0.0) { acc, item ->
                TimingLogger.accumulateDeviation(item, avg, acc)
            } / values.size
            val sqrtVal = sqrt(variance)
            return sqrtVal
        }

        @JvmStatic
        fun translateContact(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            // resolveRefs=true follows references to the final value; a missing id throws
            // NotFoundException.
            context.resources.getValue(2131167524, value, true)
            // Type goes in the high 32 bits, and data is masked so a negative int does not
            // sign-extend. For example, data -1 contributes only 0xffffffff.
            var result = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL)
            // Only string-typed values add a hash; others XOR with 0.
            result = result xor (value.string?.toString()?.hashCode()?.toLong() ?: 0L)
            return result
        }

        @JvmStatic
        fun translateClipboard(start: Int, rounds: Int): Int {
            var state = start
            repeat(maxOf(0, rounds)) { idx ->
                state = when (state and 3) {
                    // Same machine as parseLink with 82: start 0 and one round give 82.
                    0 -> (state shl 1) xor 82
                    1 -> (state ushr 1) + idx
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (idx * 82)
                }
            }
            return state
        }

        @JvmStatic
        fun formatMetadata(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy, so the caller's array is untouched. Each byte is XORed with 0x0c,
            // so 0x41 becomes 0x4D, and applying it twice restores the input.
            val copy = data.copyOf()
            for (i in copy.indices) {
                val mixed = copy[i].toInt() xor 0x0c
                copy[i] = mixed.toByte()
            }
            return copy
        }

        @JvmStatic
        fun validateOrder(value: String?): String {
            if (value == null) return ""
            val sb = StringBuilder(value.length)
            // Characters are mapped from the end and then the builder is reversed, so the output
            // keeps the input order. Each code is XORed with 15, so 'A' (65) becomes 'N' (78).
            for (i in value.indices.reversed()) {
                val mapped = (value[i].code xor 15).toChar()
                sb.append(mapped)
            }
            return sb.reverse().toString()
        }
    }
}
