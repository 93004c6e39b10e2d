/*
 * An activity that inflates one layout, sets a content description and tag on its window's decor
 * view, and passes each new intent to an analytics helper. Its companion holds standalone static
 * helpers with no shared state. Some mix integer or long bits (string folds, xorshift rounds and
 * two-bit state switches). Some XOR each character or byte with a fixed mask. Others compute a
 * population standard deviation, split and normalise token sets, or read resource names, a raw
 * resource and strings from a Context.
 */
package com.talvanix.chopaaccessib.internal.caption

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class AccessibilityListActivity : Activity() {

    private val stateTable = intArrayOf(70, 95, 167)
    /**
     * Cursor keeps no property, so the value passed here is not stored anywhere.
     */
    private val cursor = Cursor(4439L)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated first, so the decor view changed below already holds it.
        setContentView(R.layout.window_relativecell)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623952
        window.decorView.tag = 2130772045
        restoreGallery(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards the intent to the push auto-track helper only after the superclass has handled
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class Cursor(state: Long)

    companion object ResourceNamer {

        @JvmStatic
        fun bindPreview(vt: DoubleArray?): Double {
            if (vt == null) return 0.0

            if (vt.isEmpty()) return 0.0

            val mean = vt.average()
            var temp = 0.0
            for (a in vt) temp += (a - mean).pow(2.0)

            return sqrt(temp / vt.size.toDouble())
        }

        @JvmStatic
        fun dispatchPlayer(topic: String?): Int {
            // A polynomial string hash seeded with 91 that wraps on Int overflow: "A" gives
            // 91*31+65 = 2886. An empty string gives 91 and null gives 0.
            return (topic?.fold(91) { a, it -> a * 31 + it.toInt() }) ?: (0)
        }

        @JvmStatic
        fun appendEditor(args: String?): Int {
            // Same fold seeded with 70: "a" gives 70*31+97 = 2267.
            return (args?.fold(70) { a, it -> a * 31 + it.toInt() }) ?: (0)
        }

        @JvmStatic
        fun filterWeb(ctx: Context?): String {
            if (ctx == null) return ""

            val res = ctx.resources
            val sb = StringBuilder()
            TimingLogger.appendResourcePath(res, R.raw.oq, sb, '/', R.raw.oq)
            TimingLogger.appendResourceEntry(sb, ':', res, 2131166071, '#')
            return TimingLogger.appendStringAndBuild(ctx, 2131689747, sb)
        }

        @JvmStatic
        fun writeRequest(seed: Int, rounds: Int): Int {
            // The low two bits pick each round's step, so the path depends on the value itself.
            // Seed 5 with 2 rounds gives 5&3=1 → 2, then 2&3=2 → rotateLeft(2,3) = 16. Negative
            // rounds return the seed unchanged.
            var a = seed
            repeat(max(0, rounds)) { i ->
                a = when (a and 3) {
                    0 -> (a shl 1) xor 0x76
                    1 -> (a ushr 1) + i
                    2 -> Integer.rotateLeft(a, 3)
                    else -> a xor (i * 118)
                }
            }
            return a
        }

        @JvmStatic
        fun formatAddress(text: String?): String {
            // Flips the lowest bit of each character, so 'a' (97) becomes '`' (96). Applying it
            // twice restores the text.
            return (text?.map { (it.code xor 1).toChar() }?.joinToString(separator = "")) ?: ("")
        }

        @JvmStatic
        fun bindOffline(seed: Long, iterations: Int): Long {
            // One xorshift round with shifts 13, 7 and 17. Seed 0 stays 0 forever, and seed 1
            // after one round gives 1082269761.
            var x = seed
            repeat(max(0, iterations)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun syncReceipt(value: Long): Boolean {
            // 0x7F12 is even, so the XOR keeps the parity of value and the result is true exactly
            // when value is even, negatives included.
            val y = value xor 0x7F12L
            val cond = y % 2L == 0L
            return cond
        }

        @JvmStatic
        fun measurePayment(seed: Long, rounds: Int): Long {
            // Performs the same 13/7/17 xorshift rounds, so equal arguments give equal results.
            var x = seed
            repeat(max(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun restoreGallery(ctx: Context?): String {
            if (ctx == null) return ""

            // Builds "package:type/entry" for the window layout's resource id. A null context
            // returns an empty string.
            val sb = StringBuilder()
            val res = ctx.resources
            sb.append(res.getResourcePackageName(R.layout.window_relativecell)).append(':').append(res.getResourceTypeName(R.layout.window_relativecell)).append('/').append(res.getResourceEntryName(R.layout.window_relativecell))

            return sb.toString()
        }

        @JvmStatic
        fun publishStorage(spec: String?): Set<String> {
            if (spec == null) return linkedSetOf()

            // The linked set drops duplicates and keeps first-seen order. Empty pieces are
            // filtered before trimming, so whitespace-only pieces become empty entries.
            return spec.split(*charArrayOf()).filter { it.isNotEmpty() }.mapTo(linkedSetOf()) { it.lowercase(Locale.US).trim() }
        }

        @JvmStatic
        fun routeDocument(ctx: Context?): Int {
            // A null context returns 0x88 with none of the rotations applied.
            var h = 0x88
            if (ctx == null) return h
            val res = ctx.resources
            // A failure while reading the raw resource perturbs the hash instead of aborting
            try {
                res.openRawResource(2131623948).use { ins ->
                    val b = ByteArray(256)
                    while (true) {
                        val n = ins.read(b)
                        if (n < 0) break
                        for (i in 0 until n) {
                            // A multiply-by-33 hash that masks each signed byte to 0..255 and
                            // wraps on overflow: a single byte 0x01 gives 136*33 xor 1 = 4489.
                            h = (h * 33) xor (b[i].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception XORs in a constant, and the final rotations still run.
                h = h xor 0x7F0E000C
            }
            h = Integer.rotateLeft(h, 3) xor 0x7F01004B
            h = Integer.rotateLeft(h, 5) xor 0x7F070449
            h = Integer.rotateLeft(h, 7) xor 0x7F0F049B
            return h
        }

        @JvmStatic
        fun parseCoupon(ctx: Context?): IntArray {
            val ids = intArrayOf()
            ids.sort()
            return ids
        }

        @JvmStatic
        fun prepareSearch(seed: Int, rounds: Int): Int {
            var a = seed
            var i = 0
            while (i < rounds) {
                when (a and 3) {
                    // This is the same two-bit switch as writeRequest with different constants. `a
                    // xor i * 71` multiplies first, and rounds ≤ 0 return the seed.
                    0 -> a = (a shl 1) xor 0x47
                    1 -> a = (a ushr 1) + i
                    2 -> a = Integer.rotateLeft(a, 3)
                    else -> a = a xor i * 71
                }
                i++
            }
            return a
        }

        @JvmStatic
        fun rebuildSubscription(index: Int): IntArray {
            val start = index
            // Four values spaced 9 apart: index 2 gives [2, 11, 20, 29].
            return IntArray(4) { start + it * 9 }
        }

        @JvmStatic
        fun calculateWeb(input: List<String>?): String {
            if (input == null) return ""

            val sb = StringBuilder()
            input.forEach {
                // A separator is added only when the builder already holds text, so ["a","b"]
                // gives "a|b" but ["", "b"] gives "b".
                if (sb.isNotEmpty()) sb.append('|')
                sb.append(it)
            }

            return sb.toString()
        }

        @JvmStatic
        fun storeAddress(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)

            val out = ByteArray(data.size)
            for (i in data.indices) {
                // XOR with 0x77 is its own inverse, and the output length always equals the input
                // length.
                out[i] = (data[i].toInt() xor 0x77).toByte()
            }
            return out
        }

        @JvmStatic
        fun evaluateTelemetry(source: String?): String {
            if (source == null) return ""

            // Characters are collected back to front and reversed, so the original order is kept
            val all = (source.length - 1 downTo 0).fold(StringBuilder(source.length)) { sb, i -> sb.append((source[i].toInt() xor 3).toChar()) }.reverse()
            return all.toString()
        }

        @JvmStatic
        fun calculateAutomation(text: String?): Set<String> {
            if (text == null) return linkedSetOf()

            // Trims before lowercasing, the reverse order of publishStorage, with the same
            // duplicate and order rules.
            return text.split(*charArrayOf()).filter { it.isNotEmpty() }.mapTo(linkedSetOf()) { it.trim().lowercase(Locale.US) }
        }

        @JvmStatic
        fun mergeAddress(globals: DoubleArray?): Double {
            var total = 0.0
            if (globals == null) return 0.0
            if (globals.isEmpty()) return 0.0
            val list = globals.average()
            var temp = 0.0
            for (a in globals) temp += (a - list).pow(2.0)
            // Gives the same population standard deviation as bindPreview.
            total = sqrt(temp / globals.size)
            return total
        }

        @JvmStatic
        fun extractDocument(ctx: Context?): Bundle {
            val out = Bundle()
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), com.airbnb.lottie.R.attr.lottie_progress)
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg_5sc)
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691193)
            // Stays at this initial value when ctx is null, and is stored under the last key
            // either way.
            var t = -735952762
            if (ctx != null) {
                val target = ctx.getString(2131691193)
                t = 0xD4224086.toInt() xor TimingLogger.fold(byteArrayOf(), byteArrayOf(), out, target)
            }
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), t)

            return out
        }

        @JvmStatic
        fun mapNetwork(topic: String?, sides: Int): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            val total = max(0, sides)
            repeat(total) { i ->
                val key = topic + i
                TimingLogger.putHashed(i, 13, map, key)
            }
            return map
        }

        @JvmStatic
        fun processContact(pool: Int, shards: Int): Array<IntArray> {
            val cols = max(0, min(32, pool))
            val rows = max(0, min(32, shards))
            // Sizes are clamped to 0..32. Infix xor binds loosest, so each cell is (40+c) xor
            // (r*40): row 0 column 2 holds 42, and row 1 column 0 holds 0.
            return Array(rows) { r -> IntArray(cols) { c -> 40 + c xor (r * 40) } }
        }

        @JvmStatic
        fun rebuildRequest(ctx: Context?): Int {
            var seed = -508322723
            if (ctx != null) {
                val tag = ctx.getString(2131689893)
                seed = TimingLogger.foldHash(byteArrayOf(), byteArrayOf(), tag, 1421864771)
                seed = seed xor tag.hashCode()
            }
            if (ctx != null) {
                val entry = ctx.resources.getResourceEntryName(2131166347)
                // Mixes in only the entry name's length, not its text.
                seed = Integer.rotateLeft(seed, 5) xor entry.length
            }
            // This rotation runs even when ctx is null.
            seed = Integer.rotateLeft(seed, 3)
            return seed
        }

        @JvmStatic
        fun writeInvoice(cols: Int, rows: Int): Array<IntArray> {
            val c = max(0, min(32, cols))
            val r = max(0, min(32, rows))
            // Each cell is (15+cc) xor (rr*15) after clamping to 0..32, so row 1 column 0 holds 0
            // and negative sizes give empty arrays.
            return Array(r) { rr -> IntArray(c) { cc -> 15 + cc xor (rr * 15) } }
        }

    }

}
