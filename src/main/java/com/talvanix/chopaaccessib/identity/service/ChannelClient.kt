/*
 * Builds several unrelated values: a label made from a fixed string and a revision number, a
 * sequence of map entries, xorshift outputs, a hash of a raw resource, XOR-masked byte copies, a
 * Bundle of resource ids with a checksum, and a parity test. Each companion helper takes all its
 * input as arguments, reads and writes no instance field and shares no state with the others, so
 * they can be called in any order. Only describe() reads instance state, and it uses just the
 * marker and the revision.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import android.os.Bundle
import unnamed.StringDecoder
import unnamed.TimingLogger

class ChannelClient {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 1031L
    private val defaultValues: IntArray = intArrayOf(19, 170, 222)

    class ChannelCursor(state: Long)

    private val cursor = ChannelCursor(99051L)

    /**
     * Because the revision is fixed at 1031, the result always ends in ":1031".
     */
    fun describe(): String = marker + ":" + revision

    companion object {
        @JvmStatic
        fun appendUpload(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count is clamped to zero, so no putEntry call is made and the map comes
            // back empty. Otherwise indices 0 to count-1 each go to TimingLogger.putEntry with the
            // key prefix + index. A null prefix becomes "null" in that key through Kotlin's
            // nullable string concatenation. LinkedHashMap keeps keys in insertion order.
            val size = if (count < 0) 0 else count
            for (index in 0 until size) {
                TimingLogger.putEntry(index, 9, map, prefix + index)
            }
            return map
        }

        // Applies the xorshift step `iterations` times.
        @JvmStatic
        fun deliverCollection(seed: Long, iterations: Int): Long {
            // A negative count is treated as zero, so the seed is returned unchanged. A seed of 0
            // stays 0 forever, because every step XORs in shifts of zero. Example: seed 1 after
            // one step gives 1 xor 8192 = 8193, then 8193 xor 64 = 8257, then 8257 xor (8257 shl
            // 17) = 1082269761.
            val n = if (iterations < 0) 0 else iterations
            var x = seed
            repeat(n) {
                x = x xor (x shl 13)
                // Uses ushr so that zeros fill from the top and negative values are not
                // sign-extended. The left shifts drop any bits that pass bit 63.
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        // Hashes the raw resource (hash * 33 xor byte, seeded with 311); a read failure xors the
        // partial hash with the resource id. The result is then mixed with rotations.
        @JvmStatic
        fun groupLocation(context: Context?): Int {
            // With a null context the method returns 311 as it is and skips the rotation mix
            // entirely.
            var acc = 311
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623946).use { stream ->
                        val buffer = ByteArray(0x100)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // The mask keeps each byte in 0..255 so that negative bytes are
                                // not sign-extended. acc * 33 wraps silently on Int overflow.
                                // Reading in 256-byte chunks does not change the result, because
                                // the hash consumes bytes one at a time in order.
                                val b = buffer[index].toInt() and 0xFF
                                acc = b xor (acc * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    acc = acc xor 0x7f0e000a
                }
                acc = 0x7f0f0699 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(acc, 3) xor 0x7f010047, 5) xor 0x7f070393,
                    7
                )
            }
            return acc
        }

        // Returns a copy of the input with every byte xored with 0x68.
        @JvmStatic
        fun registerBookmark(bytes: ByteArray?): ByteArray {
            // A null input gives an empty array, never null. The caller's array is left untouched.
            // Applying the method twice restores the original bytes.
            if (bytes == null) return ByteArray(0)
            val copy = bytes.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x68).toByte()
            }
            return copy
        }

        @JvmStatic
        fun selectCheckout(context: Context?): Bundle {
            val bundle = Bundle()
            // Keys come from StringDecoder.decode. If two keys turn out equal, a later putInt
            // overwrites the earlier one. The checksum is written last.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167100)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690983)
            // Without a context this constant is stored unchanged. With a context it is XORed with
            // the result TimingLogger gives for the string resource, which also receives the
            // bundle.
            var checksum = -736313575
            if (context != null) {
                val title: String = context.getString(2131690983)
                checksum = checksum xor TimingLogger.putStringChecksum(byteArrayOf(), byteArrayOf(), bundle, title)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        @JvmStatic
        fun sortReader(value: Long): Boolean = (value xor 0x8bdbL) % 2L == 0L
    }
}
