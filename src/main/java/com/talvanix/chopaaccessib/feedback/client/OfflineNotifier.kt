/*
 * A set of unrelated static helpers sits on a companion object, next to a small instance that
 * formats a marker and a revision. Each companion function takes its arguments, sometimes reads
 * Android resources through the given Context, and returns a computed value. None of them reads or
 * writes the instance fields or any shared state, so they can be called in any order. Several
 * steps are handed to PerfLogger and StringDecoder, and their results are passed through as they
 * come. Most functions return a fixed fallback on null input instead of throwing.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context
import android.graphics.drawable.Drawable

import com.talvanix.chopaaccessib.R

import java.io.DataInputStream
import java.util.Locale

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import unnamed.PerfLogger
import unnamed.StringDecoder

class OfflineNotifier {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 98802L
    private val defaultValues: IntArray = intArrayOf(56, 76, 140)
    private val cursor: CursorState = CursorState(64371L)


    /**
     * Joins the decoded marker and the revision with a colon, so the result always ends with
     * ":98802".
     */
    fun describe(): String {
        val prefix: String = marker
        val rev: Long = revision
        return prefix + ":" + rev
    }

    /**
     * state is a plain constructor parameter, not a val, so the value is not kept as a field.
     */
    class CursorState(state: Long)


    companion object {
        /**
         * Reads a header (int, int, long, int) from a raw resource and formats it as text.
         */
        @JvmStatic
        fun aggregateWorkspace(ctx: Context?): String {
            // A null Context returns the decoded fallback before any resource is opened.
            if (ctx == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            try {
                // use closes the stream whether the block returns or throws. DataInputStream reads
                // big-endian, so the header takes 4+4+8+4 = 20 bytes.
                DataInputStream(ctx.getResources().openRawResource(2131623951)).use { dis ->
                    val seed: Int = dis.readInt()
                    val salt: Int = dis.readInt()
                    val timeSalt: Long = dis.readLong()
                    val version: Int = dis.readInt()
                    // The output order differs from the read order. Seed is printed in hex, salt
                    // and version in decimal, and timeSalt in hex, so 255, 7, 16, 2 gives
                    // "ff:7:2:10".
                    return Integer.toHexString(seed) + ":" + salt + ":" + version + ":" + java.lang.Long.toHexString(timeSalt)
                }
            } catch (e: Exception) {
                // Any failure, including a missing resource or an EOFException when fewer than 20
                // bytes exist, yields the fallback.
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        /**
         * Population standard deviation of the values; 0.0 for null or empty input.
         */
        @JvmStatic
        fun applyReceipt(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            // The mean is computed first because every deviation in the loop needs it.
            val mean: Double = values.average()
            var variance: Double = 0.0
            for (value in values) {
                variance = PerfLogger.addSquaredDeviation(value, mean, variance)
            }
            // Dividing by n rather than n - 1 gives the population form. For {1, 3}, n is 2.
            return sqrt(variance / values.size)
        }

        /**
         * Returns a copy of the input with every byte XOR-ed with 0x1d.
         */
        @JvmStatic
        fun compareLibrary(input: ByteArray?): ByteArray {
            if (input == null) {
                return ByteArray(0)
            }
            // The copy leaves the caller's array unchanged. Applying the function twice restores
            // the input, so 0x41 becomes 0x5c and then 0x41 again.
            val buf: ByteArray = input.copyOf()
            for (i in buf.indices) {
                buf[i] = (buf[i].toInt() xor 0x1d).toByte()
            }
            return buf
        }

        /**
         * Scrambles the seed over the given number of passes, choosing a step by its low two bits.
         */
        @JvmStatic
        fun decompressShipment(seed: Int, passes: Int): Int {
            var x: Int = seed
            var i: Int = 0
            // Negative passes clamp to 0, which returns the seed unchanged.
            val total: Int = max(0, passes)
            while (i < total) {
                // The branch depends on the current x, so each step decides the next one. Seed 4
                // with 2 passes: 4&3=0 gives 8 xor 0xDE = 214, then 214&3=2 rotates to 1712.
                when (x and 0x3) {
                    0 -> x = (x shl 1) xor 0xDE
                    1 -> x = (x ushr 1) + i
                    2 -> x = Integer.rotateLeft(x, 3)
                    else -> x = x xor (0xDE * i)
                }
                i++
            }
            return x
        }

        /**
         * Returns four values stepping by 10 from the input, so 5 gives [5, 15, 25, 35]. Inputs
         * near Int.MAX_VALUE wrap around.
         */
        @JvmStatic
        fun decompressWeb(values: Int): IntArray {
            val result: IntArray = IntArray(4)
            for (i in result.indices) {
                result[i] = values + i * 10
            }
            return result
        }

        /**
         * Splits the input into tokens and collects the normalized, non-empty ones in order.
         */
        @JvmStatic
        fun deduplicateUser(input: String?): MutableSet<String> {
            // LinkedHashSet drops duplicates and keeps first-insertion order.
            val out: MutableSet<String> = LinkedHashSet<String>()
            if (input == null) return out
            val tokens: List<String> = input.split(*charArrayOf())
            for (token in tokens) {
                // Empty tokens are skipped before any normalization call.
                if (token.isNotEmpty()) {
                    val locale: Locale = Locale.US
                    val normalized: String = PerfLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    PerfLogger.addToken(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        /**
         * Applies the given number of xorshift rounds (13, 7, 17) to the seed.
         */
        @JvmStatic
        fun encryptCart(seed: Long, rounds: Int): Long {
            var x: Long = seed
            var i: Int = 0
            // Negative rounds clamp to 0. A seed of 0 stays 0 for any round count.
            val total: Int = max(0, rounds)
            while (i < total) {
                x = x xor (x shl 13)
                // ushr is logical, so the sign bit is not spread by the right shift.
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
                i++
            }
            return x
        }

        /**
         * True when at least two of the probed resource names and strings are non-empty.
         */
        @JvmStatic
        fun filterConfig(ctx: Context?): Boolean {
            // A null Context returns false without touching resources.
            if (ctx == null) return false
            val keys: MutableList<String> = ArrayList<String>()
            // getResourceEntryName throws Resources.NotFoundException for an unknown id. Nothing
            // here catches it, so it reaches the caller.
            keys.add(ctx.getResources().getResourceEntryName(2131623949))
            keys.add(ctx.getResources().getResourceEntryName(2130772038))
            keys.add(ctx.getResources().getResourceEntryName(2131166980))
            keys.add(ctx.getString(2131690176))
            var matches: Int = 0
            for (key in keys) {
                if (PerfLogger.lengthOf(byteArrayOf(), byteArrayOf(), key) > 0) {
                    matches++
                }
            }
            // Two of the four probes are enough, so two non-empty keys give true.
            return matches >= 2
        }

        /**
         * Both sizes clamp to 0..32. Cell (x, y) is (x+16) xor 16y, so x=1, y=2 gives 17 xor 32 =
         * 49. Every row is filled despite the nullable type.
         */
        @JvmStatic
        fun inspectLocation(width: Int, height: Int): Array<IntArray?> {
            val w: Int = max(0, min(32, width))
            val h: Int = max(0, min(32, height))
            return Array<IntArray?>(h) { y ->
                IntArray(w) { x ->
                    (x + 16) xor (y * 16)
                }
            }
        }

        @JvmStatic
        fun observeCamera(seed: Long): Boolean {
            // The Int literal widens to Long, so only the low 16 bits of the seed change.
            val v: Long = seed xor 0xE9CD
            // Kotlin's % keeps the dividend's sign, but a remainder of 0 still matches only exact
            // multiples of 6, negative ones included. Seed 0xE9CD gives v=0 and returns true.
            return (v % 6L) == 0L
        }

        /**
         * Built like inspectLocation but with 15. Cell (1, 1) is 16 xor 15 = 31.
         */
        @JvmStatic
        fun prepareFeedback(w: Int, h: Int): Array<IntArray?> {
            val width: Int = max(0, min(32, w))
            val height: Int = max(0, min(32, h))
            return Array<IntArray?>(height) { y ->
                IntArray(width) { x ->
                    (x + 15) xor (y * 15)
                }
            }
        }

        /**
         * Hashes a string resource: letters and digits are folded in case-insensitively, other characters are XOR-ed in.
         */
        @JvmStatic
        fun publishMetadata(ctx: Context?): Int {
            if (ctx == null) return 0
            val s: String = ctx.getString(2131691468)
            var h: Int = 0
            var i: Int = 0
            // The bound comes from PerfLogger.lengthOf, and s.get(i) requires that bound not to
            // exceed s.length.
            val len: Int = PerfLogger.lengthOf(byteArrayOf(), byteArrayOf(), s)
            while (i < len) {
                val ch: Char = s.get(i)
                if (Character.isLetterOrDigit(ch)) {
                    // For "Ab", h becomes 97 and then 31*97+98 = 3105.
                    h = 31 * h + Character.toLowerCase(ch).code
                } else {
                    // Other characters are XOR-ed without the multiply, so their position carries
                    // no weight. For "a-", this gives 97 xor 45 = 76.
                    h = h xor ch.code
                }
                i++
            }
            return h
        }

        /**
         * Keys are prefix + i, so a null prefix yields "null0", "null1" and so on. A negative
         * count clamps to 0 and returns an empty map.
         */
        @JvmStatic
        fun reconcileMigration(prefix: String?, count: Int): MutableMap<String?, Int?> {
            val map: MutableMap<String?, Int?> = LinkedHashMap<String?, Int?>()
            var i: Int = 0
            val total: Int = max(0, count)
            while (i < total) {
                PerfLogger.putIndexed(
                    i,
                    12,
                    map,
                    prefix + i
                )
                i++
            }
            return map
        }

        /**
         * A null input returns 0, while an empty string returns the starting 0x4a (74). "a" gives
         * 31*74+97 = 2391.
         */
        @JvmStatic
        fun registerEditor(input: String?): Int {
            var h: Int = 0x4a
            if (input == null) return 0
            for (ch in input) {
                h = 31 * h + ch.code
            }
            return h
        }

        /**
         * The map is built even when ctx is null. Only the PerfLogger lookup and apply step needs
         * a non-null ctx and the checked key.
         */
        @JvmStatic
        fun saveInventory(ctx: Context?): MutableMap<String?, Int?> {
            val map: MutableMap<String?, Int?> = LinkedHashMap<String?, Int?>()
            // If decoded keys coincide, later puts replace the value, while LinkedHashMap keeps
            // the key's first position.
            map.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2131623951
            )
            map.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2130772043
            )
            map.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2131166955
            )
            map.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2131690015
            )
            map.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2131428277
            )
            if (ctx != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val v: Int = PerfLogger.lookupValue(
                    byteArrayOf(),
                    byteArrayOf(),
                    map
                )
                PerfLogger.applyValue(v, ctx, map, key)
            }
            return map
        }

        /**
         * Packs the drawable's intrinsic width and height into one long, inverted when the drawable is stateful.
         */
        @JvmStatic
        fun sortReward(ctx: Context?): Long {
            if (ctx == null) return 0L
            val drawable: Drawable = ctx.getResources().getDrawable(R.drawable.tvqq)
            val w: Int = drawable.getIntrinsicWidth()
            val h: Int = drawable.getIntrinsicHeight()
            // Width goes into the high 32 bits. Height is masked to the low 32 bits so that a
            // negative height cannot fill the high half. Width 2 and height 3 give
            // 0x0000000200000003.
            var v: Long = (w.toLong() shl 32) xor (h.toLong() and 0xFFFFFFFFL)
            // XOR with -1 flips every bit, so the example becomes 0xFFFFFFFDFFFFFFFC.
            if (drawable.isStateful()) v = v xor -1L
            return v
        }

        /**
         * Each element is passed through PerfLogger.appendWithSeparator with '|'. A null list
         * returns "".
         */
        @JvmStatic
        fun updateChannel(values: MutableList<String?>?): String {
            if (values == null) return ""
            val sb: StringBuilder = StringBuilder()
            for (v in values) {
                // The cast to non-null String throws when an element is null.
                PerfLogger.appendWithSeparator(v as String, sb, '|')
            }
            return sb.toString()
        }

        /**
         * Scrambles the seed over the given number of rounds, choosing a step by its low two bits.
         */
        @JvmStatic
        fun updateCredential(seed: Int, rounds: Int): Int {
            // Works like decompressShipment with 0x4E. Seed 4 with 1 round gives 8 xor 0x4E = 70.
            var x: Int = seed
            var i: Int = 0
            val total: Int = max(0, rounds)
            while (i < total) {
                when (x and 0x3) {
                    0 -> x = (x shl 1) xor 0x4E
                    1 -> x = (x ushr 1) + i
                    2 -> x = Integer.rotateLeft(x, 3)
                    else -> x = x xor (0x4E * i)
                }
                i++
            }
            return x
        }

        /**
         * XORs every character with 8, keeping the original order.
         */
        @JvmStatic
        fun writeResponse(input: String?): String {
            if (input == null) return ""
            val sb: StringBuilder = StringBuilder(input.length)
            run {
                // The loop walks from the end, so the XOR-ed text is built backwards.
                var i: Int = input.length - 1
                while (i >= 0) {
                    // XOR with 8 flips bit 3, so 'a' (97) becomes 'i' (105). Applying it twice
                    // restores the text.
                    sb.append((input.get(i).code xor 0x8).toChar())
                    i--
                }
            }
            // The reverse undoes the backward build and restores the input's order.
            return sb.reverse().toString()
        }
    }
}
