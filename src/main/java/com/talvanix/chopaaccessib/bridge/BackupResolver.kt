/*
 * Keeps a few fixed fields, read only by describe (marker and revision joined by a colon), plus
 * static helpers that share no state and need no call order. One helper hashes a string resource,
 * one fills an indexed map, and one tests the parity of an id.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.Context
import unnamed.StringDecoder
import unnamed.TimingLogger

class BackupResolver {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 29779L
    private val seedValues = intArrayOf(78, 41, 194)

    class SeedHolder(val weight: Int, val label: String)

    private val seedValue = SeedHolder(78, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun describe(): String = marker + ":" + revision

    companion object {
        @JvmStatic
        fun groupMigration(context: Context?): Int {
            if (context == null) return 0
            val value = context.getString(2131689845)
            // The loop bound comes from TimingLogger.textLength rather than value.length, so
            // indexing value assumes that bound never exceeds the string's length.
            val length = TimingLogger.textLength(byteArrayOf(), byteArrayOf(), value)
            var code = 0
            // Letters and digits feed a case-insensitive hash, other characters are folded in by xor.
            for (index in 0 until length) {
                val ch = value[index]
                // For "a-": 'a' gives 0*31+97 = 97, then '-' (45) gives 97 xor 45 = 76.
                code = if (ch.isLetterOrDigit()) code * 31 + ch.lowercaseChar().code else code xor ch.code
            }
            return code
        }

        @JvmStatic
        fun dispatchComment(seed: String?, count: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            // A negative count becomes zero and yields an empty map; a null seed concatenates as
            // "null", so keys look like "null0".
            repeat(count.coerceAtLeast(0)) { index -> TimingLogger.putIndexed(index, 4, result, seed + index) }
            return result
        }

        @JvmStatic
        fun uploadPayment(windowId: Long): Boolean {
            // The low bit of 0x150ec is 0, so the xor keeps windowId's parity and this is true
            // exactly when windowId is even, negatives included.
            return (windowId xor 0x150ecL) % 2L == 0L
        }
    }
}
