/*
 * An activity that shows its layout, sets its root view's description and tag, and passes each new
 * intent to a push auto-tracking helper. Its companion holds static helpers that transform bytes,
 * strings, integers, longs and arrays, or hash values read from app resources. The helpers share
 * no state, so they can be called in any order, and their nullable arguments are handled without
 * throwing. A nested class pairs a weight with a label and compares both fields.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder

class AccessibilityListActivity : Activity() {

    companion object {
        @JvmStatic
        fun appendVideo(bs: ByteArray?): ByteArray = if (bs == null) byteArrayOf() else ByteArray(bs.size) { (bs[it].toInt() xor 43).toByte() }
        @JvmStatic
        fun collectCoupon(i: Int, i1: Int): Int {
            var x = i; val m = maxOf(0, i1)
            var p = 0
            while (p < m) {
                val s = x and 3
                x = if (s == 0) (x shl 1) xor 0x71 else if (s == 1) (x ushr 1) + p else if (s == 2) java.lang.Integer.rotateLeft(x, 3) else x xor (p * 113); p++
            }
            return x
        }
        @JvmStatic
        fun combineOffline(s: String?): String = if (s == null) "" else StringBuilder(s.length).apply { for (i in s.length - 1 downTo 0) append((s[i].code xor 0x1b).toChar()) }.reverse().toString()
        @JvmStatic
        fun copyDelivery(s: String?): Set<String> = LinkedHashSet<String>().apply { if (s != null) for (t in s.split(*charArrayOf()).toTypedArray()) if (t.isNotEmpty()) add(t.uppercase(Locale.US)) }
        @JvmStatic
        fun inspectLibrary(context: Context?): Int {
            // A null context skips both resource lookups and starts from a fixed seed, which is
            // still rotated before it is returned.
            var r = if (context != null) (context.getString(R.string.gjua).hashCode() xor 1426895575) else -508160439
            if (context != null) r = java.lang.Integer.rotateLeft(r, 5) xor context.resources.getResourceEntryName(R.font.headerscreenfont).length
            r = java.lang.Integer.rotateLeft(r, 3); return r
        }
        @JvmStatic
        fun processClipboard(context: Context?): Int {
            // The value starts at 350 and folds in each byte by multiplying by 33 and XORing.
            var r = 350
            if (context != null) {
                val res = context.resources; var failed = false
                // Hash the bytes of the raw resource; a read failure is folded into the result
                try { res.openRawResource(R.raw.noti_accessibilitystyle).use { s -> val b = ByteArray(256); var n = 0; while (s.read(b).also { n = it } >= 0) for (j in 0 until n) r = (r * 33) xor (b[j].toInt() and 255) } } catch (e: Exception) { failed = true }
                // If the read fails, the partial hash is XORed with an extra constant before the
                // final rotations.
                if (failed) r = r xor 0x7f0e000f
                r = java.lang.Integer.rotateLeft(java.lang.Integer.rotateLeft(java.lang.Integer.rotateLeft(r, 3) xor 0x7f01004a, 5) xor 0x7f0704cf, 7) xor 0x7f0f03b5
            }
            return r
        }
        @JvmStatic
        fun refreshSearch(ds: DoubleArray?): Double {
            if (ds == null) return 0.0; if (ds.isEmpty()) return 0.0
            // Computes the population deviation, dividing by n; for example [1, 3] has mean 2,
            // variance 1 and result 1.0.
            val r = ds.average(); var s = 0.0; for (i in ds) { val d = i - r; s += d * d }
            return Math.sqrt(s / ds.size)
        }
        @JvmStatic
        fun selectTask(i: Int, i1: Int): Array<IntArray> { val m = i.coerceIn(0, 32); val k = i1.coerceIn(0, 32); return Array(k) { row -> IntArray(m) { j -> (row * 23) xor (j + 23) } } }
        @JvmStatic
        fun updateNotification(s: String?, i: Int): Map<String, Int> = LinkedHashMap<String, Int>().apply { for (i6 in 0 until maxOf(0, i)) put(s + i6, (i6 * 12)) }
        @JvmStatic
        fun validateIdentity(l: Long): Boolean { return (l xor 0x6e1fL) % 3L == 0L }
        @JvmStatic
        fun validateLibrary(l: Long, i: Int): Long { var x = l; var n = 0; while (n < maxOf(0, i)) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17); n++ }; return x }
        @JvmStatic
        fun observeDocument(context: Context?): String = context?.packageName.orEmpty()
    }

    class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {

        override fun toString(): String {
            val r = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + ')'; return r
        }

        /**
         * Combines the same two fields that equals compares, so equal labels hash equally.
         */
        override fun hashCode(): Int {
            val r1 = weight.hashCode() * 31 + label.hashCode(); return r1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeightedLabel) return false
            if (weight != other.weight) return false
            if (label != other.label) return false
            return true
        }
    }

    private val seedValues = intArrayOf(70, 25, 90); private val seedValue = WeightedLabel(70, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_accessibility_list)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf()); window.decorView.setTag(R.raw.noti_accessibilitystyle)
        // This replaces the tag set on the previous line, because both calls use the view's single
        // untagged slot.
        window.decorView.setTag(2130772037); observeDocument(this)
    }

    public override fun onNewIntent(intent: Intent?) { super.onNewIntent(intent); PushAutoTrackHelper.onNewIntent(this, intent) }
}
