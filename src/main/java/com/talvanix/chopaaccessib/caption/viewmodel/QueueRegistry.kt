/*
 * Holds a small instance whose marker and revision number describe() joins with a colon, plus a
 * companion of stateless helpers that read no instance fields. The helpers turn strings, integers,
 * arrays and resources into derived values: a character XOR transform, a bounded integer grid, a
 * step-wise bit mixer, a standard deviation, and a string assembled from resources through
 * TimingLogger.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.content.Context
import unnamed.StringDecoder
import unnamed.TimingLogger

class QueueRegistry {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 47627L
    private val defaultValues = intArrayOf(13, 96, 218)

    /**
     * The revision 47627 always follows the colon, after whatever the marker holds.
     */
    fun describe(): String = marker + ":" + revision

    companion object {
        // XORs every character with 30, keeping the original order
        @JvmStatic
        fun bindNetwork(normalized: String?): String {
            // Null becomes the empty string; applying the transform twice returns the input, since
            // XOR with 30 undoes itself.
            return (normalized ?: "").map { (it.code xor 30).toChar() }.joinToString("")
        }

        @JvmStatic
        fun mapSession(context: Context?): IntArray {
            val sample = intArrayOf()
            return sample.sortedArray()
        }

        @JvmStatic
        fun scanEditor(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative value gives an empty grid and 40
            // becomes 32.
            val safeWidth = Math.max(0, Math.min(32, width))
            val safeHeight = Math.max(0, Math.min(32, height))
            // Each cell is (row * 64) xor (col + 64); for row 1, col 2 that is 64 xor 66 = 2.
            return Array(safeHeight) { row -> IntArray(safeWidth) { col -> row * 64 xor (col + 64) } }
        }

        // Mixes the value once per step, choosing the operation by its lowest two bits
        @JvmStatic
        fun sortToken(start: Int, steps: Int): Int {
            var current = start
            // Negative steps act as zero and return start unchanged. Example: start 4, steps 2
            // gives 4 → (8 xor 75) = 67, then 67 has low bits 3, so 67 xor (1 * 75) = 8.
            repeat(Math.max(0, steps)) { index ->
                current = when (current and 3) {
                    0 -> current shl 1 xor 75
                    1 -> (current ushr 1) + index
                    2 -> Integer.rotateLeft(current, 3)
                    else -> current xor index * 75
                }
            }
            return current
        }

        // Population standard deviation; 0.0 for a null or empty array
        @JvmStatic
        fun connectUpload(reading: DoubleArray?): Double {
            if (reading == null || reading.isEmpty()) return 0.0
            val average = reading.average()
            var sum = 0.0
            for (value in reading) {
                // The running sum is passed in and handed back on each call, so it accumulates
                // across the loop before the division by the count.
                sum = TimingLogger.addSquaredDeviation(value, average, sum)
            }
            return Math.sqrt(sum / reading.size)
        }

        @JvmStatic
        fun copyInbox(list: Context?): String {
            // A null context yields the empty string without touching resources.
            if (list == null) return ""
            val provider = list.resources
            val copy = StringBuilder()
            // The builder is filled in two steps from the context's resources before readResult
            // turns it into the returned string.
            TimingLogger.appendResource(provider, 2131623953, copy, '/', 2131623953)
            TimingLogger.appendSeparated(copy, ':', provider, 2131166979, '#')
            return TimingLogger.readResult(list, 2131691281, copy)
        }
    }
}
