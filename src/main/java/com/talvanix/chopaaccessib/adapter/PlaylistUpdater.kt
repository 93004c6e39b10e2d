/*
 * Stateless static helpers that turn strings, lists, numbers, byte arrays and Android resources
 * into hashes, sets, maps, grids and bundles. The instance side only holds a marker and revision,
 * which describe() joins. Each companion function works only on its own arguments and never reads
 * the instance fields, so they can be called in any order. Per-element work is handed to
 * InlineHelpers, and Bundle keys and error text come from StringDecoder.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.InlineHelpers
import unnamed.StringDecoder

class PlaylistUpdater {

    private val marker: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val revision: Long = 91615L
    private val weights: IntArray = intArrayOf(53, 138, 73)

    private val combiner: Combiner = DefaultCombiner()
    interface Combiner
    class DefaultCombiner : Combiner

    /**
     * Joins marker and revision with a colon, so the text always ends in ":91615".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
    @JvmStatic
    fun aggregateAttachment(s: String?): Set<String> {
        // LinkedHashSet keeps the order in which items were first added; a null input returns this
        // set empty.
        val out = LinkedHashSet<String>()
        if (s != null) {
            for (part in s.split(*charArrayOf())) {
                // Empty parts are skipped, so they never reach the normalizing or adding steps.
                if (part.isEmpty()) continue
                val locale = Locale.US
                val normalized = InlineHelpers.applyLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                InlineHelpers.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
            }
        }
        return out
    }

    @JvmStatic
    fun applyCalendar(ds: DoubleArray?): Double {
        // Null or empty input returns 0.0, which also avoids dividing by a zero size below.
        if (ds == null || ds.isEmpty()) return 0.0
        var avg = ds.average()
        var sq = 0.0
        for (v in ds) sq = InlineHelpers.addSquaredDeviation(v, avg, sq)
        // The accumulated sum is divided by the count, not the count minus one, before the square
        // root is taken.
        return sqrt(sq / ds.size)
    }

    @JvmStatic
    fun catalogVoucher(s: String?): Int {
        // Null gives 0 while an empty string gives the seed 70, so the two cases stay distinct.
        // For "A" (code 65) the result is 70*31+65 = 2235. Long inputs wrap on Int overflow
        // without error.
        var h = 0
        if (s != null) {
            h = 70
            for (c in s) h = h * 31 + c.code
        }
        return h
    }

    @JvmStatic
    fun convertBackup(s: String?, n: Int): Map<String, Int> {
        val out = LinkedHashMap<String, Int>()
        // A negative n is treated as zero, so the map comes back empty.
        val rounds = max(0, n)
        for (r in 0..<rounds) {
            // The key is s followed by the round number; a null s produces keys such as "null0".
            InlineHelpers.putIndexed(r, 18, out, s + r)
        }
        return out
    }

    @JvmStatic
    fun deduplicateChannel(width: Int, height: Int): Array<IntArray> {
        // Both dimensions are clamped to 0..32, so the grid never exceeds 32x32.
        val w = max(0, min(32, width))
        val h = max(0, min(32, height))
        // For example, y=0, x=0 gives 0 xor 56 = 56, and y=1, x=0 gives 56 xor 56 = 0.
        return Array(h) { y -> IntArray(w) { x -> (y * 56) xor (x + 56) } }
    }

    @JvmStatic
    fun deduplicateStatus(count: Int): IntArray = IntArray(4) { i -> count + i * 4 }

    @JvmStatic
    fun enqueueCredential(bytes: ByteArray?): ByteArray {
        if (bytes == null) return ByteArray(0)
        // The input is copied, so the caller's array is left unchanged.
        val out = bytes.copyOf()
        for (i in out.indices) {
            // XOR with 43 is its own inverse, so applying this twice restores the input; 0x00
            // becomes 0x2B.
            out[i] = (out[i].toInt() xor 43).toByte()
        }
        return out
    }

    @JvmStatic
    fun joinCamera(seed: Int, rounds: Int): Int {
        var acc = seed
        val limit = max(0, rounds)
        for (r in 0..<limit) {
            // The branch is chosen by the low two bits of the current acc. For seed 4 and one
            // round: 4 and 3 = 0, so (4 shl 1) xor 109 = 8 xor 109 = 101.
            acc = when (acc and 3) {
                0 -> (acc shl 1) xor 109
                1 -> (acc ushr 1) + r
                2 -> acc.rotateLeft(3)
                else -> acc xor (r * 109)
            }
        }
        return acc
    }

    @JvmStatic
    fun mapInvoice(items: List<String?>?): String {
        if (items == null) return ""
        val sb = StringBuilder()
        // A null element throws, so no partial string is returned.
        for (it in items) InlineHelpers.appendWithSeparator(it ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())), sb, '|')
        return sb.toString()
    }

    @JvmStatic
    fun mergeProduct(context: Context?): Int {
        // A null context skips all mixing and returns 478.
        var h = 478
        if (context != null) {
            val res = context.resources
            // Folds the raw resource into the hash; a failed read mixes in a fixed constant instead.
            try {
                res.openRawResource(2131623950).use { input ->
                    val buf = ByteArray(256)
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        for (i in 0..<n) {
                            // Each byte is masked to 0..255. Only the first n bytes are used,
                            // because the last read can fill the buffer only partly.
                            h = (buf[i].toInt() and 0xff) xor (h * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                h = h xor 0x7f0e000e
            }
            // These three rotate-and-XOR rounds run whether the read succeeded or not.
            h = h.rotateLeft(3) xor 0x7f01004d
            h = h.rotateLeft(5) xor 0x7f07073f
            h = h.rotateLeft(7) xor 0x7f0f027a
        }
        return h
    }

    @JvmStatic
    fun observeCamera(flags: Long): Boolean {
        // 0x5274 is even, so this is true exactly when flags is even. Negative values work the
        // same way: -2 % 2 is 0 and -1 % 2 is -1.
        return (flags xor 0x5274L) % 2L == 0L
    }

    @JvmStatic
    fun publishShortcut(context: Context?): IntArray {
        val s = IntArray(0)
        s.sort()
        return s
    }

    @JvmStatic
    fun refreshLibrary(s: String?): String {
        if (s == null) return ""
        val sb = StringBuilder(s.length)
        // The string is walked back to front and the result reversed at the end, so the output
        // keeps the input order. Each char is XORed with 10; "a" (97) becomes "k" (107).
        var i = s.length - 1
        while (i >= 0) {
            sb.append((s[i].code xor 10).toChar())
            --i
        }
        return sb.reverse().toString()
    }

    @JvmStatic
    fun replicateDocument(context: Context?): String {
        if (context == null) return ""
        val res = context.resources
        val sb = StringBuilder()
        InlineHelpers.appendResourceName(res, 2131623948, sb, '/', 2131623948)
        InlineHelpers.appendResourceEntry(sb, ':', res, 2131167057, '#')
        return InlineHelpers.buildWithString(context, R.string.bngc, sb)
    }

    @JvmStatic
    fun updateEditor(seed: Long, rounds: Int): Long {
        var x = seed
        val limit = max(0, rounds)
        // xorshift steps
        for (i in 0..<limit) {
            // Uses the 13/7/17 xorshift shifts on 64 bits. A seed of 0 stays 0 for any number of
            // rounds, and a negative rounds value returns the seed unchanged.
            x = x xor (x shl 13)
            x = x xor (x ushr 7)
            x = x xor (x shl 17)
        }
        return x
    }

    @JvmStatic
    fun validateQueue(context: Context?): Bundle {
        val b = Bundle()
        b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
        b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
        b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167579)
        b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690913)
        // Without a context this fixed value is stored. With a context it is replaced by a hash of
        // the four entries already in the bundle together with the looked-up string.
        var acc = -733833623
        if (context != null) {
            val string = context.getString(2131690913)
            acc = 0xd4429669.toInt() xor InlineHelpers.hashBundle(
                byteArrayOf(),
                byteArrayOf(), b, string)
        }
        // Stored last, so the hash above only saw the four earlier entries.
        b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), acc)
        return b
    }

    }
}
