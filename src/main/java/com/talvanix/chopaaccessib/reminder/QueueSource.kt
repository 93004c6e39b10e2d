/*
 * Static helpers that each compute a result on their own: some read app resources through a
 * Context, others build maps, sets, strings and grids, or mix numbers and bytes with shifts and
 * XOR. The companion methods share no state, so they can be called in any order. An instance holds
 * only a marker, a revision and seed values, and describe combines the first two.
 */
package com.talvanix.chopaaccessib.reminder

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class QueueSource {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Printed in decimal by describe, so the suffix is 20240.
     */
    private val revision = 0x4F10L
    private val seedValues = intArrayOf(0x10, 0x8E, 0x62)

    class Seed(val weight: Int, val label: String)

    private val seedValue = Seed(0x10, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins marker and revision with a colon.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun groupProfile(context: Context?): String {
            // A null context gives an empty string rather than an exception.
            if (context == null) return ""
            val resources = context.resources
            val profile = StringBuilder()

            // The steps append to the same builder, so their order sets the order of the parts in
            // the result.
            TimingLogger.appendResourceValue(resources, 2131623949, profile, '/', 2131623949)

            TimingLogger.appendResourceEntry(profile, ':', resources, 2131166119, '#')

            return TimingLogger.appendStringAndBuild(context, 2131691363, profile)
        }

        @JvmStatic
        fun allocateAttachment(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count gives an empty map instead of a failing range.
            val safeCount = count.coerceAtLeast(0)
            for (i in 0 until safeCount) {
                TimingLogger.putEntry(i, 10, map, prefix + i.toString())
            }
            return map
        }

        @JvmStatic
        fun groupPreview(value: String?): Set<String> {
            val set = LinkedHashSet<String>()
            // A null value gives an empty set; the set keeps insertion order and drops duplicates.
            if (value == null) return set
            val parts = value.split(*charArrayOf())
            for (part in parts) {
                val token = part
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        @JvmStatic
        fun balanceDocument(value: String?): Int {
            // For "A" the hash is 93 * 31 + 65 = 2948; long strings wrap around Int overflow.
            if (value == null) return 0
            var hash = 0x5D
            value.forEach { hash = (hash * 31) + it.code }
            return hash
        }

        @JvmStatic
        fun archiveQueue(seed: Long): Boolean = (seed xor 0x1372EL) % 3L == 0L

        @JvmStatic
        fun transformAsset(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // The XOR runs on a copy, so the caller's array is left as it was. Applying it twice
            // restores the bytes, and 0x41 becomes 0x77.
            val out = input.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x36).toByte()
            }
            return out
        }

        // Applies the given number of xorshift rounds to the seed.
        @JvmStatic
        fun encodeProfile(seed: Long, steps: Int): Long {
            var state = seed
            // Negative steps run no rounds and return the seed unchanged; a seed of 0 stays 0 for
            // any count.
            val limit = steps.coerceAtLeast(0)
            for (i in 0 until limit) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun translatePlayer(value: Int, rounds: Int): Int {
            var v = value
            val limit = rounds.coerceAtLeast(0)
            for (i in 0 until limit) {
                // The low two bits of the current value choose each round's branch. Value 4 with
                // one round takes branch 0: 8 XOR 0xE1 = 233.
                when (v and 3) {
                    0 -> v = (v shl 1) xor 0xE1
                    1 -> v = (v ushr 1) + i
                    2 -> v = v.rotateLeft(3)
                    else -> v = v xor (i * 0xE1)
                }
            }
            return v
        }

        @JvmStatic
        fun weaveShipment(cols: Int, rows: Int): Array<IntArray> {
            // The first parameter is columns and the second rows, and each is clamped to 0..32.
            // The cell at row 1, column 2 is 0x24 XOR 0x26 = 2.
            val safeRows = rows.coerceIn(0, 32)
            val safeCols = cols.coerceIn(0, 32)
            return Array(safeRows) { r ->
                IntArray(safeCols) { c -> (r * 0x24) xor (c + 0x24) }
            }
        }

        @JvmStatic
        fun extractDatabase(records: List<String?>?): String {
            if (records == null) return ""
            val builder = StringBuilder()
            for (record in records) {
                // A null element aborts the whole join with an exception, while a null list just
                // gives an empty string.
                if (record == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(record, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun replicateTimeline(timeline: String?): String {
            if (timeline == null) return ""
            val builder = StringBuilder(timeline.length)
            // Appending backwards and then reversing the builder keeps the original order, so each
            // char is only XORed with 0x0E: 'a' becomes 'o'.
            for (i in timeline.indices.reversed()) {
                builder.append((timeline[i].code xor 0x0E).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun encodeTelemetry(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            context.resources.getValue(R.drawable.avww, value, true)
            // Masking data to 32 bits stops a negative value from sign-extending into the type
            // bits held in the upper half.
            var hash = ((value.type.toLong() shl 32) xor (value.data.toLong() and 0xFFFFFFFFL))
            if (value.string != null) {
                hash = hash xor value.string.toString().hashCode().toLong()
            }
            return hash
        }

        @JvmStatic
        fun measureShare(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())

            return try {
                val resource = context.resources.openRawResource(2131623951)
                // Reads 20 big-endian bytes: two ints, a long and an int. A shorter resource
                // throws, and the catch returns the fallback. The width and digest are printed in
                // hex, and the height and checksum in decimal.
                DataInputStream(resource).use { stream ->
                    val widthCode = stream.readInt()
                    val heightCode = stream.readInt()
                    val digestCode = stream.readLong()
                    val checksum = stream.readInt()

                    "${Integer.toHexString(widthCode)}:${heightCode}:${checksum}:${java.lang.Long.toHexString(digestCode)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun registerTracking(context: Context?): IntArray {
            val sorted = intArrayOf()
            sorted.sort()
            return sorted
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun reconcileComment(values: DoubleArray?): Double {
            // Null or empty input returns 0.0. The sum is divided by the count, not by the count
            // minus one.
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var variance = 0.0
            for (value in values) {
                variance = TimingLogger.addSquaredDeviation(value, average, variance)
            }
            return kotlin.math.sqrt(variance / values.size)
        }
    }
}
