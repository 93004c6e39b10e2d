/*
 * Reads a fixed binary header from a raw resource into a colon-joined summary, masks text with a
 * reversible per-character XOR, and reports a marker and revision pair. The companion helpers are
 * static and keep no state; only describe() reads instance fields.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import unnamed.StringDecoder

class ShipmentReducer {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 39937L
    private val stateTable = intArrayOf(74, 39, 219)
    private val seedValue = SeedState(74, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Pairs an integer level with a pool string.
     */
    data class SeedState(val level: Int, val pool: String)

    companion object {
        /** Reads a small binary header from a raw resource and formats it as a colon-separated string. */
        @JvmStatic
        fun appendSubscription(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                DataInputStream(
                    context.resources.openRawResource(R.raw.ifiglu)
                ).use { input ->
                    val magic = input.readInt()
                    val version = input.readInt()
                    val timestamp = input.readLong()
                    val size = input.readInt()
                    // The output order differs from the read order, with size before timestamp;
                    // magic and timestamp are hex, the rest decimal, e.g. magic 0xCAFE, version 2,
                    // size 10 and timestamp 255 give "cafe:2:10:ff".
                    buildString {
                        append(Integer.toHexString(magic))
                        append(":")
                        append(version)
                        append(":")
                        append(size)
                        append(":")
                        append(java.lang.Long.toHexString(timestamp))
                    }
                }
             } catch (_: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
             }
        }

        /** XORs every character with 6, keeping the original order. */
        @JvmStatic
        fun saveFile(text: String?): String {
            if (text == null) return ""
            // XOR with the same key undoes itself, so calling this twice restores the input, e.g.
            // 'a' (97) becomes 'g' (103) and back.
            return text.map { it.code.xor(0x06).toChar() }.joinToString(
                separator = ""
            )
        }
    }

    fun describe(): String {
        // Joins the marker and the revision number with a colon.
        return "${marker}:${revision}"
    }
}
