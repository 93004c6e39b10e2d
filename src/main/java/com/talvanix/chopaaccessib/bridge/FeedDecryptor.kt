/*
 * Derives values from numbers, strings, byte arrays and app resources through independent static
 * helpers on the companion object, none of which share state or need a call order. Helpers that
 * take a Context read resources by fixed id and fall back to a constant, zero or empty result when
 * the Context is null or a read fails. The instance side only joins its marker and revision for
 * describe.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class FeedDecryptor {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 72403L
    private val weights = intArrayOf(92, 19, 28)

    /**
     * Joins the two fields with a colon, so the text always ends in ":72403".
     */
    fun describe(): String = marker + ":" + revision

    companion object {
        /**
         * True when l xor 0xAAD0 divides by 3; for example l = 0xAAD0 gives 0, which is true.
         */
        @JvmStatic fun serializeTimeline(l: Long): Boolean = (l xor 0xAAD0L) % 3L == 0L
        /**
         * Same test with 0xED33 and divisor 7.
         */
        @JvmStatic fun registerCheckout(l: Long): Boolean = (l xor 0xED33L) % 7L == 0L
        /**
         * Fills a new Bundle with five int entries whose keys come from StringDecoder.
         */
        @JvmStatic fun resolveInventory(context: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166234)
            putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2131691366
            )
            // hashBundle receives the Bundle under construction, so only the four entries put
            // above are present when it runs; a null Context skips the call and stores the
            // constant alone.
            putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (context == null) 0xD4058D27.toInt() else (0xD4058D27.toInt() xor TimingLogger.hashBundle(
                    byteArrayOf(),
                    byteArrayOf(),
                    this,
                    context.getString(2131691366)
                ))
            )
        }

        // Reads a fixed header (int, int, long, int) from the raw resource.
        @JvmStatic fun serializeShortcut(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian, so the resource needs at least 20 bytes; a
                // shorter one throws EOFException, which lands in the catch, and use closes the
                // stream either way.
                DataInputStream(context.resources.openRawResource(2131623945)).use { stream ->
                    val firstInt = stream.readInt()
                    val secondInt = stream.readInt()
                    val longValue = stream.readLong()
                    val thirdInt = stream.readInt()
                    // Output order differs from read order: first int in hex, second and third in
                    // decimal, the long last in hex, so 255 shows as "ff".
                    Integer.toHexString(firstInt) + ":" + secondInt + ":" + thirdInt + ":" + java.lang.Long.toHexString(longValue)
                }
            } catch (_: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic fun translatePermission(list: List<String>?): String {
            // A null list gives an empty string, and so does an empty list, since nothing is
            // appended.
            if (list == null) return ""
            val buf = StringBuilder()
            list.forEach { p -> TimingLogger.appendJoined(p, buf, '|') }
            return buf.toString()
        }

        @JvmStatic fun translateDatabase(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val buf = StringBuilder()
            // The same resource id is passed in both id positions.
            TimingLogger.appendResources(res, 2131623951, buf, '/', 2131623951)
            TimingLogger.appendDrawable(buf, ':', res, R.drawable.xgscp7, '#')
            // Returns what appendString gives back rather than buf.toString().
            return TimingLogger.appendString(context, R.string.xg30ll, buf)
        }

        @JvmStatic fun processMigration(s: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops repeated tokens.
            val tokens = LinkedHashSet<String>()
            if (s == null) return tokens
            // With no delimiter chars, split yields the whole string as one part, and an empty
            // input gives one empty part that the next check skips.
            for (part in s.split(*charArrayOf())) {
                if (part.isEmpty()) continue
                val locale = Locale.US
                val normalized = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), locale, part, locale)
                TimingLogger.accumulate(
                    byteArrayOf(),
                    byteArrayOf(),
                    normalized,
                    tokens,
                    normalized
                )
            }
            return tokens
        }

        /**
         * Starts at 27 and applies acc * 31 + code with wrapping Int overflow; "A" gives 27 * 31 +
         * 65 = 902, empty gives 27 and null gives 0.
         */
        @JvmStatic fun balanceCredential(s: String?): Int = s?.fold(27) { acc, ch -> (acc * 31 + ch.code).toInt() } ?: 0
        // Standard deviation of the values.
        @JvmStatic fun prepareTask(ds: DoubleArray?): Double {
            // Returning early avoids dividing by a zero size below.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            // Divides by the count itself, not count minus one.
            val variance = ds.fold(0.0) { acc, value -> TimingLogger.squaredDeviation(value, mean, acc) } / ds.size
            return kotlin.math.sqrt(variance)
        }

        @JvmStatic fun reconcileQueue(s: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // A negative count adds nothing; keys are s plus the index, so a null s gives keys
            // such as "null0".
            repeat(count.coerceAtLeast(0)) { i ->
                TimingLogger.record(i, 10, out, s + i)
            }
            return out
        }

        @JvmStatic fun decryptVoucher(s: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            repeat(count.coerceAtLeast(0)) { i ->
                TimingLogger.record(i, 6, out, s + i)
            }
            return out
        }

        /**
         * XOR with 0x6B is its own inverse, so applying this twice restores the input; null
         * becomes an empty array.
         */
        @JvmStatic fun foldContent(bs: ByteArray?): ByteArray = (bs ?: byteArrayOf()).map { (it.toInt() xor 0x6B).toByte() }.toByteArray()
        @JvmStatic fun mergeMetadata(context: Context?): Long = if (context == null) 0L else {
            val value = TypedValue()
            // Passing true resolves resource references down to the final value.
            context.resources.getValue(2131166504, value, true)
            // Type goes in the high 32 bits; masking the data keeps a negative int such as -1 from
            // sign-extending over them.
            val base = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL)
            value.string?.toString()?.hashCode()?.let { base xor it.toLong() } ?: base
        }
        /**
         * Sorts an empty array, so the result is always empty whatever the Context.
         */
        @JvmStatic fun mapCheckout(context: Context?): IntArray = intArrayOf().sorted().toIntArray()
        @JvmStatic fun indexBackup(s: String?): Set<String> {
            val tokens = LinkedHashSet<String>()
            if (s == null) return tokens
            for (part in s.split(*charArrayOf())) {
                if (part.isEmpty()) continue
                val locale = Locale.US
                val normalized = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), locale, part, locale)
                TimingLogger.accumulate(
                    byteArrayOf(),
                    byteArrayOf(),
                    normalized,
                    tokens,
                    normalized
                )
            }
            return tokens
        }

        // Xorshift rounds.
        @JvmStatic fun downloadUser(seed: Long, steps: Int): Long {
            // Zero or negative steps return the seed unchanged, and a seed of 0 stays 0; seed 1
            // after one round gives 0x40822041.
            var x = seed
            repeat(steps.coerceAtLeast(0)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic fun filterVoucher(seed: Long, steps: Int): Long {
            var x = seed
            repeat(steps.coerceAtLeast(0)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        /**
         * XOR with 0x42 on each byte, reversible by a second call.
         */
        @JvmStatic fun catalogDownload(bs: ByteArray?): ByteArray = (bs ?: byteArrayOf()).map { (it.toInt() xor 0x42).toByte() }.toByteArray()
        /**
         * Yields i, i+10, i+20, i+30, wrapping on Int overflow.
         */
        @JvmStatic fun storeRequest(i: Int): IntArray = IntArray(4) { index -> i + ((index * 10)) }
        /**
         * XOR of each char code with 0x05, so a second call restores the text.
         */
        @JvmStatic fun filterInbox(s: String?): String = (s ?: "").map { ch ->
            ch.code xor 0x05
        }.map { it.toChar() }.joinToString("")
        @JvmStatic fun combineInventory(value: Int, rounds: Int): Int {
            var mix = value
            repeat(rounds.coerceAtLeast(0)) { round ->
                mix = when (mix and 0x03) {
                    0 -> (mix shl 1) xor 0x7F
                    1 -> (mix ushr 1) + round
                    2 -> mix.rotateLeft(3)
                    else -> mix xor (round * 127)
                }
            }
            return mix
        }

        /**
         * Yields i, i+5, i+10, i+15.
         */
        @JvmStatic fun filterContent(i: Int): IntArray = IntArray(4) { index -> i + (index * 5) }
        // Hashes the raw resource bytes and scrambles the result.
        @JvmStatic fun storeIdentity(context: Context?): Int {
            // A null Context returns 417 without the final scrambling that every other path gets.
            if (context == null) return 417
            val resources = context.resources
            var hash = 417
            try {
                resources.openRawResource(2131623951).use { stream ->
                    val buffer = ByteArray(256)
                    var read: Int
                    // read returns -1 only at end of stream, so a zero-byte read just loops again.
                    while (stream.read(buffer).also { read = it } >= 0) {
                        for (index in 0 until read) {
                            // Masking with 0xFF treats each byte as unsigned; hash * 33 wraps on
                            // overflow.
                            hash = (hash * 33) xor (buffer[index].toInt() and 0xFF)
                        }
                    }
                }
            } catch (_: Exception) {
                // A failure keeps the bytes hashed so far and folds in this constant.
                hash = hash xor 0x7F0E000F
            }
            return 0x7F0F076D xor ((hash.rotateLeft(3) xor 0x7F01004E).rotateLeft(5) xor 0x7F070A6C).rotateLeft(7)
        }

        /**
         * Rows and columns are each clamped to 0..32; cell (1, 0) is 98 xor 98 = 0.
         */
        @JvmStatic fun archiveAccount(cols: Int, rows: Int): Array<IntArray> = Array(rows.coerceIn(0, 32)) {
            IntArray(cols.coerceIn(0, 32)) { index -> (it * 98) xor (index + 98) }
        }
    }
}
