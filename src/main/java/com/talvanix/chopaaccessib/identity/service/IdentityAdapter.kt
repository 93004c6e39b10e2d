/*
 * Groups stateless helpers in the companion object: integer and long bit-mixing loops, XOR
 * transforms over characters and bytes, a lowercase token set, a small bounded grid, and lookups
 * that reduce a Context string or drawable resource to a number. The helpers share no state and
 * need no call order. Most of the ones that accept null return 0, an empty string, an empty array
 * or an empty set for it. The instance side holds only fixed fields and formats two of them in
 * describe.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class IdentityAdapter {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 98282L
    private val seedValues = intArrayOf(7, 175, 154)
    private val seedValue = Seed(7, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    data class Seed(val weight: Int, val label: String)

    /**
     * Joins marker and revision with a colon between them.
     */
    fun describe(): String {
        return buildString {
            append(marker)
            append(':')
            append(revision)
        }
    }

    companion object {
        @JvmStatic
        fun aggregateContact(state: Long, rounds: Int): Long {
            var value = state
            val iterations = maxOf(0, rounds)
            repeat(iterations) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun collectBookmark(text: String?): String {
            if (text == null) {
                return ""
            }
            val result = StringBuilder(text.length)
            // Walks the text backwards and then reverses the builder, so the output keeps the
            // input order. Each char is XORed with 0x17, for example 'A' (0x41) becomes 'V'
            // (0x56), and a second call restores the text.
            for (i in text.length - 1 downTo 0) {
                result.append((text[i].code xor 0x17).toChar())
            }
            return result.reverse().toString()
        }

        @JvmStatic
        fun collectCertificate(seed: Int, rounds: Int): Int {
            var value = seed
            repeat(maxOf(0, rounds)) { i ->
                // The branch is picked by the low two bits of the current value
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x64
                    1 -> (value ushr 1) + i
                    2 -> value.rotateLeft(3)
                    else -> value xor (i * 100)
                }
            }
            return value
        }

        @JvmStatic
        fun connectImport(cols: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. Each cell is (row*96) xor (col+96), so row 1, col 0
            // gives 96 xor 96 = 0.
            val width = maxOf(0, minOf(32, cols))
            val height = maxOf(0, minOf(32, rows))
            return Array(height) { row ->
                IntArray(width) { col -> (row * 96) xor (col + 96) }
            }
        }

        @JvmStatic
        fun decompressTracking(l: Long): Boolean {
            // Kotlin's % keeps the sign, but a negative multiple of ten still leaves 0, so it also
            // counts as a match.
            return ((l xor 0x3d0fL) % 10L) == 0L
        }

        @JvmStatic
        fun decryptCatalog(context: Context?): Int {
            if (context == null) {
                return 0
            }
            val text = context.getString(com.talvanix.chopaaccessib.R.string.history)
            var hash = 0
            for (ch in text) {
                // Letters and digits are folded into a 31-based lowercase hash, and any other char
                // is XORed in. For example, "a-" gives 97, then 97 xor 45 = 76.
                hash = if (ch.isLetterOrDigit()) {
                    hash * 31 + ch.lowercaseChar().code
                } else {
                    hash xor ch.code
                }
            }
            return hash
        }

        @JvmStatic
        fun selectResponse(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val drawable = context.resources.getDrawable(2131167693)
            // Packs the intrinsic width into the high 32 bits and the height into the low 32 bits.
            // A stateful drawable has every bit flipped.
            var value = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFF_FFFFL)
            if (drawable.isStateful) {
                value = value xor -1L
            }
            return value
        }

        @JvmStatic
        fun storeContent(text: String?): Set<String> {
            // The LinkedHashSet keeps first-seen order and merges pieces that are equal after
            // US-locale lowercasing.
            val entries = LinkedHashSet<String>()
            text?.split(*charArrayOf())?.forEach { item ->
                if (item.isNotEmpty()) {
                    entries += item.lowercase(Locale.US)
                }
            }
            return entries
        }

        @JvmStatic
        fun syncAsset(data: ByteArray?): ByteArray {
            if (data == null) {
                return ByteArray(0)
            }
            // Works on a copy, so the caller's array is left as it was. XORing with 0x30 a second
            // time restores the bytes.
            val output = data.copyOf()
            for (i in output.indices) {
                output[i] = (output[i].toInt() xor 0x30).toByte()
            }
            return output
        }

        @JvmStatic
        fun verifySecurity(context: Context?): Map<String, Int> {
            val result = linkedMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623946,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772044,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.drawable.xgscp7,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131690383,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131428500
            )
            // Only runs the lookup when a Context is given. If lookupValue returns something other
            // than a Number, the cast throws ClassCastException.
            if (context != null && result.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value: Any = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), result)
                TimingLogger.applyValue(value as Number, context, result, key)
            }
            return result
        }
    }
}
