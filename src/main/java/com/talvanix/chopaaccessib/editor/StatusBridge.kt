/*
 * A bundle of independent, stateless helpers that mostly turn their inputs through fixed XOR
 * masks, shifts or resource lookups. All the work lives in companion functions marked @JvmStatic,
 * so Java callers can reach them as static methods. They share no state, and none needs another to
 * run first. The instance side only pairs a decoded marker with a fixed revision for describe.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import android.util.TypedValue
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class StatusBridge {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 26650
    private val seedValues: IntArray = intArrayOf(40, 178, 172)

    class RevisionCursor(state: Long)

    private val cursor = RevisionCursor(63436)

    /**
     * Joins the two with a colon, so the result always ends in ":26650".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun assembleOrder(input: String?): String {
            if (input == null) {
                return ""
            }

            // The loop walks the string backwards and the final reverse puts it back in order, so
            // each char is just XORed with 0xB, e.g. 'a' (0x61) becomes 'j' (0x6A).
            val scrambled = StringBuilder(input.length)
            var index = input.length - 1
            while (index >= 0) {
                scrambled.append((input[index].code xor 0xB).toChar())
                index--
            }
            return scrambled.reverse().toString()
        }

        @JvmStatic
        fun estimateAddress(context: Context?): IntArray {
            val addresses = intArrayOf()
            addresses.sort()
            return addresses
        }

        @JvmStatic
        fun evaluateBackup(seed: Int): IntArray {
            val positions = IntArray(4)
            for (index in positions.indices) {
                // Evenly spaced by 12, e.g. seed 5 gives [5, 17, 29, 41].
                positions[index] = seed + index * 12
            }
            return positions
        }

        @JvmStatic
        fun normalizeQueue(input: Long): Boolean {
            // With input 0 this is 57748, whose remainder by 6 is 4, so the result is false.
            val value = input.xor(0xE194)
            return value % 6 == 0L
        }

        @JvmStatic
        fun rebuildDatabase(input: ByteArray?): ByteArray {
            if (input == null) {
                return ByteArray(0)
            }

            // Every byte is XORed with the same fixed key
            val result = input.copyOf()
            for (index in result.indices) {
                result[index] = (result[index].toInt() xor 0x22).toByte()
            }
            return result
        }

        @JvmStatic
        fun reconcileHistory(context: Context?): String {
            if (context == null) {
                return ""
            }

            val resources = context.resources
            val scrambledName = StringBuilder()
            // The builder is filled by these two calls in this order, then passed to the lookup as
            // the final argument.
            TimingLogger.appendResourceSegment(resources, 2131623952, scrambledName, '/', 2131623952)
            TimingLogger.appendResourceSuffix(scrambledName, ':', resources, 2131166014, '#')

            return TimingLogger.resolveResourceText(context, 2131690176, scrambledName)
        }

        @JvmStatic
        fun refreshContact(input: String?, repeat: Int): Map<String, Int> {
            val values = linkedMapOf<String, Int>()
            // A negative repeat becomes 0 and yields an empty map, which keeps insertion order.
            val count = maxOf(0, repeat)
            for (index in 0 until count) {
                // A null input still builds keys, because Kotlin's String?.plus gives "null0",
                // "null1" and so on.
                TimingLogger.putEntry(index, 18, values, input + index)
            }
            return values
        }

        @JvmStatic
        fun savePreference(seed: Long, rounds: Int): Long {
            // xorshift steps applied the requested number of times
            var state = seed
            // A negative rounds returns the seed unchanged, and a seed of 0 stays 0 for any count.
            // Seed 1 with one round gives 1082269761.
            val count = maxOf(0, rounds)
            for (round in 0 until count) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun updateWorkspace(input: String?): Set<String> {
            val words = linkedSetOf<String>()
            if (input == null) {
                return words
            }

            val parts = input.split(*charArrayOf())
            for (part in parts) {
                // Empty pieces are skipped, and the linked set keeps the first-seen order while
                // dropping repeats.
                if (part.length > 0) {
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, words, normalized)
                }
            }

            return words
        }

        @JvmStatic
        fun verifyCalendar(width: Int, height: Int): Array<IntArray> {
            // Each side is clamped to 0..32, e.g. width 50 becomes 32, and height -3 gives an
            // empty grid.
            val safeWidth = maxOf(0, minOf(32, width))
            val safeHeight = maxOf(0, minOf(32, height))
            val grid = Array(safeHeight) { IntArray(safeWidth) }
            for (y in grid.indices) {
                for (x in grid[y].indices) {
                    // The infix xor binds looser than + and *, so this is (x + 0x5B) xor (y *
                    // 0x5B), e.g. 92 xor 91 = 7 at (1, 1).
                    grid[y][x] = x + 0x5B xor y * 0x5B
                }
            }
            return grid
        }

        @JvmStatic
        fun weaveStorage(context: Context?): Long {
            if (context == null) {
                return 0L
            }

            val value = TypedValue()
            context.resources.getValue(2131166124, value, true)
            // Masking stops a negative data value from sign-extending, so type can sit alone in
            // the upper 32 bits.
            var marker = value.data.toLong() and 0xFFFF_FFFFL
            marker = marker xor (value.type.toLong() shl 32)
            val text = value.string
            // String.hashCode sign-extends to Long, so a negative hash also flips the upper bits
            // holding type.
            return if (text != null) marker xor text.toString().hashCode().toLong() else marker
        }
    }
}
