/*
 * Supplies independent static transforms: xorshift mixing of a Long, self-inverse XOR masking of
 * chars and bytes, a bounded XOR grid, locale conversion into an ordered set, resource text built
 * up in one shared StringBuilder, and an int Bundle ending in a context-derived hash. No state
 * passes between calls, and describe reads only the marker and revision fields.
 */
package com.talvanix.chopaaccessib.logging.component

import com.talvanix.chopaaccessib.R

import java.util.Locale

import kotlin.jvm.JvmStatic

class TelemetryAccessor {
    private val marker = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 29222L
    private val seedValues = intArrayOf(70, 52, 170)
    private val cursor = Cursor2(7108L)

    fun describe(): String = marker + ":" + revision

    companion object {
        @JvmStatic
        fun bindQueue(seed: Long, count: Int): Long {
            var value = seed
            // A count of zero or less returns the seed unchanged, and a seed of 0 stays 0 for
            // every number of rounds because each shift of zero is zero.
            val rounds = maxOf(0, count)
            // xorshift rounds
            for (i in 0 until rounds) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun joinFile(s: String?): String {
            if (s == null) {
                return ""
            }

            // foldRight visits characters from last to first, so the builder holds the masked text
            // in reverse and reverse restores the order; "a" (0x61) becomes "~" (0x7E), and
            // applying the method twice returns the input.
            return s.foldRight(StringBuilder(s.length)) { ch, acc -> acc.append((ch.code xor 0x1F).toChar()) }
                .reverse()
                .toString()
        }

        @JvmStatic
        fun mapAutomation(seed: Long): Boolean {
            val x = seed xor 0x127E7L
            // Seed 0x127E7 gives x = 0 and so true, while seed 0x127E6 gives x = 1 and so false.
            return (x % 6L) == 0L
        }

        @JvmStatic
        fun observeFeedback(context: android.content.Context?): String {
            if (context == null) {
                return ""
            }

            val resources = context.resources
            val builder = StringBuilder()
            // All three calls use the same builder, so their order sets the order of the segments
            // in the final text.
            unnamed.TimingLogger.appendResource(
                resources,
                2131623946,
                builder,
                '/',
                2131623946,
            )
            unnamed.TimingLogger.appendSegment(
                builder,
                ':',
                resources,
                R.drawable.yz6u,
                '#',
            )
            return unnamed.TimingLogger.finishBuild(
                context,
                R.string.u0u2zs,
                builder,
            )
        }

        @JvmStatic
        fun prepareOrder(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so a width of 40 becomes 32 and a height of -3
            // gives an empty outer array.
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            // The empty rows are placeholders that the loop below replaces one by one.
            val out = Array(h) { IntArray(0) }
            for (row in 0 until h) {
                val values = IntArray(w)
                for (col in 0 until w) {
                    // Row 0, column 0 gives 0 xor 44 = 44, and row 1, column 2 gives 44 xor 46 =
                    // 2.
                    values[col] = (row * 44) xor (col + 44)
                }
                out[row] = values
            }
            return out
        }

        @JvmStatic
        fun replicateMetadata(s: String?): Set<String> {
            // The linked set drops duplicate conversions and keeps first-seen order; a null input
            // returns it empty.
            val out = linkedSetOf<String>()
            if (s == null) {
                return out
            }

            s.split(*charArrayOf())
                .filter { it.isNotEmpty() }
                .forEach {
                    val locale = Locale.US
                    val converted = unnamed.TimingLogger.convertWithLocale(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    unnamed.TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, out, converted)
                }
            return out
        }

        @JvmStatic
        fun routeClipboard(bs: ByteArray?): ByteArray {
            if (bs == null) {
                return ByteArray(0)
            }

            // The input is copied so the caller's array is left untouched, and XOR with 0x0B
            // undoes itself, so 0x41 becomes 0x4A and then 0x41 again.
            val out = bs.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x0B).toByte()
            }
            return out
        }

        @JvmStatic
        fun transformSecurity(context: android.content.Context?): android.os.Bundle {
            val result = android.os.Bundle()
            result.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            result.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
            result.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.color.zslpz4)
            result.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xg1mgc)
            // Without a context a fixed fallback value is stored instead of the mixed hash
            val hash = if (context == null) -737322024 else 0xd40d5bd8.toInt() xor unnamed.TimingLogger.hashIntoBundle(
                byteArrayOf(*byteArrayOf(), *byteArrayOf()),
                byteArrayOf(*byteArrayOf(), *byteArrayOf(), *byteArrayOf()),
                result,
                context.getString(R.string.xg1mgc),
            )
            // As with the other bundle builder, the hash comes from the bundle after its four puts
            // and is stored last.
            result.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return result
        }
    }

    class Cursor2(state: Long)
}
