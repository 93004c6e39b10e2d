/*
 * Defines an activity whose companion holds static helpers that mix, hash or reshape their
 * arguments. Some helpers also read the activity's resources or defer to TimingLogger and
 * StringDecoder. The companion keeps no fields of its own, so calling one helper does not change
 * what another returns. On creation the activity sets its layout and tags its window's decor view.
 * It forwards each new intent to the analytics push helper after the platform has handled it.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class LegalActivity : Activity() {
    private val stateTable = intArrayOf(51,108,139)

    class LegalSeedState(val weight: Int, val label: String)

    private val seedValue = LegalSeedState(51, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {

        @JvmStatic
        fun allocateTelemetry(l: Long): Boolean {
            // Only whether the XOR result divides by 7 matters, so a negative remainder cannot
            // give true by mistake; for example l = 0x10936 XORs to 0 and returns true.
            return (l xor 0x10936L) % 7 == 0L
        }

        // xorshift scramble applied the given number of rounds
        @JvmStatic
        fun archiveRequest(seed: Long, rounds: Int): Long {
            var x = seed
            // Zero or negative rounds return the seed unchanged, and a seed of 0 stays 0 for any
            // count because each step XORs in shifted zeros.
            repeat(max(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun calculateEvent(a: Int, n: Int): Int {
            var x = a
            repeat(max(0, n)) { i ->
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0xED
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (i * 0xED)
                }
            }
            return x
        }

        @JvmStatic
        fun collectCamera(s: String?): Int {
            if (s == null) return 0
            // Null gives 0 and an empty string gives 57; "a" gives 57 * 31 + 97 = 1864, and longer
            // inputs wrap on Int overflow.
            var h = 57
            for (c in s) h = h * 31 + c.code
            return h
        }

        @JvmStatic
        fun collectUser(s: String?): Set<String> {
            val out = LinkedHashSet<String>()
            s?.split(*charArrayOf())?.forEach { w ->
                if (w.isNotEmpty()) out.add(w.lowercase(Locale.US))
            }
            return out
        }

        @JvmStatic
        fun encodeTelemetry(b: ByteArray?): ByteArray {
            // Writes into a new array so the input is not modified; XORing with 0x35 twice
            // restores the original bytes, and null yields an empty array.
            if (b == null) return ByteArray(0)
            val c = ByteArray(b.size)
            for (i in b.indices) c[i] = (b[i].toInt() xor 0x35).toByte()
            return c
        }

        @JvmStatic
        fun evaluateGallery(list: List<String>?): String {
            // Null yields an empty string; how each item and its separator are appended is left to
            // TimingLogger.
            if (list == null) return ""
            val builder = StringBuilder()
            for (s in list) TimingLogger.appendWithSeparator(s, builder, '|')
            return builder.toString()
        }

        @JvmStatic
        fun groupDownload(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167028)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689771)
            // The checksum argument is evaluated before this put, so it sees the four entries
            // stored above; without a context the constant is stored unmixed.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), context?.let { ctx ->
                -740803222 xor TimingLogger.bundleChecksum(byteArrayOf(), byteArrayOf(), bundle, ctx.getString(2131689771))
            } ?: -740803222)
            return bundle
        }

        // hashes a raw resource, falling back to a fixed mask when it cannot be read
        @JvmStatic
        fun indexQueue(context: Context?): Int {
            // A null context returns 0x181 directly and skips the rotations below, so it never
            // matches the value a readable resource would produce.
            if (context == null) return 0x181
            var h = 0x181
            try {
                context.resources.openRawResource(2131623951).use { i ->
                    val buf = ByteArray(256)
                    var n: Int
                    // Reads until read reports a negative count and folds in only the n bytes
                    // actually filled, as (h * 33) xor byte.
                    while (i.read(buf).also { n = it } >= 0) {
                        for (k in 0 until n) h = h * 33 xor (buf[k].toInt() and 0xFF)
                    }
                }
            } catch (_: Exception) {
                // A failed open or read keeps whatever was hashed so far and marks it with this
                // mask before the final mixing.
                h = h xor 0x7f0e000f
            }
            h = h.rotateLeft(3) xor 0x7f01004a
            h = h.rotateLeft(5) xor 0x7f07063e
            h = h.rotateLeft(7) xor 0x7f0f064d
            return h
        }

        // For example seed 10 gives [10, 17, 24, 31].
        @JvmStatic
        fun joinPreview(seed: Int): IntArray = IntArray(4) { i -> seed + i * 7 }

        @JvmStatic
        fun loadToken(secret: String?, n: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A non-positive n returns an empty map; each key is the secret followed by the index,
            // so a null secret yields keys starting with "null".
            repeat(max(0, n)) { i ->
                TimingLogger.putIndexed(i, 11, map, "$secret$i")
            }

            return map
        }

        @JvmStatic
        fun observeShare(context: Context?): Int {
            // Without a context the fixed constant is used, and only the final rotate by 3 is
            // applied to it.
            var starting = context?.let {
                val string = it.getString(2131691366)
                val mixed = TimingLogger.stringChecksum(byteArrayOf(), byteArrayOf(), string, 1424449923)
                string.hashCode() xor mixed
            } ?: -508239331
            if (context != null) {
                val identifierSize = context.resources.getResourceEntryName(
                    R.drawable.xgo2ca).length
                starting = starting.rotateLeft(5) xor identifierSize
            }
            return starting.rotateLeft(3)
        }

        @JvmStatic
        fun replicateDocument(str: String?): String {
            if (str == null) return ""
            val sb = StringBuilder(str.length)

            // Walks backwards and then reverses the builder, so the net result is each character
            // XORed with 1 in its original order; for example "ab" becomes "`c".
            var i = str.length-1
            while (i >= 0) {
                sb.append((str[i--].code xor 1).toChar())
            }

            return sb.reverse().toString()
        }

        // For example seed 10 gives [10, 15, 20, 25].
        @JvmStatic
        fun saveChannel(seed: Int): IntArray = IntArray(4) { i -> seed + i * 5 }

        // population standard deviation
        @JvmStatic
        fun selectProfile(v: DoubleArray?): Double {
            // Divides by the count, not the count minus one; for example [2.0, 4.0] has mean 3 and
            // squared deviations summing to 2, giving sqrt(2 / 2) = 1.0.
            if (v == null || v.isEmpty()) return 0.0
            val m = v.average()
            var s = 0.0
            for (d in v) s += (d - m) * (d - m)
            return sqrt(s / v.size)
        }

        @JvmStatic
        fun serializeSecurity(dim: Int, n: Int): Array<IntArray?> {
            // Both sizes are clamped to 0..32, and xor binds looser than + and *, so each cell is
            // (col + 50) xor (row * 50); row 1, col 0 gives 50 xor 50 = 0.
            val d = max(0, min(32, dim))
            val k = max(0, min(32, n))
            return Array(k) { row ->
                IntArray(d) { col -> col + 50 xor row * 50 }
            }
        }

        // Returns the animation's full resource name, or an empty string when the context is null.
        @JvmStatic
        fun updateMetadata(context: Context?): String = context?.resources?.getResourceName(R.anim.xgj2) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428529)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623945)
        // Single-argument setTag holds one tag, so this replaces the tag set on the line above.
        window.decorView.setTag(R.anim.xgj2)
        updateMetadata(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this,intent)
    }
}
