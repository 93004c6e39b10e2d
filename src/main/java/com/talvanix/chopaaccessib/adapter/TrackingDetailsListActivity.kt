/*
 * An Activity that inflates its layout, sets a description and a tag on the window's decor view,
 * and forwards each new intent to the Sensors Data push tracking helper. Its companion object
 * holds standalone functions that share no state and need no call order. Each one derives a result
 * only from its arguments, and some also read the given Context's resources: rolling hashes,
 * bit-mixing loops, byte XOR transforms and small generated arrays or maps.
 */
package com.talvanix.chopaaccessib.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

import kotlin.jvm.JvmStatic

import unnamed.TimingLogger
import unnamed.StringDecoder

class TrackingDetailsListActivity : Activity() {
    private val seedValues = intArrayOf(28, 170, 166)

    companion object {
        fun resolveQueue(context: Context?): String {
            return TimingLogger.normalizeEnv(0, context)
        }

        @JvmStatic
        fun allocateMessage(p0: String?): String {
            if (p0 == null) return ""
            val sb = StringBuilder(p0.length)
            // Characters are appended last to first and then reversed, so the output keeps the
            // input order with each code XORed with 12, e.g. 'A' (65) becomes 'M' (77).
            for (i in p0.length - 1 downTo 0) sb.append((p0[i].code xor 12).toChar())
            return sb.reverse().toString()
        }

        @JvmStatic
        fun combineBackup(p0: Int): IntArray {
            val r = IntArray(4)
            // Values step by 11, so combineBackup(5) gives [5, 16, 27, 38].
            for (i in 0 until 4) r[i] = p0 + i * 11
            return r
        }

        @JvmStatic
        fun createAddress(p0: Int, p1: Int): Int {
            var v = p0
            for (i in 0 until maxOf(0, p1)) {
                // The low two bits of the current value pick the next step, so the path changes
                // each round. A negative or zero round count returns p0 unchanged, and
                // createAddress(1, 1) takes the second branch and yields 0.
                v = when (v and 3) {
                    0 -> (v shl 1) xor 0x8B
                    1 -> ((v ushr 1) + i)
                    2 -> v.rotateLeft(3)
                    else -> v xor (i * 139)
                }
            }
            return v
        }

        @JvmStatic
        fun filterAddress(p0: Context?): Int {
            var hash = 0x1EF
            // A null context skips all mixing and returns the starting value.
            if (p0 != null) {
                val resources = p0.resources
                try {
                    // Hash the raw resource 0x7F0E0011 byte by byte
                    resources.openRawResource(2131623953).use { input ->
                        val buf = ByteArray(256)
                        var n: Int
                        // Each byte is masked to 0..255 before being mixed in, and the result is
                        // (hash * 33) xor byte. The loop stops when read returns -1.
                        while (input.read(buf).also { n = it } >= 0) for (i in 0 until n) hash = hash * 33 xor (buf[i].toInt() and 0xFF)
                    }
                } catch (e: Exception) { hash = hash xor 0x7F0E0011.toInt() }
                hash = (hash.rotateLeft(3) xor 0x7F01004C).rotateLeft(5) xor 0x7F070628
                hash = hash.rotateLeft(7) xor 0x7F0F01F9.toInt()
            }
            return hash
        }

        @JvmStatic
        fun filterDownload(p0: List<String>?): String {
            return if (p0 == null) ""
            else StringBuilder().apply { p0.forEach { s -> TimingLogger.appendTo(s, this, '|') } }.toString()
        }

        @JvmStatic
        fun foldApp(p0: Context?): Int {
            // A null context uses a fixed seed and skips the resource-name step, so only the final
            // rotation applies.
            var h = if (p0 != null) {
                val name = p0.getString(2131690822)
                TimingLogger.hashKey(ByteArray(0), ByteArray(0), name, 1422422151) xor name.hashCode()
            } else -508304743
            if (p0 != null) h = h.rotateLeft(5) xor p0.resources.getResourceEntryName(2131166502).length
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun foldInbox(p0: String?): Set<String> {
            val e = LinkedHashSet<String>()
            // A null string gives an empty set, and empty pieces are dropped. The LinkedHashSet
            // keeps first-seen order and ignores duplicates.
            p0?.split(*charArrayOf()).orEmpty().filter { it.isNotEmpty() }.forEach {
                val locale = Locale.US
                val lower = TimingLogger.lowerCase(ByteArray(0), ByteArray(0), locale, it, locale)
                TimingLogger.addEntry(ByteArray(0), ByteArray(0), lower, e, lower)
            }
            return e
        }

        @JvmStatic
        fun loadOrder(p0: String?): Int {
            if (p0 == null) return 0
            var hash = 0x42
            // Starting at 66, "ab" gives 66*31+97 = 2143, then 2143*31+98 = 66531. Longer strings
            // overflow Int and wrap silently.
            p0.forEach { c -> hash = hash * 31 + c.code }
            return hash
        }

        @JvmStatic
        fun mergeMembership(p0: Long, p1: Int): Long {
            var x = p0
            // Each round is a shift-XOR mix. A seed of 0 stays 0 for any count.
            for (i in 0 until maxOf(0, p1)) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }
            return x
        }

        @JvmStatic
        fun observeCredential(p0: Long): Boolean = (p0 xor 0x7855L) % 3L == 0L

        @JvmStatic
        fun parseUser(p0: DoubleArray?): Double {
            // Returns early because average() of an empty array is NaN.
            if (p0 == null || p0.isEmpty()) return 0.0
            val mean = p0.average()
            // The accumulated total is divided by the count, not the count minus one.
            return kotlin.math.sqrt(p0.fold(0.0) { acc, d -> TimingLogger.accumulateSquaredDiff(d, mean, acc) } / p0.size)
        }

        @JvmStatic
        fun readVideo(p0: ByteArray?): ByteArray {
            if (p0 == null) return ByteArray(0)
            // The input is copied so the caller's array is left unchanged. XOR with the same byte
            // undoes itself, so calling this twice restores the data.
            val r = p0.copyOf(); for (i in r.indices) r[i] = (r[i].toInt() xor 0x16).toByte(); return r
        }

        @JvmStatic
        fun saveCheckout(p0: Int, p1: Int): Array<IntArray> {
            val w = maxOf(0, minOf(32, p0))
            val h = maxOf(0, minOf(32, p1))
            // Both sizes are clamped to 0..32. Infix xor binds looser than +, so a cell is (x + 5)
            // xor (y * 5), e.g. x=1, y=1 gives 6 xor 5 = 3.
            return Array(h) { y -> IntArray(w) { x -> x + 5 xor (y * 5) } }
        }

        @JvmStatic
        fun saveDashboard(p0: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131623953)
            b.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2130772045)
            b.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131167606)
            b.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131689859)
            // Without a context, the last entry stores only the fixed constant.
            val names = if (p0 != null) TimingLogger.hashBundle(ByteArray(0), ByteArray(0), b, p0.getString(2131689859)) xor 0xD3EEF679.toInt() else 0xD3EEF679.toInt()
            b.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), names)
            return b
        }

        @JvmStatic
        fun weaveProfile(p0: String?, p1: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            // A p1 of zero or less gives an empty map. A null p0 still builds keys, because
            // String?.plus writes "null" before the index.
            for (i in 0 until maxOf(0, p1)) TimingLogger.putWeave(i, 0x0C, m, p0 + i)
            return m
        }

        @JvmStatic
        fun verifyQueue(p0: Context?): String = resolveQueue(p0)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429328)
        window.decorView.contentDescription = StringDecoder.decode(ByteArray(0), ByteArray(0))
        window.decorView.tag = 2131623953
        window.decorView.tag = 2130772037
        resolveQueue(this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs after super, so the activity has already handled the intent when the tracker sees
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
