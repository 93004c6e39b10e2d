/*
 * An Activity that, on creation, sets its layout, then sets a content description and a tag on the
 * window's decor view, and calls copyDownload on itself. New intents are passed to the analytics
 * push helper. The companion object holds standalone static helpers: integer and long mixing,
 * token splitting, byte XOR, a statistic, strings and hashes built from resource lookups, and
 * small array and map builders. None of these helpers call one another, and none of them read or
 * write the activity instance's fields.
 */
package com.talvanix.chopaaccessib.credential

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.sqrt
import unnamed.StringDecoder

class TrackingDetailsDetailActivity : Activity() {
    private val stateTable = intArrayOf(70, 56, 127)

    class StateCombiner : Combiner

    interface Combiner

    private val combiner: Combiner = StateCombiner()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428983) // 设置布局文件
        window.decorView.contentDescription = StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()) // 辅助功能描述
        window.decorView.tag = 2131623951
        window.decorView.tag = 2130772040
        copyDownload(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent) // 埋点统计
    }

    companion object {
        @JvmStatic
        fun deduplicateUpload(base: Long, delta: Int): Long {
            // Negative deltas run zero rounds and return base unchanged. Each round is a 64-bit
            // xorshift step with shifts 13, 7 and 17, so a base of 0 stays 0 for any delta.
            val d = delta.coerceAtLeast(0)
            var x = base
            repeat(d) { i ->
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun applyFile(raw: String?): Set<String> {
            val tokens = mutableSetOf<String>()
            // Splitting on single separators gives empty parts for runs such as two spaces, and
            // those parts are dropped. The set merges duplicates after US-locale lowercasing, so
            // "A a" gives {"a"}, and null input gives an empty set.
            raw?.split(' ', '\n', '\t')?.forEach { part ->
                if (part.isNotEmpty()) tokens.add(part.lowercase(java.util.Locale.US))
            }
            return tokens
        }

        @JvmStatic
        fun combineConsent(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val builder = StringBuilder()
            // Builds "type/entry:entry#text" from resource lookups. Each lookup throws
            // Resources.NotFoundException if its ID does not resolve.
            builder.append(res.getResourceTypeName(R.raw.oq)).append('/').append(res.getResourceEntryName(R.raw.oq))
            builder.append(':').append(res.getResourceEntryName(2131166214)).append('#')
            builder.append(context.getString(2131690638))
            return builder.toString()
        }

        @JvmStatic
        fun serializeToken(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left as it was. XOR with 0x39 is its own
            // inverse, so applying it twice restores the input.
            val out = input.clone()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x39).toByte()
            }
            return out
        }

        @JvmStatic
        fun transformCredential(limit: Int): IntArray {
            val out = IntArray(4)
            // Example: limit 5 gives [5, 16, 27, 38].
            for (i in 0 until 4) out[i] = i * 11 + limit
            return out
        }

        @JvmStatic
        fun weaveLink(value: Int, rounds: Int): Int {
            var out = value
            val n = rounds.coerceAtLeast(0)
            repeat(n) { i ->
                // the branch is chosen by the low bits of the running value
                out = when (out and 0b11) {
                    // Example: value 4, one round. The low bits are 0, so the result is (4 shl 1)
                    // xor 42 = 8 xor 42 = 34.
                    0 -> (out shl 1) xor 42
                    // i is the zero-based round index, so later rounds add or XOR larger amounts.
                    1 -> (out ushr 1) + i
                    2 -> out.rotateLeft(3)
                    else -> out xor (i * 42)
                }
            }
            return out
        }

        @JvmStatic
        fun partitionSecurity(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var v = 0.0
            values.forEach { x ->
                val d = x - mean
                v += d * d
            }
            // Population standard deviation, which divides by n rather than n-1. Example: [2, 4]
            // has mean 3 and squared deviations summing to 2, so the result is sqrt(1) = 1.
            return sqrt(v / values.size)
        }

        @JvmStatic
        fun inspectMedia(context: Context?): Int {
            var h = 226
            // A null context returns the seed 226 without the mixing at the end.
            if (context == null) return h
            val res = context.resources
            try {
                // Folds each unsigned byte into h as byte xor (h*33), and Int overflow wraps. If
                // opening or reading the resource throws, h is XORed with a constant instead, and
                // the final mixing still runs.
                res.openRawResource(2131623954).use { stream ->
                    val buf = ByteArray(256)
                    while (true) {
                        val n = stream.read(buf)
                        if (n < 0) break
                        for (i in 0 until n) h = (buf[i].toInt() and 0xFF) xor (h * 33)
                    }
                }
            } catch (e: Exception) {
                h = h xor 0x7f0e0012
            }
            return 0x7f0f03d0 xor
                ((((h.rotateLeft(3) xor 0x7f01004c).rotateLeft(5)) xor 0x7f070723).rotateLeft(7))
        }

        @JvmStatic
        fun encodeCatalog(context: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131623948)
            b.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2130772046)
            b.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131167011)
            b.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131690603)
            b.putInt(
                StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()),
                context?.getString(2131690603).hashCode() xor -735535967
            )
            return b
        }

        @JvmStatic
        fun joinFilter(flag: Int): IntArray {
            val out = IntArray(4)
            // Example: flag 3 gives [3, 5, 7, 9].
            for (i in 0 until 4) out[i] = flag + i * 2
            return out
        }

        @JvmStatic
        fun replicateInventory(values: List<String>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            // Each element is reversed and followed by '|', so the output always ends with a
            // separator unless the list is empty. Example: ["ab", "c"] gives "ba|c|".
            values.forEach { sb.append(it.reversed()).append('|') }
            return sb.toString()
        }

        @JvmStatic
        fun sortTimeline(value: String?): Int {
            if (value == null) return 0
            var h = 0x14
            // Polynomial hash with base 31 and seed 0x14 that wraps on overflow. Example: "a"
            // gives 20*31+97 = 717.
            value.forEach { ch -> h = h * 31 + ch.code }
            return h
        }

        @JvmStatic
        fun combineTelemetry(cols: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative sizes give empty arrays. Cell (y, x) is
            // (y*34) xor (x+34), so row 1, column 0 gives 34 xor 34 = 0.
            val r = rows.coerceIn(0, 32)
            val c = cols.coerceIn(0, 32)
            return Array(r) { y ->
                IntArray(c) { x -> (y * 34) xor (x + 34) }
            }
        }

        @JvmStatic
        fun checkEvent(value: Long): Boolean {
            val v = value xor 0xE2EC
            // Example: a value of 0xE2EC gives v = 0, so the result is true. A zero-remainder test
            // also holds for negative v.
            return v % 6L == 0L
        }

        @JvmStatic
        fun readAddress(prefix: String?, count: Int): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            for (i in 0 until count.coerceAtLeast(0)) {
                // Keys are the prefix followed by the index, values are the index xor 13, and
                // entries keep insertion order. Example: prefix "k" with count 2 gives {k0=13,
                // k1=12}.
                map["$prefix$i"] = i xor 0x0D
            }
            return map
        }

        @JvmStatic
        fun resolveInvoice(values: List<String>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            values.forEach { sb.append(it.reversed()).append('|') }
            return sb.toString()
        }

        @JvmStatic
        fun copyDownload(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Produces "package:type/entry" for the same layout ID that onCreate passes to
            // setContentView.
            return "${res.getResourcePackageName(2131428983)}:" +
                "${res.getResourceTypeName(2131428983)}/" +
                res.getResourceEntryName(2131428983)
        }

        @JvmStatic
        fun uploadReward(text: String?): String {
            if (text == null) return ""
            val sb = StringBuilder(text.length)
            for (i in text.length - 1 downTo 0) {
                // Each character is XORed with 0x1B while walking backwards, and the final reverse
                // restores the original order. Example: "ab" gives "zy".
                sb.append((text[i].code xor 0x1B).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun deduplicateCache(context: Context?): Int {
            // With a context, the seed is a string resource's hash XOR a constant; without one,
            // the seed is a fixed constant. Only the context branch then mixes in the length of a
            // drawable's entry name before the final rotate by 3.
            var h = if (context != null) {
                val tag = context.getString(2131691352)
                tag.hashCode() xor 1424426890
            } else {
                -508240074
            }
            if (context != null) {
                val entryLength = context.resources.getResourceEntryName(R.drawable.xg7c1m).length
                h = h.rotateLeft(5) xor entryLength
            }
            return h.rotateLeft(3)
        }
    }
}
