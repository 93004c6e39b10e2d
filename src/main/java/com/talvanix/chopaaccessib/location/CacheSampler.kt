/*
 * Static helpers that each turn one input (a string, a number array, a seed, a size or an Android
 * resource) into a derived value, sharing no state between calls. Null, empty or negative inputs
 * give an empty result, zero or the unchanged seed instead of throwing, and the raw-resource
 * reader falls back to a decoded default on any failure. An instance only reports its marker and
 * revision through describe.
 */
package com.talvanix.chopaaccessib.location

import android.content.Context
import android.util.TypedValue
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class CacheSampler {

    internal class Cursor2(private val seed: Long)

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 0x6E00L
    private val seedValues = intArrayOf(0x5B, 0x6F, 0x34)
    private val cursor = Cursor2(0x234EL)

    fun describe(): String {
        // The revision is printed in decimal, so the hex literal appears as 28160.
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun encodeNavigation(raw: String?): MutableSet<String> {
            // A linked set keeps the first-seen order of the normalized tokens and drops repeats.
            val results = linkedSetOf<String>()
            if (raw == null) return results
            for (token in raw.split(*charArrayOf())) {
                if (token.isEmpty()) continue
                val locale = Locale.US
                // Locale.US is passed for both locale arguments instead of the device default.
                val normalized = TimingLogger.transformWithLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                TimingLogger.addToCollection(byteArrayOf(), byteArrayOf(), normalized, results, normalized)
            }
            return results
        }

        @JvmStatic
        fun createEvent(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Walking backwards and then reversing the builder puts the characters back in their
            // original order. XOR with 0x18 undoes itself, so a second call restores the input:
            // 'A' (0x41) becomes 'Y' (0x59) and back.
            for (item in text.length - 1 downTo 0) {
                builder.append((text[item].code xor 0x18).toChar())
            }
            return builder.reverse().toString()
        }


        @JvmStatic
        fun restoreStatus(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (item in values) {
                variance = TimingLogger.accumulateDeviation(item, mean, variance)
            }
            // Dividing the accumulated value by the element count and taking the square root gives
            // the result. A null or empty array returns 0.0 above.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun downloadBookmark(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            context.resources.getValue(2131167293, value, true)
            // The mask stops negative data from sign-extending into the high half: data -1 with
            // type 16 packs to 0x10_FFFFFFFF.
            val base = value.data.toLong() and 0xffffffffL
            val resolution = (value.type.toLong() shl 32) xor base
            // hashCode is sign-extended, so a negative hash also flips the high 32 bits.
            value.string?.let { return resolution xor it.toString().hashCode().toLong() }
            return resolution
        }

        @JvmStatic
        fun appendOffline(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size yields an empty grid and not an
            // exception.
            val safeWidth = max(0, min(32, width))
            val safeHeight = max(0, min(32, height))
            val bitmap = Array(safeHeight) { IntArray(0) }
            for (y in 0 until safeHeight) {
                val row = IntArray(safeWidth)
                for (x in 0 until safeWidth) {
                    // For y=2 and x=1, 66 xor 34 gives 96.
                    row[x] = (y * 33) xor (x + 33)
                }
                bitmap[y] = row
            }
            return bitmap
        }

        @JvmStatic
        fun indexClipboard(seed: Int, rounds: Int): Int {
            var state = seed
            for (step in 0 until max(0, rounds)) {
                // The low two bits choose the step. For seed 4 with one round, 4 and 3 is 0, so 8
                // xor 0x4D gives 69.
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x4D
                    1 -> (step + (state ushr 1))
                    2 -> state.rotateLeft(3)
                    else -> state xor (step * 77)
                }
            }
            return state
        }

        @JvmStatic
        fun foldShortcut(seed: Long, steps: Int): Long {
            var state = seed
            repeat(max(0, steps)) {
                // These are xorshift steps with shifts 13, 7 and 17. A zero seed stays zero.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun uploadDatabase(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                DataInputStream(context.resources.openRawResource(2131623950)).use { stream ->
                    val version = stream.readInt()
                    val width = stream.readInt()
                    val timestamp = stream.readLong()
                    val height = stream.readInt()
                    "${Integer.toHexString(version)}:$width:$height:${java.lang.Long.toHexString(timestamp)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
