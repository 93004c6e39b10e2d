/*
 * Shows a settings layout in an activity, gives the root window view a content description and
 * passes new intents to the analytics push-tracking helper. The companion object holds static
 * helpers that keep no shared state and depend only on their arguments and, where given, the
 * context's resources: checksums, reversible XOR transforms, an xorshift loop, small generated
 * arrays, and joins of strings or resource names. onCreate calls archiveMessage once the layout is
 * set.
 */
package com.talvanix.chopaaccessib.marshalling.notification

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

class ShipmentListActivity : Activity() {
    private val weights = intArrayOf(81, 36, 195)

    class Seed(val weight: Int, val label: String)

    private val seedValue = Seed(81, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置页面布局
        setContentView(R.layout.activity_settings_third)
        // 设置根视图描述
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623945
        window.decorView.tag = 2130772046
        // The returned name string is not kept; the call only performs the resource name lookups.
        archiveMessage(this)
    }
    
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    
    companion object {
        
        @JvmStatic
        fun mapPlayer(input: String?): Set<String> {
            // A null input yields an empty set, empty pieces are skipped, and because the result
            // is a set, repeated tokens collapse.
            val tokens = mutableSetOf<String>()
            input?.split(*charArrayOf())
                ?.forEach { raw ->
                    if (raw.isNotEmpty()) {
                        val locale = Locale.US
                        val token = TimingLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, raw, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), token, tokens, token)
                    }
                }
            return tokens
        }
        
        @JvmStatic
        fun scheduleClipboard(context: Context?): Int {
            // A null context returns the seed 447 unmixed, while the other paths go through the
            // rotations at the end.
            if (context == null) return 447
            var hash = 447
            val res: Resources = context.resources
            try {
                res.openRawResource(2131623951).use { ins ->
                    val buf = ByteArray(256)
                    while (true) {
                        val r = ins.read(buf)
                        if (r < 0) break
                        var i = 0
                        while (i < r) {
                            val b = buf[i].toInt() and 0xFF
                            // Computes hash*33 xor byte, and overflow wraps; for example, seed 447
                            // and byte 0x01 give (14304+447) xor 1 = 14750.
                            hash = ((hash shl 5) + hash) xor b
                            i++
                        }
                    }
                }
            } catch (e: Exception) {
                // A missing or unreadable resource lands here, and the hash of any bytes already
                // read is flipped by a constant.
                hash = hash xor 0x7f0e000f
            }
            return 0x7f0f0534 xor
                    (((hash.rotateLeft(3) xor 0x7f010049).rotateLeft(5) xor 0x7f07036e).rotateLeft(7))
        }
        
        @JvmStatic
        fun replicateFulfillment(rows: Int, cols: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative inputs give empty results.
            val r = kotlin.math.max(0, kotlin.math.min(32, rows))
            val c = kotlin.math.max(0, kotlin.math.min(32, cols))
            // The outer index is the column, so the result holds c arrays of length r; for
            // example, cell (i=1, j=0) is 72 and cell (i=0, j=1) is 71 xor 71 = 0.
            val out = Array(c) { IntArray(0) }
            for (j in 0 until c) {
                val col = IntArray(r)
                for (i in 0 until r) col[i] = (i + 71) xor (j * 71)
                out[j] = col
            }
            return out
        }
        
        @JvmStatic
        fun uploadApp(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy, so the caller's array is unchanged; XORing with 0x66 twice restores
            // the input.
            val out = data.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x66).toByte()
            }
            return out
        }
        
        @JvmStatic
        fun normalizeMedia(seed: Long, steps: Int): Long {
            var x = seed
            val s = kotlin.math.max(0, steps)
            // Each step is an xorshift round with shifts 13, 7 and 17; zero or negative steps
            // return the seed unchanged, and seed 0 stays 0.
            for (i in 0 until s) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }
        
        @JvmStatic
        fun mergeGallery(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            val n = kotlin.math.max(0, count)
            // A null prefix is concatenated as the text null, which gives keys such as null0 and
            // null1.
            for (i in 0 until n) TimingLogger.putScaled(i, 13, map, prefix + i)
            return map
        }
        
        @JvmStatic
        fun catalogContent(input: String?): Int {
            if (input == null) return 0
            var h = 47
            for (ch in input) {
                // Overflow wraps; for example, "a" gives 47*31+97 = 1554, an empty string gives 47
                // and null gives 0.
                h = (h * 31) + ch.code
            }
            return h
        }
        
        @JvmStatic
        fun verifyEvent(seed: Int): IntArray {
            val out = IntArray(4)
            for (i in out.indices) out[i] = seed + i * 6
            return out
        }
        
        @JvmStatic
        fun inspectUpload(context: Context?): Int {
            // Without a context, the fixed start value is only rotated left by 3 at the end.
            var descHash = -508211427
            if (context != null) {
                val desc = context.getString(R.string.abc_action_mode_done)
                descHash = desc.hashCode() xor
                        TimingLogger.mix(byteArrayOf(), byteArrayOf(), desc, 1425314947)
                descHash = descHash.rotateLeft(5) xor
                        context.resources.getResourceEntryName(R.id.navigation_mine).length
            }
            return descHash.rotateLeft(3)
        }
        
        @JvmStatic
        fun archiveMessage(context: Context?): String {
            if (context == null) return ""
            val r = context.resources
            return TimingLogger.joinParts(
                r.getResourcePackageName(R.id.navigation_upload), ':',
                r.getResourceTypeName(R.id.navigation_upload), '/',
                r.getResourceEntryName(R.id.navigation_upload)
            )
        }
        
        @JvmStatic
        fun loadLink(tag: String?): String {
            if (tag == null) return ""
            val sb = StringBuilder(tag.length)
            var i = tag.length - 1
            while (i >= 0) {
                // Characters are read back to front and the builder is reversed afterward, so each
                // output character sits at its input position, XORed with 0x1D.
                sb.append((tag[i].code xor 0x1D).toChar())
                i--
            }
            return sb.reverse().toString()
        }
        
        /**
         * Returns true exactly when the low two bits of date are both set, because 0x12C37 ends in
         * binary 11; for example, 3 and 7 give true and 4 gives false.
         */
        @JvmStatic
        fun updateApp(date: Long): Boolean = ((date xor 0x12C37L) % 4L) == 0L
        
        @JvmStatic
        fun joinFeedback(list: List<String>?): String {
            // A null list gives an empty string; otherwise each element goes through the append
            // helper with '|' as the separator.
            if (list == null) return ""
            val sb = StringBuilder()
            for (s in list) TimingLogger.append(s, sb, '|')
            return sb.toString()
        }
    }
}
