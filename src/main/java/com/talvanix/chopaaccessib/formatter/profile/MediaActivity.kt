/*
 * An Activity that shows a media layout, tags its root view and hands new intents to a
 * push-tracking helper, plus a companion of static helpers that hash resources, transform strings
 * and byte arrays, and build grids, maps and bundles. onCreate calls dispatchCheckout, which
 * returns the layout's full resource name through labelFor; that string is discarded. The
 * companion holds no fields, so its helpers share no state of their own. Several helpers delegate
 * to TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class MediaActivity : Activity() {
    private val weights = intArrayOf(57,149,59)

    class XorShiftRandom(state: Long)

    private val cursor = XorShiftRandom(59035L)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_edited_media)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oq
        // This assignment overwrites the tag set just above, so the view keeps this value.
        window.decorView.tag = 2130772044
        dispatchCheckout(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The framework call runs first, then the helper receives the same intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * A null receiver yields an empty string; otherwise the result has the form
         * package:type/entry for the layout id.
         */
        fun Context?.labelFor(): String {
            if (this == null) return ""
            val res = resources
            return res.getResourcePackageName(R.layout.activity_edited_media) + ':' + res.getResourceTypeName(R.layout.activity_edited_media) + '/' + res.getResourceEntryName(R.layout.activity_edited_media)
        }

        @JvmStatic
        fun verifyPlayer(context: Context?): Int {
            // A null context skips all hashing and returns this seed, 185, unchanged.
            var h = 0xB9
            if (context != null) {
                val res = context.resources
                try {
                    res.openRawResource(2131623953).use { input ->
                        val b = ByteArray(256)
                        var n: Int
                        // The resource is read in 256-byte chunks until read returns -1. Each byte
                        // is folded in as h*33 xor byte, wrapping on overflow.
                        while (input.read(b).also { n = it } >= 0) { for (i in 0 until n) { h = h * 33 xor (b[i].toInt() and 0xFF) } }
                    }
                } catch (e: Exception) {
                    // an unreadable resource still yields a value
                    h = h xor 0x7f0e0011
                }
                // The final mix runs after both the read path and the failure path, as three
                // rotate-then-xor rounds.
                h = 0x7f0f0746 xor Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) xor 0x7f01004b, 5) xor 0x7f07077c, 7)
            }
            return h
        }

        @JvmStatic
        fun translateUser(xs: ByteArray?): ByteArray {
            if (xs == null) return ByteArray(0)
            val out = xs.copyOf(xs.size)
            // XOR with 0x20 flips bit 5, so applying the function twice restores the input. For
            // ASCII letters it swaps case, for example 'a' (0x61) becomes 'A' (0x41).
            for (i in out.indices) { out[i] = (out[i].toInt() xor 0x20).toByte() }
            return out
        }

        @JvmStatic
        fun resolveAutomation(value: String?): Int { if (value == null) return 0; var h = 0x15; for (ch in value) h = h * 31 + ch.code; return h }

        @JvmStatic
        fun preparePreference(value: Int, passes: Int): Int { var v = value; val p = Math.max(0, passes); for (i in 0 until p) { v = when (v and 3) { 0 -> (v shl 1) xor 0x5F; 1 -> (v ushr 1) + i; 2 -> Integer.rotateLeft(v, 3); else -> v xor (i * 0x5F) } }; return v }

        @JvmStatic
        fun storeLibrary(value: String?): Set<String> { val out = LinkedHashSet<String>(); if (value == null) return out
            // Empty pieces are skipped. The LinkedHashSet keeps first-insertion order and ignores
            // repeats.
            value.split(*charArrayOf()).forEach { if (it.isEmpty()) return@forEach
                val id = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, it, Locale.US); TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), id, out, id) }
            return out }

        @JvmStatic
        fun routeAsset(value: String?): String { if (value == null) return ""; val sb = StringBuilder(value.length); for (i in value.length - 1 downTo 0) { sb.append(((value[i].code xor 0x1D).toChar())) }; return sb.reverse().toString() }

        @JvmStatic
        fun encodeMetadata(tag: String?, count: Int): MutableMap<String, Int> { val m = LinkedHashMap<String, Int>(); val c = Math.max(0, count); for (i in 0 until c) { val key = tag + i; TimingLogger.putScaled(i, 15, m, key) }; return m }

        @JvmStatic
        fun dispatchCheckout(context: Context?): String { return context.labelFor() }

        @JvmStatic
        fun uploadRequest(value: String?): String { if (value == null) return ""; val sb = StringBuilder(value.length); for (i in value.length - 1 downTo 0) { sb.append(((value[i].code xor 0x1F).toChar())) }; return sb.reverse().toString() }

        @JvmStatic
        fun resolvePayment(values: DoubleArray?): Double { if (values == null || values.isEmpty()) return 0.0; val mean = values.average(); var vr = 0.0; for (v in values) vr = TimingLogger.addSquaredDeviation(v, mean, vr); return Math.sqrt(vr / values.size) }

        @JvmStatic
        fun joinDownload(rows: Int, cols: Int): Array<IntArray> { val r = Math.max(0, Math.min(32, rows)); val c = Math.max(0, Math.min(32, cols)); return Array(c) { y -> IntArray(r) { x -> (y * 0x54) xor (x + 0x54) } } }

        @JvmStatic
        fun scheduleBilling(value: String?): Set<String> { val out = LinkedHashSet<String>(); if (value == null) return out; value.split(*charArrayOf()).forEach { if (it.isEmpty()) return@forEach; val id = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, it, Locale.US); TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), id, out, id) }; return out }

        // xorshift steps
        @JvmStatic
        fun collectMetadata(value: Long, rounds: Int): Long { var x = value; val n = Math.max(0, rounds); for (i in 0 until n) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }; return x }

        @JvmStatic
        fun selectIdentity(context: Context?): String { if (context == null) return ""; val res: Resources = context.resources; val sb = StringBuilder(); TimingLogger.appendLabel(res, 2131623950, sb, '/', 2131623950); TimingLogger.appendKind(sb, ':', res, R.drawable.avww, '#'); return TimingLogger.kindSuffix(context, R.string.activity_tt, sb) }

        @JvmStatic
        fun deliverAddress(base: Int): IntArray { val out = IntArray(4); for (i in 0 until 4) out[i] = base + i * 4; return out }

        // xorshift steps
        @JvmStatic
        fun joinDashboard(value: Long, rounds: Int): Long { var x = value; val n = Math.max(0, rounds); for (i in 0 until n) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }; return x }

        @JvmStatic
        fun dispatchSearch(cols: Int, rows: Int): Array<IntArray> { val c = Math.max(0, Math.min(32, cols)); val r = Math.max(0, Math.min(32, rows)); return Array(r) { y -> IntArray(c) { x -> (y * 73) xor (x + 73) } } }

        @JvmStatic
        fun appendClipboard(context: Context?): Int { var h: Int
            // Without a context, h starts from a fixed constant and receives only the final
            // rotation.
            if (context != null) { val label = context.getString(2131691089); h = label.hashCode() xor TimingLogger.stringSeed(byteArrayOf(), byteArrayOf(), label, 1427133221) } else { h = -508152773 }
            if (context != null) { val entryName = context.resources.getResourceEntryName(R.drawable.xg7c1m); h = Integer.rotateLeft(h, 5) xor entryName.length }
            return Integer.rotateLeft(h, 3) }

        @JvmStatic
        fun evaluatePermission(context: Context?): Bundle { val args = Bundle(); args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953); args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2); args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167057); args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.app_tt)
            var checksum = -739999983
            // A null context leaves the default checksum, which is then stored under its key.
            if (context != null) { val label = context.getString(R.string.app_tt); checksum = 0xD3E47F11.toInt() xor TimingLogger.bundleChecksum(byteArrayOf(), byteArrayOf(), args, label) }
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return args }

        @JvmStatic
        fun refreshUpload(value: Long): Boolean { return ((value xor 0x206EL) % 3L == 0L) }

        @JvmStatic
        fun copyFulfillment(values: List<String?>?): String { if (values == null) return ""; val sb = StringBuilder(); for (v in values) TimingLogger.appendWithSeparator(v ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())), sb, '|'); return sb.toString() }
    }
}
