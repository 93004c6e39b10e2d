/*
 * An Android Activity that shows a layout, labels and tags its window's root view, and hands new
 * intents to the analytics SDK, together with a companion of @JvmStatic helpers. The helpers keep
 * no state and share none with the activity or with each other, so they can be called in any
 * order. Each one takes its inputs as arguments, often a nullable Context, and returns a hash, a
 * small array, a map, a string or a Bundle. Several pass the per-item work to TimingLogger and get
 * keys from StringDecoder. A null or non-positive input usually ends early with an empty or fixed
 * result.
 */
package com.talvanix.chopaaccessib.handler.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import unnamed.TimingLogger
import unnamed.StringDecoder

class DashboardPreviewActivity : Activity() {
    private val combiner: Combiner = DefaultCombiner()
    private val defaultValues = intArrayOf(0x2E, 0xBC, 0xA2)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView runs before the decor view is touched, so the window's view tree exists
        // when it is labelled below.
        setContentView(R.layout.activity_xviewer)

        window.decorView.apply {
            contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // View.setTag(Object) keeps a single tag, so the call on the next line replaces this
            // value and only the second number stays on the view.
            this.setTag(2131623953)
            this.setTag(2130772037)
        }
        // The returned package name is not kept; the call has no other effect here.
        serializePlayer(this@DashboardPreviewActivity)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The SDK helper gets the same intent after the framework's handling.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * A marker interface with no members; DefaultCombiner is its only implementation shown.
     */
    interface Combiner
    class DefaultCombiner : Combiner

    companion object {
        @JvmStatic fun allocateCatalog(seed: Long): Boolean {
            // Kotlin's % keeps the sign of x, but a zero remainder is tested either way: seed
            // 0x14731 gives x = 0 and returns true.
            val x = seed xor 0x14731L
            val y = (x % 6L) == 0L
            return y
        }
        @JvmStatic fun decodeReport(seed: Long): Boolean {
            // The same test as allocateCatalog, with divisor 7.
            val x = seed xor 0x3EEFL
            val y = (x % 7L) == 0L
            return y
        }
        @JvmStatic fun allocateConfig(items: List<String?>?): String {
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                // Elements must be non-null, because the cast to String throws on a null element;
                // a null list returns "" before the loop.
                TimingLogger.appendWithSeparator(item as String, builder, '|')
            }
            val result = builder.toString()
            return result
        }
        @JvmStatic fun enqueuePlaylist(src: ByteArray?): ByteArray {
            if (src == null) return ByteArray(0)
            // copyOf leaves the caller's array unchanged; each byte is XORed with 0x62, so 0x00
            // becomes 0x62, and running the method twice gives back the input.
            val arr = src.copyOf(); for (i in 0 until arr.size) { arr[i] = (arr[i].toInt() xor 0x62).toByte() }
            return arr
        }
        @JvmStatic fun updateCatalog(items: List<String?>?): String = buildString {
            // A null list becomes empty, so the result is "" and not an exception; null elements
            // still fail at the cast.
            val array = items ?: emptyList()
            array.forEach { it -> TimingLogger.appendWithSeparator(it as String, this, '|') }
        }
        @JvmStatic fun copyVoucher(ctx: Context?): Int {
            var x = if (ctx != null) {
                val s1 = ctx.getString(2131691441)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), s1, 1424330945)
                // Context.getString throws if the resource id is missing.
                s1.hashCode() xor mixed
            } else {
                -508243169
            }
            if (ctx != null) {
                val name = ctx.resources.getResourceEntryName(2131166617)
                x = Integer.rotateLeft(x, 5) xor name.length
            }
            // With a null context only the constant is rotated left by 3, because the rotate-by-5
            // step needs the entry name.
            return Integer.rotateLeft(x, 3)
        }
        @JvmStatic fun resolveStatus(context: Context?): String {
            if (context == null) return ""
            val r = context.resources
            val sb = StringBuilder()
            TimingLogger.appendResourceName(r, 2131623951, sb, '/', 2131623951)
            TimingLogger.appendResourceEntry(sb, ':', r, 2131166281, '#')
            return TimingLogger.appendStringAndBuild(context, 2131691352, sb)
        }
        @JvmStatic fun indexShortcut(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // The loop walks backwards and reverse() restores the order, so the net result is each
            // char XORed with 0x1b in its original place: 'A' (0x41) becomes 'Z' (0x5A).
            for (i in (s.length - 1) downTo 0) {
                sb.append((s[i].code xor 0x1b).toChar())
            }
            return sb.reverse().toString()
        }
        @JvmStatic fun compressAccount(ctx: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.tvqq)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690345)
            // Without a context the last entry holds this constant unchanged; with one, it is
            // XORed with the helper's hash of the string, and the helper also receives the bundle.
            var initial = 0xD43E0E30.toInt()
            if (ctx != null) {
                val s = ctx.getString(2131690345)
                initial = 0xD43E0E30.toInt() xor TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), b, s)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), initial)
            return b
        }
        @JvmStatic fun serializePlayer(ctx: Context?): String = ctx?.packageName ?: ""
        @JvmStatic fun writeLibrary(seed: Int): IntArray {
            val out = IntArray(4)
            for (i in 0 until out.size) {
                // Steps of 4 from the seed: seed 10 gives [10, 14, 18, 22]; Int overflow wraps.
                out[i] = seed + i * 4
            }
            return out
        }
        @JvmStatic fun encodeSubscription(ctx: Context?): Int {
            var acc = (310)
            // A null context returns 310 at once and skips the rotate/XOR chain below.
            if (ctx == null) return acc
            val res = ctx.resources
            try {
                res.openRawResource(2131623954).use { input ->
                    val buf = ByteArray(256)
                    while (true) {
                        val r = input.read(buf); if (r < 0) break
                        // Each byte is read unsigned: one byte 0x01 turns 310 into 310*33 xor 1 =
                        // 10231.
                        for (i in 0 until r) { acc = (acc * 33) xor (buf[i].toInt() and 0xFF) }
                    }
                }
            } catch (e: Exception) {
                // A missing or unreadable resource still yields a value
                acc = acc xor 0x7F0E0012
            }
            // The fixed rotate/XOR chain runs on every non-null path, including after a read
            // failure that left a partial hash.
            acc = Integer.rotateLeft(acc, 3)
            acc = acc xor 0x7F01004E
            acc = Integer.rotateLeft(acc, 5)
            acc = acc xor 0x7F070377
            acc = Integer.rotateLeft(acc, 7)
            acc = acc xor 0x7F0F0295
            return acc
        }
        @JvmStatic fun encodeShare(seed: Int, rounds: Int): Int {
            var x = seed; val safeRounds = rounds.coerceAtLeast(0)
            repeat(safeRounds) {
                // The low two bits pick each round's step: seed 4 with one round has bits 0, so (4
                // shl 1) xor 0xFD = 0xF5 (245).
                when (x and 0x3) {
                    1 -> x = (x ushr 1) + it
                    0 -> x = (x shl 1) xor 0xFD
                    2 -> x = x.rotateLeft(3)
                    else -> x = x xor (it * 0xFD)
                }
            }
            return x
        }
        @JvmStatic fun assembleArchive(prefix: String?, n: Int): MutableMap<String, Int> {
            // A negative n counts as zero; String?.plus turns a null prefix into "null", so keys
            // become "null0", "null1" and so on.
            val map = mutableMapOf<String, Int>(); val limit = n.coerceAtLeast(0)
            repeat(limit) { i ->
                TimingLogger.putScaled(i, 10, map, prefix + i)
            }
            return map
        }
        @JvmStatic fun calculateCalendar(values: DoubleArray?): Double {
            // Checked first because average() of an empty array is NaN.
            if (values == null || values.isEmpty()) return 0.0
            val m = values.average()
            var acc = 0.0
            for (v in values) acc = TimingLogger.addSquaredDeviation(v, m, acc)
            // The sum is divided by n, not n - 1, before the square root.
            acc /= values.size
            val r = kotlin.math.sqrt(acc)
            return r
        }
        @JvmStatic fun filterCart(seed: Long, ops: Int): Long {
            var x = seed
            val times = ops.coerceAtLeast(0)
            repeat(times) {
                // A 13/7/17 xorshift; seed 0 stays 0 for any number of rounds, and ops <= 0
                // returns the seed.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }
        @JvmStatic fun sortDownload(s: String?): Int {
            var h: Int = 0
            if (s != null) {
                // Null gives 0 while "" gives 0x5F (95); "a" gives 95*31 + 97 = 3042.
                h = 0x5F
                val prime: Int = 31
                for (c in s) {
                    var step = h
                    step = step * prime
                    step = step + c.code
                    h = step
                }
            }
            return h
        }
        @JvmStatic fun filterBackup(context: Context?): IntArray {
            // The context is ignored and an empty array is always returned.
            val tmp = intArrayOf()
            tmp.sort()
            return tmp
        }
        @JvmStatic fun combineReward(seed: Int): IntArray {
            val out = IntArray(4)
            for (i in out.indices) {
                // Steps of 12: seed 0 gives [0, 12, 24, 36].
                out[i] = seed + (i * 12)
            }
            return out
        }
        @JvmStatic fun assembleVoucher(input: String?): Set<String> {
            val set = LinkedHashSet<String>()
            // With no delimiters given, empty pieces are dropped before keying; LinkedHashSet
            // keeps first-seen order, and a null input yields an empty set.
            input?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.forEach { s2 ->
                    val locale = Locale.US
                    val key = TimingLogger.toLowerCase(byteArrayOf(), byteArrayOf(), locale, s2, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), key, set, key)
                }
            return set
        }
        @JvmStatic fun aggregateVoucher(h: Int, w: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, which caps the result at 32 by 32 ints.
            val hh = h.coerceAtLeast(0).coerceAtMost(32)
            val ww = w.coerceAtLeast(0).coerceAtMost(32)
            // The second argument gives the row count, the first the row length
            return Array(ww) { y ->
                val row = IntArray(hh)
                var p = 0
                // Row 0, column 0 gives 0 xor 88 = 88; row 1, column 0 gives 88 xor 88 = 0.
                while (p < hh) { row[p] = (y * 88) xor (p + 88); p += 1 }
                row
            }
        }
        /**
         * Starts at 0x45 (69): "" gives 69, "a" gives 69*31 + 97 = 2236, and null gives 0.
         */
        @JvmStatic fun storeInbox(payload: String?): Int = payload?.fold(0x45) { acc, c ->
            acc * 31 + c.code
        } ?: 0
        @JvmStatic fun checkMedia(prefix: String?, n: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // The same as assembleArchive but with 18 passed to putScaled in place of 10.
            val count = n.coerceAtLeast(0)
            repeat(count) { i ->
                TimingLogger.putScaled(i, 18, map, prefix + i)
            }
            return map
        }
    }
}
