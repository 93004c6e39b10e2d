/*
 * Gathers stateless helpers: seeded string hashes, integer and long bit scramblers, XOR masks over
 * characters and bytes, a standard-deviation routine, small array and grid generators, and readers
 * that turn Android resources into strings, numbers or a Bundle. The companion functions share no
 * state, and each result depends only on its arguments and the resources it reads. Several helpers
 * hand a builder, set or map to PerfLogger step by step, then return that same object. An instance
 * carries only the values that describe() joins.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.PerfLogger
import unnamed.StringDecoder

class PreferenceSampler {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Printed after the colon in describe().
     */
    private val revision = 10523L
    private val weights = intArrayOf(35, 137, 100)

    class SeedCursor(state: Long)

    private val cursor = SeedCursor(49626L)

    companion object {
        @JvmStatic
        fun downloadVideo(value: String?): Int = value?.fold(66) { acc, c -> acc * 31 + c.code } ?: 0

        // Scrambles the seed for the given number of rounds, choosing the step by its two low bits.
        @JvmStatic
        fun transformUser(seed: Int, rounds: Int): Int {
            var acc = seed
            // A negative round count runs no rounds and returns the seed unchanged; with seed 4
            // and one round, 4 and 3 is 0, so the result is (4 shl 1) xor 0x34 = 60.
            repeat(rounds.coerceAtLeast(0)) { index ->
                acc = when (acc and 0x3) {
                    0 -> acc shl 1 xor 0x34
                    1 -> (acc ushr 1) + index
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (index * 52)
                }
            }
            return acc
        }

        @JvmStatic
        fun filterFulfillment(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val avg = samples.average()
            val variance = samples.fold(0.0) { acc, v -> PerfLogger.accumulateSquaredDiff(v, avg, acc) }
            return sqrt(variance / samples.size)
        }

        // Applies xorshift steps (13, 7, 17) to the seed.
        @JvmStatic
        fun extractReport(seed: Long, steps: Int): Long {
            var acc = seed
            // Negative steps return the seed as is; seed 1 with one step gives 8193, then 8257,
            // then 1082269761.
            repeat(steps.coerceAtLeast(0)) {
                acc = acc xor (acc shl 13)
                acc = acc xor (acc ushr 7)
                acc = acc xor (acc shl 17)
            }
            return acc
        }

        // XORs every character with 0x1e, keeping the original order.
        @JvmStatic
        fun enqueueVoucher(value: String?): String {
            if (value == null) return ""
            // foldRight appends from the last character, and reverse() puts them back in order;
            // applying the function twice returns the input, for example 'A' (65) becomes '_'
            // (95).
            return value.foldRight(StringBuilder(value.length)) { char, builder -> builder.append((char.code xor 0x1e).toChar()) }.reverse().toString()
        }

        @JvmStatic
        fun formatLocation(context: Context?): IntArray {
            val copy = intArrayOf()
            copy.sort()
            return copy
        }

        @JvmStatic
        fun scheduleAttachment(seed: Long): Boolean = (seed xor 0x96ceL) % 6L == 0L

        @JvmStatic
        fun joinCache(values: List<String>?): String =
            values?.fold(StringBuilder()) { builder, entry -> PerfLogger.appendWithSeparator(entry, builder, '|'); builder }?.toString() ?: ""

        @JvmStatic
        fun foldConsent(context: Context?): String {
            // One builder is filled by the two PerfLogger calls in order, then handed to the final
            // call, whose result is returned.
            if (context == null) return ""
            val resources: Resources = context.resources
            val builder = StringBuilder()
            PerfLogger.appendResourcePart(resources, 2131623953, builder, '/', 2131623953)
            PerfLogger.appendResourceDetail(builder, ':', resources, 2131166854, '#')
            return PerfLogger.buildWithStringResource(context, R.string.gjua, builder)
        }

        @JvmStatic
        fun deliverCalendar(bytes: ByteArray?): ByteArray =
            bytes?.map { (it.toInt() xor 0x69).toByte() }?.toByteArray() ?: byteArrayOf()

        @JvmStatic
        fun selectEvent(value: String?): Set<String> =
            value?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.map { PerfLogger.normalizeToken(byteArrayOf(), byteArrayOf(), Locale.US, it, Locale.US) }
                ?.fold(linkedSetOf<String>()) { acc, token -> PerfLogger.addToSet(byteArrayOf(), byteArrayOf(), token, acc, token); acc }
                ?: linkedSetOf()

        @JvmStatic
        fun prepareInvoice(message: String?): Int = message?.fold(72) { acc, c -> acc * 31 + c.code } ?: 0

        @JvmStatic
        fun groupBookmark(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian, so the four reads must stay in this order and
                // consume 20 bytes; use closes the stream even when a read fails.
                DataInputStream(context.resources.openRawResource(2131623952)).use { data ->
                    val header = data.readInt()
                    val version = data.readInt()
                    val timestamp = data.readLong()
                    val checksum = data.readInt()
                    "${Integer.toHexString(header)}:$version:$checksum:${java.lang.Long.toHexString(timestamp)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun copyRequest(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            context.resources.getValue(2131166307, value, true)
            // The mask stops a negative data value from sign-extending into the type bits: type 16
            // with data -1 gives 0x10FFFFFFFF.
            val base = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL)
            val stringPart = value.string?.toString()?.hashCode()?.toLong() ?: 0L
            return base xor stringPart
        }

        @JvmStatic
        fun decompressPlayer(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131165963)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690525)
            // getString runs only when a context is given; otherwise the fixed fallback is stored.
            val finalValue = context?.let {
                0xd4248439.toInt() xor PerfLogger.mixIntoBundle(byteArrayOf(), byteArrayOf(), bundle, it.getString(2131690525))
            } ?: -735804359
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), finalValue)
            return bundle
        }

        @JvmStatic
        fun restoreBackup(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val m = samples.average()
            // The total is divided by the sample count, not by count minus one.
            val variance = samples.fold(0.0) { acc, v -> PerfLogger.accumulateSquaredDiff(v, m, acc) }
            return sqrt(variance / samples.size)
        }

        @JvmStatic
        fun aggregateActivity(seed: Int): IntArray =
            IntArray(4) { idx -> seed + idx * 11 }

        @JvmStatic
        fun assembleSecurity(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative sizes give an empty grid.
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            return Array(h) { row ->
                IntArray(w) { col -> (row * 41) xor (col + 41) }
            }
        }

        @JvmStatic
        fun verifyInventory(prefix: String?, length: Int): Map<String, Int> {
            // A LinkedHashMap keeps keys in index order; a null prefix makes keys "null0",
            // "null1", and so on.
            val result = linkedMapOf<String, Int>()
            repeat(length.coerceAtLeast(0)) { index ->
                PerfLogger.idx(index, 16, result, prefix + index)
            }
            return result
        }
    }

    fun describe(): String = "$marker:$revision"
}
