/*
 * Derives small values from fixed numbers, strings, byte arrays, lists and app resources through a
 * set of static companion helpers, returning arrays, hashes, maps, strings or a Bundle. Each
 * helper works alone: the companion holds no fields, so there is no shared state and no required
 * call order. Several helpers pass their work to TimingLogger and StringDecoder and only shape its
 * inputs and outputs. Helpers that take a Context read resources by numeric id and return a fixed
 * fallback when the context is null.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

internal class RewardAdapter {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 70123
    private val seedValues: IntArray = intArrayOf(83, 151, 49)

    /**
     * Joins the decoded marker and the revision with a colon, so the text always ends in ":70123".
     */
    fun describe(): String = "$marker:$revision"

    class Cursor(state: Long)

    private val cursor: Cursor = Cursor(99981)

    companion object {
        /**
         * True when seed xor 39599 is a multiple of 10; Kotlin's % keeps the sign, so negative
         * multiples also match, and seed 39599 gives 0 and true.
         */
        @JvmStatic
        fun mergePermission(seed: Long): Boolean = ((seed xor 39599L) % 10L) == 0L

        @JvmStatic
        fun sortShare(samples: DoubleArray?): Double {
            // A null or empty array returns 0.0 before the mean, so the later division never uses
            // a zero count.
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            // Each sample and the running total go through TimingLogger.accumulateDeviation, and
            // the total is divided by the sample count before the square root.
            val variance = samples.fold(0.0) { acc, value -> TimingLogger.accumulateDeviation(value, mean, acc) }
            return sqrt(variance / samples.size)
        }

        @JvmStatic
        fun prepareUser(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left unchanged; xor with 0x18 undoes
            // itself, and byte 0x41 becomes 0x59.
            val buffer = payload.copyOf()
            val mask = 0x18
            var cursor = 0
            while (cursor < buffer.size) {
                buffer[cursor] = (buffer[cursor].toInt() xor mask).toByte()
                cursor++
            }
            return buffer
        }

        @JvmStatic
        fun enqueueCatalog(limit: Int): IntArray {
            // Returns four values stepping by 5 from limit, so limit 10 gives 10, 15, 20, 25;
            // large limits wrap around.
            val amount = 4
            val values = IntArray(amount)
            var step = 0
            while (step < amount) {
                values[step] = limit + step * 5
                step++
            }
            return values
        }

        @JvmStatic
        fun observeProfile(directory: String?): Set<String> {
            // Empty tokens are skipped; each other token is converted with Locale.US and added to
            // a LinkedHashSet, so the result keeps insertion order and a null directory gives an
            // empty set.
            val names = mutableSetOf<String>()
            directory?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, names, normalized)
                }
            }
            return names
        }

        @JvmStatic
        fun saveImport(depth: Int): IntArray {
            // Same shape as enqueueCatalog with a step of 6, so depth 1 gives 1, 7, 13, 19.
            val spread = 4
            val values = IntArray(spread)
            var index = 0
            while (index < spread) {
                values[index] = depth + index * 6
                index++
            }
            return values
        }

        @JvmStatic
        fun aggregateReader(context: Context?): Int {
            // With a context the seed combines the string's hashCode with TimingLogger.mixHash,
            // and otherwise a fixed constant is used, which then only gets the final rotate by 3.
            var seed = if (context != null) {
                val options = context.getString(2131690421)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), options, 1427310758)
                options.hashCode() xor mixed
            } else {
                -508147046
            }
            // The entry name length is only mixed in when a context is available.
            if (context != null) {
                val handles = context.resources.getResourceEntryName(2131167524)
                seed = seed.rotateLeft(5) xor handles.length
            }
            return seed.rotateLeft(3)
        }

        @JvmStatic
        fun normalizeCalendar(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // The three TimingLogger calls append into this one builder, so their order sets the
            // order of the parts in the returned string.
            val builder = StringBuilder()
            TimingLogger.appendResourcePair(resources, 2131623954, builder, '/', 2131623954)
            TimingLogger.appendResourceValue(builder, ':', resources, 2131167852, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690931, builder)
        }

        @JvmStatic
        fun foldFeed(context: Context?): String =
            if (context == null) ""
            else TimingLogger.joinParts(context.resources.getResourcePackageName(2131428748), ':', context.resources.getResourceTypeName(2131428748), '/', context.resources.getResourceEntryName(2131428748))

        /** Hashes the raw resource; a fixed value is mixed in when it cannot be read. */
        @JvmStatic
        fun syncDatabase(context: Context?): Int {
            // A null context returns this starting value without the final scrambling.
            var checksum = 0x188
            if (context == null) return checksum
            val resources = context.resources
            try {
                resources.openRawResource(2131623948).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        var index = 0
                        while (index < read) {
                            // Multiplies by 33 and then xors the byte as 0..255, because * binds
                            // tighter than infix xor; the Int wraps on overflow.
                            checksum = checksum * 33 xor (buffer[index].toInt() and 0xff)
                            index++
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure while opening or reading keeps the bytes hashed so far and folds in
                // this constant.
                checksum = checksum xor 0x7F0E000C
            }
            // Rotates by 3 (2 xor 1), then by 5, then by 7, with a constant xor after each step.
            return ((((checksum.rotateLeft(2 xor 1)) xor 0x7F01004E).rotateLeft(2 + 3)) xor 0x7F070556).rotateLeft(7) xor 0x7F0F00F6
        }

        @JvmStatic
        fun joinCoupon(items: List<String?>?): String {
            // A null list gives an empty string, but a null element stops the loop with a
            // NullPointerException.
            if (items == null) return ""
            var index = 0
            val builder = StringBuilder()
            while (index < items.size) {
                val item = items[index]
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(item, builder, '|')
                index++
            }
            return builder.toString()
        }

        @JvmStatic
        fun syncMembership(vault: Int, focus: Int): Array<IntArray> {
            // Rows come from focus and columns from vault, each clamped to 0..32, so negative
            // input gives an empty array; cell (0, 0) is 0 xor 15 = 15.
            val rowCount = max(0, min(32, focus))
            val colCount = max(0, min(32, vault))
            return Array(rowCount) { row ->
                IntArray(colCount) { col -> (row * 15) xor (col + 15) }
            }
        }

        @JvmStatic
        fun balanceStatus(prefix: String?, limit: Int): Map<String, Int> {
            // Keys are the prefix followed by the index, and a null prefix becomes the text
            // "null"; a limit of 0 or less returns an empty map.
            val ledger = mutableMapOf<String, Int>()
            var cursor = 0
            val iterations = max(0, limit)
            while (cursor < iterations) {
                TimingLogger.putScaled(cursor, 12, ledger, "$prefix$cursor")
                cursor++
            }
            return ledger
        }

        @JvmStatic
        fun publishFeedback(message: String?): String {
            // Walks backwards and then reverses, so the output keeps the input order with each
            // char code xor 2, and "a" (97) becomes "c" (99).
            if (message == null) return ""
            val mask = 2
            val builder = StringBuilder(message.length)
            var index = message.length - 1
            while (index >= 0) {
                builder.append((message[index].code xor mask).toChar())
                index--
            }
            return builder.reverse().toString()
        }

        /** Applies the given number of xorshift rounds. */
        @JvmStatic
        fun encodeNavigation(bits: Long, iterations: Int): Long {
            // A zero value stays zero for any round count, and zero or negative iterations return
            // the bits unchanged.
            var value = bits
            var step = 0
            val rounds = max(0, iterations)
            while (step < rounds) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
                step++
            }
            return value
        }

        @JvmStatic
        fun archiveAccount(anchor: Int, rounds: Int): Int {
            // Example: anchor 4 with one round has stage 0, so the result is 8 xor 0xCB = 195;
            // zero or negative rounds return the anchor.
            var state = anchor
            val attempts = max(0, rounds)
            var control = 0
            while (control < attempts) {
                // The low two bits of the current state pick the transformation.
                val stage = state and 3
                state = when (stage) {
                    0 -> (state shl 1) xor 0xCB
                    // ushr shifts in a zero bit, so a negative state becomes non-negative here.
                    1 -> (state ushr 1) + control
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (control * 203)
                }
                control++
            }
            return state
        }

        @JvmStatic
        fun archiveNetwork(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166124)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.hano)
            var token = -738570855
            // bundleHash receives the bundle with the four id entries already in it, before the
            // token itself is stored.
            if (context != null) {
                val label = context.getString(R.string.hano)
                token = 0xD3FA4D99.toInt() xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), token)
            return bundle
        }

        @JvmStatic
        fun decompressExport(label: String?): Int {
            val source = label ?: return 0
            // A polynomial hash with base 31 starting from 0x3A: a null label gives 0, an empty
            // one gives 58, and "a" gives 58 * 31 + 97 = 1895.
            var checksum = 0x3A
            var index = 0
            while (index < source.length) {
                checksum = checksum * 31 + source[index].code
                index++
            }
            return checksum
        }

        @JvmStatic
        fun extractWeb(context: String?, limit: Int): Map<String, Int> {
            var index = 0
            val results = mutableMapOf<String, Int>()
            // Same as balanceStatus with a factor of 16; the string parameter is only used as the
            // key prefix, so null turns into "null".
            while (index < max(0, limit)) {
                TimingLogger.putScaled(index, 16, results, "$context$index")
                index++
            }
            return results
        }
    }
}
