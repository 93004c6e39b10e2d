/*
 * Collects small stateless helpers behind one class: resource text assembled through TimingLogger,
 * raw text split into an ordered duplicate-free set, a xorshift64 scrambler, a byte-wise XOR over
 * a copy, and a modulo-3 test. The instance part only joins its marker and revision. Companion
 * functions share no state and need no call order.
 */
package com.talvanix.chopaaccessib.credential

import android.content.Context
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class PermissionTransformer {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 16302L
    private val seedValues = intArrayOf(20, 55, 47)

    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun checkFeedback(context: Context?): String {
            // A null context returns an empty string before any resource is read.
            if (context == null) return ""
            var resources = context.resources
            var builder = StringBuilder()
            // The same builder goes to each TimingLogger call in turn, so the call order sets the
            // order of appended text, and the value returned by the last call is the result.
            TimingLogger.appendResourceText(resources, 2131623949, builder, '/', 2131623949)
            TimingLogger.appendSeparated(builder, ':', resources, 2131166307, '#')
            return TimingLogger.appendContext(context, 2131690931, builder)
        }

        @JvmStatic
        fun copyUpload(firstItem: Long): Boolean {
            // For 0, 0 xor 0xE719 is 59161, and 59161 % 3 is 1, so the result is false; a negative
            // remainder also gives false.
            return (firstItem xor 0xE719L) % 3L == 0L
        }

        @JvmStatic
        fun createCalendar(context: Context?): IntArray {
            var values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun downloadAddress(raw: String?): Set<String> {
            // LinkedHashSet drops duplicates and keeps the order in which chunks were first added.
            var result = LinkedHashSet<String>()
            if (raw != null) {
                for (chunk in raw.split(*charArrayOf())) {
                    // Empty chunks are skipped before normalizing.
                    if (chunk.length > 0) {
                        var n = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), Locale.US, chunk, Locale.US)
                        TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), n, result, n)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun measureSearch(seedValue: Long, steps: Int): Long {
            // A negative step count is clamped to zero, which returns the seed unchanged.
            val iterations = maxOf(0, steps)
            val rounds = 0 until iterations
            // A seed of 0 stays 0, because every shift and XOR of zero is zero.
            var state = seedValue
            // xorshift64 迭代
            for (round in rounds) {
                state = state xor (state shl 13)
                // The right shift uses ushr so that the sign bit is not copied into the high bits.
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun saveClipboard(input: ByteArray?): ByteArray {
            // Null input gives an empty array, and the copy leaves the caller's array untouched.
            var data = input ?: return ByteArray(0)
            var output = data.copyOf(data.size)
            // 每个字节与 0x22 异或
            for (index in output.indices) {
                // For example, 0x41 becomes 0x63; applying the same XOR again restores 0x41.
                output[index] = (output[index].toInt() xor 0x22).toByte()
            }
            return output
        }
    }
}
