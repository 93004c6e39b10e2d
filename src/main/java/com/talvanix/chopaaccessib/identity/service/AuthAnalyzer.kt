/*
 * Collects standalone static helpers: integer, long and string mixers that fold their input
 * through xor, shift and rotate steps, and Context readers that hash or name Android resources
 * fetched by fixed ids. The companion functions share no state and need no call order. Those that
 * take a Context return a fixed fallback (0, an empty value or a seed) when it is null. Instances
 * hold only a marker string and a revision, which describe() joins.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import android.view.animation.AnimationUtils
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class AuthAnalyzer {

    companion object {

        @JvmStatic
        fun evaluateEvent(value: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so only exact multiples of 9 after the
            // xor pass; e.g. value 0x1503e xors to 0 and returns true.
            return (value xor 0x1503eL) % 9 == 0L
        }

        @JvmStatic
        fun storeCalendar(ctx: Context?): Int {
            // Starts from the string resource's hash xored with the seeded value, or from a fixed
            // constant without a context; a second context step rotates by 5 and folds in the
            // entry name's length before the final rotate by 3.
            var h: Int
            if (ctx != null) {
                val text = ctx.getString(2131690106)
                val seeded = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1423413035)
                h = text.hashCode() xor seeded
            } else {
                h = -508272779
            }
            if (ctx != null) {
                val entry = ctx.resources.getResourceEntryName(2131166979)
                h = Integer.rotateLeft(h, 5) xor entry.length
            }
            return Integer.rotateLeft(h, 3)
        }

        @JvmStatic
        fun compareCollection(input: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops duplicate results; a null input
            // yields an empty set.
            val out = LinkedHashSet<String>()
            if (input == null) return out
            val parts = input.split(*charArrayOf())
            for (p in parts) {
                // Empty pieces are skipped before the transform.
                if (p.isNotEmpty()) {
                    val locale = Locale.US
                    val transformed = TimingLogger.transform(byteArrayOf(), byteArrayOf(), locale, p, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), transformed, out, transformed)
                }
            }
            return out
        }

        @JvmStatic
        fun observeMigration(ctx: Context?): String {
            if (ctx == null) return ""
            val r = ctx.resources
            return TimingLogger.joinResourceName(
                r.getResourcePackageName(2131428726),
                ':',
                r.getResourceTypeName(2131428726),
                '/',
                r.getResourceEntryName(2131428726)
            )
        }

        @JvmStatic
        fun assembleProduct(a: Int, b: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so negative sizes give an empty grid and the
            // largest grid is 32 by 32.
            val w = a.coerceAtLeast(0).coerceAtMost(32)
            val h = b.coerceAtLeast(0).coerceAtMost(32)
            // Rows follow y and columns follow x; e.g. cell x=1, y=1 holds 30 xor 29 = 3.
            return Array(h) { y -> IntArray(w) { x -> (x + 29) xor (y * 29) } }
        }

        @JvmStatic
        fun dispatchShortcut(prefix: String?, count: Int): Map<String, Int> {
            // Keys are the prefix plus the index, and a null prefix renders as "null"; a count of
            // zero or less gives an empty map.
            val m = LinkedHashMap<String, Int>()
            val n = count.coerceAtLeast(0)
            for (i in 0 until n) {
                // The scale 10 is the only difference from rebuildEvent, which passes 4.
                TimingLogger.putScaled(i, 10, m, "$prefix$i")
            }
            return m
        }

        @JvmStatic
        fun syncLink(salt: Int): IntArray {
            // Four values spaced by 9 from salt, e.g. salt 1 gives 1, 10, 19, 28; large salts wrap
            // on overflow.
            return IntArray(4) { i -> i * 9 + salt }
        }

        @JvmStatic
        fun rebuildEvent(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val n = count.coerceAtLeast(0)
            for (i in 0 until n) {
                TimingLogger.putScaled(i, 4, map, "$prefix$i")
            }
            return map
        }

        @JvmStatic
        fun replicateCertificate(seed: Long, rounds: Int): Long {
            var x = seed
            val r = rounds.coerceAtLeast(0)
            // Each round applies 64-bit xorshift steps (left 13, unsigned right 7, left 17); a
            // zero seed stays zero, and zero or negative rounds return the seed unchanged.
            for (i in 0 until r) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun reconcileShipment(input: String?): Int {
            if (input == null) return 0
            // Polynomial hash in the style of String.hashCode but seeded with 85, so empty input
            // gives 85 while null gives 0; e.g. "A" gives 85*31+65 = 2700, and overflow wraps.
            var sum = 85
            var i = 0
            while (i < input.length) {
                sum = sum * 31 + input[i].code
                i++
            }
            return sum
        }

        @JvmStatic
        fun encodeMessage(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            // The mean is computed in a first pass, so a second pass can accumulate each value
            // against it; the sum is divided by the count, not count minus one.
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                acc = TimingLogger.addSquaredDeviation(v, mean, acc)
            }
            return sqrt(acc / values.size)
        }

        @JvmStatic
        fun writeEditor(parts: List<String>?): String {
            if (parts == null) return ""
            val b = StringBuilder()
            for (p in parts) {
                TimingLogger.appendItem(p, b, '|')
            }
            return b.toString()
        }

        @JvmStatic
        fun sortInvoice(seed: Int, rounds: Int): Int {
            var n = seed
            val r = rounds.coerceAtLeast(0)
            for (i in 0 until r) {
                // The low two bits of n pick each round's step; e.g. seed 4 (bits 00) becomes 8
                // xor 107 = 99 in round 0.
                n = when (n and 3) {
                    0 -> (n shl 1) xor 107
                    1 -> (n ushr 1) + i
                    2 -> Integer.rotateLeft(n, 3)
                    else -> n xor (i * 107)
                }
            }
            return n
        }

        @JvmStatic
        fun applyEditor(ctx: Context?): Long {
            if (ctx == null) return 0L
            val d = ctx.resources.getDrawable(2131167524)
            // Width fills the high 32 bits and height the low 32; masking the height stops a
            // negative value, such as -1 for no intrinsic size, from sign-extending over the
            // width.
            var h = (d.intrinsicWidth.toLong() shl 32) xor (d.intrinsicHeight.toLong() and 0xffffffffL)
            // A stateful drawable has every bit flipped.
            if (d.isStateful) h = h xor -1L
            return h
        }

        @JvmStatic
        fun readBackup(seed: Int): IntArray {
            // Same shape as syncLink but spaced by 8.
            return IntArray(4) { i -> i * 8 + seed }
        }

        @JvmStatic
        fun restoreFeedback(ctx: Context?): Int {
            if (ctx == null) return 0
            val a = AnimationUtils.loadAnimation(ctx, 2130772042)
            var seed = a.duration * 31 + a.startOffset
            val interp = a.interpolator
            if (interp != null) {
                seed = seed xor TimingLogger.measureInterpolator(a).toLong()
            }
            // The interpolator term is mixed in only when present; the high half is then xored
            // onto the low half to fit an Int.
            return (seed xor (seed ushr 32)).toInt()
        }

        @JvmStatic
        fun checkLink(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            // The backward walk is undone by the final reverse, so the original order is kept with
            // each char xored by 0x0f; applying it twice restores the input.
            for (i in input.length - 1 downTo 0) {
                val c = input[i]
                sb.append(((c.code) xor 0x0f).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun measureApp(input: ByteArray?): ByteArray {
            if (input == null) return byteArrayOf()
            // Works on a copy, so the caller's array is untouched; a null input gives an empty
            // array.
            val out = input.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x79).toByte()
            }
            return out
        }

        @JvmStatic
        fun compareInventory(ctx: Context?): Int {
            var h = 445
            if (ctx == null) return h
            val resources = ctx.resources
            // Hash the raw resource bytes; if it cannot be read, mix in its id instead.
            try {
                resources.openRawResource(2131623948).use { stream ->
                    val buf = ByteArray(256)
                    var n: Int
                    // read returns -1 at end of stream; each byte is masked to 0..255 before h =
                    // h*33 xor byte.
                    while (stream.read(buf).also { n = it } >= 0) {
                        for (i in 0 until n) {
                            h = h * 33 xor (buf[i].toInt() and 0xff)
                        }
                    }
                }
            } catch (ignored: Exception) {
                // Any bytes hashed before the failure stay in h under this xor.
                h = h xor 0x7f0e000c
            }
            // These fixed rounds run whether the read succeeded or failed, so only a null context
            // returns the bare 445.
            h = Integer.rotateLeft(h, 3)
            h = h xor 0x7f010048
            h = Integer.rotateLeft(h, 5)
            h = h xor 0x7f0709f4
            h = Integer.rotateLeft(h, 7)
            h = h xor 0x7f0f0516
            return h
        }
    }

    /**
     * Computed once per instance at construction.
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision: Long = 79362L
    private val stateTable: IntArray = intArrayOf(25, 17, 81)

    /**
     * Yields the marker, a colon, then the revision in decimal.
     */
    fun describe(): String {
        return marker + ":" + revision
    }
}
