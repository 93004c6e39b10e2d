/*
 * Holds a marker, a revision and a private Cursor, and describe() reports the marker and revision.
 * Its companion object holds stateless helpers: a resource-id Bundle with a derived hash, a
 * standard deviation, a joiner, a string hash, a round-based mixer, a character XOR, small integer
 * tables and a resource-based string builder.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class LocationEngine {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 89178L
    private val stateTable = intArrayOf(56, 20, 242)
    private val cursor = Cursor(4571L)
    fun describe(): String = marker + ":" + revision

    private class Cursor(private val position: Long)

    companion object {

        @JvmStatic
        fun aggregateComment(context: Context?): Bundle {
            // Stores four resource ids under decoded keys. A fifth int comes last because it is
            // computed over the bundle those ids fill.
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166347)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690421)
            // Fallback value used when there is no context to read the string resource from.
            var i = -737202044
            if (context != null) {
                // Reads the string whose id is also stored in the bundle, then combines it with
                // the bundle in the hash.
                val string: String = context.getString(2131690421)
                i = 0xD40F3084.toInt() xor TimingLogger.computeBundleHash(byteArrayOf(), byteArrayOf(), bundle, string)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), i)
            return bundle
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun writeHistory(ds: DoubleArray?): Double = ds?.takeIf { it.isNotEmpty() }?.let { s ->
            val m = s.average()
            // Same computation as registerSecurity in InboxReader. For {2,4,4,4,5,5,7,9} the mean
            // is 5, the variance is 32/8, and the result is 2.
            sqrt(s.fold(0.0) { a, x -> a + (x - m) * (x - m) } / s.size)
        } ?: 0.0

        /**
         * Folds each string into one builder through appendWithSeparator with '|'. A null list
         * gives an empty string.
         */
        @JvmStatic
        fun serializeDashboard(list: List<String>?): String = list?.fold(StringBuilder()) { acc, s -> TimingLogger.appendWithSeparator(s, acc, '|'); acc }?.toString()
            ?: ""

        /**
         * Same hash as inspectImage but seeded with 0x13, so "a" gives 19*31+97 = 686.
         */
        @JvmStatic
        fun uploadCertificate(s: String?): Int = s?.fold(0x13) { acc, c -> acc * 31 + c.code } ?: 0

        @JvmStatic
        fun decodeHistory(i: Int, i1: Int): Int {
            var super_encrypt: Int = i.toInt()
            // Same rounds as createRequest, with 0xD7 and index*215 in place of 0xF2 and 242. For
            // i=4 and i1=1, the result is 8 xor 0xD7 = 0xDF.
            for (i_1 in 0 until maxOf(0, i1)) {
                val super_decrypt: Int = super_encrypt and 3
                super_encrypt =
                    if (super_decrypt !in 0..2) super_encrypt xor (i_1 * 215) else if (super_decrypt == 0) super_encrypt shl 1 xor 0xD7 else if (super_decrypt == 1) (super_encrypt ushr 1) + i_1 else super_encrypt.rotateLeft(3)
            }
            return super_encrypt.toInt()
        }

        // XORs every character with 5, keeping the original order.
        @JvmStatic
        fun allocateStatus(s: String?): String = s?.let { it.indices.reversed().map { i -> (it[i].code xor 5).toChar() }.joinToString("").reversed() }
            ?: ""

        /**
         * Returns four values starting at i and stepping by 3, so i=1 gives [1,4,7,10].
         */
        @JvmStatic
        fun partitionCheckout(i: Int): IntArray = IntArray(4) { it * 3 + i }

        /**
         * Row count follows i1 and column count follows i, each clamped to 0..32. Each cell is
         * row*46 XOR (column+46), so row 1, column 0 gives 46 xor 46 = 0.
         */
        @JvmStatic
        fun partitionOrder(i: Int, i1: Int): Array<IntArray> = Array(maxOf(0, minOf(32, i1))) { row -> IntArray(maxOf(0, minOf(32, i))) { (row * 46) xor (it + 46) } }

        /**
         * Returns an empty array for any context, including null.
         */
        @JvmStatic
        fun resolveUser(context: Context?): IntArray = intArrayOf().also { it.sort() }

        @JvmStatic
        fun updateBackup(context: Context?): String {
            // A null context returns an empty string.
            if (context == null) return ""

            val resources: Resources = context.resources
            val buffer: StringBuilder = StringBuilder()
            // Follows the same steps as calculateRequest in InboxReader, but with different
            // resource ids and the generated R.drawable id for the suffix.
            TimingLogger.appendResourceEntry(resources, 2131623952, buffer, '/', 2131623952)
            TimingLogger.appendResourceSuffix(buffer, ':', resources, R.drawable.xgwwtu, '#')
            return TimingLogger.formatResourceString(context, 2131690861, buffer)
        }
    }
}
