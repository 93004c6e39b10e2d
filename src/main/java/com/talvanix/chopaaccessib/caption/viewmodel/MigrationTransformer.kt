/*
 * Groups stateless helpers that turn integers, longs, strings, byte arrays, double arrays and
 * Android resources into derived numbers, strings and collections. The companion functions are
 * independent: none calls another or reads the instance fields, so they share no state and need no
 * call order. Several come in near-identical pairs that differ only in a constant, such as the two
 * bit-mixing loops, the two character maskers, the two joiners and the two standard-deviation
 * helpers. Several functions that take a Context return 0 or false when it is null and otherwise
 * read resources by numeric ID.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * Each instance holds only fixed fields; its one behaviour is describe, and all the computation
 * lives in the companion object.
 */
class MigrationTransformer {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 13522
    private val defaultValues = intArrayOf(49, 28, 209)
    interface Combiner

    private val combiner: Combiner = object : Combiner {}
    
    /**
     * Joins marker and revision with a colon, so the result always ends in ":13522" whatever
     * marker holds.
     */
    fun describe(): String = "$marker:$revision"

    companion object {

            @JvmStatic fun weaveConfig(n: Int, salt: Int): Int {
                // Each round picks a branch from the low two bits of acc, so the path changes as
                // acc evolves; e.g. n=0, salt=1 takes branch 0 and gives 0 xor 0x36 = 54, while
                // n=5, salt=1 takes branch 1 and gives (5 ushr 1)+0 = 2. A salt of zero or less
                // returns n unchanged.
                var acc = n
                for (i in 0 until maxOf(0, salt)) {
                    acc = when (acc and 3) {
                        0 -> (acc shl 1) xor 0x36
                        1 -> (acc ushr 1) + i
                        2 -> Integer.rotateLeft(acc, 3)
                        else -> acc xor (i * 54)
                    }
                }
                return acc
            }

            @JvmStatic fun publishReceipt(n: Int, salt: Int): Int {
                // Same loop as weaveConfig but with 0x49 and 73 as constants, so equal inputs give
                // different results; n=0, salt=1 gives 73.
                var acc = n
                for (i in 0 until maxOf(0, salt)) {
                    acc = when (acc and 3) {
                        0 -> (acc shl 1) xor 0x49
                        1 -> (acc ushr 1) + i
                        2 -> Integer.rotateLeft(acc, 3)
                        else -> acc xor (i * 73)
                    }
                }
                return acc
            }

            // XOR-masks every character; the reversed walk is undone by the final reverse.
            @JvmStatic fun storeCoupon(input: String?): String {
                // Null gives an empty string; because XOR is its own inverse, calling this twice
                // on a string returns the original, e.g. 'a' (97) maps to 97 xor 31 = 126 and
                // back.
                if (input == null) return ""
                val mask = 0x1f
                val sb = StringBuilder(input.length)
                for (i in input.length - 1 downTo 0) {
                    sb.append((input[i].code xor mask).toChar())
                }
                return sb.reverse().toString()
            }

            @JvmStatic fun sortSecurity(cipher: String?): String {
                // Same per-character XOR as storeCoupon but with mask 0x1c; the two are not
                // inverses of each other.
                if (cipher == null) return ""
                val mask = 0x1c
                val sb = StringBuilder(cipher.length)
                for (i in cipher.length - 1 downTo 0) {
                    sb.append((cipher[i].code xor mask).toChar())
                }
                return sb.reverse().toString()
            }

            // Applies the 13/7/17 xorshift step `salt` times.
            @JvmStatic fun resolveCheckout(seed: Long, salt: Int): Long {
                // A salt of zero or less returns the seed unchanged, and a seed of 0 stays 0
                // because every step only XORs in shifted copies of h.
                var h = seed
                for (i in 0 until maxOf(0, salt)) {
                    h = h xor (h shl 13)
                    h = h xor (h ushr 7)
                    h = h xor (h shl 17)
                }
                return h
            }

            @JvmStatic fun mapArchive(seed: Long): Boolean {
                // Kotlin's % keeps the sign of the dividend, so only an XOR result that is an
                // exact multiple of 10 passes; seed 0x39db gives 0 and returns true.
                return ((seed xor 0x39dbL) % 10L) == 0L
            }

            @JvmStatic fun decryptClipboard(ctx: Context?): Long {
                if (ctx == null) return 0
                val tv = TypedValue()
                ctx.resources.getValue(2131166968, tv, true)
                // Packs the value type into the high 32 bits and the raw data into the low 32; the
                // 0xFFFFFFFF mask stops a negative data value from sign-extending over the type
                // bits.
                val encodedFloat = (tv.type.toLong() shl 32) xor (tv.data.toLong() and 0xFFFFFFFFL)
                val n = tv.string
                // When the resolved value carries a string, its hash is folded in as well.
                return if (n != null) encodedFloat xor n.toString().hashCode().toLong() else encodedFloat
            }

            @JvmStatic fun registerPayment(ctx: Context?): String {
                if (ctx == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return try {
                    // Reads exactly 20 big-endian bytes in int, int, long, int order; use closes
                    // the stream even when a read fails.
                    DataInputStream(ctx.resources.openRawResource(2131623954)).use { s ->
                        val a = s.readInt()
                        val b = s.readInt()
                        val c = s.readLong()
                        val d = s.readInt()
                        "${Integer.toHexString(a)}:${b}:${d}:${java.lang.Long.toHexString(c)}"
                    }
                } catch (e: Exception) {
                    // A stream shorter than 20 bytes or a missing resource lands here.
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

            @JvmStatic fun evaluateBookmark(a: Int, b: Int): Array<IntArray> {
                // Both sizes are clamped to 0..32, so negative input gives an empty array.
                val rows = a.coerceIn(0, 32)
                val cols = b.coerceIn(0, 32)
                val base = 56
                // The outer array has b entries and each inner one has a, so cells are indexed
                // [y][x]; y=1, x=2 gives 56 xor 58 = 2.
                return Array(cols) { y ->
                    IntArray(rows) { x ->
                        (y * base) xor (x + base)
                    }
                }
            }

            @JvmStatic fun partitionPreview(a: String?, b: Int): Map<String, Int> {
                val L = 12
                val bb = maxOf(0, b)
                val out = LinkedHashMap<String, Int>()
                for (i in 0 until bb) {
                    // Masking with 12 keeps only bits 2 and 3, so i=5 stores 4; a null prefix
                    // becomes the text "null" in each key through the string template.
                    out["$a$i"] = i and L
                }
                return out
            }

            @JvmStatic fun readNavigation(seed: String?): Int {
                if (seed == null) return 0
                val L = 28
                var h = L
                // Int arithmetic wraps on overflow; "ab" gives 28*31+97 = 965, then 965*31+98 =
                // 30013, and an empty string returns 28.
                seed.forEach { h = h * 31 + it.code }
                return h
            }

            @JvmStatic fun encryptReader(ctx: Context?): IntArray {
                val merged = intArrayOf()
                merged.sort()
                return merged
            }

            @JvmStatic fun allocateContent(src: ByteArray?): ByteArray {
                val xor = 0x45
                if (src == null) return ByteArray(0)
                // Works on a copy so the caller's array is untouched; applying the function twice
                // restores the original bytes, e.g. 0x00 becomes 0x45 and back.
                val tmp = src.copyOf()
                for (i in tmp.indices) {
                    val t1 = tmp[i]
                    val t2 = (t1.toInt() xor xor).toByte()
                    tmp[i] = t2
                }
                return tmp
            }

            @JvmStatic fun createFilter(base: Int): IntArray {
                val out = IntArray(4)
                for (i in 0 until 4) {
                    // Produces four values spaced 12 apart, e.g. base 10 gives 10, 22, 34, 46.
                    out[i] = i * 12 + base
                }
                return out
            }

            @JvmStatic fun prepareSecurity(text: String?): Int {
                if (text == null) return 0
                var h = 68
                // Same fold as readNavigation but starting from 68, so an empty string returns 68.
                text.forEach { ch -> h = (h * 31) + ch.code }
                return h
            }

            @JvmStatic fun sortDocument(csv: String?): Set<String> {
                val out = LinkedHashSet<String>()
                if (csv == null) return out
                val parts = csv.split(*charArrayOf())
                for (p in parts) {
                    // Empty pieces are dropped and pieces that match after lowercasing collapse
                    // into one entry, kept in first-seen order; Locale.US keeps case mapping
                    // independent of the device locale.
                    if (p.isNotEmpty()) out.add(p.lowercase(Locale.US))
                }
                return out
            }

            @JvmStatic fun archiveContent(langs: List<String>?): String {
                val joiner = "|"
                if (langs == null) return ""
                // Every item, including the last, is followed by the separator, so ["EN","Fr"]
                // gives "en|fr|" and an empty list gives "".
                return langs.fold(StringBuilder()) { sb, s ->
                    sb.append(s.lowercase()).append(joiner)
                }.toString()
            }

            @JvmStatic fun balanceLink(langs: List<String>?): String {
                val joiner = "|"
                if (langs == null) return ""
                return langs.fold(StringBuilder()) { sb, s ->
                    sb.append(s.lowercase()).append(joiner)
                }.toString()
            }

            @JvmStatic fun mergeVideo(values: DoubleArray?): Double {
                if (values == null || values.isEmpty()) return 0.0
                val mean = values.average()
                var acc = 0.0
                for (v in values) {
                    val classLabel = v - mean
                    acc += classLabel * classLabel
                }
                // Divides by the count rather than count minus one, giving the population
                // deviation; [2.0, 4.0] has mean 3, squared sum 2, and returns 1.0.
                return Math.sqrt(acc / values.size)
            }

            @JvmStatic fun selectImport(csv: String?): MutableSet<String> {
                val out = mutableSetOf<String>()
                if (csv == null) return out
                csv.split(*charArrayOf()).forEach { s ->
                    if (s.isNotEmpty()) out.add(s.lowercase(Locale.US))
                }
                return out
            }

            @JvmStatic fun rebuildPermission(values: DoubleArray?): Double {
                if (values == null || values.isEmpty()) return 0.0
                val mean = values.average()
                var s = 0.0
                for (v in values) {
                    val d = v - mean
                    s += d * d
                }
                return Math.sqrt(s / values.size)
            }

            @JvmStatic fun foldAuth(rows: Int, cols: Int): Array<IntArray> {
                val safeRows = rows.coerceIn(0, 32)
                val safeCols = cols.coerceIn(0, 32)
                // Same shape as evaluateBookmark with base 42: the outer size comes from cols, and
                // cell [1][0] is 42 xor 42 = 0.
                return Array(safeCols) { c ->
                    IntArray(safeRows) { r ->
                        val base = 42
                        (c * base) xor (r + base)
                    }
                }
            }

            @JvmStatic fun connectAutomation(ctx: Context?): MutableMap<String, Int> {
                val defaults = mutableMapOf<String, Int>(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.raw.oq,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772045,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131166307,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.mvqq,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131429479
                )
                // The lookup and store run only with a context and when the decoded key is present
                // in the map.
                if (ctx != null && defaults.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val current = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), defaults)
                    // The cast requires lookupValue to return a Number; any other result throws
                    // here. The same map instance passed to storeResolved is then returned.
                    TimingLogger.storeResolved(current as Number, ctx, defaults, key)
                }
                return defaults
            }

            @JvmStatic fun decodeSecurity(ctx: Context?): Int {
                if (ctx == null) return 0
                val n = ctx.getString(2131691120)
                var acc = 0
                for (c in n) {
                    // Letters and digits are folded case-insensitively, and any other character is
                    // XORed in; "A-" gives 97, then 97 xor 45 = 76.
                    if (c.isLetterOrDigit()) acc = acc * 31 + c.lowercaseChar().code else acc = acc xor c.code
                }
                return acc
            }

            @JvmStatic fun prepareReader(ctx: Context?): Boolean {
                if (ctx == null) return false
                val resB1 = ctx.resources.getResourceEntryName(2131623949).isNotEmpty()
                val resB2 = ctx.resources.getResourceEntryName(2130772044).isNotEmpty()
                val resB3 = ctx.resources.getResourceEntryName(2131167345).isNotEmpty()
                val codePresent = ctx.getString(2131691363).isNotEmpty()
                // Counts the four checks and needs at least two to hold, so any single missing or
                // empty entry does not change the result on its own.
                val votes = listOf(resB1, resB2, resB3, codePresent).count { it }
                return votes >= 2
            }
        }

}
