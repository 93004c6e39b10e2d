/*
 * An Activity that shows a fixed layout, sets a content description and a tag on its decor view,
 * and passes each new intent to a push tracking helper. Its companion holds static helpers that do
 * not call one another except that mapEvent delegates to describeResource. They cover resource
 * name lookup, the standard deviation of doubles, integer hashes built from strings, resources and
 * raw resource bytes, bit mixing loops, a size-bounded grid, a CSV token set and a per-character
 * transform.
 */
package com.talvanix.chopaaccessib.background.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class NotificationListActivity : Activity() {

    private val seedValues = intArrayOf(48, 99, 25)

    companion object {
        fun describeResource(ctx: Context?): String {
            if (ctx == null) return ""
            val r = ctx.resources
            // All three lookups use the same ID, and each throws Resources.NotFoundException if
            // that ID does not exist.
            return TimingLogger.join(r.getResourcePackageName(2131428543),
                ':', r.getResourceTypeName(2131428543), '/', r.getResourceEntryName(2131428543))
        }

        @JvmStatic
        fun mapEvent(ctx: Context?): String = describeResource(ctx)

        @JvmStatic
        fun groupPermission(values: DoubleArray?): Double {
            // Returning early on null or empty input avoids dividing by a size of zero below.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (v in values) sum = TimingLogger.accumulateSquare(v, mean, sum)
            // The summed value is divided by the element count, not the count minus one.
            return kotlin.math.sqrt(sum / values.size)
        }

        @JvmStatic
        fun selectPayment(ctx: Context?): Int {
            var h: Int
            if (ctx != null) {
                val value = ctx.getString(2131690861)
                val seed = TimingLogger.hashSeed(byteArrayOf(), byteArrayOf(), value, 1422481764)
                h = value.hashCode() xor seed
            } else {
                // A null context takes this constant, and the resource-name step below is skipped
                // as well.
                h = -508302820
            }
            ctx?.let { val name = it.resources.getResourceEntryName(2131167293); h = h.rotateLeft(5) xor name.length }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun balanceTimeline(ctx: Context?): Int {
            var h = 493
            if (ctx != null) {
                try {
                    ctx.resources.openRawResource(2131623945).use { s ->
                        val b = ByteArray(256)
                        var n: Int
                        // read returns -1 at end of stream, so the loop stops only then, and a
                        // zero-byte read leaves h unchanged.
                        while (s.read(b).also { n = it } >= 0) {
                            var i = 0
                            // Masking with 0xFF turns a signed byte into 0..255, so a byte of -1
                            // contributes 255.
                            while (i < n) { h = h * 33 xor (b[i].toInt() and 0xFF); i++ }
                        }
                    }
                } catch (e: Exception) { h = h xor 0x7F0E0009 }
                // The final mix runs only with a context, so a null context returns 493 unchanged.
                h = h.rotateLeft(3).xor(0x7F010045)
                    .rotateLeft(5).xor(0x7F070586)
                    .rotateLeft(7).xor(0x7F0F07B1)
            }
            return h
        }

        @JvmStatic
        fun weavePermission(seed: Int, rounds: Int): Int {
            var acc = seed
            repeat(maxOf(0, rounds)) {
                // A negative round count acts as zero and returns the seed, and it is the
                // zero-based round index. For example, seed 4 with one round gives 4 and 3 = 0, so
                // the result is (4 shl 1) xor 0xD2 = 218.
                acc = when (acc and 3) { 0 -> (acc shl 1) xor 0xD2; 1 -> (acc ushr 1) + it; 2 -> acc.rotateLeft(3); else -> acc xor (it * 0xD2) }
            }
            return acc
        }

        @JvmStatic
        fun inspectDashboard(s: String?): Int {
            if (s == null) return 0
            var h = 35
            // An empty string returns 35, and a long string wraps around on Int overflow.
            for (c in s) h = h * 31 + c.code
            return h
        }

        @JvmStatic
        fun sortMessage(seed: Long, iterations: Int): Long {
            var x = seed
            // A seed of 0 stays 0 for any number of iterations.
            repeat(maxOf(0, iterations)) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }
            return x
        }

        @JvmStatic
        fun refreshNotification(width: Int, height: Int): Array<IntArray> {
            // Each dimension is clamped to 0..32, so a width of 40 becomes 32 and a width of -3
            // gives empty rows.
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            return Array(h) { y -> IntArray(w) { x -> ((x + 0x52) xor (y * 0x52)) } }
        }

        @JvmStatic
        fun estimateVideo(csv: String?): Set<String> {
            val out = LinkedHashSet<String>()
            // Empty tokens such as the middle one in "a,,b" are skipped, and the LinkedHashSet
            // keeps first-seen order. Null input gives an empty set.
            csv?.split(',')?.forEach { t -> if (t.isNotEmpty()) { val n = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, t, Locale.US); TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), n, out, n) } }
            return out
        }

        @JvmStatic
        fun decompressReport(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            // Reading backwards and then calling reverse() keeps the original order, so only the
            // xor changes each character. For example, 'a' (97) becomes '`' (96).
            for (i in input.length - 1 downTo 0) sb.append((input[i].code xor 1).toChar())
            return sb.reverse().toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428543)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // View.setTag(Object) holds a single tag, so the next call replaces this value.
        window.decorView.setTag(2131623952)
        window.decorView.setTag(2130772041)
        // The returned name is discarded.
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
