/*
 * Collects stateless static helpers in a companion object, beside a small instance part whose only
 * used fields feed describe. Some helpers read values from a Context's resources: strings, a raw
 * binary stream, a TypedValue, entry names. The rest are pure transforms of numbers, strings, byte
 * arrays and lists. Companion methods share no state, so they can be called in any order. Most
 * Context readers return a fixed fallback when the context is null.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context
import android.util.TypedValue
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder

class RequestCalculator {
    private val marker = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * Works out to 0xCB0B, so describe ends with the decimal text ":51979".
     */
    private val revision = 0L xor 0xCB0BL

    private val seedValues = intArrayOf(40, '~'.code, 109)

    class SeedValue(val weight: Int, val label: String)

    private val seedValue = SeedValue('('.code, StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ))

    /** Concatenate marker and revision */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun loadLibrary(context: Context?): String {
            // A null context returns before any resource lookup.
            if (context == null) return ""
            val resources = context.resources
            // The first string appears twice, around a '/'. The array items are joined with '#',
            // so ["a","b"] gives "a#b". The last string is appended with no separator.
            return buildString {
                append(resources.getString(2131623949))
                append('/')
                append(resources.getString(2131623949))
                append(':')
                append(resources.getStringArray(2131167772).joinToString(separator = "#"))
                append(context.getString(2131691441))
            }
        }

        // Reads a small binary header from a raw resource and formats it
        @JvmStatic
        fun estimateWeb(context: Context?): String {
            if (context == null) return StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            // A missing resource or a stream shorter than the 20 header bytes throws, and the
            // catch turns that into the fallback text.
            return try {
                // Fields are read big-endian in stream order. The output puts entries before
                // timestamp, and use closes the stream on both paths.
                DataInputStream(context.resources.openRawResource(2131623953)).use { stream ->
                    val magic: Int = stream.readInt()
                    val version: Int = stream.readInt()
                    val timestamp: Long = stream.readLong()
                    val entries: Int = stream.readInt()
                    "${Integer.toHexString(magic)}:$version:$entries:${java.lang.Long.toHexString(timestamp)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            }
        }

        @JvmStatic
        fun encryptConfig(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            context.resources.getValue(2131166968, value, true)
            // A non-string value has a null string, which is treated as empty before hashing.
            val nameHash: Long = value.string?.toString().orEmpty().hashCode().toLong()
            // The type goes into the high 32 bits. Masking data stops a negative Int from
            // sign-extending, so data -1 adds 0xFFFFFFFF rather than -1L. The hash is not masked.
            return (nameHash xor (value.type.toLong() shl 32)) xor (value.data.toLong() and 0xFFFF_FFFFL)
        }

        @JvmStatic
        fun selectTheme(sessionId: String?, maxSteps: Int): Map<String, Int> {
            // With sessionId "s" and maxSteps 3 this gives {s0=0, s1=3, s2=6}. A null id becomes
            // "null" in keys, and negative steps give an empty map.
            val byStep = mutableMapOf<String, Int>()
            repeat(max(0, maxSteps)) { step ->
                byStep["$sessionId$step"] = 3 * step
            }
            return byStep
        }

        @JvmStatic
        fun routeTheme(sessionId: String?, maxSteps: Int): Map<String, Int> {
            // Same keys as selectTheme but a step of 11: "s" and 3 give {s0=0, s1=11, s2=22}.
            val byStep = mutableMapOf<String, Int>()
            repeat(max(0, maxSteps)) { step ->
                byStep["$sessionId$step"] = 11 * step
            }
            return byStep
        }

        @JvmStatic
        fun registerMessage(replicationPolicy: String?): Set<String> {
            val excludedWords = mutableSetOf<String>()
            // Splitting on single spaces yields empty tokens for repeated spaces, which are
            // skipped. Tabs are not split, and lowercasing with Locale.US makes the set drop
            // case-only duplicates.
            replicationPolicy
                ?.split(' ')
                ?.forEach { token ->
                    if(token.isNotEmpty()) {
                        val normalized = token.lowercase(Locale.US)
                        excludedWords.add(normalized)
                    }
                }

            return excludedWords
        }

        @JvmStatic
        fun translateVoucher(context: Context?): IntArray {
            val result = IntArray(0)
            result.sort()
            return result
        }

        @JvmStatic
        fun saveInbox(payload: ByteArray?): ByteArray {
            val mask = 0x76
            // Works on a copy, so the caller's array is left alone. XOR with the same mask undoes
            // itself, so two calls restore the input.
            return payload?.copyOf()?.apply {
                for (i in indices) this[i] = (this[i].toInt() xor mask).toByte()
            } ?: ByteArray(0)
        }

        @JvmStatic
        fun connectInvoice(seed: Int): IntArray {
            // Seed 5 gives [5, 9, 13, 17], and large seeds wrap on Int overflow.
            return IntArray(4) { i -> seed + i * 4 }
        }

        // True when at least two of the checked resource names or strings contain the marker
        @JvmStatic
        fun schedulePayment(context: Context?): Boolean {
            if (context == null) return false
            var credits = 0
            val symbol = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            // contains ignores case. Each id must exist, since getResourceEntryName throws for
            // unknown ids and nothing here catches it.
            if (context.resources.getResourceEntryName(2131623954).contains(symbol, true)) credits++
            if (context.resources.getResourceEntryName(2130772046).contains(symbol, true)) credits++
            if (context.resources.getResourceEntryName(2131166385).contains(symbol, true)) credits++
            if (context.getString(2131691043).contains(symbol, true)) credits++
            return credits >= 2
        }

        // Flips bit 2 of every character, keeping the original order
        @JvmStatic
        fun mapReport(payload: String?): String {
            // A null payload gives "", and applying it twice restores the text.
            return payload?.map { (it.code xor 4).toChar() }?.joinToString("") ?: ""
        }

        @JvmStatic
        fun readUser(value: Int, steps: Int): Int {
            var state = value
            repeat(max(0, steps)) { idx ->
                state = when (state and 0x3) {
                    // Parsed as (state shl 1) xor 0x10. Value 0 with 2 steps goes 0 → 16 → 48.
                    0 -> state shl 1 xor 0x10
                    // Value 1 with one step gives (1 ushr 1) + 0 = 0.
                    1 -> (state ushr 1) + idx
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (idx * 0x10)
                }
            }
            return state
        }

        @JvmStatic
        fun allocateAsset(tokens: List<String>?): String {
            return tokens?.joinToString("|") { it } ?: ""
        }

        @JvmStatic
        fun scanCoupon(num: Long): Boolean {
            // Only the value whose XOR is a multiple of 6 passes. num equal to 0x1866E gives 0 and
            // returns true.
            return (num xor 0x1866EL) % 6 == 0L
        }

        @JvmStatic
        fun encodeNavigation(str: String?): Int {
            if (str == null) return 0
            val base = 0x58
            var acc = base
            // Int overflow wraps. "a" gives 88*31+97 = 2825.
            str.forEach { ch -> acc = acc * 31 + ch.code }
            return acc
        }

        // Grid of at most 32 x 32 cells
        @JvmStatic
        fun registerLibrary(width: Int, height: Int): Array<IntArray> {
            // Negative sizes clamp to zero rows or columns. Cell x=1, y=1 is 18 xor 17 = 3.
            return Array(max(0, minOf(32, height))) { y ->
                IntArray(max(0, minOf(32, width))) { x -> (x + 17) xor (y * 17) }
            }
        }

        @JvmStatic
        fun reconcileWeb(seed: Int): IntArray {
            // Seed 5 gives [5, 8, 11, 14].
            return IntArray(4) { idx -> seed + idx * 3 }
        }

        // Population standard deviation
        @JvmStatic
        fun sortTracking(arr: DoubleArray?): Double {
            // Empty input returns early, before average would give NaN. [1.0, 3.0] has mean 2,
            // squared deviations summing to 2, and result sqrt(2/2) = 1.0.
            if (arr == null || arr.isEmpty()) return 0.0
            fun square(n: Double): Double = n * n
            fun avg(list: DoubleArray): Double = list.average()

            val meanValue = avg(arr)
            var squaredDeviationSum = 0.0
            for (v in arr) squaredDeviationSum += square(v - meanValue)
            return sqrt(squaredDeviationSum / arr.size)
        }

        // Applies the given number of xorshift rounds
        @JvmStatic
        fun validateCredential(id: Long, iterations: Int): Long {
            var v = id
            // Negative iterations return id unchanged, and an id of 0 stays 0.
            repeat(max(0, iterations)) {
                v = v xor (v shl 13)
                // ushr keeps the sign bit from spreading during the right shift.
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }
            return v
        }

    }
}
