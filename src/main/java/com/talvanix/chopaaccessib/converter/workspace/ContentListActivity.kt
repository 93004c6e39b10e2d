/*
 * Shows the converter screen and, through its companion, offers standalone static helpers:
 * builders of resource names, hashes over raw resource bytes and strings, character and byte
 * transforms, and small integer grids, maps and sets. onCreate sets the layout, writes a
 * description and tags onto the window's root view, then calls rebuildProfile, which delegates to
 * buildProfile. Helpers taking nullable input mostly fall back to an empty or fixed value for
 * null, and clamp counts and sizes so that negative values loop zero times. The companion helpers
 * use neither the activity's fields nor one another's results, except rebuildProfile.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.Helpers

class ContentListActivity : Activity() {
    private val stateTable = intArrayOf(94, 123, 223)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.file_converter_activity)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        // Overwrites the tag set on the line above, so only this value stays on the decor view.
        window.decorView.tag = 2130772043
        rebuildProfile(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The base class handles the new intent first, then it is passed to the push tracking
        // helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    private val combiner: ContentCombiner = DefaultContentCombiner()

    class DefaultContentCombiner : ContentCombiner

    interface ContentCombiner

    companion object {
        @JvmStatic
        fun buildProfile(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return res.getResourcePackageName(R.layout.file_converter_activity) + ':' + res.getResourceTypeName(R.layout.file_converter_activity) + '/' + res.getResourceEntryName(R.layout.file_converter_activity)
        }

        @JvmStatic
        fun applyImage(ctx: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg30hn)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691193)
            // This value is computed after the four puts above, and the bundle is passed into the
            // helper; with no context the helper is skipped and 0 is xor'd with the constant.
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), run {
                val s = if (ctx == null) 0 else Helpers.mixBundleString(byteArrayOf(), byteArrayOf(), b, ctx.getString(2131691193))
                s xor -732619260
            })
            return b
        }

        @JvmStatic
        fun balanceResponse(label: String?, seed: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            // Negative seeds clamp to zero, so nothing is added; each key argument is label plus
            // index, e.g. "a0", "a1", and a null label gives "null0".
            val n = seed.coerceAtLeast(0)
            for (i in 0 until n) Helpers.putIndexed(i, 13, m, label + i)
            return m
        }

        @JvmStatic
        fun calculateSession(w: Int, h: Int): Array<IntArray> {
            // Both sides clamp to 0..32, so the grid is at most 32 by 32; cell y=1, x=2 is 88 xor
            // 90 = 2.
            val ww = w.coerceAtLeast(0).coerceAtMost(32)
            val hh = h.coerceAtLeast(0).coerceAtMost(32)
            return Array(hh) { y -> IntArray(ww) { x -> (y * 88) xor (x + 88) } }
        }

        @JvmStatic
        fun catalogWorkspace(list: List<String?>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            // Each element is cast to a non-null String, so a null element throws instead of being
            // appended.
            for (s in list) Helpers.appendWithSeparator(s as String, sb, '|')
            return sb.toString()
        }

        @JvmStatic
        fun compressAuth(seed: Long, rounds: Int): Long {
            var x = seed
            val r = rounds.coerceAtLeast(0)
            // Each round xors in shifted copies of x (13 left, 7 unsigned right, 17 left); zero
            // rounds return the seed unchanged, and a seed of 0 stays 0.
            for (i in 0 until r) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun connectCollection(offset: Int): IntArray {
            // Gives four values spaced by 6, e.g. offset 10 yields [10, 16, 22, 28]; large offsets
            // wrap on Int overflow.
            return IntArray(4) { i -> offset + i * 6 }
        }

        @JvmStatic
        fun connectReport(seed: Int, rounds: Int): Int {
            var v = seed
            val r = rounds.coerceAtLeast(0)
            for (i in 0 until r) {
                // The low two bits of the current value choose this round's step, e.g. seed 4
                // (bits 00) becomes 8 xor 0x9E = 150.
                v = when (v and 3) {
                    0 -> ((v shl 1) xor 0x9E)
                    1 -> (v ushr 1) + i
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (i * 0x9E)
                }
            }
            return v
        }

        @JvmStatic
        fun copySubscription(s: String?): String {
            if (s == null) return ""
            // Characters are appended in reverse, each code xor 3, and the result is reversed
            // again, so input order is kept: "a" (97) becomes "b" (98).
            return buildString {
                val n = s.length
                for (i in n - 1 downTo 0) {
                    val c = s[i]
                    append((c.code xor 3).toChar())
                }
            }.reversed()
        }

        @JvmStatic
        fun createReceipt(ctx: Context?): Int {
            var h = 0x77
            // With a null context the starting value 0x77 is returned without mixing.
            if (ctx != null) {
                val res = ctx.resources
                try {
                    res.openRawResource(R.raw.attr).use { ins ->
                        val buf = ByteArray(256)
                        // Reads in 256-byte chunks until read returns -1, folding each unsigned
                        // byte in as h*33 xor byte.
                        while (true) {
                            val r = ins.read(buf)
                            if (r < 0) break
                            for (i in 0 until r) h = ((h * 33) xor (buf[i].toInt() and 0xFF))
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while opening or reading replaces h with a fixed xor, and the
                    // mixing below still runs.
                    h = h xor 0x7f0e000f
                }
                h = 0x7f0f030b xor Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) xor 0x7f010046, 5) xor 0x7f07063e, 7)
            }
            return h
        }

        @JvmStatic
        fun deliverSession(ctx: Context?): Int {
            // Without a context the start is a fixed constant, and only the final rotation by 3 is
            // applied.
            var h = if (ctx != null) {
                val text = ctx.getString(2131690913)
                val key = Helpers.mixString(byteArrayOf(), byteArrayOf(), text, 1425134186)
                text.hashCode() xor key
            } else -508217258
            if (ctx != null) {
                val r = ctx.resources
                h = Integer.rotateLeft(h, 5) xor r.getResourceEntryName(2131166553).length
            }
            h = Integer.rotateLeft(h, 3)
            return h
        }

        @JvmStatic
        fun indexPreference(data: DoubleArray?): Double {
            // Null or empty input gives 0.0 before any division by zero; otherwise the result is
            // the square root of the accumulated value over the count.
            val a = data ?: return .0
            if (a.isEmpty()) return .0
            val mean = a.average()
            var acc = .0
            for (v in a) {
                acc = Helpers.accumulateDeviation(v, mean, acc)
            }
            return Math.sqrt(acc / a.size)
        }

        @JvmStatic
        fun readDelivery(ctx: Context?): String {
            if (ctx == null) return ""
            val r = ctx.resources
            val sb = StringBuilder()
            // All three helper calls share one builder in this order, and the last call's return
            // value is the result.
            Helpers.appendTypedEntry(r, R.raw.oq, sb, '/', R.raw.oq)
            Helpers.appendEntryName(sb, ':', r, 2131167693, '#')
            return Helpers.appendStringAndBuild(ctx, R.string.hano, sb)
        }

        @JvmStatic
        fun rebuildContent(s: String?): String {
            if (s == null) return ""
            return buildString {
                val n = s.length
                for (k in n - 1 downTo 0) {
                    // Same reverse-then-reverse shape as copySubscription with 0x18, so order is
                    // kept: "a" (97) becomes "y" (121).
                    append((s[k].code xor 0x18).toChar())
                }
            }.reversed()
        }

        @JvmStatic
        fun routeWeb(v: Long): Boolean {
            // v = 0 gives 28392, remainder 6 by 9, so false; Kotlin's % keeps the sign, so
            // negative multiples of 9 also test true.
            var h = v xor 0x6ee8L
            return (h % 9L) == 0L
        }

        @JvmStatic
        fun scanCatalog(s: String?): Int {
            if (s == null) return 0
            var h = 94
            // Base-31 hash seeded with 94 that wraps on overflow: null gives 0, "" gives 94, "A"
            // gives 94*31+65 = 2979.
            for (c in s) h = h * 31 + c.code
            return h
        }

        @JvmStatic
        fun serializeTracking(w: Int, h: Int): Array<IntArray> {
            val ww = w.coerceAtLeast(0).coerceAtMost(32)
            val hh = h.coerceAtLeast(0).coerceAtMost(32)
            // Same clamped grid as calculateSession but with 90; cell 0,0 is 0 xor 90 = 90.
            return Array(hh) { y -> IntArray(ww) { x -> (y * 90) xor (x + 90) } }
        }

        @JvmStatic
        fun translateTimeline(input: ByteArray?): ByteArray {
            val a = input ?: return ByteArray(0)
            // Works on a copy, so the caller's array keeps its bytes; applying the xor with 0x5E
            // twice restores the input.
            val out = a.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x5E).toByte()
            return out
        }

        @JvmStatic
        fun writeDelivery(data: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (data != null) {
                for (raw in data.split(*charArrayOf())) {
                    // Empty pieces are skipped; the LinkedHashSet keeps the order in which
                    // elements are added.
                    if (raw.isEmpty()) continue
                    val locale = Locale.US
                    val lower = Helpers.lowercaseChecked(byteArrayOf(), byteArrayOf(), locale, raw, locale)
                    Helpers.addChecked(byteArrayOf(), byteArrayOf(), lower, set, lower)
                }
            }
            return set
        }

        @JvmStatic
        fun rebuildProfile(ctx: Context?): String {
            // Only delegates, so both return the same string for the same context.
            return buildProfile(ctx)
        }
    }
}
