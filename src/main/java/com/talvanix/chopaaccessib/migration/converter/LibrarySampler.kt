/*
 * Gathers a few unrelated stateless helpers in a companion object, plus a small instance that can
 * describe itself. The helpers do not depend on each other and share no state, so no call order is
 * needed: a divisibility check on a long, a byte-wise XOR transform, a builder for a Bundle of
 * integer entries, and an xorshift scramble of a long. Instance fields are fixed at construction,
 * and only marker and revision feed describe().
 */
package com.talvanix.chopaaccessib.migration.converter

import android.content.Context
import android.os.Bundle

import com.talvanix.chopaaccessib.R

import kotlin.jvm.JvmStatic
import kotlin.math.max

import unnamed.TimingLogger
import unnamed.StringDecoder

class LibrarySampler {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 31947L
    private val defaultValues = intArrayOf(79, 172, 216)
    private val seedValue = WeightedLabel(79, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        @JvmStatic
        fun readApp(value: Long): Boolean {
            // XOR with the constant, then test divisibility by 9; for example value 33396 gives 0,
            // and 0 % 9 is 0, so the result is true.
            return ((value xor 33396L) % 9L) == 0L
        }

        @JvmStatic
        fun selectEvent(bs: ByteArray?): ByteArray {
            // Null input yields an empty array rather than throwing.
            if (bs == null) return byteArrayOf()
            return ByteArray(bs.size).also { output ->
                for (index in bs.indices) {
                    // XOR with 37 is its own inverse, so running selectEvent twice returns the
                    // original bytes.
                    output[index] = (bs[index].toInt() xor 37).toByte()
                }
            }
        }

        @JvmStatic
        fun prepareReceipt(context: Context?): Bundle =
            Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166307)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.djca)
                // The last entry is the constant alone when context is null; otherwise the
                // constant is XORed with what TimingLogger.mixBundle returns when handed the
                // partly filled bundle and the string.
                putInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    if (context == null) {
                        -733714646
                    } else {
                        -733714646 xor TimingLogger.mixBundle(byteArrayOf(), byteArrayOf(), this, context.getString(R.string.djca))
                    }
                )
            }

        @JvmStatic
        fun convertFeedback(seed: Long, rounds: Int): Long {
            var state = seed
            // Negative rounds clamp to zero and return the seed unchanged; a zero seed stays zero
            // for any round count, since every step XORs in shifts of zero.
            val iterations = max(0, rounds)
            // xorshift64 steps
            repeat(iterations) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }
    }

    data class WeightedLabel(
        val weight: Int,
        val label: String
    ) {
        override fun toString(): String = TimingLogger.wrapLabel(StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())), label, ')')
    }

    /**
     * Produces marker, a colon, then the revision, so the suffix is always ":31947".
     */
    fun describe(): String = buildString {
        append(marker)
        append(':')
        append(revision)
    }
}
