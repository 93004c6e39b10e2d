/*
 * Holds a set of independent helpers that hash, scramble, tokenise and lay out data, plus a small
 * instance that reports a decoded marker with a revision number. The companion functions read no
 * instance state; each one works only from its arguments, an optional Android Context and its
 * resources, and the StringDecoder and TimingLogger helpers. Most Context-taking functions return
 * a fixed default or empty value when the Context is null, so callers may pass null safely before
 * a Context exists.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import java.util.Locale
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class UserWriter {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 97473L
    private val stateTable: IntArray = intArrayOf(96, 180, 63)
    private val cursor: Cursor2 = Cursor2(53618L)

    /**
     * Joins the decoded marker and the revision with a colon, so the text always ends in ":97473".
     */
    fun describe(): String { return marker + ":" + revision }

    class Cursor2(state: Long)

    companion object {
        @JvmStatic
        fun enqueueWorkspace(values: DoubleArray?): Double {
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
        fun calculateCollection(value: Long): Boolean = ((value xor 0x14fb0L) % 2L) == 0L

        @JvmStatic
        fun routeCollection(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            for (i in input.length - 1 downTo 0) {
                val c = input[i]
                val encoded = (c.code xor 0x01).toChar()
                sb.append(encoded)
            }
            return sb.reverse().toString()
        }


        @JvmStatic
        fun verifyCatalog(cols: Int, rows: Int): Array<IntArray> {
            // Rows and columns are each clamped to 0..32, so negative sizes give an empty grid.
            // Each cell is (i * 73) xor (j + 73), so cell [1][0] is 73 xor 73 = 0.
            val r = min(32, rows).coerceAtLeast(0)
            val c = min(32, cols).coerceAtLeast(0)
            val grid = Array(r) { IntArray(c) }
            for (i in 0 until r) {
                for (j in 0 until c) {
                    grid[i][j] = (i * 73) xor (j + 73)
                }
            }
            return grid
        }


        @JvmStatic
        fun extractFeed(seed: String?, n: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val count = kotlin.math.max(0, n)
            for (i in 0 until count) {
                // A null seed is concatenated as the text "null", giving keys such as "null0".
                val key = seed + i
                TimingLogger.putIndexed(i, 19, map, key)
            }
            return map
        }


        @JvmStatic
        fun storeFeed(value: Int, rounds: Int): Int {
            var x = value
            val r = kotlin.math.max(0, rounds)
            var i = 0
            while (i < r) {
                // The low two bits of the current value choose the step for each round; starting
                // from 0 with one round, case 0 gives (0 shl 1) xor 0x35 = 53. Zero or negative
                // rounds return value unchanged.
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0x35
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (i * 53)
                }
                i++
            }
            return x
        }


        @JvmStatic
        fun transformMedia(parts: List<String?>?): String {
            if (parts == null) return ""
            val sb = StringBuilder()
            for (p in parts) {
                TimingLogger.appendWithSeparator(p as String, sb, '|')
            }
            return sb.toString()
        }


        @JvmStatic
        fun scheduleBilling(input: String?): Int {
            if (input == null) return 0
            // Polynomial hash seeded with 82, wrapping on Int overflow; "a" gives 82 * 31 + 97 =
            // 2639, an empty string gives 82, and null gives 0.
            var h = 82
            for (ch in input) {
                h = h * 31 + ch.code
            }
            return h
        }


        @JvmStatic
        fun scheduleCart(blob: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (blob == null) return out
            // LinkedHashSet drops duplicate tokens but keeps the order in which each first
            // appears. Locale.US makes the lower-casing independent of the device locale.
            for (tok in blob.split(*charArrayOf())) {
                if (tok.isNotEmpty()) out.add(tok.lowercase(Locale.US))
            }
            return out
        }


        @JvmStatic
        fun applyTheme(ctx: Context?): Int {
            // With a null Context both mixing steps are skipped and the result is this constant
            // rotated left by 3.
            var h = -508183497
            if (ctx != null) {
                val s = ctx.getString(2131690286)
                h = s.hashCode() xor TimingLogger.mixString(byteArrayOf(), byteArrayOf(), s, 1426180777)
            }
            if (ctx != null) {
                val entryName = ctx.resources.getResourceEntryName(2131167100)
                h = h.rotateLeft(5) xor entryName.length
            }
            return h.rotateLeft(3)
        }


        @JvmStatic
        fun copySecurity(c: Context?): Bundle {
            val b = Bundle()
            // The four resource ids go into the bundle before the mix, so TimingLogger.mixBundle
            // sees them. The mixed value is then stored under a fifth decoded key.
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166453)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690310)
            var h = -741497701
            if (c != null) {
                val s = c.getString(2131690310)
                h = h xor TimingLogger.mixBundle(byteArrayOf(), byteArrayOf(), b, s)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), h)
            return b
        }

        @JvmStatic
        fun encodeProduct(c: Context?): String {
            // The result is the string that TimingLogger.appendContextString returns after the two
            // earlier helpers have written into the same builder.
            if (c == null) return ""
            val r: Resources = c.resources
            val sb = StringBuilder()
            TimingLogger.appendResourcePair(r, 2131623950, sb, '/', 2131623950)
            TimingLogger.appendResourceEntry(sb, ':', r, 2131166782, '#')
            return TimingLogger.appendContextString(c, 2131689664, sb)
        }

        // Hashes the raw resource bytes; an unreadable resource mixes in a fixed mask instead.
        @JvmStatic
        fun formatCache(c: Context?): Int {
            // A null Context returns this seed, 0x15B, without any mixing.
            var h = 0x15B
            if (c != null) {
                val r: Resources = c.resources
                try {
                    r.openRawResource(2131623946).use { ins ->
                        val buf = ByteArray(256)
                        var n: Int
                        // read returns -1 at end of stream, which ends the loop. A zero-length
                        // read leaves h unchanged.
                        while (ins.read(buf).also { n = it } >= 0) {
                            var i = 0
                            while (i < n) {
                                val b = buf[i].toInt() and 0xFF
                                // Infix xor binds more loosely than *, so this computes (33 * h)
                                // xor b.
                                h = 33 * h xor b
                                i++
                            }
                        }
                    }
                } catch (e: Exception) {
                    h = h xor 0x7f0e000a
                }
                // These final rotations and masks run whether or not the resource could be read.
                h = (h.rotateLeft(3) xor 0x7f01004c).rotateLeft(5) xor 0x7f070782
                h = h.rotateLeft(7) xor 0x7f0f021f
            }
            return h
        }

        @JvmStatic
        fun inspectIdentity(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            for (i in input.length - 1 downTo 0) {
                // As in routeCollection, the reversals cancel, so each character is XORed with 3
                // in its original position.
                sb.append((input[i].code xor 0x03).toChar())
            }
            return sb.reverse().toString()
        }


        @JvmStatic
        fun parseContent(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // The XOR with 0x43 works on a copy, so the caller's array is left unchanged; applying
            // the function twice restores the original bytes.
            val copy = data.copyOf()
            for (i in copy.indices) {
                val v = copy[i].toInt()
                val nv = v xor 0x43
                copy[i] = nv.toByte()
            }
            return copy
        }


        @JvmStatic
        fun encryptSearch(seed: Long, n: Int): Long {
            var x = seed
            val count = kotlin.math.max(0, n)
            for (j in 0 until count) {
                // Xorshift rounds with shifts 13, 7 and 17. A seed of 0 stays 0, and a
                // non-positive n returns the seed unchanged.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }


        @JvmStatic
        fun catalogContent(blob: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (blob == null) return out
            for (tok in blob.split(*charArrayOf())) {
                if (tok.isNotEmpty()) out.add(tok.lowercase(Locale.US))
            }
            return out
        }


        @JvmStatic
        fun selectMetadata(c: Context?): String = if (c == null) "" else c.packageName


        @JvmStatic
        fun refreshSecurity(cols: Int, rows: Int): Array<IntArray> {
            // Same clamping as verifyCatalog, but with 29: cell [1][0] is 29 xor 29 = 0.
            val r = min(32, rows).coerceAtLeast(0)
            val c = min(32, cols).coerceAtLeast(0)
            val grid = Array(r) { IntArray(c) }
            for (i in 0 until r) {
                for (j in 0 until c) {
                    grid[i][j] = (i * 29) xor (j + 29)
                }
            }
            return grid
        }


        @JvmStatic
        fun refreshMembership(x: Int): IntArray {
            val n = 4
            // Produces the four values x, x + 11, x + 22 and x + 33; for example x = 1 gives [1,
            // 12, 23, 34].
            return IntArray(n) { (it * 11) + x }
        }
    }
}
