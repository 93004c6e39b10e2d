/*
 * An Activity that, on creation, inflates its layout, sets a content description and a tag on the
 * window's decor view, and reads a raw resource through resolveInventory, dropping the returned
 * text. New intents are passed to PushAutoTrackHelper after the superclass call. The companion
 * object holds standalone static helpers: integer and long mixers, string hashes and joiners, a
 * byte XOR, resource-based fingerprints and small array builders. None of them share mutable
 * state. connectInventory is the only one that calls another helper, delegating to
 * resolveInventory, so the helpers can be called in any order.
 */
package com.talvanix.chopaaccessib.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder

class CalendarListActivity : Activity() {
    private val stateTable = intArrayOf(88, 33, 197)

    class SeedValue(val weight: Int, val label: String)

    private val seedValue = SeedValue(88, StringDecoder.decode(byteArrayOf(74, 12, 117, -20), byteArrayOf(40, 126, 20, -116, 41, 57, 0, -74)))

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_calendar_list)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(57, -38, 111, -41), byteArrayOf(20, 6, -67, -86, 112, -73, 122, -24))
        // View.setTag(Object) keeps a single tag, so after these two calls the decor view holds
        // only the second boxed Int.
        window.decorView.setTag(2131623946)
        window.decorView.setTag(2130772043)
        // Reads the whole raw resource during onCreate. The hex string it builds is discarded
        // here.
        resolveInventory(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        // onNewIntent does not call setIntent, so getIntent() in this activity still returns the
        // intent that first started it.
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun serializeTelemetry(n0: Int, n1: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative request gives an empty array and 100
            // gives 32.
            val a0 = max(0, min(32, n0))
            val a1 = max(0, min(32, n1))
            // Builds a1 rows of a0 columns, with cell [i0][i1] = (i0*55) xor (i1+55). For example,
            // [1][0] is 55 xor 55 = 0 and [0][1] is 0 xor 56 = 56.
            val r: Array<IntArray> = Array(a1) { i0 ->
                IntArray(a0) { i1 ->
                    (i0 * 55).xor(i1 + 55)
                }
            }
            return r
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun appendDelivery(prefix: String?, n: Int): Map<String, Int> {
            // linkedMapOf keeps insertion order, so keys come out as prefix0, prefix1 and so on. A
            // null prefix is interpolated as the text "null".
            val r: MutableMap<String, Int> = linkedMapOf()
            val count = max(0, n)
            var i = 0
            while (i < count) {
                val k = "$prefix$i"
                // Worked for i=0: 0 xor 37 = 37, rotated left 2 gives 148, xor 7 gives 147,
                // rotated left 3 gives 1176.
                r[k] = (i * 4).xor(37).rotateLeft(2).xor(7).rotateLeft(3)
                i = i + 1
            }
            return r
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun combineDashboard(s: String?): Int {
            var h = 0
            // A null string returns 0. Otherwise the hash starts at 66 and folds each char as
            // h*31+c with Int wraparound, so "" gives 66 and "a" gives 66*31+97 = 2143.
            if (s != null) {
                h = 0x42
                var j = 0
                while (j < s.length) {
                    h = (h * 0x1f + s[j].toInt())
                    j = j + 1
                }
            }
            return h
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun deliverEvent(n0: Int, n1: Int): Int {
            var s0: Int = n0
            val count = max(0, n1)
            // The low two bits of the current state choose each step, and n1 <= 0 returns n0
            // unchanged. For example, (0, 2) gives 106 on the first step (case 0), then 106 & 3 =
            // 2 rotates it to 848.
            for (i in 0 until count) {
                val m = s0 and 0x3
                s0 = when (m) {
                    0 -> (s0 shl 1) xor 0x6a
                    1 -> (s0 ushr 1) + i
                    2 -> Integer.rotateLeft(s0, 3)
                    else -> s0 xor (i * 106)
                }
            }
            return s0
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun observeShortcut(values: List<String>?): String {
            return if (values == null) {
                ""
            } else {
                // Every element, the last included, is followed by '|', so ["a","b"] gives "a|b|".
                // An empty list gives "", the same as null.
                buildString {
                    values.forEach { s0 ->
                        append(s0)
                        append('|')
                    }
                }
            }
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun balancePayment(c: Context?): IntArray {
            // The returned array is always empty, so the sort has nothing to order.
            val r = intArrayOf()
            r.sort()
            return r
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun evaluateTask(context: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(91, 10, 99, -67), byteArrayOf(-101, Byte.MAX_VALUE, 22, 6, -105, 122, -97, 66)), 2131623946)
            b.putInt(StringDecoder.decode(byteArrayOf(11, -22, 3, 65), byteArrayOf(-127, -111, 53, -82, -42, -55, 23, -10)), 2130772042)
            b.putInt(StringDecoder.decode(byteArrayOf(-128, 38, 126, -88), byteArrayOf(-18, 79, 30, -31, -75, -53, 106, -116)), 2131167156)
            b.putInt(StringDecoder.decode(byteArrayOf(32, 110, 23, -1), byteArrayOf(-52, 5, 101, -116, 33, 91, -77, -100)), R.string.abc_action_mode_done)
            // Without a context the last entry holds this constant. With one, it holds the
            // char-array content hash of the localized string XORed with the same constant, so it
            // can change with the device language.
            var h = -732797096
            if (context != null) {
                val v = context.getString(R.string.abc_action_mode_done)
                val cs = v.toCharArray()
                h = cs.contentHashCode().xor(-732797096)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(110, 111, 95, -116), byteArrayOf(20, -73, -49, -90, 59, -95, 75, -60)), h)
            return b
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun formatContact(v: ByteArray?): ByteArray {
            // Works on a copy, so the caller's array is left unchanged. A null input yields an
            // empty array.
            val r = v?.copyOf() ?: ByteArray(0)
            var i = 0
            while (i < r.size) {
                // XOR with 106 is its own inverse, so calling formatContact twice returns the
                // original bytes.
                r[i] = r[i].toInt().xor(106).toByte()
                i = i + 1
            }
            return r
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun compressIdentity(seed: Long): Boolean {
            // For example, seed 0 gives 32064, whose remainder is 4 (false), while seed 1 gives
            // 32065 (true). A zero test works for negative values even though Kotlin's % keeps the
            // dividend's sign.
            val h = seed.xor(0x7d40)
            return h % 5L == 0L
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun connectInventory(ctx: Context?): String {
            // Gives Java callers a static entry point. resolveInventory lacks @JvmStatic, so Java
            // otherwise reaches it only through Companion.
            return resolveInventory(ctx)
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun indexPlayer(context: Context?): String {
            var r = ""
            // A null context gives "". Otherwise the result has the form type/entry:package#text.
            // Resources.NotFoundException from these lookups is not caught.
            if (context != null) {
                val resources = context.resources
                var b = StringBuilder()
                b.append(resources.getResourceTypeName(2131623953))
                b.append('/')
                b.append(resources.getResourceEntryName(2131623953))
                b.append(':')
                b.append(resources.getResourcePackageName(R.drawable.yz6u))
                b.append('#')
                b.append(context.getString(R.string.close))
                r = b.toString()
            }
            return r
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun mapConfig(context: Context?): Int {
            // With a context, the string's char-array hash is XORed with a constant and with
            // String.hashCode. Without one, a fixed constant stands in, and the entry-name step
            // below is skipped too.
            val h = if (context != null) {
                val v = context.getString(R.string.abc_action_bar_home_description)
                val cs = v.toCharArray()
                cs.contentHashCode().xor(1427463805).xor(v.hashCode())
            } else {
                -508142109
            }
            val h2 = if (context != null) {
                context.resources.getResourceEntryName(2131167402).length.xor(h.rotateLeft(5))
            } else {
                h
            }
            // The same rotation by 3 is applied on both paths.
            return h2.rotateLeft(3)
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun mergePlayer(seed: Int): IntArray {
            // Yields seed, seed+8, seed+16 and seed+24, so seed 1 gives [1, 9, 17, 25]. Sums near
            // Int.MAX_VALUE wrap.
            val arr: Array<Int> = Array(4) { i ->
                (i * 8).plus(seed)
            }
            return arr.toIntArray()
        }
        
        // Hex dump of the raw resource; on a read failure the resource id is appended instead.
        @Suppress("UNCHECKED_CAST")
        fun resolveInventory(context: Context?): String {
            // Each byte becomes two lowercase hex digits, so an N-byte resource yields 2N chars. A
            // null context yields "".
            val r = StringBuilder()
            if (context != null) {
                try {
                    // use closes the stream even when reading throws.
                    context.resources.openRawResource(R.raw.countrycodes).use { stream ->
                        val buf = ByteArray(256)
                        while (true) {
                            // A read can return fewer than 256 bytes, so only the first len bytes
                            // are converted.
                            val len = stream.read(buf)
                            if (len < 0) break
                            for (i in 0 until len) {
                                // Masking maps signed bytes to 0..255, so -1 becomes "ff" rather
                                // than a negative index.
                                val u = buf[i].toInt() and 255
                                r.append(("0123456789abcdef" [(u shr 4) and 15])).append(("0123456789abcdef" [u and 15]))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Hex already written is kept, so a failed read can leave partial hex followed
                    // by the decimal resource id.
                    r.append(R.color.notification_action_background)
                }
            }
            return r.toString()
        }
        
        // Folds the raw resource bytes into a hash, then mixes in fixed resource ids.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun restoreNavigation(context: Context?): Int {
            // A null context returns 134 untouched.
            var s = 134
            if (context != null) {
                val res = context.resources
                try {
                    res.openRawResource(R.raw.countrycodes).use { stream ->
                        val buf = ByteArray(256)
                        while (true) {
                            val len = stream.read(buf)
                            if (len < 0) break
                            for (i in 0 until len) {
                                // Each byte does s = s*33 xor byte, with Int wraparound.
                                s = (s * 33) xor (buf[i].toInt() and 255)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The XOR is applied to whatever s had reached, so a mid-stream failure still
                    // reflects the bytes already folded.
                    s = s.xor(R.raw.countrycodes)
                }
                // These fixed mixing steps run after both success and failure, but only when a
                // context was given.
                s = s.rotateLeft(3).xor(0x7f010047).rotateLeft(5)
                s = s.xor(0x7f0707c9).rotateLeft(7)
                s = s.xor(0x7f0f049b)
            }
            return s
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun saveTimeline(v: String?): String {
            var r = ""
            if (v != null) {
                val sb = StringBuilder(v.length)
                // The chars are read backwards, then reverse() restores the original order. Each
                // char is XORed with 26, so "a" (97) becomes '{' (123), and applying the function
                // twice restores the input.
                var i = v.length - 1
                while (i >= 0) {
                    val c = v[i].toInt()
                    sb.append((c xor 26).toChar())
                    i = i - 1
                }
                r = sb.reverse().toString()
            }
            return r
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun serializeInvoice(values: List<String>?): String {
            // Uses the same format as observeShortcut: a '|' after every element, and "" for null
            // or empty.
            return if (values == null) {
                ""
            } else {
                buildString {
                    values.forEach { s0 ->
                        append(s0)
                        append('|')
                    }
                }
            }
        }
        
        // Xorshift steps applied n times.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun deduplicateCredential(seed: Long, n: Int): Long {
            // A seed of 0 stays 0 for any n, and n <= 0 returns the seed unchanged.
            var x = seed
            val count = max(0, n)
            for (i in 0 until count) {
                x = x.xor(x shl 13)
                x = x.xor(x ushr 7)
                x = x.xor(x shl 17)
            }
            return x
        }
        
        // Population standard deviation.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun validateAttachment(values: DoubleArray?): Double {
            // Divides by size, not size-1, and returns 0.0 for null or empty input. For example,
            // [1, 3] has mean 2 and variance 1, giving 1.0.
            if (values != null && values.size != 0) {
                val m = values.average()
                val v = values.sumOf { d0 ->
                    val df = d0 - m
                    df * df
                } / values.size
                return Math.sqrt(v)
            }
            return 0.0
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun downloadInbox(seed: Long): Boolean {
            // 19447 is odd, so the XOR flips the lowest bit. The result is true exactly when the
            // seed is odd, negative seeds included.
            val h = seed.xor(19447)
            return h % 2L == 0L
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun convertVideo(v: String?): Set<String> {
            val r: MutableSet<String> = mutableSetOf()
            // Splits on both ',' and ';', skips empty pieces and does not trim spaces. Locale.US
            // keeps lowercasing independent of the device locale. The set drops duplicates and
            // keeps insertion order, so "A,a;;B" gives {"a", "b"}.
            v?.split(',', ';')?.forEach { s0 ->
                if (s0.isNotEmpty()) {
                    val t = Locale.US.let { v0 -> s0.lowercase(v0) }
                    r.add(t)
                }
            }
            return r
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun encryptAutomation(prefix: String?, n: Int): Map<String, Int> {
            val r: MutableMap<String, Int> = linkedMapOf()
            val count = max(0, n)
            var i = 0
            while (i < count) {
                val k = "$prefix$i"
                // Worked for i=0: 0 xor 63 = 63, plus 11 gives 74, then two single-bit left
                // rotations give 148 and then 296.
                r[k] = i.xor(63).plus(11).let { v -> Integer.rotateLeft(v, 1) }.rotateLeft(1)
                i = i + 1
            }
            return r
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun parseTheme(v: String?): Int {
            var h = 0
            // Uses the same h*31+c fold as combineDashboard but starts at 37, so "" gives 37 and
            // the two hashes differ for the same string.
            if (v != null) {
                h = 0x25
                var j = 0
                while (j < v.length) {
                    h = (h * 0x1f + v[j].toInt())
                    j = j + 1
                }
            }
            return h
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun assemblePreview(seed: Int): IntArray {
            // Yields seed, seed+9, seed+18 and seed+27, with Int wraparound.
            val arr: Array<Int> = Array(4) { i ->
                seed.plus((i * 9))
            }
            return arr.toIntArray()
        }
    }
}
