/*
 * Provides two independent static helpers next to a small instance part whose describe joins the
 * decoded marker and the revision. One helper tests a number against a fixed mask. The other
 * hashes a raw resource and scrambles the hash, so its result depends on the resource bytes.
 */
package com.talvanix.chopaaccessib.auth

import android.content.Context
import unnamed.StringDecoder

class RequestAccumulator {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 85111L
    private val seedValues: IntArray = intArrayOf(23, 145, 256)
    private val cursor: Combiner = Combiner(80596L)

    fun describe(): String {
        return marker + ":" + revision
    }

    class Combiner(val seed: Long)

    companion object {
        @JvmStatic
        fun catalogLink(l: Long): Boolean {
            val mask = 0x7e27L
            val mixed = mask xor l
            // This is true exactly when the low three bits of l are 111, the low bits of the mask;
            // for example, 7 gives 0x7e20.
            return mixed % 8L == 0L
        }

        @JvmStatic
        fun refreshPlayer(context: Context?): Int {
            // Without a context, 474 is returned as is and is not passed through the final mixing.
            if (context == null) return 474
            val resources = context.resources
            var acc = 474
            // Hashes the raw resource; a failure to read it folds a fixed value into the partial hash.
            try {
                resources.openRawResource(2131623952).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        for (i in 0 until read) {
                            acc = (acc * 33) xor (buffer[i].toInt() and 0xff)
                        }
                    }
                }
            } catch (error: Exception) {
                acc = acc xor 0x7f0e0010
            }
            // Three rotate-and-xor rounds spread the bits of the hash before the last xor.
            return 0x7f0f0599 xor Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(acc, 3) xor 0x7f01004e, 5) xor 0x7f070723, 7)
        }

    }
}
