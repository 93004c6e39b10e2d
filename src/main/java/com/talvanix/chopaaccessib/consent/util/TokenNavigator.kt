/*
 * Provides stateless static helpers that hash a raw resource's bytes or resource names, build
 * strings from resource names, fill small integer grids, compute a population standard deviation,
 * flip characters or bytes with fixed XOR masks, run polynomial string hashes, and fill a Bundle
 * with integers. Each helper reads only its arguments and, where given, the Context's resources,
 * so the methods share no state and can be called in any order. A null Context returns an empty
 * string, an empty container or a fixed number. Only describe() reads instance fields.
 */
package com.talvanix.chopaaccessib.consent.util

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import unnamed.PerfLogger
import unnamed.StringDecoder
import java.util.Locale

class TokenNavigator {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 0xdd9eL
    private val defaultValues: IntArray = intArrayOf(40, 108, 14)

    companion object {
        // Hashes the bytes of a raw resource and mixes the result with fixed constants.
        @JvmStatic
        fun loadFulfillment(context: Context?): Int {
            // Starting value, returned unchanged when there is no context.
            var resolved = 149
            if (context == null) {
                return resolved
            }
            val res = context.resources
            try {
                res.openRawResource(2131623953).use { input ->
                    val buf = ByteArray(256)
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        for (i in 0 until n) {
                            val b = buf[i].toInt() and 0xff
                            // Each unsigned byte folds in as b xor (resolved*33), wrapping on Int
                            // overflow; from 149 a first byte 0x41 gives 4917 xor 65 = 4980.
                            resolved = b xor (resolved * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // Bytes already hashed before the failure stay in the value; only the XOR is added
                // on top.
                resolved = resolved xor 0x7f0e0011
            }
            var packed = resolved
            // Rotates left by n bits; n is 3, 5 or 7 here, so both shifts stay in range.
            val rotl: Int.(Int) -> Int = { n -> ((this shl n) or (this ushr (32 - n))) }
            // The rotate-then-XOR steps are not commutative, so reordering these three lines
            // changes the result.
            packed = packed.rotl(3) xor 0x7f010048
            packed = packed.rotl(5) xor 0x7f070924
            packed = packed.rotl(7) xor 0x7f0f06ad
            return packed
        }

        @JvmStatic
        fun extractDelivery(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val builder = StringBuilder()
            // The builder is passed through the three PerfLogger calls in this order, and the last
            // one returns the final string.
            PerfLogger.appendResourcePath(res, 2131623952, builder, '/', 2131623952)
            PerfLogger.appendResourceSuffix(builder, ':', res, R.drawable.gj1m, '#')
            return PerfLogger.appendStringAndBuild(context, 2131690732, builder)
        }

        @JvmStatic
        fun syncContent(context: Context?): IntArray {
            val ids = intArrayOf()
            ids.sort()
            return ids
        }

        @JvmStatic
        fun syncQueue(count: Int, width: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so the grid is at most 32x32 and negative input
            // yields an empty array.
            val safeCount = count.coerceIn(0, 32)
            val safeWidth = width.coerceIn(0, 32)
            val rows = Array(safeWidth) { IntArray(0) }
            for (r in 0 until safeWidth) {
                val row = IntArray(safeCount)
                for (c in 0 until safeCount) {
                    // xor binds looser than * and +, so this is (r*50) xor (c+50); r=1, c=2 gives
                    // 50 xor 52 = 6.
                    row[c] = r * 50 xor (c + 50)
                }
                rows[r] = row
            }
            return rows
        }

        @JvmStatic
        fun mapSearch(values: DoubleArray?): Double {
            // Empty input returns 0.0 before any division by the size.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                val d = v - mean
                acc += d * d
            }
            // Divides by n, not n-1, giving the population deviation; [1.0, 3.0] has mean 2, acc
            // 2, result 1.0.
            return kotlin.math.sqrt(acc / values.size)
        }

        @JvmStatic
        fun aggregatePreview(input: String?): Set<String> {
            if (input == null) return LinkedHashSet()
            // LinkedHashSet keeps insertion order when iterated.
            val set = LinkedHashSet<String>()
            for (p in input.split(*charArrayOf())) {
                // Empty pieces are skipped before normalization.
                if (p.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = PerfLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, p, locale)
                    PerfLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        @JvmStatic
        fun inspectMembership(context: Context?): Int {
            var acc: Int
            if (context != null) {
                val s = context.getString(2131691047)
                val h = PerfLogger.mixStringHash(byteArrayOf(), byteArrayOf(), s, 1424362441)
                // Combines the string's own hashCode with the separately mixed hash.
                acc = s.hashCode() xor h
            } else {
                // Fixed value used when no context is available.
                acc = -508242153
            }
            if (context != null) {
                val entry = context.resources.getResourceEntryName(2131166071)
                // Rotate left by 5, then fold in the entry name's length.
                acc = (acc shl 5) or (acc ushr (32 - 5))
                acc = acc xor entry.length
            }
            // A final rotate left by 3 applies on both the context and null paths.
            return (acc shl 3) or (acc ushr (32 - 3))
        }

        @JvmStatic
        fun convertPlayer(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // All three lookups use the same id; each throws Resources.NotFoundException if it is
            // missing.
            val pkg = res.getResourcePackageName(2131428234)
            val type = res.getResourceTypeName(2131428234)
            val name = res.getResourceEntryName(2131428234)
            return buildString {
                append(pkg)
                append(':')
                append(type)
                append('/')
                append(name)
            }
        }

        @JvmStatic
        fun dispatchBookmark(seed: Int, rounds: Int): Int {
            var x = seed
            // Negative round counts act as zero, so the seed is returned unchanged.
            val r = maxOf(0, rounds)
            repeat(r) { i ->
                x = when (x and 0x3) {
                    0 -> (x shl 1) xor 0x7e
                    1 -> (x ushr 1) + i
                    2 -> (x shl 3) or (x ushr (32 - 3))
                    else -> x xor (i * 0x7e)
                }
            }
            return x
        }

        @JvmStatic
        fun selectAccount(base: Int): IntArray {
            val out = IntArray(4)
            // Values step by 11; base 5 gives [5, 16, 27, 38].
            for (i in out.indices) out[i] = base + i * 11
            return out
        }

        @JvmStatic
        fun validateFilter(n: Int, d: Int): Array<IntArray> {
            val nn = n.coerceIn(0, 32)
            val dd = d.coerceIn(0, 32)
            val m = Array(dd) { IntArray(0) }
            for (i in 0 until dd) {
                val row = IntArray(nn)
                for (j in 0 until nn) {
                    // Parsed as (i*17) xor (j+17); i=1, j=0 gives 17 xor 17 = 0.
                    row[j] = i * 17 xor (j + 17)
                }
                m[i] = row
            }
            return m
        }

        @JvmStatic
        fun composeTheme(s: String?): String {
            if (s == null) return ""
            val chars = CharArray(s.length)
            for (i in s.indices) {
                // XOR with 7 per UTF-16 unit is its own inverse; 'a' (97) becomes 'f' (102) and
                // back.
                chars[i] = (s[i].code xor 0x7).toChar()
            }
            return chars.concatToString()
        }

        @JvmStatic
        fun resolveTimeline(seed: Int, rounds: Int): Int {
            var x = seed
            // Same scheme as dispatchBookmark but with 0xd4; seed 1 with one round takes branch 1:
            // (1 ushr 1)+0 = 0.
            val r = maxOf(0, rounds)
            repeat(r) { i ->
                x = when (x and 0x3) {
                    0 -> (x shl 1) xor 0xd4
                    1 -> (x ushr 1) + i
                    2 -> (x shl 3) or (x ushr (32 - 3))
                    else -> x xor (i * 0xd4)
                }
            }
            return x
        }

        @JvmStatic
        fun archivePlaylist(input: String?): Set<String> {
            if (input == null) return LinkedHashSet()
            val set = LinkedHashSet<String>()
            for (p in input.split(*charArrayOf())) {
                if (p.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = PerfLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, p, locale)
                    PerfLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        @JvmStatic
        fun joinVoucher(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is not modified; XOR with 5 undoes itself.
            val out = bytes.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x5).toByte()
            return out
        }

        @JvmStatic
        fun inspectFulfillment(nonce: Long): Boolean {
            var seedVal = 0x14f9eL
            val verifyMask = nonce
            seedVal = seedVal xor verifyMask
            // True exactly when the low three bits of nonce are 110, since 0x14f9e ends in 110;
            // nonce 6 gives true. A zero remainder is the same for negative values, so the sign
            // does not matter.
            val checksum = (seedVal % 8L) == 0L
            return checksum
        }

        @JvmStatic
        fun replicateDocument(tokens: List<String?>?): String {
            if (tokens == null) return ""
            val sb = StringBuilder()
            for (t in tokens) {
                // Null tokens are passed through to the separator call as null.
                val s = t as String?
                PerfLogger.appendWithSeparator(s, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun serializeCalendar(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val k = maxOf(0, count)
            // Keys are prefix plus index; a null prefix becomes "null0", "null1", and so on.
            // Prefix "k" with count 3 gives {k0=0, k1=10, k2=20}.
            repeat(k) { i -> map[prefix + i] = i * 10 }
            return map
        }

        @JvmStatic
        fun refreshPlayer(input: String?): String {
            if (input == null) return ""
            val chars = CharArray(input.length)
            for (i in input.indices) {
                // Same per-unit XOR as composeTheme but with mask 6.
                chars[i] = (input[i].code xor 0x6).toChar()
            }
            return chars.concatToString()
        }

        @JvmStatic
        fun evaluateClipboard(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                val d = v - mean
                acc += d * d
            }
            return kotlin.math.sqrt(acc / values.size)
        }

        @JvmStatic
        fun bindDelivery(s: String?): Int {
            if (s == null) return 0
            var h = 0x41
            // Base-31 polynomial hash seeded with 65, wrapping on overflow; "a" gives 31*65+97 =
            // 2112.
            for (c in s) h = 31 * h + c.code
            return h
        }

        @JvmStatic
        fun balanceShipment(s: String?): Int {
            if (s == null) return 0
            var h = 0x29
            // Same hash as bindDelivery but seeded with 41; "a" gives 1368.
            for (c in s) h = 31 * h + c.code
            return h
        }

        @JvmStatic
        fun connectSecurity(context: Context?): Bundle {
            val b = android.os.Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166146)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690307)
            // Fixed value stored when there is no context.
            var hash = 0xd3e30c3b.toInt()
            if (context != null) {
                val s = context.getString(2131690307)
                // Runs before the final put, so the hash sees only the four entries added above.
                hash = 0xd3e30c3b.toInt() xor PerfLogger.hashBundleValue(byteArrayOf(), byteArrayOf(), b, s)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return b
        }
    }

    /**
     * Revision prints in decimal, so the text after the colon is 56734.
     */
    fun describe(): String {
        return "$marker:$revision"
    }
}
