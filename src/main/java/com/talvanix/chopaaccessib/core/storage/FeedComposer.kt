/*
 * Static helpers build prefixed key maps, test a divisibility condition, XOR-mask bytes, produce
 * evenly spaced arrays and assemble a string from resources through TimingLogger. Instances carry
 * a marker, a revision and a FeedSeed value whose equality covers both its fields.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger

class FeedComposer {

    companion object {

        @JvmStatic
        fun encodeExport(prefix: String?, count: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            repeat(maxOf(0, count)) { index ->
                val key = "$prefix$index"
                TimingLogger.putScaledEntry(index, 13, out, key)
            }
            return out
        }

        @JvmStatic
        fun enqueueResponse(value: Long): Boolean {
            // True when value xor 46226 is a multiple of 9, e.g. 46226 itself; a negative
            // remainder is nonzero, so only exact multiples pass.
            return (value xor 46226L) % 9L == 0L
        }

        @JvmStatic
        fun evaluateLocation(ctx: Context?): IntArray {
            // Returns an empty array whatever the context.
            return intArrayOf().sortedArray()
        }

        @JvmStatic
        fun filterReceipt(bytes: ByteArray?): ByteArray {
            // XOR with 0x34 undoes itself; 0x41 maps to 0x75.
            return bytes?.map { b ->
                b.toInt().xor(0x34).toByte()
            }?.toByteArray() ?: ByteArray(0)
        }

        @JvmStatic
        fun storeCart(limit: Int): IntArray {
            return IntArray(4) { idx -> limit + idx * 12 }
        }

        @JvmStatic
        fun uploadInbox(ctx: Context?): String {
            if (ctx == null) return ""
            val r = ctx.resources
            val builder = StringBuilder()
            TimingLogger.appendResourcePair(r, 2131623954, builder, '/', 2131623954)
            TimingLogger.appendResourceSegment(builder, ':', r, R.drawable.avww, '#')
            return TimingLogger.appendAndBuild(ctx, 2131690918, builder)
        }
    }

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 56986L
    private val seedValues = intArrayOf(84, 29, 181)

    private class FeedSeed(seed: Int, token: String?) {

        val seed = seed
        val token = token

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this.javaClass != other::class.java) {
                return false
            }
            val other2 = other as FeedSeed
            return this.seed == other2.seed && this.token == other2.token
        }

        override fun hashCode(): Int {
            // Consistent with equals on seed and token; seed 84 with a null token hashes to 2604.
            return seed * 31 + (token?.hashCode() ?: 0)
        }
    }

    private val seedValue = FeedSeed(84, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun describe(): String {
        return "${marker}:${revision}"
    }
}
