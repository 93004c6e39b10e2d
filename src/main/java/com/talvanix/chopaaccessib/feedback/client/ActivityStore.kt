/*
 * Bundles independent static helpers that turn strings, resources and integers into derived
 * values, plus a describe() over instance fields. One helper hashes a string resource and another
 * flips character codes with a fixed mask. Others split text into a lowercase ordered set, map
 * decoded names to resource ids, mix an int over several rounds and build a bounded grid. No state
 * is shared between the functions.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class ActivityStore {
    private val marker = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
    private val revision = 81712L
    private val weights: IntArray = intArrayOf(44, 61, 181)

    /**
     * The result ends in ":81712" after the marker text.
     */
    fun describe(): String = marker + ":" + revision

    companion object {
        @JvmStatic
        fun compressPlayer(context: Context?): Int {
            if (context == null) {
                return 0
            }
            var total = 0
            val text = context.getString(R.string.help_description)
            // The loop indexes text directly, so this length must not exceed text.length.
            val length = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), text)
            var index = 0
            while (index < length) {
                val char = text[index]
                index += 1
                // Letters and digits feed a base-31 rolling hash of their lowercase code, making
                // case irrelevant. For example, "Ab" gives 97 then 97*31+98 = 3105. Other
                // characters are xored in, and overflow wraps silently.
                if (char.isLetterOrDigit()) {
                    total = total * 31 + char.lowercaseChar().code
                } else {
                    total = total xor char.code
                }
            }
            return total
        }

        @JvmStatic
        fun observePayment(text: String?): String {
            if (text == null) {
                return ""
            }
            val buffer = StringBuilder(text.length)
            // Filled back to front, then reversed so the original order is kept
            for (index in text.indices.reversed()) {
                // Xoring with 0x1D is its own inverse, so applying the function twice restores the
                // input. For example, 'A' (65) becomes code 92.
                buffer.append((text[index].code xor 0x1D).toChar())
            }
            return buffer.reverse().toString()
        }

        @JvmStatic
        fun deduplicateSession(text: String?): Set<String> {
            val values = LinkedHashSet<String>()
            // Null text returns the empty set immediately.
            val parts = text?.split(*charArrayOf()) ?: return values
            for (part in parts) {
                if (part.isNotEmpty()) {
                    // Locale.US keeps lowering independent of the device locale, and the
                    // LinkedHashSet keeps the first occurrence of each lowered word in order.
                    val locale = Locale.US
                    val lowered = TimingLogger.lowerCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), lowered, values, lowered)
                }
            }
            return values
        }

        @JvmStatic
        fun compressTimeline(context: Context?): Map<String, Int> {
            val values = LinkedHashMap<String, Int>()
            // Keys are decoded at runtime, and values are resource ids, with one written as a raw
            // literal.
            values[unnamed.StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())] = R.anim.accessibility_focus_anim_set
            values[unnamed.StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())] = R.anim.xgj2
            values[unnamed.StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())] = R.dimen.focus_indicator_padding_horizontal
            values[unnamed.StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())] = R.string.zonghejiapin
            values[unnamed.StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())] = 2131428373
            // The entry is adjusted only when a context exists and the key is present. The cast
            // throws ClassCastException if the entry is not a Number.
            if (context != null && values.containsKey(unnamed.StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))) {
                val key = unnamed.StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
                val entry: Any = TimingLogger.getEntry(byteArrayOf(), byteArrayOf(), values)
                TimingLogger.applyResourceValue(entry as Number, context, values, key)
            }
            return values
        }

        @JvmStatic
        fun combineDownload(seed: Int, rounds: Int): Int {
            var total = seed
            // Non-positive rounds return the seed unchanged.
            val size = Math.max(0, rounds)
            var index = 0
            while (index < size) {
                // The low two bits pick the step for this round
                total = when ((total and 3)) {
                    // For example, seed 4 with one round has low bits 0, so 8 xor 0xEA = 226.
                    0 -> (total shl 1) xor 0xEA
                    // ushr shifts in zeros, so negative totals become positive here.
                    1 -> (total ushr 1) + index
                    2 -> Integer.rotateLeft(total, 3)
                    else -> total xor (index * 234)
                }
                index += 1
            }
            return total
        }

        @JvmStatic
        fun uploadShipment(width: Int, height: Int): Array<IntArray?> {
            val size = 32
            // Both dimensions clamp to 0..32, bounding the grid at 32x32.
            val safeWidth = Math.max(0, Math.min(size, width))
            val safeHeight = Math.max(0, Math.min(size, height))
            val result = arrayOfNulls<IntArray>(safeHeight)
            var rowIndex = 0
            while (rowIndex < safeHeight) {
                val row = IntArray(safeWidth)
                var columnIndex = 0
                while (columnIndex < safeWidth) {
                    // Infix xor binds looser than + and *, so this is (column + 67) xor (row *
                    // 67). For example, row 1, column 0 gives 0.
                    row[columnIndex] = columnIndex + 67 xor (rowIndex * 67)
                    columnIndex += 1
                }
                result[rowIndex] = row
                rowIndex += 1
            }
            return result
        }
    }
}
