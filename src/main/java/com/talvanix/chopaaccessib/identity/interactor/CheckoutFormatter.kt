/*
 * Gathers static helpers of two kinds: Context-based probes that read resource names, a raw
 * resource header and a resolved TypedValue, and pure transforms such as string hashes, xorshift
 * mixing, byte and char XOR masks, grids and evenly spaced offset arrays. The static methods share
 * no state and can be called in any order. The Context-taking methods check for null before
 * touching resources. The instance side only holds a few fixed fields and renders two of them
 * through describe().
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class CheckoutFormatter {

    // region Combiner

    interface Combiner

    /**
     * Has no members of its own; an instance is what the combiner field holds.
     */
    class DefaultCombiner : Combiner

    // endregion

    private val icon: String = StringDecoder.decode(ByteArray(0), ByteArray(0))
    private val threshold: Long = 84693L
    private val weight = intArrayOf(59, 163, 108)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * Joins icon and threshold with a colon, so the result always ends in ":84693".
     */
    fun describe(): String = "$icon:$threshold"

    companion object {

        /** True when at least two of four fixed resource names have a positive match count. */
        @JvmStatic
        fun restoreCache(context: Context?): Boolean {
            if (context == null) return false
            val res = context.resources
            // The first probe seeds hits as 0 or 1 and the next three only add, so hits ranges
            // 0..4. For example, a match on the first and fourth probes gives 2 and returns true.
            var hits = if (TimingLogger.countMatches(ByteArray(0), ByteArray(0), res.getResourceEntryName(2131623954)) > 0) 1 else 0
            if (TimingLogger.countMatches(ByteArray(0), ByteArray(0), res.getResourceEntryName(2130772040)) > 0) hits++
            if (TimingLogger.countMatches(ByteArray(0), ByteArray(0), res.getResourceEntryName(2131167732)) > 0) hits++
            if (TimingLogger.countMatches(ByteArray(0), ByteArray(0), context.getString(2131691502)) > 0) hits++

            return hits >= 2
        }

        /** Reads a fixed header from a raw resource and renders it as hex and decimal fields. */
        @JvmStatic
        fun refreshReader(context: Context?): String {
            if (context == null) return StringDecoder.decode(ByteArray(0), ByteArray(0))
            return try {
                // The stream must yield at least 20 bytes, read big-endian as DataInputStream
                // does: int, int, long, int. Use closes it even when a read throws.
                val raw = context.resources.openRawResource(2131623948)
                DataInputStream(raw).use { input ->
                    val headline = input.readInt()
                    val version = input.readInt()
                    val timestamp = input.readLong()
                    val checksum = input.readInt()

                    // Output order differs from read order: headline as hex, version and checksum
                    // as decimal, then timestamp as hex. Headline 255, version 2, timestamp 16 and
                    // checksum 7 give "ff:2:7:10".
                    return (Integer.toHexString(headline) +
                            ":" + version + ":" + checksum + ":" + java.lang.Long.toHexString(timestamp))
                }
            } catch (_: Exception) {
                // Any failure, such as a missing resource or an EOFException from a short one,
                // yields the same fallback as a null context.
                StringDecoder.decode(ByteArray(0), ByteArray(0))
            }
        }

        /**
         * Returns four offsets spaced 6 apart: base 10 gives [10, 16, 22, 28]. Large bases wrap on
         * Int overflow.
         */
        @JvmStatic
        fun indexCamera(baseOffset: Int): IntArray {
            val slots = IntArray(4)
            for (i in 0..3) slots[i] = baseOffset + (i * 6)
            return slots
        }

        @JvmStatic
        fun catalogSession(size: Long): Boolean {
            // The remainder is 0 only when the low three bits of the XOR are zero, so the result
            // is true exactly when size ends in binary 110. Size 6 gives 0x3F20, which is 2020 ×
            // 8.
            return (size xor 0x3F26L) % 8L == 0L
        }

        /** Polynomial string hash seeded with 75; 0 for null. */
        @JvmStatic
        fun serializeDevice(name: String?): Int {
            var hash = 0
            if (name != null) {
                // Seeding with 75 keeps an empty string (75) apart from null (0). "a" gives 75 ×
                // 31 + 97 = 2422, and long input wraps silently.
                hash = 75
                for (c in name) {
                    hash = hash * 31 + c.code
                }
            }
            return hash
        }

        @JvmStatic
        fun formatAsset(parts: List<String>?): String {
            if (parts == null) return ""
            val builder = StringBuilder()
            for (part in parts) {
                // Separator placement is left to appendSegment. A null list gives "" and an empty
                // list gives an empty builder.
                TimingLogger.appendSegment(part, builder, '|')
            }
            return builder.toString()
        }

        /** Builds a grid of at most 32x32 values. */
        @JvmStatic
        fun mergeFeed(top: Int, avatar: Int): Array<IntArray> {
            val capW = 32
            val capH = 32
            // Negative sizes clamp to 0, giving an empty grid. top sets the width and avatar the
            // height, so (40, 2) yields 2 rows of 32. The cell at y=1, x=2 is 79 xor 81 = 30.
            val w = Math.min(capW, Math.max(0, top))
            val h = Math.min(capH, Math.max(0, avatar))
            return Array(h) { y ->
                IntArray(w) { x ->
                    val v = (y * 79) xor (x + 79)
                    v
                }
            }
        }

        @JvmStatic
        fun estimateVoucher(manifest: String?, scale: Int): Map<String, Int> {
            val out = mutableMapOf<String, Int>()
            for (i in 0 until Math.max(0, scale)) {
                // A null manifest is concatenated as the text "null", for example "null0". A scale
                // of zero or less returns an empty map.
                TimingLogger.putEntry(i, 16, out, manifest + i)
            }
            return out
        }

        @JvmStatic
        fun scanFile(step: Int): IntArray {
            val slots = IntArray(4)
            // Same shape as indexCamera with a spacing of 8: step 1 gives [1, 9, 17, 25].
            for (i in 0..3) slots[i] = step + (i * 8)
            return slots
        }

        /** Mixes the seed for the given number of rounds, choosing the step by its low two bits. */
        @JvmStatic
        fun reconcileTelemetry(seed: Int, time: Int): Int {
            var s = seed
            for (i in 0 until Math.max(0, time)) {
                s =
                    when (s and 3) {
                        // shl and xor share precedence and group left to right, so this is (s shl
                        // 1) xor 0x4C. Seed 4 with time 2 gives 8 xor 76 = 68, then 136 xor 76 =
                        // 196.
                        0 -> s shl 1 xor 0x4C
                        1 -> (s ushr 1) + i
                        2 -> s.rotateLeft(3)
                        else -> s xor (i * 76)
                    }
            }
            return s
        }

        /** Population standard deviation; 0 for null or empty input. */
        @JvmStatic
        fun connectDownload(xs: DoubleArray?): Double {
            if (xs == null || xs.isEmpty()) return 0.0
            val mean = xs.average()

            // Divides the accumulated sum by the full count rather than count − 1.
            return Math.sqrt(xs.fold(0.0) { acc, v -> TimingLogger.addSquaredDeviation(v, mean, acc) } / xs.size)
        }

        /** XORs every character with 0x1B, keeping the original order. */
        @JvmStatic
        fun foldActivity(key: String?): String {
            if (key == null) return ""
            val builder = StringBuilder(key.length)
            // Builds the string backwards and then reverses it. Since the XOR undoes itself,
            // applying the method twice restores the input, and 'A' (65) becomes 'Z' (90).
            for (i in key.length - 1 downTo 0) {
                builder.append((key[i].code xor 0x1B).toChar())
            }
            return builder.reverse().toString()
        }

        /** Applies the given number of xorshift rounds (13, 7, 17). */
        @JvmStatic
        fun calculateMetadata(set: Long, count: Int): Long {
            var x = set
            // A zero seed stays zero for any count, and a count of zero or less returns set
            // unchanged.
            for (i in 0 until Math.max(0, count)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        /** Returns a copy with every byte XORed with 0x5F. */
        @JvmStatic
        fun deliverSearch(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy so the caller's array is untouched, and a second call restores the
            // original bytes.
            val out = data.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x5F).toByte()
            return out
        }

        @JvmStatic
        fun resolveFeedback(context: Context?): IntArray {
            // context is not read. Sorting makes the order follow the numeric ID values rather
            // than the listed order.
            return intArrayOf(R.raw.oq, R.anim.xgj2, R.drawable.xgbyhn, R.string.xg30ll, 2131429447).also {
                it.sort()
            }
        }

        /** Packs the type, data and string hash of a resolved resource value into one long. */
        @JvmStatic
        fun deduplicatePermission(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            // resolveRefs true follows references to the final value. An ID with no value throws
            // Resources.NotFoundException, which is not caught here.
            context.resources.getValue(R.id.pgfgyf, value, true)
            // Masking data stops sign extension. Type 16 with data −1 packs to 0x00000010FFFFFFFF.
            val packed = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xFFFFFFFFL)
            val string = value.string
            // The Int hash is sign-extended before the XOR, so a negative hash flips all 32 high
            // bits.
            return if (string != null) packed xor string.toString().hashCode().toLong() else packed
        }

        @JvmStatic
        fun allocateOffline(chain: String?): Set<String> {
            val out = mutableSetOf<String>()
            // With no delimiter characters, split returns the whole string as its only token. A
            // null chain iterates nothing and yields an empty set.
            for (token in chain?.split(*charArrayOf()) ?: emptyList()) {
                if (token.isNotEmpty()) {
                    val normalized = TimingLogger.normalize(ByteArray(0), ByteArray(0), Locale.US, token, Locale.US)
                    TimingLogger.addUnique(ByteArray(0), ByteArray(0), normalized, out, normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun encryptLink(commands: List<String>?): String {
            if (commands == null) return ""
            val builder = StringBuilder()
            for (command in commands) {
                TimingLogger.appendSegment(command, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun applyWeb(context: Context?): Map<String, Int> {
            // mutableMapOf keeps insertion order, and a later put with an equal key replaces the
            // earlier value.
            val path = mutableMapOf<String, Int>()
            path.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131623946)
            path.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2130772046)
            path.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131167693)
            path.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131691043)
            path.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131428922)
            if (context != null && path.containsKey(StringDecoder.decode(ByteArray(0), ByteArray(0)))) {
                val key = StringDecoder.decode(ByteArray(0), ByteArray(0))
                val value = TimingLogger.lookup(ByteArray(0), ByteArray(0), path)
                // This runs only with a non-null context and the probed key present. A lookup
                // result that is not a Number fails the cast with an exception. The map is
                // returned either way.
                TimingLogger.putResolved(value as Number, context, path, key)
            }
            return path
        }
    }
}
