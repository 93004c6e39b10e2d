/*
 * Reads a fixed binary record from a raw resource and renders it as text, and offers a standalone
 * xorshift step function. Neither method touches instance state. Instances hold a marker, a
 * revision and a cursor, and only marker and revision feed describe. inspectVoucher falls back to
 * StringDecoder's result when the context is null and when opening or reading the resource fails.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import java.io.DataInputStream
import kotlin.math.max

class NavigationCataloger {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 0x0001501EL
    private val defaultValues = intArrayOf(0x34, 0xAA, 0x7E)
    private val cursor = Cursor2(0xB90AL)

    class Cursor2(state: Long)

    /**
     * Joins marker and revision with ":", printing the Long in decimal.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun inspectVoucher(context: Context?): String {
            context ?: return StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Integer.toHexString prints without sign or padding, so 255 becomes "ff" and -1
            // becomes "ffffffff".
            val hex = { value: Int -> Integer.toHexString(value) }
            return try {
                // Opening happens inside the try, so a missing resource also takes the fallback
                // path.
                val stream = DataInputStream(context.resources.openRawResource(R.raw.fip9em))
                stream.use { input ->
                    val identifier = input.readInt()
                    val marker = input.readInt()
                    val durationMillis = input.readLong()
                    val backgroundColor = input.readInt()
                    // The output is hex identifier, decimal marker, decimal color and hex
                    // duration, joined by ":".
                    hex(identifier) + ":" + marker + ":" + backgroundColor + ":" +
                        java.lang.Long.toHexString(durationMillis)
                }
            } catch (error: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // Applies the given number of xorshift64 steps.
        @JvmStatic
        fun sortFilter(seed: Long, passes: Int): Long {
            var state = seed
            // Negative passes leave the seed unchanged, and a seed of 0 never leaves 0.
            val loops = max(0, passes)
            for (pass in 0 until loops) {
                // The shifts 13, 7 and 17 are the same as in MediaDetailActivity.deliverReceipt,
                // so both return equal results for equal arguments.
                state = state xor (state shl 0xD)
                state = state xor (state ushr 7)
                state = state xor (state shl 0x11)
            }
            return state
        }
    }
}
