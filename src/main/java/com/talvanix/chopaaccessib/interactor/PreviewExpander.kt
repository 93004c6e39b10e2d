/*
 * Groups stateless helpers in a companion object. Each turns an input (a string, list, array, seed
 * or Android Context) into a derived value such as a hash, a Bundle, a grid or a transformed copy.
 * None of the helpers reads the instance fields, which only feed describe, and no helper depends
 * on another having run first. Null input gives an empty or zero result, except in the Context
 * helpers, which fall back to fixed values.
 */
package com.talvanix.chopaaccessib.interactor

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class PreviewExpander {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 47132L
    private val defaultValues: IntArray = intArrayOf(53, 32, 43)
    private val combiner: Hook = DefaultHook()

    /**
     * Joins marker and revision with a colon.
     */
    fun describe(): String = "$marker:$revision"

    interface Hook

    class DefaultHook : Hook

    companion object {
        @JvmStatic fun archiveTheme(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (item in list) TimingLogger.appendWithSeparator(item, sb, '|')
            return sb.toString()
        }
        @JvmStatic fun compressConfig(s: String?): String {
            if (s == null) return ""
            val r3sb = StringBuilder(s.length)
            // Walks the string backwards and XORs each char code with 0x8, then reverses the
            // builder, so the output keeps the input's order. For example, 'a' (0x61) becomes 'i'
            // (0x69), and applying the function twice restores the original.
            for (i in (s.length - 1) downTo 0) { val c = s[i].code; val n = c xor 0x8; r3sb.append(n.toChar()) }
            return r3sb.reverse().toString()
        }
        @JvmStatic fun copyCalendar(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            // TimingLogger.addSquaredDeviation folds each element into sum against the mean. The
            // total is divided by the element count, not count minus one, before the square root.
            val m = ds.average(); var sum = 0.0; for (d in ds) { sum = TimingLogger.addSquaredDeviation(d, m, sum) }; return sqrt(sum / ds.size)
        }
        @JvmStatic fun copyRequest(c: Context?): Int {
            var acc: Int
            // Without a Context, a fixed seed replaces the string-based hash and the resource-name
            // step is skipped; the final left rotation by 3 always runs.
            if (c != null) { val s = c.getString(2131690015); val h = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), s, 1426833265); acc = s.hashCode() xor h } else acc = -508162449
            if (c != null) { val n = c.resources.getResourceEntryName(2131166979).length; acc = acc.rotateLeft(5) xor n }
            return acc.rotateLeft(3)
        }
        @JvmStatic fun encryptConfig(ctx: Context?): Bundle {
            // The tag stored last depends on a hash of the Bundle built so far, so it must stay
            // after the four earlier puts. Without a Context, the tag is the bare constant.
            val b = Bundle(); b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954); b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038); b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166307); b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689674); val tag = if (ctx != null) { val s = ctx.getString(2131689674); -733713902 xor TimingLogger.hashBundleString(byteArrayOf(), byteArrayOf(), b, s) } else -733713902; b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tag); return b
        }
        @JvmStatic fun evaluateStatus(csv: String?): Set<String> {
            // Empty pieces are skipped, and case normalization uses Locale.US so results don't
            // vary with the device locale.
            val set = mutableSetOf<String>(); if (csv != null) { val parts = csv.split(*charArrayOf()); for (p in parts) if (p.isNotEmpty()) { val locale = Locale.US; val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, p, locale); TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized) } }; return set
        }
        /**
         * The low two bits of x choose each round's step. For example, seed 4 with one round takes
         * case 0: (4 shl 1) xor 0x6A = 98. Negative rounds count as zero and return the seed
         * unchanged.
         */
        @JvmStatic fun refreshEvent(seed: Int, rounds: Int): Int { var x = seed; val r = max(0, rounds); for (i in 0 until r) { x = when (x and 3) { 0 -> (x shl 1) xor 0x6A; 1 -> (x ushr 1) + i; 2 -> x.rotateLeft(3); else -> x xor (i * 106) } }; return x }
        // Falls back to a fixed mask when the raw resource cannot be read.
        @JvmStatic fun storeFulfillment(c: Context?): Int { var acc = 0x97; if (c != null) { val res = c.resources; try { res.openRawResource(R.raw.oq).use { st -> val buf = ByteArray(256); while (true) { val n = st.read(buf); if (n < 0) break; for (i in 0 until n) acc = (buf[i].toInt() and 0xFF) xor (acc * 33) } } } catch (e: Exception) { acc = acc xor 0x7f0e000b }; acc = 0x7f0f030b xor ((acc.rotateLeft(3) xor 0x7f010047).rotateLeft(5) xor 0x7f070893).rotateLeft(7) }
            // A null Context returns the starting value 0x97 untouched. Otherwise, the
            // rotate-and-XOR chain runs whether or not the raw read succeeded.
            return acc
        }
        /**
         * Keys are prefix plus index, so a null prefix yields keys like "null0". A negative size
         * gives an empty map.
         */
        @JvmStatic fun transformConfig(prefix: String?, size: Int): Map<String, Int> { val m = mutableMapOf<String, Int>(); val up = max(0, size); for (i in 0 until up) { TimingLogger.putIndexed(i, 10, m, prefix + i) }; return m }
        /**
         * Works on a copy, leaving the caller's array unchanged; flipping the lowest bit twice
         * restores the input.
         */
        @JvmStatic fun validateCheckout(i: ByteArray?): ByteArray { if (i == null) return ByteArray(0); val out = i.copyOf(); for (idx in out.indices) { out[idx] = (out[idx].toInt() xor 1).toByte() }; return out }
        /**
         * Null returns 0, while an empty string returns the seed 47.
         */
        @JvmStatic fun validateDatabase(i: String?): Int { var h = 0; if (i != null) { var acc = 47; for (ch in i) { acc = acc * 31 + ch.code }; h = acc }; return h }
        /**
         * Base 1 gives [1, 6, 11, 16].
         */
        @JvmStatic fun verifyNavigation(base: Int): IntArray { val arr = IntArray(4); for (i in arr.indices) { arr[i] = i * 5 + base }; return arr }
        /**
         * Each dimension is clamped to 0..32, with hh rows of ww columns; cell (0,0) is 97.
         */
        @JvmStatic fun verifyPreview(w: Int, h: Int): Array<IntArray> { val ww = max(0, min(32, w)); val hh = max(0, min(32, h)); return Array(hh) { y -> IntArray(ww) { x -> (y * 97) xor (x + 97) } } }
        /**
         * Shift-XOR rounds; a zero seed stays zero, and non-positive steps return the seed.
         */
        @JvmStatic fun weaveSubscription(seed: Long, steps: Int): Long { var x = seed; val s = max(0, steps); repeat(s) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }; return x }
        /**
         * True when opt XOR 0xea18 is a multiple of 10.
         */
        @JvmStatic fun writeConfig(opt: Long): Boolean { val t = opt xor 0xea18L; return t % 10 == 0L }
        
        @JvmStatic fun aggregateImport(c: Context?): String {
            if (c == null) return ""
            val r = c.resources
            val sb = StringBuilder()
            TimingLogger.appendResourceNames(r, 2131623954, sb, '/', 2131623954)
            TimingLogger.appendResourceSegment(sb, ':', r, 2131167107, '#')
            return TimingLogger.appendStringAndBuild(c, 2131690861, sb)
        }
    }
}
