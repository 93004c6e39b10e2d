/*
 * Holds a marker and revision that describe() joins as "marker:revision". Its companion object
 * holds stateless helpers: a population standard deviation, a builder for a resource-based string,
 * a round-based bit mixer and a polynomial string hash.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import android.content.res.Resources
import com.talvanix.chopaaccessib.R
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class InboxReader {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 5082L
    private val seedValues = intArrayOf(62, 164, 35)
    fun describe(): String = marker + ":" + revision

    companion object {

        // Population standard deviation of the values.
        @JvmStatic
        fun registerSecurity(ds: DoubleArray?): Double = ds?.takeIf { it.isNotEmpty() }?.let { s ->
            val m = s.average()
            // Divides by the count, not count-1, so {1,3} has mean 2 and gives 1. A null or empty
            // array returns 0.0.
            sqrt(s.fold(0.0) { a, x -> a + (x - m) * (x - m) } / s.size)
        } ?: 0.0

        @JvmStatic
        fun calculateRequest(context: Context?): String {
            // A null context returns an empty string before any resource is touched.
            if (context == null) return ""

            val resources: Resources = context.resources
            val buffer: StringBuilder = StringBuilder()
            // The buffer is filled by these two TimingLogger calls in this order and then passed
            // to formatResourceString.
            TimingLogger.appendResourceEntry(resources, 2131623946, buffer, '/', 2131623946)
            TimingLogger.appendResourceSuffix(buffer, ':', resources, 2131166385, '#')
            return TimingLogger.formatResourceString(context, R.string.xg30ll, buffer)
        }

        @JvmStatic
        fun createRequest(i: Int, i1: Int): Int {
            var super_encrypt: Int = i.toInt()
            // Runs i1 rounds, or none when i1 <= 0. The low two bits choose each step: 0 shifts
            // left and XORs 0xF2, 1 shifts right unsigned and adds the round index, 2 rotates left
            // by 3, and 3 XORs with index*242. For i=4 and i1=1, the result is 8 xor 0xF2 = 0xFA.
            for (i_1 in 0 until maxOf(0, i1)) {
                val super_decrypt: Int = super_encrypt and 3
                super_encrypt =
                    if (super_decrypt !in 0..2) super_encrypt xor (i_1 * 242) else if (super_decrypt == 0) super_encrypt shl 1 xor 0xF2 else if (super_decrypt == 1) (super_encrypt ushr 1) + i_1 else super_encrypt.rotateLeft(3)
            }
            return super_encrypt.toInt()
        }

        /**
         * Hash seeded with 0x19 that multiplies by 31 for each character, so "a" gives 25*31+97 =
         * 872. A null string gives 0.
         */
        @JvmStatic
        fun inspectImage(s: String?): Int = s?.fold(0x19) { acc, c -> acc * 31 + c.code } ?: 0
    }
}
