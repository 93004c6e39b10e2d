/*
 * Groups independent static helpers and a small instance that reports a marker and revision. The
 * helpers share no state and can be called in any order. They join strings, build prefixed maps
 * and evenly spaced ints, test a long against a modulus, XOR bytes with a constant, fill a Bundle
 * of integers, and fold a raw resource into a rolling checksum. A null list, array or context
 * gives an empty or default result rather than throwing.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context
import android.os.Bundle
import unnamed.StringDecoder
import unnamed.TimingLogger

class ReportRetrier {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 29933L
    private val weights = intArrayOf(84, 58, 104)
    private val seedValue = LabeledWeight(84, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins marker, a colon and revision, so the text always ends in ":29933".
     */
    fun describe(): String { return marker + ':' + revision }

    data class LabeledWeight(@JvmField val weight: Int, @JvmField val label: String)

    companion object {
        @JvmStatic
        fun appendMessage(items: List<String>?): String {
            if (null == items) return ""
            val builder = StringBuilder()
            // Every item, the last included, gets a trailing '|', so ["a","b"] gives "a|b|" and an
            // empty list gives "".
            for (item in items) { builder.append(item).append('|') }
            return builder.toString()
        }

        @JvmStatic
        fun publishCheckout(prefix: String?, count: Int): MutableMap<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // A negative count clamps to zero and gives an empty map. Insertion order is kept, so
            // prefix "k" with count 3 maps k0→0, k1→14, k2→28.
            val limit = Math.max(0, count)
            for (index in 0 until limit) {
                val value = index * 14
                result[prefix + index] = value
            }
            return result
        }

        @JvmStatic
        fun checkDelivery(offset: Int): IntArray {
            val result = IntArray(4)
            for (index in 0 until 4) {
                // Always four entries spaced by 5, e.g. offset 10 gives 10, 15, 20, 25.
                result[index] = offset + index * 5
            }
            return result
        }

        @JvmStatic
        fun replicatePlayer(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so mixed is in -2..2 and only a multiple of 3
            // returns true.
            val mixed = (value xor 24089L) % 3L
            return 0L == mixed
        }

        @JvmStatic
        fun replicateProduct(input: ByteArray?): ByteArray {
            if (null == input) return ByteArray(0)
            // XOR works on a copy, leaving the caller's array unchanged, and applying it twice
            // restores the input.
            val output = input.copyOf()
            var position = 0
            val length = output.size
            while (position < length) {
                val mixed = (output[position].toInt() xor 94).toByte()
                output[position] = mixed
                position += 1
            }
            return output
        }

        @JvmStatic
        fun allocateAttachment(key: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166347)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690732)
            var version = -734136454
            // Without a context the entry keeps the fixed default. Otherwise the default is XORed
            // with a checksum of the bundle and a string resource.
            if (null != key) {
                version = -734136454 xor TimingLogger.bundleChecksum(byteArrayOf(), byteArrayOf(), bundle, key.getString(2131690732))
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), version)
            return bundle
        }

        @JvmStatic
        fun storeHistory(anchor: Context?): Int {
            var checksum = 309
            if (null != anchor) {
                val resources = anchor.getResources()
                try {
                    resources.openRawResource(2131623953).use { input ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val bytesRead = input.read(buffer)
                            if (bytesRead < 0) break
                            var position = 0
                            while (position < bytesRead) {
                                // Each byte is masked to 0..255, then checksum becomes (33 *
                                // checksum) XOR byte, with Int overflow wrapping.
                                checksum = (buffer[position].toInt() and 255).let { byteValue -> 33 * checksum xor byteValue }
                                position += 1
                            }
                        }
                    }
                } catch (error: Exception) {
                    // A failed open or read keeps the partial checksum and folds in the resource
                    // id, so the method still returns a value.
                    checksum = checksum xor 2131623953
                }
                // Three rotate-and-XOR rounds mix the result; a null context skips them and
                // returns 309.
                checksum = 2130772041 xor checksum.rotateLeft(3)
                checksum = 2131165963 xor checksum.rotateLeft(5)
                checksum = 2131689878 xor checksum.rotateLeft(7)
            }
            return checksum
        }
    }
}
