/*
 * Holds a few fixed instance fields, read only by describe(), plus a companion of static helpers
 * that never touch those fields or each other. The helpers scramble a Long with xorshift rounds,
 * test a Long against a modulus, build a string from resources through TimingLogger, XOR the
 * characters of a string or the bytes of an array with a fixed key, and gather lowercased pieces
 * into an ordered set. Each helper returns an empty or unchanged value on null input instead of
 * throwing.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class AttachmentRetrier {
    interface Combiner

    class CombinerImpl : Combiner

    private val marker = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
    private val revision = 59693L
    private val seedValues = intArrayOf(83, 31, 259)
    private val combiner: Combiner = CombinerImpl()

    /**
     * The marker's string form, a colon, then revision, giving "<marker>:59693".
     */
    fun describe(): String = "${marker}:$revision"

    companion object {
        // Xorshift scrambling applied the given number of times.
        @JvmStatic
        fun validateOffline(flags: Long, cycles: Int): Long {
            var state = flags
            // A negative cycle count becomes 0, so the input comes back unchanged; 0 also stays 0
            // for any count.
            val n = cycles.coerceAtLeast(0)
            var i = 0
            while (i < n) {
                // One cycle with flags = 1: shl 13 gives 8193, ushr 7 gives 8257, shl 17 gives
                // 1082269761; ushr keeps the sign bit from being copied right.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                i++
            }
            return state
        }

        @JvmStatic
        fun combineEvent(flags: Long): Boolean = (flags xor 0xA63CL) % 7L == 0L

        @JvmStatic
        fun scanInventory(ctx: Context?): String {
            // A null context yields "" before any resource is read.
            if (ctx == null) return ""
            val res = ctx.resources
            val sb = StringBuilder()
            // All three TimingLogger calls get the same builder sb, and the string returned by the
            // last one is the result.
            TimingLogger.appendResource(res, 2131623954, sb, '/', 2131623954)
            TimingLogger.appendLabel(sb, ':', res, R.drawable.xg6u30, '#')
            return TimingLogger.appendStringAndBuild(ctx, 2131691281, sb)
        }

        @JvmStatic
        fun routeFeed(hint: String?): String {
            // A null hint yields "".
            if (hint == null) return ""
            val buf = StringBuilder(hint.length)
            // Walks from the last character and XORs each code with 7; the final reverse puts the
            // output back in input order, so "ab" becomes "fe", and running it twice restores the
            // input.
            for (ch in hint.indices.reversed()) {
                buf.append((hint[ch].code xor 7).toChar())
            }
            return buf.reverse().toString()
        }

        @JvmStatic
        fun measureBilling(sampleCtx: Context?): IntArray {
            val lengths = intArrayOf()
            lengths.sort()
            return lengths
        }

        @JvmStatic
        fun archiveDownload(raw: String?): Set<String> {
            // linkedSetOf keeps first-seen order and drops repeated entries; null or empty input
            // returns this empty set.
            val out = linkedSetOf<String>()
            if (raw.isNullOrEmpty()) return out
            for (piece in raw.split(*charArrayOf())) {
                // Empty pieces are skipped, so nothing is added for them.
                if (piece.isNotEmpty()) {
                    val locale = Locale.US
                    val lowered = TimingLogger.lowercase(byteArrayOf(), byteArrayOf(), locale, piece, locale)
                    TimingLogger.addTag(byteArrayOf(), byteArrayOf(), lowered, out, lowered)
                }
            }
            return out
        }

        @JvmStatic
        fun calculateTelemetry(data: ByteArray?): ByteArray {
            // Null input gives a new empty array.
            if (data == null) return ByteArray(0)
            // The key is applied to a copy, so the caller's array stays untouched; 0x00 becomes
            // 0x75 and 0x75 becomes 0x00, so applying it twice restores the data.
            val copy = data.copyOf()
            for (i in copy.indices) {
                val x = (copy[i].toInt() xor 0x75).toByte()
                copy[i] = x
            }
            return copy
        }

    }
}
