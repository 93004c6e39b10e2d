/*
 * Stateless companion helpers that each turn one input into a derived value. They build a clamped
 * integer grid, collect the non-empty parts of a string into an ordered set, mix an int over a
 * number of rounds, fold a dimension resource into a Long, and XOR each character of a string. The
 * helpers share no state and need no call order. An instance only reports its marker and revision
 * through describe.
 */
package com.talvanix.chopaaccessib.location

import android.content.Context
import android.util.TypedValue
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class OfflineAggregator {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 48044L
    private val stateTable = intArrayOf(26, 152, 119)

    class SeedValue(val weight: Int, val label: String)

    private val seedValue = SeedValue(26, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun replicateInbox(width: Int, height: Int): Array<IntArray?> {
            // Both dimensions are clamped to 0..32
            val columns = maxOf(0, minOf(32, width))
            val rows = maxOf(0, minOf(32, height))
            // Every slot is filled in the loop below, so no entry stays null. A zero or negative
            // size gives an empty array or rows of length 0.
            val canvas = arrayOfNulls<IntArray>(rows)

            for (rowIndex in 0 until rows) {
                val row = IntArray(columns)
                for (columnIndex in 0 until columns) {
                    // Row 1, column 2 gives 69 xor 71 = 2, and row 0, column 0 gives 69.
                    row[columnIndex] = (rowIndex * 69) xor (columnIndex + 69)
                }
                canvas[rowIndex] = row
            }

            return canvas
        }

        @JvmStatic
        fun encryptAddress(name: String?): Set<String> {
            // A linked set keeps the first-insertion order and drops duplicates.
            val addresses = linkedSetOf<String>()
            if (name == null) {
                return addresses
            }

            for (part in name.split(*charArrayOf())) {
                // Empty parts are skipped, so an empty name yields an empty set.
                if (part.length <= 0) {
                    continue
                }

                val encrypted = TimingLogger.toLower(
                    byteArrayOf(),
                    byteArrayOf(),
                    Locale.US,
                    part,
                    Locale.US
                )
                TimingLogger.addTo(byteArrayOf(), byteArrayOf(), encrypted, addresses, encrypted)
            }

            return addresses
        }

        @JvmStatic
        fun updateInbox(deviceId: Int, attachmentCount: Int): Int {
            var value = deviceId
            // A negative count gives zero rounds and returns deviceId unchanged.
            val iterations = maxOf(0, attachmentCount)

            repeat(iterations) { i ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x13
                    1 -> (value ushr 1) + i
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (i * 19)
                }
            }

            return value
        }

        @JvmStatic
        fun joinPreview(context: Context?): Long {
            if (context == null) {
                return 0L
            }

            val preview = TypedValue()
            context.resources.getValue(R.dimen.source_clock, preview, true)
            val type = preview.type.toLong()
            val data = preview.data.toLong()
            // The mask stops a negative data value from sign-extending into the upper 32 bits,
            // which hold the type. Type 5 with data -1 gives 0x00000005FFFFFFFF.
            val combined = (type shl 32) xor (data and 0xffffffff)
            val stamp = preview.string
            return if (stamp != null) {
                // hashCode is sign-extended by toLong, so a negative hash also flips the upper 32
                // bits.
                combined xor stamp.toString().hashCode().toLong()
            } else {
                combined
            }
        }

        @JvmStatic
        fun sortChannel(value: String?): String {
            if (value == null) {
                return ""
            }

            // Characters are XORed with 0xf; the double reversal keeps the original order
            val reversed = StringBuilder(value.length)
            for (index in value.length - 1 downTo 0) {
                // Applying the function twice restores the text. For example, 'A' (0x41) becomes
                // 'N' (0x4E) and then 'A' again.
                reversed.append((value[index].code xor 0xf).toChar())
            }
            return reversed.reverse().toString()
        }

        @JvmStatic
        fun storeFilter(context: Context?): IntArray {
            // The result is always a new empty array, whatever the context is, including null.
            val indexes = intArrayOf()
            indexes.sort()
            return indexes
        }
    }
}
