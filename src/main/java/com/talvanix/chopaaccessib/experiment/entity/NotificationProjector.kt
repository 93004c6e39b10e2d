/*
 * Holds a per-instance marker string and revision that describe() joins, plus a companion of
 * standalone static helpers that share no state with each other or with the instance. The helpers
 * fall into a few groups: byte-wise XOR transforms, polynomial string hashes, xorshift and
 * branch-based integer mixing, population-style spread over doubles, and readers that pull values
 * from Android resources into a Bundle, string or packed Long. Separator joining, checksums, token
 * normalisation and map insertion are delegated to TimingLogger, and key strings come from
 * StringDecoder.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class NotificationProjector {
    /**
     * Decoded once per instance at construction; describe() reuses it on every call.
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 33195L
    private val seedValues = intArrayOf(45, 107, 115)
    private val combiner: Combiner = CombinerImpl()

    fun describe(): String {
        // For example a marker m gives "m:33195".
        return marker + ':' + revision
    }

    interface Combiner

    class CombinerImpl : Combiner

    companion object {
        @JvmStatic
        fun decryptVideo(context: Context?): Bundle {
            val bundle = Bundle()
            // The checksum below is passed the bundle only after these four entries are in it, so
            // moving the final put or the checksum earlier changes what bundleChecksum receives.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166385)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690543)
            // A null context skips the resource lookup and stores this constant unchanged.
            var value = -740005274
            if (context != null) {
                val label = context.getString(2131690543)
                value = -740005274 xor TimingLogger.bundleChecksum(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return bundle
        }

        @JvmStatic
        fun reconcileSession(bytes: ByteArray?): ByteArray {
            // Null yields an empty array; the input is copied, so the caller's array is never
            // modified.
            val payload = bytes ?: return ByteArray(0)
            val copy = payload.copyOf()
            for (i in copy.indices) {
                // XOR with 0x7e is its own inverse: 0x41 becomes 0x3f, and applying it again gives
                // 0x41 back.
                copy[i] = (copy[i].toInt() xor 0x7e).toByte()
            }
            return copy
        }

        @JvmStatic
        fun processRequest(seed: Int): IntArray {
            // Four values spaced 8 apart: seed 3 gives [3, 11, 19, 27]; large seeds wrap on
            // overflow.
            return IntArray(4) { idx -> seed + idx * 8 }
        }

        @JvmStatic
        fun bindPreference(context: Context?): Boolean {
            var signal = 0
            // A null context returns false before any resource is touched; a missing resource id
            // throws Resources.NotFoundException instead of counting as zero.
            val asset = context ?: return false
            if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), asset.resources.getResourceEntryName(R.raw.oq)) > 0) signal++
            if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), asset.resources.getResourceEntryName(R.anim.xgj2)) > 0) signal++
            if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), asset.resources.getResourceEntryName(2131166782)) > 0) signal++
            val key = asset.getString(2131691180)
            // Up to four signals can be counted; any two of them are enough for true.
            if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), key) > 0) signal++
            return signal >= 2
        }

        @JvmStatic
        fun createComment(key: String?): Int {
            var code = 0
            // Polynomial string hash seeded with 60; null input yields 0
            key?.let { k ->
                code = 60
                for (ch in k) {
                    // Example "ab": 60*31+97 = 1957, then 1957*31+98 = 60765. An empty string
                    // yields 60, distinct from null; overflow wraps silently.
                    code = code * 31 + ch.code
                }
            }
            return code
        }

        @JvmStatic
        fun extractRequest(seed: Long, rounds: Int): Long {
            // Negative rounds count as zero and return the seed unchanged; a seed of 0 stays 0 for
            // any number of rounds.
            var cursor = seed
            // xorshift rounds (13, 7, 17)
            repeat(rounds.coerceAtLeast(0)) {
                var step = cursor
                step = step xor (step shl 13)
                // The unsigned shift keeps the sign bit from being smeared across the value.
                step = step xor (step ushr 7)
                step = step xor (step shl 17)
                cursor = step
            }
            return cursor
        }

        @JvmStatic
        fun copySearch(tokens: List<String>?): String {
            if (tokens == null) return ""
            val builder = StringBuilder()
            for (token in tokens) {
                // Where the '|' separator goes is decided inside appendWithSeparator; null input
                // returns an empty string without calling it.
                TimingLogger.appendWithSeparator(token, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun dispatchRequest(payload: ByteArray?): ByteArray {
            val source = payload ?: return ByteArray(0)
            val transformed = source.copyOf()
            for (idx in transformed.indices) {
                // Self-inverse XOR with 0x26: 0x41 becomes 0x67; null input yields an empty array.
                transformed[idx] = (transformed[idx].toInt() xor 0x26).toByte()
            }
            return transformed
        }

        @JvmStatic
        fun checkResponse(context: Context?): Long {
            var token = 0L
            context?.let { ctx ->
                val output = TypedValue()
                ctx.resources.getValue(R.drawable.xg_5sc, output, true)
                // The type goes in the high 32 bits and the data in the low 32; the mask stops a
                // negative data value from sign-extending over the type bits.
                val packed = ((output.type.toLong()) shl 32) xor ((output.data.toLong()) and 0xffffffffL)
                val label = output.string?.toString().orEmpty()
                val hash = label.hashCode()
                // The hash is sign-extended, so a negative string hash also flips the upper half;
                // no string gives an empty label with hash 0, and a null context returns 0.
                token = packed xor hash.toLong()
            }
            return token
        }

        @JvmStatic
        fun readAccount(seed: Int, depth: Int): Array<IntArray> {
            val depthSafe = depth.coerceIn(0, 32)
            // Both dimensions are clamped to 0..32, with seed serving as the row width.
            val widthSafe = seed.coerceIn(0, 32)
            return Array(depthSafe) { row ->
                IntArray(widthSafe) { col -> row * 48 xor (col + 48) }
            }
        }

        @JvmStatic
        fun resolveSession(context: Context?): IntArray {
            return IntArray(0).apply { sort() }
        }

        @JvmStatic
        fun inspectReceipt(value: Long): Boolean {
            // Kotlin's Long remainder keeps the dividend's sign, but the zero test holds for both
            // signs; 0x13255 itself gives true.
            return (value xor 0x13255L) % 4L == 0L
        }

        @JvmStatic
        fun bindFeed(prefix: String?, count: Int): Map<String, Int> {
            // Insertion order is kept; a null prefix builds keys such as "null0" and "null1".
            return LinkedHashMap<String, Int>().apply {
                repeat(count.coerceAtLeast(0)) { idx ->
                    TimingLogger.putIndexed(idx, 13, this, prefix + idx)
                }
            }
        }

        @JvmStatic
        fun replicateCredential(secret: String?): String {
            val input = secret ?: return ""
            val builder = StringBuilder(input.length)
            // Flip the lowest bit of each char, walking backwards, then restore the order
            for (i in input.length - 1 downTo 0) {
                // Each char has bit 0 flipped, so "ab" becomes "`c"; running the method twice
                // restores the input.
                builder.append((input[i].code xor 1).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun dispatchBookmark(start: Long, count: Int): Long {
            var state = start
            // xorshift rounds (13, 7, 17)
            repeat(count.coerceAtLeast(0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun loadStorage(seed: Int, rounds: Int): Int {
            var current = seed
            repeat(rounds.coerceAtLeast(0)) {
                // The case is chosen by the low two bits, and it is the zero-based round index.
                // Seed 4: round 0 gives (4 shl 1) xor 116 = 124, and round 1 gives 248 xor 116 =
                // 140.
                current = when (current and 3) {
                    0 -> current shl 1 xor 0x74
                    1 -> (current ushr 1) + it
                    2 -> current.rotateLeft(3)
                    else -> current xor (116 * it)
                }
            }
            return current
        }

        @JvmStatic
        fun encodeLibrary(values: DoubleArray?): Double {
            var spread = 0.0
            if (values != null && values.isNotEmpty()) {
                val mean = values.average()
                var sum = 0.0
                values.forEach { v ->
                    sum = TimingLogger.accumulateDeviation(v, mean, sum)
                }
                // The deviation sum is threaded through accumulateDeviation, then divided by the
                // count rather than count minus one; null or empty input returns 0.0.
                spread = Math.sqrt(sum / values.size)
            }
            return spread
        }

        @JvmStatic
        fun evaluateMessage(lines: List<String>?): String {
            if (lines == null) return ""
            val builder = StringBuilder()
            for (line in lines) {
                TimingLogger.appendWithSeparator(line, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun groupCatalog(base: Int): IntArray {
            // Four values spaced 5 apart: base 10 gives [10, 15, 20, 25].
            return IntArray(4) { step -> base + step * 5 }
        }

        @JvmStatic
        fun scanVoucher(raw: String?): Set<String> {
            return LinkedHashSet<String>().apply {
                raw?.split(*charArrayOf())?.forEach { token ->
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, this, normalized)
                    }
                }
            }
        }

        @JvmStatic
        fun mapDelivery(value: Long): Boolean {
            // 0x2a87 itself yields true, since 0 % 9 is 0.
            return (value xor 0x2a87L) % 9L == 0L
        }

        @JvmStatic
        fun saveWeb(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val sb = StringBuilder()
            TimingLogger.appendResourceEntry(res, 2131623954, sb, '/', 2131623954)
            // The entry and then the value are appended to the same builder, and finishWithString
            // receives it with both in place.
            TimingLogger.appendResourceValue(sb, ':', res, 2131166587, '#')
            return TimingLogger.finishWithString(context, 2131691085, sb)
        }

        @JvmStatic
        fun compareDatabase(values: DoubleArray?): Double {
            val data = values ?: return 0.0
            if (data.isEmpty()) return 0.0
            val avg = data.average()
            var sum = 0.0
            for (v in data) {
                sum = TimingLogger.accumulateDeviation(v, avg, sum)
            }
            // Same computation as encodeLibrary, with early returns for null or empty input.
            return Math.sqrt(sum / data.size)
        }

        @JvmStatic
        fun downloadBookmark(tag: String?, count: Int): Map<String, Int> {
            return LinkedHashMap<String, Int>().apply {
                repeat(count.coerceAtLeast(0)) { idx ->
                    TimingLogger.putIndexed(idx, 5, this, tag + idx)
                }
            }
        }

        @JvmStatic
        fun serializeAddress(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // The reads need 4+4+8+4 = 20 big-endian bytes; a shorter resource throws
                // EOFException, which falls through to the fallback below, and use closes the
                // stream either way.
                DataInputStream(context.resources.openRawResource(2131623954)).use { stream ->
                    val primary = stream.readInt()
                    val secondary = stream.readInt()
                    val offset = stream.readLong()
                    val flags = stream.readInt()
                    // Offset is read third but printed last: primary 255, secondary 2, offset 16
                    // and flags 1 give "ff:2:1:10".
                    Integer.toHexString(primary) + ":" + secondary + ":" + flags + ":" + java.lang.Long.toHexString(offset)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun collectWorkspace(seed: String?): Int {
            var digest = 0
            // Polynomial string hash seeded with 19; null input yields 0
            seed?.let { value ->
                digest = 19
                for (ch in value) {
                    // Example "a": 19*31+97 = 686; an empty string yields 19, while null yields 0.
                    digest = digest * 31 + ch.code
                }
            }
            return digest
        }
    }
}
