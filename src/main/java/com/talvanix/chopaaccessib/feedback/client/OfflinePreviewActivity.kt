/*
 * An activity that shows a layout, sets its decor view's content description and tags on creation,
 * and passes each new intent to the push auto-track helper. The companion object holds stateless
 * static helpers that share no state with the activity or with each other. They mix seeds,
 * strings, resource names or raw resource bytes into hash values, build small arrays, maps and
 * joined strings, and compute a standard deviation. Each helper returns a fixed value or an empty
 * result when given a null context, null input or a non-positive count.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.Helpers
import unnamed.StringDecoder

class OfflinePreviewActivity : Activity() {

    private val stateTable = intArrayOf(24, 30, 21)
    private val cursor = CursorState(88790L)

    class CursorState(state: Long)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428862)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623949)
        window.decorView.setTag(2130772046)
        resourceLabel(this)
    }

    /**
     * The intent goes to the superclass first and is then passed on unchanged to the push tracking
     * helper.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun allocateVoucher(tick: Long): Boolean {
            // For example, a tick of 73536 (0x11f40) gives 0 and returns true, while 73537 gives 1
            // and returns false; for a negative result the remainder is zero or negative, so only
            // exact multiples of 8 pass.
            return (tick xor 0x11f40L) % 8 == 0L
        }

        @JvmStatic
        fun catalogCamera(context: Context?): Int {
            // A null context skips both resource steps, so the result is just the fixed start
            // value rotated left by 3.
            var h: Int
            if (context != null) {
                val label = context.getString(2131690804)
                val mixed = Helpers.keyedHash(byteArrayOf(), byteArrayOf(), label, 1422071417)
                h = label.hashCode() xor mixed
            } else {
                h = -508316057
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166062)
                h = h.rotateLeft(5) xor entryName.length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun checkClipboard(seed: Int, count: Int): Int {
            // A count of zero or less returns the seed unchanged. On each step the seed's low two
            // bits choose the transform, so seed 4 with count 1 takes branch 0 and gives 8 xor 55
            // = 63.
            val c = Math.max(0, count)
            var v = seed
            repeat(c) { i ->
                v = when (v and 0x3) {
                    0 -> (v shl 1) xor 0x37
                    1 -> (v ushr 1) + i
                    2 -> v.rotateLeft(3)
                    else -> v xor (i * 0x37)
                }
            }
            return v
        }

        @JvmStatic
        fun compressResponse(cols: Int, rows: Int): Array<IntArray?> {
            // Both sizes are clamped to the range 0 to 32, so cell (0,0) holds 38 and cell (1,0)
            // holds 38 xor 38 = 0.
            val w = Math.max(0, Math.min(cols, 32))
            val h = Math.max(0, Math.min(rows, 32))
            return Array(h) { row -> IntArray(w) { col -> (row * 0x26) xor (col + 0x26) } }
        }

        // Xorshift rounds over the seed.
        @JvmStatic
        fun extractMigration(seed: Long, rounds: Int): Long {
            // A seed of 0 stays 0, and zero or negative rounds return the seed unchanged.
            var s = seed
            val n = Math.max(0, rounds)
            repeat(n) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        @JvmStatic
        fun indexNotification(context: Context?): Int {
            // A null context returns 107 untouched. Otherwise the raw resource is hashed in
            // 256-byte chunks until read returns -1. If it throws partway, the bytes read so far
            // are kept, a constant is mixed in, and the same rotate/xor chain follows.
            var h = 107
            context?.let {
                val res = it.resources
                try {
                    res.openRawResource(2131623949).use { stream ->
                        val buf = ByteArray(256)
                        var n: Int
                        while (stream.read(buf).also { n = it } >= 0) {
                            // Multiplication binds tighter than the infix xor, and each byte is
                            // masked to 0..255 so that negative bytes don't sign-extend.
                            for (i in 0 until n) h = h * 33 xor (buf[i].toInt() and 0xFF)
                        }
                    }
                } catch (_: Exception) { h = h xor 0x7f0e000d }
                h = h.rotateLeft(3)
                h = h xor 0x7f010045
                h = h.rotateLeft(5)
                h = h xor 0x7f0708aa
                h = h.rotateLeft(7)
                h = h xor 0x7f0f02ac
            }
            return h
        }

        @JvmStatic
        fun measureChannel(base: Int): IntArray {
            // For example, base 5 gives [5, 16, 27, 38].
            return IntArray(4) { i -> base + i * 11 }
        }

        @JvmStatic
        fun mergeLocation(input: ByteArray?): ByteArray {
            // Null is treated as an empty array. The caller's array is copied, not modified, and
            // applying the same 0x5C mask twice restores the original bytes.
            return (input ?: ByteArray(0)).copyOf().also { arr ->
                for (i in arr.indices) arr[i] = (arr[i].toInt() xor 0x5C).toByte()
            }
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun parseMembership(values: DoubleArray?): Double {
            // Null or empty input returns 0.0, and the sum is divided by the count, not the count
            // minus one.
            val v = values ?: return 0.0
            if (v.isEmpty()) return 0.0
            val mean = v.average()
            val variance = v.fold(0.0) { acc, x -> Helpers.addSquaredDeviation(x, mean, acc) } / v.size
            return Math.sqrt(variance)
        }

        @JvmStatic
        fun processWorkspace(raw: String?): Int {
            // Null returns 0 and an empty string returns 85; "a" gives 85 * 31 + 97 = 2732, with
            // Int overflow wrapping silently.
            val s = raw ?: return 0
            var h = 0x55
            s.forEach { c ->
                h = h * 31 + c.code
            }
            return h
        }

        @JvmStatic
        fun refreshAccount(prefix: String?, count: Int): Map<String, Int> {
            // Keys keep insertion order. A null prefix produces keys such as "null0", because
            // Kotlin's nullable plus prints null.
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until Math.max(0, count)) {
                Helpers.putScaled(i, 16, map, prefix + i)
            }
            return map
        }

        @JvmStatic
        fun selectComment(items: List<String>?): String {
            // Null and an empty list both return an empty string.
            if (items == null) return ""
            val sb = StringBuilder()
            for (item in items) {
                Helpers.appendWithSeparator(item, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun combineCatalog(context: Context?): String = resourceLabel(context)

        fun resourceLabel(context: Context?): String {
            // It uses the same layout id passed to setContentView, joining its package, type and
            // entry names.
            if (context == null) return ""
            val res = context.resources
            return Helpers.joinParts(res.getResourcePackageName(2131428862), ':', res.getResourceTypeName(2131428862), '/', res.getResourceEntryName(2131428862))
        }
    }
}
