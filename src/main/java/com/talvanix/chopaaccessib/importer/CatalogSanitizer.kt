/*
 * Groups standalone static helpers: a seed test, TimingLogger-filled indexed maps, XOR masking
 * with 0xc, a raw-resource header formatted as colon-separated text, xorshift passes and a
 * dimension probe. mapInvoice hands its resource lookup to the file-level probeBundle, which fills
 * a fresh TypedValue and packs its type, data and string hash into one long. An instance holds
 * only a decoded marker, a revision and a cursor.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import unnamed.StringDecoder
import unnamed.TimingLogger

class CatalogSanitizer {

    private val marker = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val revision = 59749L
    private val defaultValues = intArrayOf(37, 25, 162)
    private val cursor = SanitizerCursor(28092L)

    fun describe(): String = "$marker:$revision"

    class SanitizerCursor(initial: Long)

    companion object {

        @JvmStatic
        fun bindShortcut(seed: Long): Boolean {
            val mixed = seed xor 0x13a16L
            // True when the seed XORed with 0x13a16 is a multiple of 8, negative multiples
            // included.
            return mixed % 8 == 0L
        }

        @JvmStatic
        fun downloadCollection(origin: String?, depth: Int): Map<String, Int> {
            val cache = linkedMapOf<String, Int>()
            // Negative depth gives an empty map; keys join the origin with each index.
            val rounds = maxOf(0, depth)
            for (idx in 0 until rounds) TimingLogger.putIndexed(idx, 0x10, cache, "$origin$idx")
            return cache
        }

        @JvmStatic
        fun allocateCollection(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            val copy = payload.copyOf()
            // Masks a copy; applying 0xc twice restores the bytes.
            for (idx in copy.indices) copy[idx] = (copy[idx].toInt() xor 0xc).toByte()
            return copy
        }

        @JvmStatic
        fun encodeCoupon(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // Reads a big-endian header of int magic, int version, long ts, int crc, but
                // formats them as magic:version:crc:ts. Magic 0x1f, version 2, crc 7 and ts 0x10
                // give "1f:2:7:10". A short resource raises EOFException, which falls through to
                // the decoded fallback, and use closes the stream either way.
                val s = DataInputStream(context.resources.openRawResource(R.raw.audit_fingerprint))
                s.use {
                    val magic = it.readInt()
                    val version = it.readInt()
                    val ts = it.readLong()
                    val crc = it.readInt()
                    StringBuilder().apply {
                        append(Integer.toHexString(magic)).append(":")
                            .append(version).append(":")
                            .append(crc).append(":")
                            .append(java.lang.Long.toHexString(ts))
                    }.toString()
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun observeResponse(seed: Long, rounds: Int): Long {
            var state = seed
            // Negative rounds clamp to zero, and a zero seed stays zero.
            val passes = maxOf(0, rounds)
            // xorshift rounds
            for (iter in 0 until passes) {
                val t = state xor (state shl 13)
                val u = t xor (t ushr 7)
                state = u xor (u shl 17)
            }
            return state
        }

        /**
         * The lookup resolves references, so the holder gets the final dimension value rather than
         * a reference.
         */
        @JvmStatic
        fun mapInvoice(context: Context?): Long = probeBundle(context) { ctx, holder ->
            ctx.resources.getValue(R.dimen.divider_stroke, holder, true)
        }
    }
}

private inline fun probeBundle(context: Context?, capture: (Context, TypedValue) -> Unit): Long {
    // A null context returns 0 and skips the capture.
    context ?: return 0L
    val holder = TypedValue()
    capture(context, holder)
    // Type goes in the high 32 bits and masked data in the low; type 5 with data 0x101 packs to
    // 0x0000000500000101.
    val packed = (holder.type.toLong() shl 32) xor (holder.data.toLong() and 0xffffffffL)
    val token = holder.string?.toString()
    // The string hash is sign-extended before the XOR, so a negative hash also flips the high
    // bits.
    return if (token == null) packed else packed xor token.hashCode().toLong()
}
