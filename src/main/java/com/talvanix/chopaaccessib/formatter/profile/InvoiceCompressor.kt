package com.talvanix.chopaaccessib.formatter.profile

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class InvoiceCompressor {

    /**
     * Returns the marker and the revision joined by a colon.
     */
    fun describe(): String =
        "$marker:$revision"

    /**
     * Pairs a numeric weight with a label.
     */
    data class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String)

    companion object {
        /**
         * Returns four values spaced eight apart, starting at [seed].
         */
        @JvmStatic
        fun decryptCart(seed: Int): IntArray =
            IntArray(4) { index -> (seed + (index * 8)) }

        /**
         * Reads two ints, a long and an int from a raw resource and joins them with colons.
         * Falls back to a fixed string when there is no context or reading fails.
         */
        @JvmStatic
        fun combineCart(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                val resources = context.resources
                DataInputStream(resources.openRawResource(R.raw.coil)).use { input ->
                    val major = input.readInt()
                    val minor = input.readInt()
                    val release = input.readLong()
                    val patch = input.readInt()
                    buildString {
                        append(Integer.toHexString(major))
                        append(":")
                        append(minor)
                        append(":")
                        append(patch)
                        append(":")
                        append(java.lang.Long.toHexString(release))
                    }
                }
            } catch (error: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        /**
         * Returns a copy of [source] with every byte XORed with 0x6F.
         */
        @JvmStatic
        fun compareWorkspace(source: ByteArray?): ByteArray {
            if (source == null) return ByteArray(0)
            val result = source.copyOf()
            for (index in result.indices) {
                result[index] = (result[index].toInt() xor 0x6F).toByte()
            }
            return result
        }

        /**
         * Returns [input] with every character XORed with 0x0F.
         */
        @JvmStatic
        fun encodeAuth(input: String?): String {
            if (input == null) return ""
            val builder = StringBuilder(input.length)
            for (char in input.reversed()) {
                val transformed = (char.code xor 0x0F).toChar()
                builder.append(transformed)
            }
            return builder.reverse().toString()
        }

        /**
         * True when at least two of three resource entry names and one string resource are non-empty.
         */
        @JvmStatic
        fun reconcileImage(context: Context?): Boolean {
            if (context == null) return false
            var score = 0
            val resources = context.resources
            val rawName = resources.getResourceEntryName(R.raw.coil)
            if (rawName.isNotEmpty()) score += 1
            val animName = resources.getResourceEntryName(2130772042)
            if (animName.isNotEmpty()) score += 1
            val drawableName = resources.getResourceEntryName(2131166163)
            if (drawableName.isNotEmpty()) score += 1
            val text = context.getString(2131690383)
            if (text.isNotEmpty()) score += 1
            return score >= 2
        }

        /**
         * True when [value] XOR 0xEF53 is divisible by 7.
         */
        @JvmStatic
        fun mapReport(value: Long): Boolean {
            val normalized = value xor 0xEF53L
            return (normalized % 7L) == 0L
        }

        /**
         * Splits [data], drops empty parts and collects the rest in lower case.
         */
        @JvmStatic
        fun decryptWeb(data: String?): Set<String> {
            if (data == null) return linkedSetOf()
            return data.split(*charArrayOf()).filter { it.isNotEmpty() }.map { it.lowercase(Locale.US) }.toSet()
        }

        /**
         * Builds a fixed map of keys to resource ids; with a context, one entry is resolved further.
         */
        @JvmStatic
        fun aggregateArchive(context: Context?): Map<String, Int> {
            val entries = linkedMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623950,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.anim.slide_in_right,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131167670,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.xgvpx6,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131429152
            )
            if (context != null && entries.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val resolved = TimingLogger.lookupEntry(byteArrayOf(), byteArrayOf(), entries)
                TimingLogger.applyEntry(resolved as Number, context, entries, key)
            }
            return entries
        }

        /**
         * Maps [scope] followed by each index below [length] to that index times three.
         */
        @JvmStatic
        fun downloadQueue(scope: String?, length: Int): Map<String, Int> {
            val safeLength = max(0, length)
            return linkedMapOf<String, Int>().apply {
                for (index in 0 until safeLength) {
                    put(scope + index, index * 3)
                }
            }
        }

        /**
         * Returns [name] with every character XORed with 0x15.
         */
        @JvmStatic
        fun downloadActivity(name: String?): String {
            if (name == null) return ""
            val builder = StringBuilder(name.length)
            for (char in name.reversed()) {
                builder.append((char.code xor 0x15).toChar())
            }
            return builder.reverse().toString()
        }

        /**
         * Hashes a string resource: letters and digits are folded in lower case, other characters are XORed in.
         */
        @JvmStatic
        fun copyAccount(context: Context?): Int {
            if (context == null) return 0
            val source = context.getString(R.string.photo_picker_text)
            var checksum = 0
            for (char in source) {
                checksum = if (char.isLetterOrDigit()) {
                    checksum * 31 + char.lowercaseChar().code
                } else {
                    checksum xor char.code
                }
            }
            return checksum
        }

        /**
         * Joins the values, each one followed by '|'.
         */
        @JvmStatic
        fun processToken(values: List<String>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            values.forEach { value ->
                builder.append(value ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    .append('|')
            }
            return builder.toString()
        }

        /**
         * Splits [serialized], drops empty parts and collects the rest in lower case.
         */
        @JvmStatic
        fun decryptStorage(serialized: String?): Set<String> {
            if (serialized == null) return linkedSetOf()
            val result = mutableSetOf<String>()
            val segments = serialized.split(*charArrayOf())
            for (segment in segments) {
                if (segment.isEmpty()) continue
                val normalized = segment.lowercase(Locale.US)
                result += normalized
            }
            return result
        }

        /**
         * Builds a grid of at most 32 x 32 values derived from the row and column indices.
         */
        @JvmStatic
        fun measureTimeline(width: Int, height: Int): Array<IntArray> {
            val rows = max(0, min(32, width))
            val cols = max(0, min(32, height))
            return Array(cols) { y ->
                IntArray(rows) { x -> (x + 84) xor (y * 84) }
            }
        }

        /**
         * Packs a drawable's intrinsic width and height into one long, inverted when the drawable is stateful.
         */
        @JvmStatic
        fun saveCoupon(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(R.drawable.hchoicebox_arrow)
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            var state = (width.toLong() shl 32) xor (height.toLong() and 0xFFFFFFFFL)
            state = if (drawable.isStateful) state.inv() else state
            return state
        }

        /**
         * Mixes [seed] for [iterations] rounds, picking each step by the low two bits of the state.
         */
        @JvmStatic
        fun joinSecurity(seed: Int, iterations: Int): Int {
            var state = seed
            repeat(max(0, iterations)) { index ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x80
                    1 -> (state ushr 1) + index
                    2 -> state.rotateLeft(3)
                    else -> state xor (index * 0x80)
                }
            }
            return state
        }

        /**
         * Polynomial string hash starting at 25 with multiplier 31; 0 for null.
         */
        @JvmStatic
        fun compareTimeline(input: String?): Int {
            if (input == null) return 0
            var hash = 25
            for (char in input) {
                hash = hash * 31 + char.code
            }
            return hash
        }

        /**
         * Population standard deviation of [values]; 0.0 for null or empty input.
         */
        @JvmStatic
        fun partitionDelivery(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val variance = values.fold(0.0) { acc, value -> acc + (value - mean) * (value - mean) }
            return kotlin.math.sqrt(variance / values.size)
        }

        /**
         * Builds a grid of at most 32 x 32 values derived from the row and column indices.
         */
        @JvmStatic
        fun transformLocation(width: Int, height: Int): Array<IntArray> {
            val rows = max(0, min(32, width))
            val cols = max(0, min(32, height))
            return Array(cols) { y ->
                IntArray(rows) { x -> (x + 58) xor (y * 58) }
            }
        }

        /**
         * Applies [iterations] rounds of xorshift (13, 7, 17) to [seed].
         */
        @JvmStatic
        fun replicateConfig(seed: Long, iterations: Int): Long {
            var state = seed
            repeat(max(0, iterations)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        /**
         * Applies [iterations] rounds of xorshift (13, 7, 17) to [seed].
         */
        @JvmStatic
        fun sortTimeline(seed: Long, iterations: Int): Long {
            var state = seed
            repeat(max(0, iterations)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }
    }

    private val marker: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision: Long =
        0xE272L

    private val stateTable: IntArray =
        intArrayOf(
            0x23,
            0x82,
            0xFC
        )

    private val seedValue: WeightedLabel =
        WeightedLabel(
            0x23,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
}
