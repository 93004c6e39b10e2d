/*
 * Holds static helpers: a seed-driven integer scrambler, a square root of a per-element sum over
 * doubles built through TimingLogger, and a reader that formats a fixed-layout header from a raw
 * resource. The instance keeps a marker and revision joined by describe(), plus a Cursor wrapping
 * a mutable sequence value.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context
import java.io.DataInputStream
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class AuthController {

    class Cursor(
        var seq: Long
    )

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 1255L
    private val seedValues = intArrayOf(53, 175, 181)
    private val cursor = Cursor(26289L)

    fun describe(): String = "$marker:$revision"

    companion object {

        // Each round picks a step from the two low bits of the current value.
        @JvmStatic
        fun balanceProfile(seed: Int, rounds: Int): Int {
            // This uses the same branch scheme with other constants: seed 4 has low bits 0, giving
            // 8 xor 0xEB = 227.
            var x = seed
            val loops = maxOf(0, rounds)
            for (i in 0 until loops) {
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0xEB
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (i * 235)
                }
            }
            return x
        }

        @JvmStatic
        fun enqueueAuth(xs: DoubleArray?): Double {
            val seq = xs ?: return 0.0
            // Null and empty arrays return 0.0 before the division by xs.size.
            if (seq.isEmpty()) return 0.0

            val mean = xs.average()
            var sumSq = 0.0
            for (x in xs) {
                sumSq = TimingLogger.addSquaredDeviation(x, mean, sumSq)
            }
            return sqrt(sumSq / xs.size)
        }

        @JvmStatic
        fun observeEditor(context: Context?): String {
            val ctx = context ?: return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                DataInputStream(ctx.resources.openRawResource(2131623950)).use { stream ->
                    val stage = stream.readInt()
                    val depth = stream.readInt()
                    val windowSize = stream.readLong()
                    val itemCount = stream.readInt()
                    // The output order differs from the read order: stage in hex, depth,
                    // itemCount, then windowSize in hex, e.g. "ff:2:3:10".
                    Integer.toHexString(stage) + ":" + depth + ":" + itemCount + ":" +
                        java.lang.Long.toHexString(windowSize)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

    }
}
