/*
 * Groups standalone static helpers in a companion object. Each one works only from its arguments,
 * or from Android resources read through a passed Context, covering string splitting and joining,
 * xor and shift mixing of integers, simple statistics and Bundle building. No helper touches
 * instance state, and the only instance method, describe, just joins the two private fields.
 * Helpers given a null input return a fallback value instead of throwing, so no setup or call
 * order is needed.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import java.util.Locale

class ThemeOptimizer {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 34665

    private val weights = intArrayOf(16, 36, 204)

    class SeedState(val weight: Int, val label: String)

    private val seedValue: SeedState = SeedState(16, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        @JvmStatic
        fun calculatePermission(s: String?): Set<String> {
            val result = mutableSetOf<String>()
            if (s != null) {
                for (part in s.split(*CharArray(0))) {
                    // Empty pieces are dropped and the rest are upper-cased with Locale.US so the
                    // result does not vary with the device locale; duplicates collapse because the
                    // result is a set.
                    if (part.isNotEmpty()) {
                        result.add(part.uppercase(Locale.US))
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun routeCredential(context: Context?): String {
            if (context == null) return ""
            val r = context.resources
            // Joins the type and entry names of fixed resource IDs with '/', ':' and '#', followed
            // by a resolved string; a null context yields an empty string.
            return buildString {
                append(r.getResourceTypeName(2131623952))
                append('/')
                append(r.getResourceEntryName(2131623952))
                append(':')
                append(r.getResourceEntryName(2131166415))
                append('#')
                append(context.getString(2131690603))
            }
        }

        @JvmStatic
        fun resolveAttachment(list: List<String>?): String {
            if (list == null) return ""
            val result = StringBuilder()
            // Every item is followed by a '|', including the last, so ["a","b"] gives "a|b|" and
            // an empty list gives an empty string.
            list.forEach { item ->
                result.append(item)
                result.append('|')
            }
            return result.toString()
        }

        @JvmStatic
        fun calculateArchive(seed: Long, rounds: Int): Long {
            var current = seed
            // Negative rounds are clamped to zero and return the seed unchanged; each round is an
            // xorshift step on the 64-bit value, and a zero seed stays zero because every shift of
            // zero is zero.
            val safeRounds = maxOf(0, rounds)
            repeat(safeRounds) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun validateFeedback(a: Int, b: Int): Int {
            var current = a
            val loopCount = kotlin.math.max(0, b)
            // Example: a=0, b=1 runs once with low bits 0, giving (0 shl 1) xor 0xAB = 171; b <= 0
            // returns a unchanged.
            for (i in 0 until loopCount) {
                // The branch is chosen by the low bits of the running value
                when (current and 3) {
                    0 -> current = (current shl 1) xor 0xAB
                    1 -> current = (current ushr 1) + i
                    2 -> current = Integer.rotateLeft(current, 3)
                    else -> current = current xor (i * 0xAB)
                }
            }
            return current
        }

        @JvmStatic
        fun storeDevice(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Walking backwards and then reversing the builder keeps the original order, so the
            // net effect is xor 0x06 on each char code, e.g. 'a' (97) becomes 'g' (103); applying
            // it twice restores the input.
            for (i in text.length - 1 downTo 0) {
                builder.append((text[i].code xor 0x06).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun scheduleCalendar(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            val safeCount = maxOf(0, count)
            repeat(safeCount) { i ->
                map["${prefix}${i}"] = i * 17
            }
            return map
        }

        @JvmStatic
        fun observeTimeline(start: Int): IntArray {
            // Always four entries spaced by 7: start 10 gives 10, 17, 24, 31.
            val arr = IntArray(4)
            for (i in arr.indices) {
                arr[i] = start + i * 7
            }
            return arr
        }

        @JvmStatic
        fun reconcileReward(value: Long): Boolean {
            // The remainder is zero exactly when value xor 0x7CA4 is divisible by 8, even for
            // negative values, i.e. when the low three bits of value are 4; value 4 gives 0x7CA0
            // and returns true.
            val res = (value xor 0x7CA4L) % 8
            return res == 0L
        }

        @JvmStatic
        fun storeMetadata(ctx: Context?): Int {
            // With a Context the string hash is mixed with its length, then rotated and xored with
            // the drawable entry name's length; without one only the fixed start is used, and both
            // paths get the final rotation by 3.
            var hashValue = if (ctx != null) {
                val text = ctx.getString(2131690115)
                text.hashCode() xor (text.length * 1422724866)
            } else {
                -508294978
            }
            if (ctx != null) {
                val drawName = ctx.resources.getResourceEntryName(R.drawable.xgbyhn)
                hashValue = Integer.rotateLeft(hashValue, 5) xor drawName.length
            }
            return Integer.rotateLeft(hashValue, 3)
        }

        @JvmStatic
        fun saveReward(input: DoubleArray?): Double {
            // Population standard deviation, dividing by size rather than size minus one: {1, 3}
            // has mean 2 and returns sqrt(2/2) = 1.
            if (input == null || input.isEmpty()) return 0.0
            val avg = input.average()
            var sum = 0.0
            input.forEach { v -> sum += (v - avg) * (v - avg) }
            return kotlin.math.sqrt(sum / input.size)
        }

        @JvmStatic
        fun decodeMessage(message: String?): Int {
            if (message == null) return 0
            // Works like String.hashCode but starts from 0x49, with Int overflow wrapping; "A"
            // gives 73*31+65 = 2328.
            var hash = 0x49
            message.forEach { ch ->
                hash = (hash * 31) + ch.code
            }
            return hash
        }

        @JvmStatic
        fun extractPreview(w: Int, h: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so negative sizes give an empty array; cell (y=1,
            // x=0) holds 33 xor 33 = 0.
            val sw = Math.max(0, minOf(32, w))
            val sh = Math.max(0, minOf(32, h))
            val outArr = Array(sh) { IntArray(sw) }
            for (y in 0 until sh) {
                for (x in 0 until sw) {
                    outArr[y][x] = ((y * 0x21) xor (x + 0x21))
                }
            }
            return outArr
        }

        @JvmStatic
        fun normalizePreview(ctx: Context?): Bundle {
            val b = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg0wgc)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691366)
            }
            // With a Context the resolved string is stored and its hash, xored with a constant,
            // replaces this fallback before the last int is put.
            var extra = -740419219
            if (ctx != null) {
                val text = ctx.getString(2131691366)
                b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), text)
                extra = 0xD3DE196D.toInt() xor text.hashCode()
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
            return b
        }

        @JvmStatic
        fun dispatchMessage(ctx: Context?): Int {
            val malformed = 0x7F0E000F
            var result = 454
            if (ctx != null) {
                val entered = ctx.resources
                try {
                    // Reads the raw resource in 256-byte chunks, folding each unsigned byte in by
                    // multiplying by 33 and xoring; use closes the stream even on error, and any
                    // exception keeps the partial hash and xors in the constant.
                    entered.openRawResource(2131623951).use { stream ->
                        val b = ByteArray(0x100)
                        while (true) {
                            val n = stream.read(b)
                            if (n < 0) break
                            for (i in 0 until n) {
                                val v = b[i].toInt() and 0xFF
                                result = result * 33 xor v
                            }
                        }
                    }
                } catch (e: Exception) {
                    result = result xor malformed
                }
                // This rotate-and-xor chain runs only with a Context; a null ctx returns 454
                // untouched.
                result = 0x7F0F0758 xor Integer.rotateLeft(
                    Integer.rotateLeft(
                        Integer.rotateLeft(result, 3) xor 0x7F01004A,
                        5
                    ) xor 0x7F07061F,
                    7
                )
            }
            return result
        }

        @JvmStatic
        fun decryptSecurity(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy so the caller's array stays as it was; xor with 0x40 is its own
            // inverse, so a second call restores the bytes.
            val copied = data.copyOf()
            for (i in copied.indices) {
                copied[i] = (copied[i].toInt() xor 0x40).toByte()
            }
            return copied
        }

        @JvmStatic
        fun dispatchWorkspace(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            // Gives the same shape as resolveAttachment: each item followed by '|'.
            items.forEach { sb.append(it).append('|') }
            return sb.toString()
        }
    }

    fun describe(): String {
        return marker + ":" + revision
    }
}
