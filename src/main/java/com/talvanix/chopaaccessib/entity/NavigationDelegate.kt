/*
 * Provides a set of independent static helpers plus a small per-instance label built by describe()
 * from fields fixed at construction. The helpers fall into a few groups: integer and long mixers,
 * single-byte XOR transforms on strings and byte arrays, map, set and string builders that hand
 * their work to TimingLogger, and readers of Android resources through a Context. The companion
 * functions share no mutable state and need no call order. Each context-taking helper checks for a
 * null Context first and returns a fixed fallback.
 */
package com.talvanix.chopaaccessib.entity

import android.content.Context
import android.os.Bundle
import android.util.TypedValue

import com.talvanix.chopaaccessib.R

import java.io.DataInputStream
import java.util.Locale

import unnamed.TimingLogger
import unnamed.StringDecoder

class NavigationDelegate {
    /**
     * Decoded once per instance when the object is constructed, and later read only by describe().
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 61213L
    private val stateTable = intArrayOf(80, 162, 126)
    private val combiner: Combiner = DefaultCombiner()

    companion object {
        @JvmStatic
        fun scanProfile(input: Int): IntArray {
            // Step of 6 between entries, so scanProfile(5) gives [5, 11, 17, 23]; large inputs
            // wrap on Int overflow.
            val values = IntArray(4)
            for (index in values.indices) {
                values[index] = input + index * 6
            }
            return values
        }

        @JvmStatic
        fun foldShortcut(prefix: String?, limit: Int): Map<String, Int> {
            // A limit of zero or less yields an empty map; a null prefix is concatenated as the
            // text "null", giving keys such as "null0".
            return mutableMapOf<String, Int>().also { map ->
                for (index in 0 until maxOf(0, limit)) {
                    TimingLogger.putIndexed(index, 9, map, prefix + index)
                }
            }
        }

        @JvmStatic
        fun updateInvoice(values: DoubleArray?): Double {
            // A null or empty array returns 0.0 before average() runs.
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val mean = values.average()
            var accumulator = 0.0
            for (value in values) {
                accumulator = TimingLogger.accumulateSquare(value, mean, accumulator)
            }
            // Divides by the full element count, not count minus one, and then takes the square
            // root.
            return kotlin.math.sqrt(accumulator / values.size)
        }

        @JvmStatic
        fun registerShare(parts: List<String?>?): String {
            // A null list gives "", but a null element inside a list throws, so the two cases are
            // handled differently.
            if (parts == null) {
                return ""
            }
            val builder = StringBuilder()
            for (value in parts) {
                if (value == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun reconcileFeed(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so width 40 with height -3 produces zero rows.
            val safeWidth = maxOf(0, minOf(32, width))
            val safeHeight = maxOf(0, minOf(32, height))
            // Each cell is (row*89) xor (column+89): row 0, column 0 gives 89, and row 1, column 2
            // gives 89 xor 91 = 2.
            return Array(safeHeight) { rowIndex ->
                IntArray(safeWidth) { columnIndex ->
                    (rowIndex * 89) xor (columnIndex + 89)
                }
            }
        }

        @JvmStatic
        fun assembleAuth(bytes: ByteArray?): ByteArray {
            if (bytes == null) {
                return ByteArray(0)
            }
            // Works on a copy, so the caller's array is left unchanged; XOR with 0x7C is its own
            // inverse, so applying it twice restores the input. For example, 0xFF becomes 0x83.
            return bytes.copyOf().apply {
                for (index in indices) {
                    this[index] = (this[index].toInt() xor 0x7C).toByte()
                }
            }
        }

        @JvmStatic
        fun assembleReward(context: Context?): Bundle {
            // Four entries are stored before the hash step, so bundleHash sees a bundle that
            // already holds them.
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj8)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167732)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xg30ll)
                // Kept as the stored value when context is null; otherwise it is replaced by the
                // XOR of the bundleHash result.
                var hashed = -734881952
                if (context != null) {
                    val label = context.getString(R.string.xg30ll)
                    hashed = 0xD4329760.toInt() xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), this, label)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hashed)
            }
        }

        @JvmStatic
        fun allocateLocation(value: String?): Set<String> {
            // A null value gives an empty set; empty tokens are skipped, and the set collapses
            // duplicate normalized tokens.
            val entries = mutableSetOf<String>()
            value?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, entries, normalized)
                }
            }
            return entries
        }

        @JvmStatic
        fun inspectImport(value: String?): Set<String> {
            // Follows the same steps as allocateLocation, so both return equal sets for the same
            // input.
            val entries = mutableSetOf<String>()
            value?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, entries, normalized)
                }
            }
            return entries
        }

        @JvmStatic
        fun decryptAsset(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but only a zero remainder matters. Input
            // 0x13C9B XORs to 0 and returns true.
            return ((value xor 0x13C9BL) % 3L) == 0L
        }

        @JvmStatic
        fun syncWeb(context: Context?): IntArray {
            // Sorted in place into ascending order before it is returned.
            return intArrayOf(
                2131623950,
                R.anim.xgj2,
                R.drawable.gj1m,
                R.string.xggcby,
                2131428904
            ).apply { sort() }
        }

        @JvmStatic
        fun estimateBookmark(seed: Int): IntArray {
            val values = IntArray(4)
            for (index in values.indices) {
                // Step of 10: a seed of 1 gives [1, 11, 21, 31].
                values[index] = seed + index * 10
            }
            return values
        }

        @JvmStatic
        fun calculateInbox(template: String?, count: Int): Map<String, Int> {
            // Same loop as foldShortcut but passes 14; a null template gives keys "null0",
            // "null1", and so on.
            return mutableMapOf<String, Int>().also { map ->
                for (index in 0 until maxOf(0, count)) {
                    TimingLogger.putIndexed(index, 14, map, template + index)
                }
            }
        }

        @JvmStatic
        fun saveBilling(parts: List<String?>?): String {
            // Same contract as registerShare: a null list gives "" and a null element throws
            // NullPointerException.
            if (parts == null) {
                return ""
            }
            val builder = StringBuilder()
            for (value in parts) {
                if (value == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun mapCache(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            // The builder passes through the two TimingLogger calls in this order before
            // finishString produces the result.
            val builder = StringBuilder()
            TimingLogger.appendResource(resources, R.raw.p0yk, builder, '/', R.raw.p0yk)
            TimingLogger.appendSeparated(builder, ':', resources, R.drawable.qscore_65543, '#')
            return TimingLogger.finishString(context, 2131691352, builder)
        }

        @JvmStatic
        fun saveAsset(value: Long): Boolean {
            // Same test as decryptAsset but with a different XOR constant and modulus 7.
            return ((value xor 0x169D6L) % 7L) == 0L
        }

        @JvmStatic
        fun updateContact(value: String?): String {
            if (value == null) {
                return ""
            }
            val builder = StringBuilder(value.length)
            // Walks from the end, then reverses the builder, so the output keeps the input's
            // character order; 'A' (65) XOR 23 becomes 'V' (86), and applying it twice restores
            // the text.
            for (index in value.indices.reversed()) {
                builder.append((value[index].code xor 23).toChar())
            }
            return builder.reverse().toString()
        }

        // xorshift mixing
        @JvmStatic
        fun dispatchPlaylist(seed: Long, rounds: Int): Long {
            var value = seed
            // Zero or negative rounds return the seed unchanged, and a seed of 0 stays 0 for any
            // number of rounds.
            repeat(maxOf(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun convertNetwork(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            // Needs at least two of the four checks to succeed. getResourceEntryName and getString
            // throw for a missing id, and this method does not catch that.
            var votes = 0
            if (TimingLogger.scoreOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623946)) > 0) {
                votes += 1
            }
            if (TimingLogger.scoreOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.anim.xgj2)) > 0) {
                votes += 1
            }
            if (TimingLogger.scoreOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.drawable.ic_phone)) > 0) {
                votes += 1
            }
            if (TimingLogger.scoreOf(byteArrayOf(), byteArrayOf(), context.getString(R.string.xgncfj)) > 0) {
                votes += 1
            }
            return votes >= 2
        }

        @JvmStatic
        fun collectDashboard(value: String?): Int {
            if (value == null) {
                return 0
            }
            // Starts at 64 instead of 0, so "" gives 64 and "a" gives 64*31+97 = 2081; overflow
            // wraps silently.
            var hash = 64
            for (character in value) {
                hash = hash * 31 + character.code
            }
            return hash
        }

        @JvmStatic
        fun createResponse(bytes: ByteArray?): ByteArray {
            if (bytes == null) {
                return ByteArray(0)
            }
            // Same copy-and-XOR as assembleAuth but with key 0x3B.
            return bytes.copyOf().apply {
                for (index in indices) {
                    this[index] = (this[index].toInt() xor 0x3B).toByte()
                }
            }
        }

        @JvmStatic
        fun uploadReceipt(seed: Int, rounds: Int): Int {
            var value = seed
            repeat(maxOf(0, rounds)) { round ->
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 0x88
                    1 -> (value ushr 1) + round
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (round * 136)
                }
            }
            return value
        }

        @JvmStatic
        fun parseCoupon(context: Context?): String {
            if (context == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            return try {
                // DataInputStream reads big-endian fields, int, int, long, int, for 20 bytes in
                // all. A shorter resource throws EOFException, which the catch turns into the
                // fallback, and use closes the stream in every case.
                DataInputStream(context.resources.openRawResource(R.raw.p1lz)).use { stream ->
                    val state = stream.readInt()
                    val force = stream.readInt()
                    val offset = stream.readLong()
                    val dimension = stream.readInt()
                    // The output order differs from the read order, with the long placed last:
                    // state 255, force 3, offset 16, dimension 7 gives "ff:3:7:10".
                    Integer.toHexString(state) + ":" + force + ":" + dimension + ":" +
                        java.lang.Long.toHexString(offset)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun measureNavigation(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val value = TypedValue()
            // The true argument resolves references to the final value; a missing id throws
            // Resources.NotFoundException, which is not caught here.
            context.resources.getValue(2131166146, value, true)
            // Masking stops a negative data value from sign-extending over the type bits: type 16
            // with data -1 gives 0x10FFFFFFFF.
            val token = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xFFFFFFFFL)
            val text = value.string
            return if (text != null) token xor text.toString().hashCode().toLong() else token
        }

        // xorshift mixing
        @JvmStatic
        fun calculateTelemetry(seed: Long, rounds: Int): Long {
            var value = seed
            // Same three shifts as dispatchPlaylist, so equal arguments give equal results.
            repeat(maxOf(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun restorePayment(value: String?): String {
            if (value == null) {
                return ""
            }
            val builder = StringBuilder(value.length)
            for (index in value.indices.reversed()) {
                // Same reverse-then-reverse walk as updateContact, using key 7 instead of 23.
                builder.append((value[index].code xor 7).toChar())
            }
            return builder.reverse().toString()
        }
    }

    fun describe(): String {
        // Joins the two fields with a colon, so the result always ends in ":61213".
        return "$marker:$revision"
    }

    /**
     * Declares no members; DefaultCombiner is its only implementation here and supplies the
     * instance's combiner field.
     */
    interface Combiner

    class DefaultCombiner : Combiner
}
