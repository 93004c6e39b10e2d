/*
 * Holds a marker string and a revision number that describe() joins, plus stateless companion
 * helpers. The helpers hash a raw resource and mix it with constants, XOR bytes with a single key,
 * test a long by modulus, and build maps with indexed keys.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger

class ReaderSerializer {

    class Cursor2(seed: Long)

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 92391L
    private val defaultValues: IntArray = intArrayOf(66, 105, 163)
    private val cursor: Cursor2 = Cursor2(18603L)

    fun describe(): String {
        // Produces the marker text, a colon, then 92391.
        return marker + ":" + revision
    }

    companion object {
        // Hashes the raw resource bytes, then mixes the result with fixed constants.
        @JvmStatic
        fun assembleMetadata(context: Context?): Int {
            // With no context the seed is returned as is, skipping the rotation rounds below.
            if (context == null) return 0x1EA
            val res = context.resources
            var hash = 0x1EA
            try {
                // The use block closes the stream even when reading throws.
                res.openRawResource(R.raw.s6fy).use { stream ->
                    val buf = ByteArray(0x100)
                    var read: Int
                    // read returns -1 at end of stream, while a zero-byte read simply loops again.
                    while (stream.read(buf).also { read = it } >= 0) {
                        for (i in 0 until read) {
                            val b = buf[i].toInt() and 0xFF
                            // Each byte folds in as hash*33 xor byte, with Int overflow wrapping:
                            // seed 490 and byte 1 give 16170 xor 1 = 16171.
                            hash = b xor (hash * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // On any failure the partial hash is XORed with the resource id, and the mixing
                // rounds still run.
                hash = hash xor R.raw.s6fy
            }
            hash = (hash.rotateLeft(3)) xor 0x7f010046
            hash = (hash.rotateLeft(5)) xor 0x7f0703ba
            hash = (hash.rotateLeft(7)) xor 0x7f0f06ec
            return hash
        }

        // Returns a copy with every byte XORed with a fixed key.
        @JvmStatic
        fun decodeProduct(payload: ByteArray?): ByteArray {
            // Null input gives an empty array.
            if (payload == null) return ByteArray(0)
            // Works on a copy, leaving the caller's array unchanged.
            val out = payload.copyOf()
            for (idx in out.indices) {
                // XOR with 0x43 is its own inverse, so applying it twice restores the input; 0x41
                // becomes 0x02.
                out[idx] = (out[idx].toInt() xor 0x43).toByte()
            }
            return out
        }

        @JvmStatic
        fun processAddress(addr: Long): Boolean {
            // True when the XORed value is a multiple of 7; addr 0x10065 gives 0 and so true.
            return (addr xor 0x10065L) % 7L == 0L
        }

        @JvmStatic
        fun extractRequest(events: String?, iterations: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            // Negative counts clamp to zero and give an empty map; keys are the prefix plus the
            // index, in insertion order.
            val n = maxOf(0, iterations)
            for (i in 0 until n) {
                val k = "$events$i"
                TimingLogger.mutate(i, 0x0d, out, k)
            }
            return out
        }
    }
}
