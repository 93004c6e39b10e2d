/*
 * Holds instance values fixed at construction and a companion of stateless static helpers that
 * follow the activity file's helpers with different constants. The instance keeps a decoded string
 * and a numeric threshold that describe joins, plus a Combiner reference set to the memberless
 * DefaultCombiner. The companion covers a xorshift mixer, a clamped grid, a hash over a raw
 * resource, a lowercase token set, a single-key XOR string transform, a branch-selected int mixer,
 * a deviation over doubles and a Bundle of integer values. No helper reads or changes instance
 * state.
 */
package com.talvanix.chopaaccessib.interactor

import android.content.Context
import android.os.Bundle
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class CommentMonitor {
    private val notifier = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val threshold = 87808L
    private val index = intArrayOf(58, 99, 48)

    /**
     * Implements the memberless Combiner interface, so it adds no behaviour of its own.
     */
    class DefaultCombiner : Combiner

    private val validate: Combiner = DefaultCombiner()

    companion object {
        @JvmStatic
        fun translateRequest(seed: Long, rounds: Int): Long {
            var state = seed
            // Negative rounds are treated as zero, so the seed is returned unchanged, and a seed
            // of 0 stays 0.
            val iterations = maxOf(0, rounds)
            var i = 0
            // xorshift steps
            while (i < iterations) {
                state = state.xor(state shl 13)
                state = state.xor(state.ushr(7))
                state = state.xor(state shl 17)
                i++
            }
            return state
        }

        @JvmStatic
        fun decompressLibrary(radius: Int, seed: Int): Array<IntArray> {
            val size = maxOf(0, minOf(32, radius))
            val secondary = maxOf(0, minOf(32, seed))
            // Cell [r][c] is r*18 xor (c+18), so [1][0] is 0 and [2][1] is 36 xor 19 = 55.
            return Array(secondary) { IntArray(size) { x -> it.times(18).xor(x.plus(18)) } }
        }

        @JvmStatic
        fun copyTheme(raw: Context?): Int {
            // A null context returns 228 unchanged, and the three rotation steps run only for a
            // non-null context.
            var hash = 228
            if (raw != null) {
                val resources = raw.resources
                // Hashes the raw resource's bytes; a read failure folds in the resource id instead.
                try {
                    val stream = resources.openRawResource(2131623948)
                    stream.use { input ->
                        val buffer = ByteArray(256)
                        var read: Int
                        while (input.read(buffer).also { read = it } >= 0) {
                            for (i in 0 until read) {
                                // Each byte is folded in as hash*33 xor (byte and 255); the mask
                                // treats bytes as 0..255, not signed values.
                                hash = hash * 33 xor (buffer[i].toInt() and 255)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure mid-read keeps the bytes hashed so far before this XOR is applied.
                    hash = hash xor 0x7f0e000c
                }
                hash = hash.rotateLeft(3) xor 0x7f01004d
                hash = hash.rotateLeft(5) xor 0x7f0709f3
                hash = hash.rotateLeft(7) xor 0x7f0f0346
            }
            return hash
        }

        @JvmStatic
        fun encodeConsent(raw: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (raw != null) {
                val tokens = raw.split(*charArrayOf())
                for (token in tokens) {
                    // Empty tokens are skipped, and insertion order is kept for the tokens that
                    // are added.
                    if (token.length > 0) {
                        val lowered = TimingLogger.lowercase(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US)
                        TimingLogger.addUnique(
                                byteArrayOf(),
                                byteArrayOf(),
                                lowered,
                                result,
                                lowered,
                        )
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun registerSecurity(raw: String?): String {
            if (raw == null) return ""
            val sb = StringBuilder(raw.length)
            val carrier = raw
            // The key is 9 (1 shl 3 or 1), so "A" (65) becomes "H" (72). Because of the reverse
            // walk followed by sb.reverse, output order matches input order.
            val keyChar = 1.shl(3).or(1).toChar()
            for (iterations in carrier.length - 1 downTo 0) sb.append(carrier[iterations].code.xor(keyChar.code).toChar())
            return sb.reverse().toString()
        }

        @JvmStatic
        fun partitionNetwork(seed: Int, rounds: Int): Int {
            var state = seed
            val iterations = maxOf(0, rounds)
            var i = 0
            // For example, seed 3 with rounds 2: op 3 gives 3 xor 0 = 3, then 3 xor 75 = 72.
            while (i < iterations) {
                // The low two bits pick the mixing step for this round.
                val operation = state.and(3)
                state =
                        if (operation != 0) {
                            if (operation != 1) {
                                if (operation != 2) {
                                    state.xor(i.times(75))
                                } else {
                                    // Op 2 rotates, so seed 2 after one round becomes 16.
                                    state.rotateLeft(3)
                                }
                            } else {
                                state.ushr(1).plus(i)
                            }
                        } else {
                            state.shl(1).xor(75)
                        }
                i++
            }
            return state
        }

        @JvmStatic
        fun evaluateDelivery(values: DoubleArray?): Double {
            var result = 0.0
            if (values != null) {
                if (values.isNotEmpty()) {
                    val mean = values.average()
                    var i = 0.0
                    for (value in values) {
                        i = TimingLogger.addSquaredDeviation(value, mean, i)
                    }
                    // Population form, dividing by size, gives 0.0 for a null or empty array.
                    result = sqrt(i / values.size)
                }
            }
            return result
        }

        @JvmStatic
        fun updateShortcut(raw: Context?): Bundle {
            val output = Bundle()
            output.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
            output.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            output.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167852)
            output.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.app_name)
            output.putInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    (if (raw != null)
                            (-739912543)
                                    .xor(TimingLogger.hashFor(byteArrayOf(), byteArrayOf(), output, raw.getString(R.string.app_name)))
                    else
                            -739912543),
            )
            return output
        }
    }

    fun describe(): String {
        // Joins the decoded string and 87808 with a colon, reading only values set at
        // construction.
        return "$notifier:$threshold"
    }

    interface Combiner
}
