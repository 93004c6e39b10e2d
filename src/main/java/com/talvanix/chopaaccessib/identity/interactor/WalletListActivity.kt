/*
 * An Activity whose onCreate sets a layout, a content description and a tag on the decor view, and
 * whose onNewIntent forwards intents to the push tracking helper. Its companion holds independent
 * static helpers that take plain values: XOR transforms for strings and bytes, integer and long
 * mixing loops, a hash over a raw resource and over resource strings, a token set builder, a
 * bounded grid builder and a spread measure over doubles. The companion keeps no fields, so its
 * helpers share no state and can be called in any order.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class WalletListActivity : Activity() {

    private val weights = intArrayOf(0x53, 0x7f - 2, 0b101011)

    class Cursor2(state: Long)

    private val cursor = Cursor2(97574L)

    companion object {
        @JvmStatic
        fun enqueuePlaylist(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // Walking backwards and then reversing leaves the original order, so only each char is
            // changed: 'a' (97) xor 9 becomes 'h' (104), and applying the function twice restores
            // the input.
            for (i in s.length - 1 downTo 0) {
                val c = s[i]
                sb.append((c.code xor 9).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun archiveContent(context: Context?): Int {
            var acc: Int
            if (context != null) {
                val raw = context.getString(2131689859)
                val mixed = TimingLogger.mix(byteArrayOf(), byteArrayOf(), raw, 1424899578)
                acc = raw.hashCode() xor mixed
            } else {
                // The null path skips both resource steps and only gets the final rotate by 3.
                acc = -508224826
            }
            if (context != null) {
                val entry = context.resources.getResourceEntryName(2131166883)
                // Mixes in the entry name's length after rotating the earlier value by 5.
                acc = Integer.rotateLeft(acc, 5) xor entry.length
            }
            return Integer.rotateLeft(acc, 3)
        }

        @JvmStatic
        fun selectFeed(seed: Int, rounds: Int): Int {
            var z = seed
            // Negative rounds count as zero, returning the seed unchanged.
            val n = Math.max(0, rounds)
            for (i in 0 until n) {
                // The low two bits pick each step, for example seed 4 gives 4 and 3 = 0, so one
                // round yields (8) xor 0x6b = 99.
                z = when (z and 3) {
                    0 -> (z shl 1) xor 0x6b
                    1 -> (z ushr 1) + i
                    2 -> Integer.rotateLeft(z, 3)
                    else -> z xor (i * 0x6b)
                }
            }
            return z
        }

        @JvmStatic
        fun downloadAddress(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A zero or negative count yields an empty map.
            val safeI = Math.max(0, i)
            for (idx in 0 until safeI) {
                // Keys come from appending idx to s; a null s becomes "null0", "null1" and so on
                // through Kotlin's nullable string concatenation.
                TimingLogger.putEntry(idx, 16, map, s + idx)
            }
            return map
        }

        @JvmStatic
        fun syncDatabase(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty grid.
            val w = Math.max(0, Math.min(0x20, width))
            val h = Math.max(0, Math.min(32, height))
            // The empty rows are placeholders replaced in the loop below.
            val m = Array(h) { IntArray(0) }
            for (row in 0 until h) {
                val arr = IntArray(w)
                for (col in 0 until w) {
                    // Row 0, col 0 gives 33; row 1, col 0 gives 33 xor 33 = 0.
                    arr[col] = (col + 0x21) xor (row * 0x21)
                }
                m[row] = arr
            }
            return m
        }

        @JvmStatic
        fun applyProduct(s: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (s == null) return out

            for (token in s.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalize(
                        byteArrayOf(),
                        byteArrayOf(),
                        locale,
                        token,
                        locale
                    )
                    TimingLogger.addTo(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun foldClipboard(seed: Int): IntArray {
            // 0x20 ushr 3 is 4, matching the loop bound below.
            val arr = IntArray(0x20 ushr 3)
            for (i in 0 until 4) {
                // Yields seed, seed+4, seed+8, seed+12, wrapping on Int overflow.
                arr[i] = seed + (i * 4)
            }
            return arr
        }

        @JvmStatic
        fun compressPlaylist(ds: DoubleArray?): Double {
            // Null or empty input returns 0.0, avoiding division by zero below.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var sumSquares = 0.0
            for (value in ds) {
                sumSquares = TimingLogger.accumulate(value, mean, sumSquares)
            }
            // Divides by the count itself, not count minus one, before the square root.
            return Math.sqrt(sumSquares / ds.size)
        }

        @JvmStatic
        fun formatQueue(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // Each byte is XORed with 0x17, so applying this twice restores the input; null gives
            // an empty array.
            return ByteArray(bs.size) { i -> (bs[i].toInt() xor 0x17).toByte() }
        }

        @JvmStatic
        fun prepareResponse(l: Long): Boolean {
            // For l = 0 the XOR gives 67771, remainder 1, so false; Kotlin's % keeps the sign, and
            // a negative result divisible by 10 still counts.
            return (l xor 0x108bbL) % 10L == 0L
        }

        @JvmStatic
        fun saveUser(context: Context?): String = context?.packageName.orEmpty()

        @JvmStatic
        fun inspectAttachment(seed: Long, rounds: Int): Long {
            var s = seed
            val n = Math.max(0, rounds)
            for (i in 0 until n) {
                // Three shift-XOR steps per round with shifts 13, 7 and 17; a zero seed stays
                // zero.
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        // Hashes the raw resource bytes; a read failure folds the resource id into the hash instead.
        @JvmStatic
        fun applySession(context: Context?): Int {
            // A null context returns this starting value, 405, unchanged.
            var acc = 0x195
            if (context != null) {
                try {
                    val input = context.resources.openRawResource(2131623945)
                    // use closes the stream even when reading throws.
                    input.use {
                        val buf = ByteArray(0x100)
                        var read: Int
                        while (true) {
                            read = input.read(buf)
                            if (read < 0) break
                            for (i in 0 until read) {
                                // Masking with 0xff keeps each byte in 0..255 before multiplying
                                // by 33 and XORing.
                                acc = acc * 0x21 xor (buf[i].toInt() and 0xff)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // A failure while opening or partway through reading keeps whatever was hashed
                    // so far.
                    acc = acc xor 0x7f0e0009
                }
                // Runs on both success and failure paths: three rotate-and-XOR rounds with
                // rotations 3, 5 and 7.
                acc = 0x7f0f05a6 xor Integer.rotateLeft(
                    Integer.rotateLeft(
                        Integer.rotateLeft(acc, 3) xor 0x7f01004b, 5
                    ) xor 0x7f070734, 7
                )
            }
            return acc
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429105)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623945)
        // View.setTag holds a single tag, so this value replaces the one set just above.
        window.decorView.setTag(2130772045)
        saveUser(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Called after super so the helper sees the intent once the Activity has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
