/*
 * Static helpers derive values from their inputs: integer grids, bit mixing of ints and longs,
 * string hashes, standard deviations, byte and character masking, token sets and reads of app
 * resources through a Context. They share no state and can be called in any order. Per-element
 * work is often handed to TimingLogger, and labels and fallbacks come from StringDecoder. Each
 * instance holds only a marker, a revision and a weights array, and describe joins the first two.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context
import android.util.TypedValue

import java.io.DataInputStream
import java.util.Locale

import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

class LibraryValidator {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 28949L

    private val weights: IntArray = intArrayOf(92, 164, 114)
    /**
     * The result is the marker followed by ":28949".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun appendConsent(seed: Int, rounds: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty array; seed sets
            // the columns and rounds sets the rows, and cell (row 1, column 2) is 94 xor 96 = 62.
            val columns = seed.coerceIn(0, 32); val rows = rounds.coerceIn(0, 32); return Array(rows) { row -> IntArray(columns) { column -> (row * 94) xor (column + 94) } }
        }

        @JvmStatic
        fun applyPreview(key: String?, size: Int): Map<String, Int> {
            // Each call gets the index, 9, the shared map and key + index; a null key still
            // concatenates, giving "null0", "null1" and so on, and a size of zero or less returns
            // an empty map.
            val result = LinkedHashMap<String, Int>(); for (index in 0 until size) TimingLogger.putIndexed(index, 9, result, key + index); return result
        }

        @JvmStatic
        fun composeIdentity(values: DoubleArray?): Double {
            // Null or empty input returns 0.0; the sum built by accumulateSquare is divided by
            // values.size, not size minus one, before the square root.
            values ?: return 0.0; if (values.isEmpty()) return 0.0; val mean = values.average(); var variance = 0.0; for (value in values) variance = TimingLogger.accumulateSquare(value, mean, variance); return sqrt(variance / values.size)
        }

        /**
         * XOR with 9 is its own inverse, so running the result through again restores the input;
         * null gives an empty string.
         */
        @JvmStatic
        fun compressChannel(value: String?): String {
            // Each character is masked with 9; the backwards walk is undone by the final reverse
            value ?: return ""; val builder = StringBuilder(value.length); for (index in value.length - 1 downTo 0) builder.append((value[index].code xor 9).toChar()); return builder.reverse().toString()
        }

        /**
         * A zero seed stays zero for any number of rounds, and steps of zero or less return the
         * seed unchanged.
         */
        @JvmStatic
        fun decryptDevice(seed: Long, steps: Int): Long {
            // Xorshift rounds (13, 7, 17)
            var value = seed; repeat(steps) { value = value xor (value shl 13); value = value xor (value ushr 7); value = value xor (value shl 17) }; return value
        }

        @JvmStatic
        fun dispatchTracking(context: Context?): String {
            context ?: return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // The raw resource must hold at least int, int, long, int (20 bytes, big-endian);
                // the output reorders them as the first int in hex, the second and fourth in
                // decimal, then the long in hex.
                DataInputStream(context.resources.openRawResource(2131623954)).use { stream ->
                    val sensor = stream.readInt(); val pressure = stream.readInt(); val device = stream.readLong(); val orientation = stream.readInt()
                    "${Integer.toHexString(sensor)}:$pressure:$orientation:${java.lang.Long.toHexString(device)}"}
            } catch (error: Exception) {
                // A missing or too short resource (EOFException) lands here and yields the same
                // fallback as a null context.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun downloadReport(context: Context?): Map<String, Int> {
            // Insertion order is kept; if two decoded labels are equal, the later put overwrites
            // the earlier value.
            val declared = LinkedHashMap<String, Int>()
            declared[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623945
            declared[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772046
            declared[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166347
            declared[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690905
            declared[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429390
            // The map is returned in every case; the TimingLogger step runs only with a non-null
            // context and a present key.
            if (context != null && declared.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val name = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val entry = TimingLogger.lookupEntry(byteArrayOf(), byteArrayOf(), declared)
                // A null or non-Number result from lookupEntry makes this cast throw.
                TimingLogger.storeResolved(entry as Number, context, declared, name)
            }
            return declared
        }

        @JvmStatic
        fun downloadWorkspace(value: String?): Int {
            // Polynomial hash like String.hashCode but seeded with 58, wrapping on overflow: "a"
            // gives 58 * 31 + 97 = 1895, empty gives 58, null gives 0.
            value ?: return 0; var hash = 58; for (char in value) hash = hash * 31 + char.code; return hash
        }

        @JvmStatic
        fun enqueueTimeline(value: Int, steps: Int): Int {
            var state = value; for (step in 0 until steps) {
                // The low two bits pick the branch each step: enqueueTimeline(4, 1) takes branch 0
                // and returns 8 xor 0x5e = 86.
                when (state and 3) { 0 -> state = (state shl 1) xor 0x5e; 1 -> state = (state ushr 1) + step; 2 -> state = Integer.rotateLeft(state, 3); else -> state = state xor (step * 94)}}; return state
        }

        @JvmStatic
        fun extractVoucher(values: List<String>?): String {
            // Null input returns an empty string; each item, the builder and '|' go to
            // appendWithSeparator in list order.
            values ?: return ""; val builder = StringBuilder(); for (item in values) TimingLogger.appendWithSeparator(item, builder, '|'); return builder.toString()
        }

        @JvmStatic
        fun foldCalendar(context: Context?): Boolean {
            // True when at least two of the four resource strings get a positive match count; a
            // missing id makes the resource lookup throw Resources.NotFoundException.
            context ?: return false; val flags = ((if (TimingLogger.countMatches(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623950)) > 0) 1 else 0) +
                    (if (TimingLogger.countMatches(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772037)) > 0) 1 else 0) +
                    (if (TimingLogger.countMatches(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131166979)) > 0) 1 else 0) +
                    (if (TimingLogger.countMatches(byteArrayOf(), byteArrayOf(), context.getString(2131689893)) > 0) 1 else 0)); return flags >= 2
        }

        /**
         * mapVideo(10) gives [10, 17, 24, 31].
         */
        @JvmStatic
        fun mapVideo(base: Int): IntArray = IntArray(4) { index -> base + index * 7 }

        @JvmStatic
        fun measureCalendar(values: DoubleArray?): Double {
            // Same body as composeIdentity; a change to one is not reflected in the other.
            values ?: return 0.0; if (values.isEmpty()) return 0.0; val mean = values.average(); var variance = 0.0; for (value in values) variance = TimingLogger.accumulateSquare(value, mean, variance); return sqrt(variance / values.size)
        }

        @JvmStatic
        fun processMembership(value: Int, steps: Int): Int {
            var state = value; for (step in 0 until steps) {
                // processMembership(1, 2): step 0 takes branch 1, giving 0, then step 1 takes
                // branch 0, giving 0 xor 0x3a = 58.
                when (state and 3) { 0 -> state = (state shl 1) xor 0x3a; 1 -> state = (state ushr 1) + step; 2 -> state = Integer.rotateLeft(state, 3); else -> state = state xor (step * 58)}}; return state
        }

        @JvmStatic
        fun reconcilePayment(message: String?): MutableSet<String> {
            // Empty tokens are skipped, and the LinkedHashSet keeps first-seen order and drops
            // repeats; a null message returns an empty set.
            val result = LinkedHashSet<String>(); message?.split(*charArrayOf())?.forEach { token -> if (token.isNotEmpty()) { val locale = Locale.US; val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, token, locale); TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, result, normalized) } }; return result
        }

        @JvmStatic
        fun registerHistory(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort(); return values
        }

        /**
         * 0xa7ed is odd, so the test is true exactly when value is odd: 1 gives true, 0 gives
         * false, and negative evens give a remainder of -1 and thus false.
         */
        @JvmStatic
        fun selectShipment(value: Long): Boolean = (value xor 0xa7edL) % 2L == 0L

        @JvmStatic
        fun sortSubscription(context: Context?): Long {
            // The type goes in the high 32 bits and the data in the low 32, masked so a negative
            // int doesn't sign-extend; the string's hash, or 0 when there is none, is XORed in,
            // and references are resolved first.
            context ?: return 0L; val value = TypedValue(); context.resources.getValue(2131166520, value, true); val packed = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL); return packed xor (value.string?.toString()?.hashCode() ?: 0).toLong()
        }

        /**
         * Each byte is XORed with 0x7f, which keeps the length and is its own inverse; null gives
         * an empty array.
         */
        @JvmStatic
        fun syncClipboard(payload: ByteArray?): ByteArray = payload?.map { byte -> (byte.toInt() xor 0x7f).toByte() }?.toByteArray() ?: ByteArray(0)

        @JvmStatic
        fun translateLibrary(seed: Int, rounds: Int): Array<IntArray> {
            // Same shape as appendConsent with 11: cell (1, 2) is 11 xor 13 = 6.
            val columns = seed.coerceIn(0, 32); val rows = rounds.coerceIn(0, 32); return Array(rows) { row -> IntArray(columns) { column -> (row * 11) xor (column + 11) } }
        }
    }

}
