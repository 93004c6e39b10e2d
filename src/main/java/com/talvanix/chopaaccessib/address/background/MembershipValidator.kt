/*
 * Offers static helpers that transform bytes, strings, longs and small grids, plus a describe
 * method joining two instance fields. Two helpers read resources through a Context. One packs a
 * resolved resource value into a long, and the other reads a fixed binary layout from a raw
 * resource. When the Context is null or the read throws, each falls back to a default value. The
 * token helper follows the same TimingLogger path as MediaPreviewView.storeCatalog.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class MembershipValidator() {
    data class WeightedLabel(val weight: Int, val label: String)

    private val marker: String = StringDecoder.decodeAll(byteArrayOf(), byteArrayOf())
    private val revision: Long = 72664L
    private val stateTable: IntArray = intArrayOf(0x21, 0xB0, 0xA8)
    private val seedValue: WeightedLabel = WeightedLabel(33, StringDecoder.decodeAll(byteArrayOf(), byteArrayOf()))

    /**
     * Joins the decoded marker and the revision with a colon, with 72664 after the colon.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun registerAccount(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Returns a masked copy and leaves the input untouched; null yields an empty array.
            val copy = data.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x51).toByte()
            }
            return copy
        }


        @JvmStatic
        fun serializeInbox(current: Long, steps: Int): Long {
            var value = current
            // xorshift rounds
            (0 until steps.coerceAtLeast(0)).forEach { _ ->
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun estimatePermission(context: Context?): Long {
            if (context == null) return 0L
            val tv = TypedValue()
            // Passing true resolves resource references, so tv holds the final value rather than
            // the reference.
            context.resources.getValue(R.drawable.xg2qww, tv, true)
            // Type goes in the high 32 bits and data in the low 32, then the string's hash is
            // xored in, or 0 when there is no string.
            return (tv.type.toLong() shl 32) xor (tv.data.toLong() and 0xffffffffL) xor
                    (tv.string?.toString()?.hashCode()?.toLong() ?: 0L)
        }

        @JvmStatic
        fun groupShare(input: String?): Set<String> {
            val tokens = mutableSetOf<String>()
            input?.split(*charArrayOf())?.forEach { token ->
                if (!token.isEmpty()) {
                    TimingLogger.transformCamelCase(
                        byteArrayOf(),
                        byteArrayOf(),
                        Locale.US,
                        token,
                        Locale.US
                    ).let { TimingLogger.record(byteArrayOf(), byteArrayOf(), it, tokens, it) }
                }
            }
            return tokens
        }

        @JvmStatic
        fun mergeApp(seed: Long): Boolean = ((seed xor 0x5A32) % 9L) == 0L

        @JvmStatic
        fun mapVideo(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // The loop appends in reverse and reverse() undoes it, so each char keeps its place,
            // xored with 3: "a" (97) becomes "b" (98).
            for (i in text.length - 1 downTo 0) {
                builder.append((text[i].code xor 0x03).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun deduplicateImage(width: Int, height: Int): Array<IntArray> {
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)

            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (x + 0x53) xor (y * 0x53) }
            }
        }

        @JvmStatic
        fun decryptStorage(context: Context?): String {
            if (context == null) return StringDecoder.decodeAll(byteArrayOf(), byteArrayOf())
            return try {
                // The stream reads big-endian: 4+4+8+4 = 20 bytes. The output order is first,
                // second, third, then the long, not the order in which they are read. use closes
                // the stream even on failure.
                DataInputStream(context.resources.openRawResource(R.raw.music)).use { input ->
                    val first = input.readInt()
                    val second = input.readInt()
                    val longValue = input.readLong()
                    val third = input.readInt()
                    "${Integer.toHexString(first)}:$second:$third:${java.lang.Long.toHexString(longValue)}"
                }
            } catch (e: Exception) {
                // This catches any exception, including a resource shorter than 20 bytes.
                StringDecoder.decodeAll(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
