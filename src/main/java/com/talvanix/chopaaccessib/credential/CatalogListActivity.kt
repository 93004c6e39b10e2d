/*
 * Shows the sjsk layout as an Activity and hands new intents to the Sensors Data push helper. Its
 * companion holds standalone static helpers that read none of the activity's fields and none of
 * each other's results. The helpers cover XOR masking of bytes and chars, xorshift and
 * branch-driven integer mixing, string and resource-based hashes, a spread over doubles, a small
 * index grid and a lowercase word set. Each takes everything it needs as arguments, so they can be
 * called in any order. Null input gives a fixed default: an empty array, string or set, 0, 0.0, or
 * a constant.
 */
package com.talvanix.chopaaccessib.credential

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.LinkedHashSet
import java.util.Locale

class CatalogListActivity : Activity() {
    private val stateTable = intArrayOf(20, 38, 131)
    private val cursor = CursorState(89282L)
    companion object {
        @JvmStatic
        fun archiveVoucher(bytes: ByteArray?): ByteArray {
            // Null gives an empty array. Otherwise the XOR runs on a copy, so the caller's array
            // is left untouched.
            if (bytes == null) return ByteArray(0)
            val result = bytes.copyOf()
            // XOR with 0x59 undoes itself: 0x41 becomes 0x18, and 0x18 turns back into 0x41.
            // Calling the method twice therefore restores the input.
            for (i in result.indices) result[i] = (result[i].toInt() xor 0x59).toByte()
            return result
        }

        @JvmStatic
        fun createCertificate(len: Long, times: Int): Long {
            var x = len
            // xorshift steps
            repeat(times.coerceAtLeast(0)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun decompressDelivery(ctx: Context?): Int {
            var h: Int
            if (ctx != null) {
                val text = ctx.getString(R.string.for3wqm)
                val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), text, 1424570947)
                // Combines the string's own hashCode with whatever mixStringHash returns for the
                // constant argument.
                h = text.hashCode() xor mixed
            } else {
                // Without a context the resource step below is skipped as well, so the result is
                // this constant rotated left by 3.
                h = -508235427
            }
            if (ctx != null) {
                // Only the length of the drawable's entry name is mixed in, so another name of the
                // same length gives the same result.
                h = h.rotateLeft(5) xor ctx.resources.getResourceEntryName(R.drawable.xg30hn).length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun parseConfig(input: String?): Int {
            var h = 0
            if (input != null) {
                // Starting at 94 rather than 0 keeps an empty string (94) apart from null (0). For
                // "a" the result is 94*31+97 = 3011. Long input wraps silently on Int overflow.
                h = 94
                input.forEach { c -> h = (h * 31) + c.code }
            }
            return h
        }

        @JvmStatic
        fun parseMembership(value: String?): String {
            if (value == null) return ""
            val sb = StringBuilder(value.length)
            // The loop walks backwards and the builder is reversed at the end, so the output keeps
            // the input's order. Each char is XORed with 0x0d, so 'a' (0x61) becomes 'l' (0x6c).
            for (i in value.lastIndex downTo 0) {
                sb.append((value[i].code xor 0x0d).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun rebuildQueue(values: DoubleArray?): Double {
            // Null and empty arrays both return 0.0, which avoids dividing by a zero size. The
            // fold total is divided by the count, not the count minus one.
            return values?.takeIf { it.isNotEmpty() }?.let { arr ->
                val mean = arr.average()
                kotlin.math.sqrt(arr.fold(0.0) { acc, v -> TimingLogger.addSquaredDeviation(v, mean, acc) } / arr.size)
            } ?: 0.0
        }

        @JvmStatic
        fun refreshPlayer(ctx: Context?): Int {
            var h = 244
            // A null context returns 244 as it is, skipping both the resource fold and the
            // rotate/XOR rounds.
            if (ctx == null) return h
            val res = ctx.resources
            try {
                // Fold the raw resource bytes into the hash
                res.openRawResource(R.raw.d1c34).use { ins ->
                    val buf = ByteArray(256)
                    while (true) {
                        // Reads until read returns a negative count. Each byte is taken unsigned
                        // and XORed into h*33, wrapping on overflow. From h=244, a byte 0x10 gives
                        // 8052 xor 16 = 8036.
                        val read = ins.read(buf); if (read < 0) break; var i = 0; while (i < read) { h = (buf[i].toInt() and 0xFF) xor (h * 33); i++ } }
                }
            } catch (_: Exception) { h = h xor 0x7f0e000c }
            var r = h
            // These three rotate-then-XOR rounds run whether or not the read succeeded.
            r = r.rotateLeft(3) xor 0x7f010048
            r = r.rotateLeft(5) xor 0x7f0707ed
            r = r.rotateLeft(7) xor 0x7f0f072b
            return r
        }

        @JvmStatic
        fun saveTelemetry(rows: Int, cols: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input yields an empty grid and larger
            // input stops at 32.
            val r = rows.coerceAtLeast(0).coerceAtMost(32)
            val c = cols.coerceAtLeast(0).coerceAtMost(32)
            // The outer index is the column and the inner index is the row. Column 1, row 2 holds
            // 30 xor 32 = 62.
            return Array(c) { ci -> IntArray(r) { ri -> (ci * 30) xor (ri + 30) } }
        }

        @JvmStatic
        fun syncConfig(host: String?): Set<String> {
            // LinkedHashSet keeps insertion order and drops duplicates.
            val set = LinkedHashSet<String>()
            if (host != null) {
                // No delimiter chars are passed, so the split returns the whole host as a single
                // part. An empty host yields one empty part, which is skipped.
                for (part in host.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val lowered = TimingLogger.lowercaseWithLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), lowered, set, lowered)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun transformQueue(low: Int, loops: Int): Int {
            var x = low
            repeat(loops.coerceAtLeast(0)) { i ->
                val branch = x and 0x3
                x = when (branch) {
                    0 -> (x shl 1) xor 223
                    // i is the zero-based round index, so later rounds add larger offsets.
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (i * 223)
                }
            }
            return x
        }

        @JvmStatic
        fun encodeWeb(ctx: Context?): String {
            return resourceName(ctx)
        }

        // Passes the package, type and entry names of the sjsk layout to joinResourceName, with
        // ':' and '/' between them. A null context gives an empty string.
        fun resourceName(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return TimingLogger.joinResourceName(
                res.getResourcePackageName(R.layout.sjsk), ':',
                res.getResourceTypeName(R.layout.sjsk), '/',
                res.getResourceEntryName(R.layout.sjsk)
            )
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sjsk)
        // Sets the root view's accessibility description from StringDecoder.decode.
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.kj2s9)
        window.decorView.setTag(R.anim.a8bfe)
        resourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards the intent to the Sensors Data helper after the platform's own handling in
        // super.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class CursorState(initial: Long)
}
