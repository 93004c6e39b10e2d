/*
 * Defines an Activity that inflates a layout, tags its root view and reads the package name when
 * it is created, along with a companion object of standalone static helpers. The helpers share no
 * state with each other or with the activity. Each one derives a number, collection, Bundle or
 * string from its arguments, and some read app resources through a Context. Most helpers that take
 * a nullable argument return a fixed fallback or an empty result when it is null, instead of
 * throwing.
 */
package com.talvanix.chopaaccessib.event.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.FieldListDecoder
import unnamed.StringDecoder

class CredentialsPreviewActivity : Activity() {

    @Suppress("unused")
    private val stateTable = intArrayOf(12, 31, 25)

    /**
     * setContentView runs after super.onCreate so the window exists. Each setTag(Object) call
     * replaces the view's single tag, so only the second value remains.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428779)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.oq)
        window.decorView.setTag(2130772043)
        resolveDelivery(this)
    }

    /**
     * The analytics tracker is called after the platform has handled the new intent, and a null
     * intent is passed through unchanged.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {

        // xorshift steps
        @JvmStatic
        fun bindAttachment(seed: Long, steps: Int): Long {
            // Each step applies left 13, unsigned right 7, then left 17. A steps value of zero or
            // less returns the seed unchanged, and a zero seed stays zero for any step count.
            var s = seed
            for (i in 0 until Math.max(0, steps)) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        /**
         * The accumulated value is divided by the count, not the count minus one, before the
         * square root. A null or empty array returns 0.0 before average() could give NaN.
         */
        @JvmStatic
        fun calculateSecurity(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (v in values) variance = FieldListDecoder.accumulateDeviation(v, mean, variance)
            return Math.sqrt(variance / values.size)
        }

        /**
         * The grid has min(b,32) rows and min(a,32) columns, with negative sizes clamped to zero.
         * For example, cell [1][0] is 93 xor 93 = 0 and cell [0][1] is 0 xor 94 = 94.
         */
        @JvmStatic
        fun compareOffline(a: Int, b: Int): Array<IntArray> =
            Array(Math.max(0, Math.min(32, b))) { x ->
                IntArray(Math.max(0, Math.min(32, a))) { y -> (x * 93) xor (y + 93) }
            }

        @JvmStatic
        fun compressIdentity(context: Context?): Int {
            // The hash starts at 316. Each resource byte is masked to 0..255 so that signed bytes
            // don't sign-extend, then folded in as r*33 xor byte. A null context returns 316
            // untouched.
            var r = 316
            if (context != null) {
                val res = context.resources
                try {
                    res.openRawResource(2131623949).use { ins ->
                        val buf = ByteArray(256)
                        var n: Int
                        while (ins.read(buf).also { n = it } >= 0) {
                            for (i in 0 until n) r = r * 33 xor (buf[i].toInt() and 0xff)
                        }
                    }
                } catch (e: Exception) { r = r xor 0x7f0e000d }
                // A failure while opening or reading is absorbed by the catch's xor, so the three
                // rotate-and-xor steps still run and no exception escapes.
                r = Integer.rotateLeft(r, 3) xor 0x7f01004c
                r = Integer.rotateLeft(r, 5) xor 0x7f07046d
                r = Integer.rotateLeft(r, 7) xor 0x7f0f0283
            }
            return r
        }

        /**
         * Returns true when id xor 43366 is a multiple of 8. For example, id 6 gives 43360, so it
         * returns true.
         */
        @JvmStatic
        fun deduplicateShipment(id: Long): Boolean = (id xor 43366) % 8 == 0L

        @JvmStatic
        fun downloadSecurity(context: Context?): Int {
            // Without a context, r starts from a constant and the resource-name step is skipped,
            // so only the final rotate by 3 applies. getString and getResourceEntryName throw if
            // an ID is absent, and nothing here catches that.
            var r: Int
            if (context != null) {
                val s = context.getString(2131690538)
                val seeded = FieldListDecoder.hashWithSeed(byteArrayOf(), byteArrayOf(), s, 1426598781)
                r = s.hashCode() xor seeded
            } else {
                r = -508170013
            }
            if (context != null) {
                val n = context.resources.getResourceEntryName(2131167039)
                r = Integer.rotateLeft(r, 5) xor n.length
            }
            return Integer.rotateLeft(r, 3)
        }

        @JvmStatic
        fun encodeAddress(str: String?): MutableSet<String> {
            // Splitting with no delimiter characters yields the whole string as one piece, so at
            // most one entry is added. The isNotEmpty check skips empty input, and the
            // LinkedHashSet keeps insertion order.
            val out = LinkedHashSet<String>()
            if (str != null) {
                for (w in str.split(*charArrayOf())) {
                    if (w.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = FieldListDecoder.convertCase(byteArrayOf(), byteArrayOf(), locale, w, locale)
                        FieldListDecoder.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                    }
                }
            }
            return out
        }

        /**
         * Returns four values spaced 8 apart, starting at m. For example, m=2 gives 2, 10, 18, 26,
         * and values near Int.MAX_VALUE wrap.
         */
        @JvmStatic
        fun joinStorage(m: Int): IntArray = IntArray(4) { it * 8 + m }

        @JvmStatic
        fun mergeMembership(seed: Int, iters: Int): Int {
            var s = seed
            for (i in 0 until Math.max(0, iters)) {
                // The low two bits of the current value choose the branch, and branch 2 is a left
                // rotation by 3. For example, seed 0 takes branch 0 and becomes 188.
                s = when (s and 3) {
                    0 -> (s shl 1) xor 0xBC
                    1 -> (s ushr 1) + i
                    2 -> s shl 3 or (s ushr 29)
                    else -> s xor (i * 0xBC)
                }
            }
            return s
        }

        @JvmStatic
        fun mergeWeb(str: String?): Int {
            var h = 0
            if (str != null) {
                // Only null returns 0. An empty string returns 85, and "A" gives 85*31+65 = 2700,
                // with Int wraparound on long input.
                h = 0x55
                for (c in str) h = h * 31 + c.code
            }
            return h
        }

        @JvmStatic
        fun observePreference(prefix: String?, n: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // Keys are the prefix followed by the index, so a null prefix becomes the text "null".
            // An n of zero or less returns an empty map.
            for (i in 0 until Math.max(0, n)) FieldListDecoder.putEntry(i, 12, out, prefix + i)
            return out
        }

        @JvmStatic
        fun publishCredential(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // The xor works on a copy, so the caller's array is untouched. Xor with 0x14 is its
            // own inverse, so applying this twice restores the input.
            val r = data.copyOf()
            for (i in r.indices) r[i] = (r[i].toInt() xor 0x14).toByte()
            return r
        }

        @JvmStatic
        fun refreshProfile(context: Context?): String {
            // A null context returns an empty string before any resource is read.
            if (context == null) return ""
            val res = context.resources
            val sb = StringBuilder()
            FieldListDecoder.appendResourceName(res, 2131623949, sb, '/', 2131623949)
            FieldListDecoder.appendResourceEntry(sb, ':', res, 2131167586, '#')
            return FieldListDecoder.finishWithString(context, 2131689994, sb)
        }

        @JvmStatic
        fun replicateImage(str: String?): String {
            if (str == null) return ""
            val sb = StringBuilder(str.length)
            // The loop reads from the end and the builder is reversed afterwards, so the output
            // keeps the input order. Each char is xored with 0x1C.
            for (i in str.indices.reversed()) sb.append((str[i].code xor 0x1C).toChar())
            return sb.reverse().toString()
        }

        @JvmStatic
        fun sortSearch(str: String?): MutableSet<String> {
            val out = LinkedHashSet<String>()
            if (str != null) {
                // The steps are the same as in encodeAddress, so both return equal sets for equal
                // input.
                for (w in str.split(*charArrayOf())) {
                    if (w.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = FieldListDecoder.convertCase(byteArrayOf(), byteArrayOf(), locale, w, locale)
                        FieldListDecoder.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                    }
                }
            }
            return out
        }

        @JvmStatic
        fun storeFeed(context: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166119)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690106)
            // Without a context the last entry keeps this constant. With one, the computed hash is
            // xored with the same constant.
            var labelHash = -736401046
            if (context != null) {
                val appName = context.getString(2131690106)
                labelHash = FieldListDecoder.bundleHash(byteArrayOf(), byteArrayOf(), b, appName).xor(-736401046)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), labelHash)
            return b
        }

        // xorshift steps
        @JvmStatic
        fun transformMessage(seed: Long, steps: Int): Long {
            // The loop is identical to bindAttachment, so both return equal results for equal
            // arguments.
            var s = seed
            for (i in 0 until Math.max(0, steps)) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        @JvmStatic
        fun uploadToken(items: MutableList<String>?): String {
            // A null list and an empty list both return an empty string. Items are appended in
            // list order.
            if (items == null) return ""
            val sb = StringBuilder()
            for (s in items) FieldListDecoder.appendWithSeparator(s, sb, '|')
            return sb.toString()
        }

        @JvmStatic
        fun writeDelivery(context: Context?): String = resolveDelivery(context)

        fun resolveDelivery(context: Context?): String = context?.packageName ?: ""
    }
}
