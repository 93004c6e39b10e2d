/*
 * Holds a set of independent static helpers in the companion: integer mixing over a chosen number
 * of rounds, small grid builders, XOR transforms of bytes and strings, string hashing, probes of
 * Android resources through a Context, a reader for a fixed binary header in a raw resource, and
 * map and set builders that delegate per-entry work to InlineHelpers. No companion function reads
 * or writes shared state, so they can be called in any order. The instance holds fixed values set
 * at construction, and describe() joins two of them.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.InlineHelpers
import unnamed.StringDecoder
import java.io.DataInputStream
import java.io.InputStream
import java.util.Locale
import kotlin.math.sqrt

class ChannelResolver {

    /**
     * Built once per instance and read only by describe().
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 93639L
    private val defaultValues: IntArray = intArrayOf(62, 124, 262)
    private val cursor: Cursor2 = Cursor2(52706L)

    companion object {

        // xorshift step applied the given number of rounds
        @JvmStatic
        fun allocateDatabase(seed: Long, rounds: Int): Long {
            var s = seed
            // A negative round count is clamped to zero, so the seed comes back unchanged; a seed
            // of 0 also stays 0, since every shift-and-xor of zero is zero.
            repeat(maxOf(0, rounds)) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        // Both sizes are clamped to 0..32, so negative input gives an empty array; cell (y=0, x=0)
        // holds 0 xor 6 = 6 and cell (y=1, x=0) holds 6 xor 6 = 0.
        @JvmStatic
        fun balanceInventory(width: Int, height: Int): Array<IntArray> {
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            return Array(h) { y -> IntArray(w) { x -> (y * 6) xor (x + 6) } }
        }

        @JvmStatic
        fun catalogWeb(input: Int, rounds: Int): Int {
            var v = input
            repeat(maxOf(0, rounds)) { i ->
                when (v and 3) {
                    0 -> v = (v shl 1) xor 0x83
                    1 -> v = (v ushr 1) + i
                    2 -> v = Integer.rotateLeft(v, 3)
                    else -> v = v xor (i * 131)
                }
            }
            return v
        }

        @JvmStatic
        fun downloadInventory(parts: List<String?>?): String {
            // A null list yields an empty string, but a null element inside the list throws
            // instead of being skipped.
            if (parts == null) return ""
            val builder = StringBuilder()
            for (part in parts) {
                if (part == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                InlineHelpers.appendWithSeparator(part, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun encryptLink(n: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so a negative xor result is true only when it
            // is an exact multiple of 9; n = 0x1331a gives 0 and so true.
            return ((n xor 0x1331aL) % 9L == 0L)
        }

        @JvmStatic
        fun estimateOrder(input: ByteArray?): ByteArray {
            if (input == null) return byteArrayOf()
            // Works on a copy so the caller's array is left as it was; xoring with 0x47 twice
            // restores the input.
            val out = input.copyOf()
            out.indices.forEach { i -> out[i] = (out[i].toInt() xor 0x47).toByte() }
            return out
        }

        @JvmStatic
        fun groupChannel(input: String?): String {
            if (input == null) return ""
            // The characters are appended back to front and the result is reversed again, so the
            // net output keeps the original order with each char xored by 0x19: "A" (65) becomes
            // 88, 'X'.
            return buildString(input.length) {
                for (i in input.length - 1 downTo 0) append((input[i].code xor 0x19).toChar())
            }.reversed()
        }

        @JvmStatic
        fun groupImport(ctx: Context?): Long {
            if (ctx == null) return 0L
            val d = ctx.resources.getDrawable(R.drawable.bo_action_dark)
            // Masking to 32 bits stops sign extension, so an intrinsic size of -1 cannot spill
            // into the width half; width goes to the high 32 bits and height to the low 32 bits.
            val w = d.intrinsicWidth.toLong() and 0xffff_ffffL
            val h = d.intrinsicHeight.toLong() and 0xffff_ffffL
            val base = (w shl 32) xor h
            // A stateful drawable returns the bitwise complement of the packed value.
            return if (d.isStateful) base xor -1L else base
        }

        @JvmStatic
        fun measureProduct(s: String?): Int {
            var h = 0
            if (s != null) {
                // Null gives 0, but an empty string gives 79 because the hash starts there rather
                // than at 0; the arithmetic wraps on overflow.
                h = 79
                for (i in 0..<s.length) {
                    h = 31 * h + s[i].code
                }
            }
            return h
        }

        @JvmStatic
        fun observeVoucher(innerX: Int, innerY: Int): Array<IntArray> {
            val w = maxOf(0, minOf(32, innerX))
            val h = maxOf(0, minOf(32, innerY))
            // Same clamping as balanceInventory with 99 in place of 6, so cell (0, 0) holds 99.
            return Array(h) { y -> IntArray(w) { x -> (y * 99) xor (x + 99) } }
        }

        @JvmStatic
        fun parseMetadata(ctx: Context?): Boolean {
            if (ctx == null) return false
            var score = 0
            // getResourceEntryName throws Resources.NotFoundException for an unknown id and
            // nothing here catches it; the result is true once at least two of the four checks
            // count.
            val owner0 = ctx.resources.getResourceEntryName(R.raw.oq)
            if (InlineHelpers.lengthOf(byteArrayOf(), byteArrayOf(), owner0) > 0) score++
            val owner1 = ctx.resources.getResourceEntryName(R.style.ui_theme_beige_light)
            if (InlineHelpers.lengthOf(byteArrayOf(), byteArrayOf(), owner1) > 0) score++
            val owner2 = ctx.resources.getResourceEntryName(R.color.grey)
            if (InlineHelpers.lengthOf(byteArrayOf(), byteArrayOf(), owner2) > 0) score++
            val owner3 = ctx.getString(R.string.author_email)
            if (InlineHelpers.lengthOf(byteArrayOf(), byteArrayOf(), owner3) > 0) score++
            return score >= 2
        }

        @JvmStatic
        fun processIdentity(input: Int, rounds: Int): Int {
            var s = input
            repeat(maxOf(0, rounds)) { i ->
                s = when (s and 3) {
                    0 -> (s shl 1) xor 0x38
                    1 -> (s ushr 1) + i
                    2 -> Integer.rotateLeft(s, 3)
                    else -> s xor (i * 56)
                }
            }
            return s
        }

        @JvmStatic
        fun readPayment(ctx: Context?): String {
            if (ctx == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())

            return try {
                val input: InputStream = ctx.resources.openRawResource(R.raw.hydrant)
                // DataInputStream reads big-endian: two ints, a long and an int, 20 bytes in all.
                // A shorter resource throws EOFException, which the catch turns into the fallback
                // string; use closes the stream either way.
                DataInputStream(input).use { dis ->
                    val major = dis.readInt()
                    val minor = dis.readInt()
                    val buildNum = dis.readLong()
                    val consts = dis.readInt()

                    "${major.toUInt().toString(16)}:${minor}:${consts}:${buildNum.toULong().toString(16)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun registerUser(seed: String?, limit: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // The key is seed + index, which for a null seed gives "null0", "null1" and so on;
            // LinkedHashMap keeps insertion order.
            repeat(maxOf(0, limit)) { index ->
                InlineHelpers.putIndexed(index, 6, map, seed + index)
            }
            return map
        }

        @JvmStatic
        fun scanDelivery(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            // Dividing the fold total by size rather than size - 1 gives the population form; null
            // or empty input returns 0.0 before any division.
            val variance = values.fold(0.0) { a, v -> InlineHelpers.addSquaredDeviation(v, avg, a) } / values.size
            return sqrt(variance)
        }

        @JvmStatic
        fun schedulePlayer(s: String?): String {
            if (s == null) return ""
            // Same double-reversal as groupChannel with mask 0x03, so 'a' (97) becomes 'b' (98).
            return buildString(s.length) {
                for (i in s.length - 1 downTo 0) append((s[i].code xor 0x03).toChar())
            }.reversed()
        }

        @JvmStatic
        fun scheduleTelemetry(ctx: Context?): Int {
            if (ctx == null) return 0
            val s = ctx.getString(R.string.bngc)
            val length = InlineHelpers.lengthOf(byteArrayOf(), byteArrayOf(), s)
            var h = 0
            for (i in 0 until length) {
                val c = s[i]
                // Letters and digits are lowercased and folded with multiplier 31, other chars are
                // xored in; if the loop covers "Ab", h goes to 97, then 31*97 + 98 = 3105.
                h = if (c.isLetterOrDigit()) {
                    31 * h + c.lowercaseChar().code
                } else {
                    h xor c.code
                }
            }
            return h
        }

        @JvmStatic
        fun uploadPlayer(ctx: Context?): Map<String, Int> {
            val base = LinkedHashMap<String, Int>()
            // put replaces the value when a key repeats, so any equal decoded keys leave only the
            // last value.
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623945
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772037
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166125
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690804
            base[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.layout.xgff46

            // The lookup and resolveEntry run only with a non-null context and only when the
            // checked key is present; otherwise the map comes back as filled above.
            if (ctx != null && base.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val required = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = InlineHelpers.lookup(byteArrayOf(), byteArrayOf(), base)
                InlineHelpers.resolveEntry(value as Number, ctx, base, required)
            }
            return base
        }

        @JvmStatic
        fun validateApp(raw: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (raw == null) return set
            for (s in raw.split(*charArrayOf())) {
                // Empty pieces are skipped, Locale.US is passed for the case conversion, and
                // LinkedHashSet drops duplicates while keeping first-seen order.
                if (s.isNotEmpty()) {
                    val locale = Locale.US
                    val k = InlineHelpers.convertCase(byteArrayOf(), byteArrayOf(), locale, s, locale)
                    InlineHelpers.addToSet(byteArrayOf(), byteArrayOf(), k, set, k)
                }
            }
            return set
        }

        @JvmStatic
        fun writeDashboard(i: Int): IntArray {
            val out = IntArray(4)
            // Four values 9 apart, so i = 1 gives [1, 10, 19, 28]; large i wraps on overflow.
            for (j in 0..3) out[j] = i + j * 9
            return out
        }
    }

    fun describe(): String {
        // Joins marker and the fixed revision with a colon, ending in ":93639".
        return "$marker:$revision"
    }

    class Cursor2(state: Long)
}
