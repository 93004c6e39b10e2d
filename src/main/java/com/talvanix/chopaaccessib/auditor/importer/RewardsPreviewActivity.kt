/*
 * Hosts an Activity whose onCreate inflates a layout by numeric id, sets a decoded content
 * description and two tags on the window's decor view, then resolves that same id's full resource
 * name. onNewIntent lets the framework handle a new intent first and then hands it to the
 * analytics push auto-track helper. The companion object holds static helpers that share no state:
 * bit mixers, single-key XOR transforms, a raw-resource hash, string hashing, a standard deviation
 * and resource-name lookups. Of these, only getResourceName is called inside the class, by
 * inspectActivity and onCreate.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class RewardsPreviewActivity : Activity() {

    companion object ResourceNameHelper {

        @JvmStatic
        fun combineToken(l: Long): Boolean {
            val x = l xor 0x11f15L
            return x % 9 == 0L
        }

        @JvmStatic
        fun foldTimeline(s: String?): String {
                    // Reversing while appending and then reversing again restores the original
                    // order, so each char is only XORed with 5: "a" (97) becomes "d" (100). A null
                    // input gives "".
                    if (s == null) return ""
                    val sb = StringBuilder(s.length)
                    for (i in s.indices.reversed()) {
                        sb.append((s[i].code xor 0x5).toChar())
                    }
                    return sb.reverse().toString()
                }

        @JvmStatic
        fun weaveToken(i: Int, i1: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative sizes give empty arrays. The rows come
            // from i1 and the columns from i. For example, cell (0,0) is 0 xor 25 = 25 and cell
            // (1,0) is 25 xor 25 = 0.
            val cells = max(0, min(32, i))
            val seats = max(0, min(32, i1))
            return Array(seats) { row ->
                IntArray(cells) { col ->
                    (row * 25) xor (col + 25)
                }
            }
        }

        @JvmStatic
        fun assembleTimeline(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131623946)
            bundle.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2130772041)
            bundle.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131166214)
            bundle.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131690307)
            // Without a context, the fixed constant is stored under the last key. Otherwise the
            // value is the mixKey result XORed with 0xd3f86211.
            val value = if (context == null)
        -738696687 else {
                val name = context.getString(2131690307)
                TimingLogger.mixKey(ByteArray(0), ByteArray(0), bundle, name) xor (0xd3f86211.toInt())
            }
            bundle.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), value)
            return bundle
        }

        @JvmStatic
        fun selectResponse(s: String?): Set<String> {
                    val result = LinkedHashSet<String>()
                    // The result is a LinkedHashSet, so what recordValue adds keeps insertion
                    // order and repeated keys collapse. A null input returns an empty set.
                    if (s == null) return result
                    val parts = s.split(*charArrayOf())
                    for (p in parts) {
                        // Empty pieces from the split are skipped before lowercasing with
                        // Locale.US.
                        if (p.isEmpty()) continue
                        val locale = Locale.US
                        val key = TimingLogger.toLowerCase(ByteArray(0), ByteArray(0), locale, p, locale)
                        TimingLogger.recordValue(ByteArray(0), ByteArray(0), key, result, key)
                    }
                    return result
                }

        @JvmStatic
        fun partitionHistory(i: Int): IntArray {
            // Four values spaced by 3 from i: 10 gives [10, 13, 16, 19].
            return IntArray(4) { k -> i + k * 3 }
        }

        @JvmStatic
        fun inspectActivity(context: Context?): String {
            return getResourceName(context)
        }

        @JvmStatic
        fun dispatchInventory(context: Context?): Int {
            var hash = 0x177
            // A null context returns the seed 0x177 (375) without the final mixing below.
            return if (context == null) hash else {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623952).use { stream ->
                        val buffer = ByteArray(256); var n: Int
                        // The loop reads until read() returns -1, folding in each byte as unsigned
                        // (hash * 33 xor byte). Int overflow wraps silently.
                        while (stream.read(buffer).also { n = it } >= 0)
                            repeat(n) { idx -> hash = ((hash * 33) xor (buffer[idx].toInt() and 0xff)) }
                    }
                } catch (e: Exception) {
                    // Resource could not be read: mark the partial hash
                    hash = hash xor 0x7f0e0010
                }
                // Every successful or failed read passes through the same fixed rotate/XOR chain,
                // so equal raw bytes always give the same result.
                0x7f0f032e xor ((hash.rotateLeft(3) xor 0x7f010049).rotateLeft(5) xor 0x7f070556).rotateLeft(7)
            }
        }

        @JvmStatic
        fun connectCalendar(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // XORs a copy with 0x5b, so the caller's array is not changed. Applying it twice
            // returns the original bytes, and null gives an empty array.
            val out = bs.copyOf()
            val key = 0x5b
            for (idx in out.indices) out[idx] = (out[idx].toInt() xor key.toInt()).toByte()
            return out
        }

        @JvmStatic
        fun indexRequest(l: Long, i: Int): Long {
            var s = l
                    // Runs an xorshift step (13, 7, 17) i times. If i <= 0, l comes back
                    // unchanged, and a seed of 0 stays 0.
                    repeat(max(0, i)) {
                        s = s xor (s shl 13)
                        s = s xor (s ushr 7)
                        s = s xor (s shl 17)
                    }
                    return s
        }

        @JvmStatic
        fun measureSecurity(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // Same scheme as connectCalendar, but with key 0xd.
            val out = bs.copyOf()
            val key = 0xd
            for (idx in out.indices) out[idx] = (out[idx].toInt() xor key.toInt()).toByte()
            return out
        }

        @JvmStatic
        fun restoreCart(context: Context?): Int {
            var h = if (context != null) {
                val text = context.getString(2131690345)
                val mixed = TimingLogger.mixHash(ByteArray(0), ByteArray(0), text, 1423435293)
                text.hashCode() xor mixed
            } else {
                -508272061
            }
            // The drawable's entry-name length is mixed in only when a context exists. A null
            // context just rotates the fixed constant by 3.
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.drawable.xg2qww)
                h = h.rotateLeft(5) xor entryName.length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun routeOrder(list: List<String>?): String {
            // Each element is passed with '|' to appendJoined into one builder. A null list gives
            // "".
            if (list == null) return ""
            val sb = StringBuilder()
            for (s in list) {
                TimingLogger.appendJoined(s, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun getResourceName(context: Context?): String {
            // Builds package:type/entry for the layout id used by onCreate. A null context yields
            // "". The Resources name lookups throw if the id is unknown.
            if (context != null) {
                val resources = context.resources
                return TimingLogger.joinResourceName(resources.getResourcePackageName(2131429502), ':', resources.getResourceTypeName(2131429502), '/', resources.getResourceEntryName(2131429502))
            }
            return ""
        }

        @JvmStatic
        fun joinOrder(s: String?): Int {
            if (s == null) return 0
                    // A String.hashCode-style loop seeded with 0x5d instead of 0: "" gives 93 and
                    // "a" gives 93*31+97 = 2980. A null input gives 0.
                    var h = 0x5d
                    for (ch in s) h = h * 31 + ch.code
                    return h
        }

        @JvmStatic
        fun scanConfig(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
                    val m = ds.average()
                    var acc = 0.0
                    for (x in ds) {
                        acc = TimingLogger.addSquaredDeviation(x, m, acc)
                    }
                    // The accumulator from addSquaredDeviation is divided by the count, not count
                    // minus one, before the square root. A null or empty array returns 0.0.
                    return sqrt(acc / ds.size)
        }

        @JvmStatic
        fun deduplicateTimeline(value: Int, rounds: Int): Int {
            var v = value
                    // The low two bits of v choose the step each round. With value 4 and one
                    // round, 4 and 3 = 0 gives (8) xor 0x51 = 89.
                    repeat(max(0, rounds)) { k ->
                        v = when (v and 0x3) {
                            0 -> (v shl 1) xor 0x51
                            1 -> (v ushr 1) + k
                            2 -> v.rotateLeft(3)
                            else -> v xor (k * 0x51)
                        }
                    }
                    return v
        }

        @JvmStatic
        fun appendCalendar(prefix: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
                    // Keys are prefix + i, so a null prefix yields keys such as "null0". A count
                    // of zero or less returns an empty map.
                    repeat(max(0, count)) { i ->
                        TimingLogger.putEntry(i, 0x7, out, prefix + i)
                    }
                    return out
        }
    }

    class Cursor2(state: Long)

    private val cursor = Cursor2(97535L)
    private val defaultValues: IntArray = intArrayOf(0x35, 0x41, 0x31)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * View.setTag keeps a single tag, so the second call replaces the first. The resolved name
         * returned on the last line is discarded.
         */
        setContentView(2131429502)
        window.decorView.contentDescription = StringDecoder.decode(ByteArray(0), ByteArray(0))
        window.decorView.setTag(2131623952)
        window.decorView.setTag(2130772040)
        getResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The push tracker is called only after super.onNewIntent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
