/*
 * An Activity that shows a layout picked by raw resource id, sets a content description and tag on
 * its decor view, and passes new intents to PushAutoTrackHelper. Its companion has no fields, so
 * its static helpers share no state. Most of them are pure arithmetic or string functions of their
 * arguments. parseDashboard, readFile and describeResource also read app resources, and
 * describeResource formats the same layout id that onCreate inflates.
 */
package com.talvanix.chopaaccessib.identity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.lang.Integer.rotateLeft

import kotlin.math.sqrt

import unnamed.StringDecoder

class ContactDetailActivity : Activity() {
    private val weights = intArrayOf(8, 108, 92)

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428812)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623949
        // This second assignment replaces the first one, so only 2130772046 stays as the decor
        // view's tag.
        window.decorView.tag = 2130772046
        // The returned string is discarded here.
        describeResource(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object ResourceNameResolver {
        @JvmStatic
        fun createDatabase(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // Each char is XORed with 0x11 while walking backwards, and the final reverse restores
            // the input order. For example, "A" (0x41) becomes "P" (0x50), and an empty string
            // gives "".
            for (idx in s.length - 1 downTo 0) {
                val ch = s[idx]
                sb.append((ch.code xor 0x11).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun deliverReward(i: Int): IntArray = IntArray(4) { it * 3 + i }

        @JvmStatic
        fun dispatchFeed(ds: DoubleArray?): Double {
            // This is the population standard deviation, dividing by size rather than size − 1.
            // For [1, 3] the mean is 2, the variance is 1 and the result is 1.0.
            if (ds == null || ds.isEmpty()) return 0.0
            val m = ds.average()
            return sqrt(ds.fold(0.0) { acc, d -> acc + (d - m) * (d - m) } / ds.size)
        }

        @JvmStatic
        fun formatDownload(s: String?): Int = s?.fold(69) { h, c -> 31 * h + c.code } ?: 0

        @JvmStatic
        fun inspectUpload(l: Long): Boolean = (l xor 13885L) % 2L == 0L

        @JvmStatic
        fun parseDashboard(context: Context?): Int {
            var h = 346
            if (context != null) {
                val resources = context.resources
                try {
                    // The resource is read in 256-byte chunks, and use closes the stream even if
                    // reading throws.
                    resources.openRawResource(2131623948).use {
                        val b = ByteArray(256)
                        while (true) {
                            val n = it.read(b)
                            if (n < 0) break
                            // Each byte is masked to 0..255 before being folded in, and h wraps
                            // silently on overflow.
                            for (i in 0 until n) h = h * 33 xor (b[i].toInt() and 255)
                        }
                    }
                } catch (e: Exception) {
                    // Keep the partial hash, marked as a failed read
                    h = h xor 0x7f0e000c
                }
                // Only a non-null context reaches this final mixing, so a null context returns the
                // plain seed 346.
                h = 0x7f0f0458 xor rotateLeft(rotateLeft(rotateLeft(h, 3) xor 0x7f01004e, 5) xor 0x7f0709c5, 7)
            }
            return h
        }

        @JvmStatic
        fun readFile(context: Context?): Int {
            // A null context falls back to a fixed seed and also skips the drawable step below.
            var h = if (context != null) {
                val cn = context.getString(2131691099)
                (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cn + 1426952429).hashCode() xor cn.hashCode()
            } else {
                -508158605
            }
            if (context != null) {
                val n = context.resources.getResourceEntryName(R.drawable.xg2qww)
                // Mixes in the length of the drawable's entry name after a 5-bit rotation.
                h = rotateLeft(h, 5) xor n.length
            }
            return rotateLeft(h, 3)
        }

        @JvmStatic
        fun rebuildBackup(list: List<String>?): String =
            list?.joinToString("|") { it.replace("\\", "\\\\").replace("|", "\\|") } ?: ""

        @JvmStatic
        fun selectRequest(i: Int, i1: Int): Int {
            var s = i
            // A negative count runs zero steps and returns i unchanged. Each step branches on the
            // low two bits, so selectRequest(0, 1) = (0 shl 1) xor 176 = 176.
            for (k in 0 until maxOf(0, i1)) {
                s = when (s and 3) {
                    0 -> (s shl 1) xor 176
                    1 -> (s ushr 1) + k
                    2 -> rotateLeft(s, 3)
                    else -> (s xor k * 176)
                }
            }
            return s
        }

        @JvmStatic
        fun sortConfig(s: String?, i: Int): Map<String, Int> =
            mutableMapOf<String, Int>().apply { for (k in 0 until maxOf(0, i)) put(s + k, 6) }

        @JvmStatic
        fun uploadFeed(i: Int, i1: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, giving w rows of h entries each. For example, (2,
            // 1) gives [[33, 34]].
            val h = maxOf(0, minOf(32, i))
            val w = maxOf(0, minOf(32, i1))
            return Array(w) { y -> IntArray(h) { x -> (y * 33) xor (x + 33) } }
        }

        @JvmStatic
        fun applySubscription(context: Context?): String = describeResource(context)

        @JvmStatic
        fun describeResource(context: Context?): String =
            context?.resources?.let { r ->
                r.getResourcePackageName(2131428812) +
                ':' +
                r.getResourceTypeName(2131428812) +
                '/' +
                r.getResourceEntryName(2131428812)
            } ?: ""
    }
}
