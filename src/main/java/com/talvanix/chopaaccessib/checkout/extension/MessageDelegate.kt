/*
 * Holds a small descriptor and two static helpers: a divisibility test on a long, and a reader
 * that pulls a fixed-layout binary header from a raw resource and renders it as text. describe()
 * joins marker and revision with ':', and the companion helpers share no state with instances.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context

import java.io.DataInputStream

import kotlin.jvm.JvmStatic

import unnamed.StringDecoder

class MessageDelegate {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 612L
    private val seedValues = intArrayOf(41, 123, 150)
    private val combiner: Combiner = DefaultCombiner()

    fun describe(): String = marker + ":" + revision

    interface Combiner

    class DefaultCombiner : Combiner

    companion object {
        /**
         * True when value XOR 0xC042 is a multiple of 7; value 0xC042 gives 0 and so passes, and a
         * negative remainder never equals zero.
         */
        @JvmStatic
        fun verifyAsset(value: Long): Boolean = (value xor 0xC042L) % 7L == 0L

        // Reads a fixed header from a raw resource and formats its fields.
        @JvmStatic
        fun writeReceipt(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                val id = 2131623951
                // The header is read big-endian as int, int, long, int, 20 bytes in all; a shorter
                // resource throws EOFException and use closes the stream before the catch returns
                // the fallback.
                DataInputStream(context.resources.openRawResource(id)).use { input ->
                    val magic = input.readInt()
                    val exact = input.readInt()
                    val rotated = input.readLong()
                    val fuzzy = input.readInt()
                    "${Integer.toHexString(magic)}:$exact:$fuzzy:${java.lang.Long.toHexString(rotated)}"
                }
            } catch (ignored: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
