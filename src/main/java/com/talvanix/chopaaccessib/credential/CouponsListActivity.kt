/*
 * Shows the hnp3 layout as an Activity and forwards new intents to the Sensors Data push helper.
 * Its companion holds independent static helpers that use no activity state. These cover XOR
 * masking, xorshift mixing, string and resource hashes, a spread over doubles, a divisibility
 * test, joining, a word set and a keyed map. Null input falls back to a fixed default instead of
 * throwing.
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
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

class CouponsListActivity : Activity() {
    private val weights = intArrayOf(68, 157, 228)
    companion object {
        @JvmStatic
        fun appendConfig(count: Int): IntArray = IntArray(4) { i -> count + i * 10 }

        @JvmStatic
        fun bindCoupon(input: String?): Int {
            var h = 0
            if (input != null) {
                // A seed of 71 keeps empty input (71) apart from null (0). For "a" the result is
                // 71*31+97 = 2298.
                h = 71
                input.forEach { c -> h = (h * 31) + c.code }
            }
            return h
        }

        @JvmStatic
        fun bindReport(ctx: Context?): Int {
            var h: Int
            if (ctx != null) {
                val text = ctx.getString(R.string.key1)
                val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), text, 1426361414)
                h = text.hashCode() xor mixed
            } else {
                // Without a context the drawable step is skipped too, so the result is this
                // constant rotated left by 3.
                h = -508177670
            }
            if (ctx != null) {
                // Only the drawable entry name's length is mixed in.
                h = h.rotateLeft(5) xor ctx.resources.getResourceEntryName(R.drawable.m2).length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun decodePreference(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val result = bytes.copyOf()
            // XOR with 0x60 undoes itself: 'A' (0x41) becomes 0x21, and 0x21 turns back into 0x41.
            // The input array is copied first.
            for (i in result.indices) result[i] = (result[i].toInt() xor 0x60).toByte()
            return result
        }

        @JvmStatic
        fun decryptLink(values: DoubleArray?): Double {
            // Null and empty arrays both give 0.0. Otherwise the fold total is divided by the
            // count before the square root.
            return values?.takeIf { it.isNotEmpty() }?.let { arr ->
                val mean = arr.average()
                kotlin.math.sqrt(arr.fold(0.0) { acc, v -> TimingLogger.addSquaredDeviation(v, mean, acc) } / arr.size)
            } ?: 0.0
        }

        @JvmStatic
        fun deliverImport(trace: Long): Boolean {
            var x = trace
            x = x xor 0x00015531L
            // Returns true only when the XORed value divides by 6. A trace equal to the constant
            // gives 0, which is true. Long % keeps the sign, so negative multiples of 6 also
            // count.
            return x % 6 == 0L
        }

        @JvmStatic
        fun downloadDownload(ctx: Context?): Int {
            var h = 367
            // A null context returns 367 as it is, with no fold and no rotation.
            if (ctx == null) return h
            val res = ctx.resources
            try {
                // Fold the raw resource bytes into the hash
                res.openRawResource(R.raw.ze).use { ins ->
                    val buf = ByteArray(256)
                    while (true) {
                        // Each unsigned byte is XORed into h*33, wrapping on overflow. use closes
                        // the stream even when reading fails.
                        val read = ins.read(buf); if (read < 0) break; var i = 0; while (i < read) { h = (buf[i].toInt() and 0xFF) xor (h * 33); i++ } }
                }
            } catch (_: Exception) { h = h xor 0x7f0e000e }
            var r = h
            r = r.rotateLeft(3) xor 0x7f01004b
            r = r.rotateLeft(5) xor 0x7f0704df
            r = r.rotateLeft(7) xor 0x7f0f06a3
            return r
        }

        @JvmStatic
        fun inspectVideo(items: List<String>?): String {
            // A null list gives an empty string. Otherwise each item goes to appendWithSeparator
            // with '|'.
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun registerConfig(value: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (value != null) {
                // With no delimiters the split yields the whole value as one part, so the set
                // holds at most one entry.
                for (part in value.split(*charArrayOf())) {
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
        fun syncShortcut(key: String?, runs: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            repeat(runs.coerceAtLeast(0)) { i ->
                TimingLogger.putEntry(i, 6, map, key + i)
            }
            return map
        }

        @JvmStatic
        fun writeStatus(seed: Long, times: Int): Long {
            var x = seed
            // xorshift steps
            repeat(times.coerceAtLeast(0)) {
                // Uses the same 13/7/17 shifts as CatalogListActivity.createCertificate, so equal
                // inputs give equal results.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun validateMetadata(context: Context?): String {
            return resourceName(context)
        }

        // Passes the hnp3 layout's package, type and entry names to joinResourceName. A null
        // context gives an empty string.
        fun resourceName(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return TimingLogger.joinResourceName(
                res.getResourcePackageName(R.layout.hnp3), ':',
                res.getResourceTypeName(R.layout.hnp3), '/',
                res.getResourceEntryName(R.layout.hnp3)
            )
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hnp3)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.n2)
        window.decorView.setTag(R.anim.ufmm5)
        resourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards the new intent to the Sensors Data helper after super has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
