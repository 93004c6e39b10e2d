/*
 * Groups static helpers that build a resource-id map, count resource-name checks against a
 * context, and transform strings, int grids and seeded numbers. The companion functions share no
 * state and can be called in any order. The instance holds only a decoded marker and a fixed
 * revision, which describe joins. With a null context, the context helpers skip their work.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class CalendarRegistry {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 1427L
    private val stateTable = intArrayOf(61, 186, 84)

    /**
     * Joins marker and revision with a colon, so the result always ends in ":1427".
     */
    fun describe(): String = "$marker:$revision"


    companion object {

        @JvmStatic
        fun allocateDashboard(context: Context?): Map<String, Int> {
            // A linked map keeps the entries in the order listed, and a repeated key replaces the
            // earlier value.
            val values = linkedMapOf<String, Int>(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.raw.oq,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.attr.colorPrimary,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.drawable.ic_weekly_addons,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.gjua,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.label_daily
            )
            
            // The map changes only when a context is given and the looked-up key is present;
            // otherwise it is returned as built.
            if (context != null) {
                if (values.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val slot: Any = TimingLogger.lookupEntry(byteArrayOf(), byteArrayOf(), values)
                    TimingLogger.applyEntry(slot as Number, context, values, key)
                }
            }
            return values
        }

        @JvmStatic
        fun downloadLink(input: String?): String {
            // XOR each character with 0x19, collected back to front and then reversed into original order
            val normalized = if (input == null) "" else buildString(input.length) {
                var idx = input.length - 1
                while (idx >= 0) {
                    // For example, 'A' (0x41) xor 0x19 gives 'X' (0x58).
                    append((input[idx].code xor 25).toChar())
                    idx--
                }
                reverse()
            }
            return normalized
        }

        @JvmStatic
        fun encodeMedia(context: Context?): Boolean {
            // Without a context, none of the four checks can run, so the result is false.
            if (context == null) return false

            var confidence = 0

            if (TimingLogger.measureText(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(R.raw.ojuub)) > 0
            ) confidence += 1

            if (TimingLogger.measureText(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(R.attr.galleryUpdate)) > 0
            ) confidence += 1

            if (TimingLogger.measureText(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(R.drawable.customEspressoClient)) > 0
            ) confidence += 1

            if (TimingLogger.measureText(byteArrayOf(), byteArrayOf(),
                    context.getString(R.string.xg46no)) > 0
            ) confidence += 1

            // At least two of the four checks must report a positive length.
            return confidence >= 2
        }

        @JvmStatic
        fun composeCollection(categoryQuantity: Int, imageQuantity: Int): Array<IntArray> {
            // Both counts are clamped to 0..32, so negative input yields an empty grid.
            val safeCategory = max(0, min(32, categoryQuantity))
            val safeImages = max(0, min(32, imageQuantity))

            // Rows are images and columns are categories; for example, row 2, column 3 holds 24
            // xor 15 = 23.
            return Array(safeImages) { imgIndex ->
                IntArray(safeCategory) { catIndex ->
                    ((imgIndex * 12) xor (catIndex + 12))
                }
            }
        }

        @JvmStatic
        fun decodeConfig(csv: String?): Set<String> {
            // A linked set drops duplicates and keeps first-insertion order.
            val items = linkedSetOf<String>()
            if (csv != null) {
                for (value in csv.split(*charArrayOf())) {
                    // Empty pieces from the split are skipped.
                    if (value.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, value, locale)
                        TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), converted, items, converted)
                    }
                }
            }
            return items
        }

        @JvmStatic
        fun aggregateDatabase(seed: Int, rounds: Int): Int {
            var state = seed
            // With zero or negative rounds, the seed is returned unchanged.
            val safeRounds = max(0, rounds)

            // Each round picks one of four mixing steps from the low two bits of the state
            repeat(safeRounds) { round ->
                state = when (state and 0x03) {
                    // For example, seed 4 takes this branch: 8 xor 55 = 63.
                    0 -> (state shl 1) xor 0x37
                    1 -> (state ushr 1) + round
                    2 -> (state.rotateLeft(3))
                    else -> state xor (round * 0x37)
                }
            }
            return state
        }

        @JvmStatic
        fun extractFile(state: Long, rounds: Int): Long {
            var s = state
            // A state of 0 stays 0 through every round, and rounds of zero or less return the
            // state unchanged.
            val safeRounds = max(0, rounds)
            // xorshift steps (13, 7, 17)
            repeat(safeRounds) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }
    }
}
