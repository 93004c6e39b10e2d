/*
 * Groups stateless byte, number and resource helpers in a companion object beside a small instance
 * that only reports its marker and revision. The helpers work on their arguments alone and never
 * read the instance fields, so they can be called in any order. Each call builds a fresh map,
 * bundle or string builder and fills it through TimingLogger calls.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context
import android.os.Bundle
import kotlin.math.max

import unnamed.TimingLogger
import unnamed.StringDecoder

class DeliveryBalancer {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 37274
    private val stateTable: IntArray = intArrayOf(76, 182, 46)

    /**
     * Joins marker and revision with a colon, so the result always ends in ":37274".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        // Copy of the input with every byte XOR-ed with 0x67
        @JvmStatic
        fun bindQueue(input: ByteArray?): ByteArray {
            // A null input yields an empty array instead of throwing, and the copy leaves the
            // caller's array untouched.
            if (input == null) return byteArrayOf()
            val out = input.copyOf()
            for (i in out.indices) {
                // The same XOR applied twice restores a byte, e.g. 0x01 becomes 0x66 and then 0x01
                // again.
                out[i] = (out[i].toInt() xor 0x67).toByte()
            }
            return out
        }

        @JvmStatic
        fun applyResponse(alias: String?, session: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            // Negative session values clamp to zero, which skips the loop and returns an empty
            // map.
            val count = max(0, session)
            for (i in 0 until count) {
                // The nullable alias is concatenated as text, so a null alias with session 2 gives
                // the keys "null0" and "null1".
                val key = alias + i
                TimingLogger.putEntry(i, 13, result, key)
            }
            return result
        }

        // Runs the given number of xorshift rounds on the seed
        @JvmStatic
        fun estimateOffline(seed: Long, rounds: Int): Long {
            var x = seed
            // Negative rounds clamp to zero and return the seed unchanged, and a zero seed stays
            // zero for any round count.
            val steps = max(0, rounds)
            repeat(steps) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun calculateMessage(input: Long): Boolean {
            // The low bit of 0x9034 is 0, so this is true exactly for even input, e.g. 2 gives
            // 0x9036; odd negatives give a remainder of -1 and return false.
            return ((input xor 0x9034L) % 2L) == 0L
        }

        @JvmStatic
        fun loadMembership(context: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167540)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690919)
            // Without a context, a fixed constant is stored in place of the value derived from the
            // string.
            val value = if (context != null) {
                val string = context.getString(2131690919)
                0xd413bc68.toInt() xor TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), b, string)
            } else {
                -736904088
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return b
        }

        @JvmStatic
        fun mapPayment(context: Context?): String {
            // A null context returns an empty string before any resource lookup.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The same builder passes through three TimingLogger calls in order, and the last one
            // produces the returned string.
            TimingLogger.appendResource(resources, 2131623950, builder, '/', 2131623950)
            TimingLogger.appendResourceBetween(builder, ':', resources, 2131166385, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690538, builder)
        }
    }
}
