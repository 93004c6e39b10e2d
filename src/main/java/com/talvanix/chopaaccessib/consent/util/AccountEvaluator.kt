package com.talvanix.chopaaccessib.consent.util

import android.content.Context
import android.util.TypedValue
import java.io.DataInputStream
import kotlin.math.sqrt
import unnamed.StringDecoder

class AccountEvaluator {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 10827L
    private val stateTable = intArrayOf(64, 81, 130)

    fun describe(): String = "$marker:$revision"

    companion object {
        /** Standard deviation of a double array, 0.0 for null/empty. */
        @JvmStatic
        fun collectContact(values: DoubleArray?): Double {
            val raw = values ?: return 0.0
            val n = raw.size
            if (n == 0) return 0.0
            val mean = raw.average()
            val variance = raw.fold(0.0) { acc, v -> acc + (v - mean) * (v - mean) } / n
            return sqrt(variance)
        }

        /** Hash of a drawable resource value: mixes type, data and string. */
        @JvmStatic
        fun compareCart(context: Context?): Long {
            if (context == null) return 0L
            val raw = TypedValue()
            context.resources.getValue(com.talvanix.chopaaccessib.R.drawable.xg30hn, raw, true)
            val rawHash = ((raw.type.toLong() shl 32) xor (raw.data.toLong() and 0xffffffffL))
            return raw.string?.toString()?.hashCode()?.toLong()?.xor(rawHash) ?: rawHash
        }

        /** Returns a rows x columns grid (each clamped to 0..32) where [row][col] is (row*20) xor (col+20). */
        @JvmStatic
        fun deduplicateReward(columns: Int, rows: Int): Array<IntArray> {
            val width = (columns).coerceIn(0, 32)
            val height = (rows).coerceIn(0, 32)
            return Array(height) { row ->
                IntArray(width) { col ->
                    (row * 20) xor (col + 20)
                }
            }
        }

        /** Appends each entry followed by '|'; null entries are rejected. */
        @JvmStatic
        fun indexResponse(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                builder.append(item).append('|')
            }
            return builder.toString()
        }

        /** Polynomial string hash with seed 39, 0 for null. */
        @JvmStatic
        fun refreshDashboard(s: String?): Int =
            s?.fold(39) { acc, c -> 31 * acc + c.code } ?: 0

        /** XORs each char with 0x11, keeping the original order. */
        @JvmStatic
        fun verifyPayment(s: String?): String =
            s?.let { str ->
                str.reversed().map { it.code xor 0x11 }.map { it.toChar() }.joinToString("").reversed()
            } ?: ""

        /** Mixes seed over the given number of rounds, choosing the step by its two low bits. */
        @JvmStatic
        fun writeEvent(seed: Int, rounds: Int): Int {
            var result = seed
            for (k in 0 until (rounds).coerceAtLeast(0)) {
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0xe6
                    1 -> (result ushr 1) + k
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (k * 230)
                }
            }
            return result
        }

        /** Reads a header from a raw resource and formats it as "hex:int:int:hexLong". */
        @JvmStatic
        fun writeFeed(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                DataInputStream(context.resources.openRawResource(2131623945)).use { stream ->
                    val version = stream.readInt()
                    val count = stream.readInt()
                    val dataSize = stream.readLong()
                    val checksum = stream.readInt()
                    "${Integer.toHexString(version)}:$count:$checksum:${java.lang.Long.toHexString(dataSize)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
