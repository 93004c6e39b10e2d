/*
 * Holds an activity that sets its content layout and decorates its window, plus a companion of
 * unrelated static helpers: byte and character XOR transforms, integer and long mixing loops,
 * small collection builders, a standard deviation, and routines that fold resource ids, strings
 * and raw resource bytes into bundles or hashes. The helpers share no state and can be called in
 * any order. onNewIntent passes each new intent to the analytics helper after the platform
 * handling.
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
import kotlin.math.sqrt
import unnamed.StringDecoder

class ShareListActivity : Activity() {

    interface Combiner

    class DefaultCombiner : Combiner
    companion object {
        @JvmStatic
        fun estimateDatabase(i: ByteArray?): ByteArray {
            if (i == null) return ByteArray(0)
            val n = i.copyOf()
            for (idx in n.indices) n[idx] = (n[idx].toInt() xor 0x4F).toByte()
            return n
        }
        @JvmStatic
        fun decryptBackup(p: String?): Int {
            if (p == null) return 0
            var s = 0x4D
            for (ch in p) s = 31 * s + ch.code
            return s
        }
        @JvmStatic
        fun writeAddress(v: Int, n: Int): Int {
            var r = v
            val t = max(0, n)
            for (q in 0 until t) {
                r = when (r and 0x03 xor 0) {
                    0 -> r shl 1 xor 0x12
                    1 -> (r ushr 1) + q
                    2 -> Integer.rotateLeft(r, 3)
                    else -> r xor (q * 0x12)
                }
            }
            return r
        }

        @JvmStatic
        fun prepareAddress(src: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (src != null) for (tok in src.split(*charArrayOf())) {
                if (tok.isNotEmpty()) out.add(tok.lowercase(Locale.US))
            }
            return out
        }

        @JvmStatic
        fun partitionPlaylist(b: Int): IntArray { val a = IntArray(4); for (i in 0 until 4) a[i] = b + (i * 3); return a }

        @JvmStatic
        fun estimateBookmark(w: Int, h: Int): Array<IntArray> {
            val W = max(0, min(32, w)); val H = max(0, min(32, h))
            val m = Array(H) { y -> IntArray(W) { x -> ((y * 37) xor (x + 37)) } }
            return m
        }

        @JvmStatic
        fun updateTask(base: String?, i: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            val u = max(0, i)
            for (k in 0 until u) m["$base$k"] = k * 9
            return m
        }

        @JvmStatic
        fun writePlaylist(input: String?): String {
            if (input == null) return ""
            val b = StringBuilder(input.length)
            // Characters are appended from the end and the builder is reversed afterwards, so the
            // output keeps input order with each code XORed by 0x1B, turning "a" into "z".
            for (i in input.length - 1 downTo 0) b.append((input[i].code xor 0x1B).toChar())
            return b.reverse().toString()
        }

        @JvmStatic
        fun joinContent(parts: List<String?>?): String {
            if (parts == null) return ""
            val b = StringBuilder()
            for (s in parts) {
                if (s == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                b.append(s).append('|')
            }
            return b.toString()
        }

        @JvmStatic
        fun verifyNetwork(ctx: Context?): Bundle {
            val out = Bundle()
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167731)
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691269)
            var r = -738396175
            if (ctx != null) {
                val s = ctx.getString(2131691269)
                out.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), s)
                r = -738396175 xor s.hashCode()
            }
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), r)
            return out
        }

        @JvmStatic
        fun formatLink(ctx: Context?): Int {
            var h: Int
            if (ctx != null) {
                val s = ctx.getString(2131690936)
                h = s.hashCode() xor 1426985041
            } else {
                h = -508157553
            }
            if (ctx != null) {
                val entry = ctx.resources.getResourceEntryName(2131166307)
                h = Integer.rotateLeft(h, 5) xor entry.length
            }
            return Integer.rotateLeft(h, 3)
        }

        // Returns "package:type/entry" of the content layout.
        @JvmStatic
        fun archiveActivity(ctx: Context?): String =
            if (ctx == null) "" else ctx.resources.let { res ->
                res.getResourcePackageName(2131429203) + ":" + res.getResourceTypeName(2131429203) +
                    "/" + res.getResourceEntryName(2131429203)
            }

        @JvmStatic
        fun restoreSession(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val m = samples.average()
            var sq = 0.0; for (x in samples) { val d = x - m; sq += d * d }
            return sqrt(sq / samples.size)
        }
        @JvmStatic
        fun decompressDatabase(seed: Long, steps: Int): Long {
            var s = seed; val t = max(0, steps)
            for (i in 0 until t) { s = s xor (s shl 13); s = s xor (s ushr 7); s = s xor (s shl 17) }
            return s
        }
        @JvmStatic
        fun transformImage(seed: Long): Boolean = ((seed xor 0x9DCC) % 3L) == 0L
        @JvmStatic
        fun mergeNavigation(ctx: Context?): Int {
            if (ctx == null) return 404
            var h = 404
            try {
                ctx.resources.openRawResource(2131623948).use { ins ->
                    val b = ByteArray(256); var n: Int
                    while (ins.read(b).also { n = it } >= 0) for (i in 0 until n) h = h * 33 xor (b[i].toInt() and 0xFF)
                }
            } catch (e: Exception) { h = h xor 0x7F0E000C }
            return 0x7F0F07EA xor Integer.rotateLeft(
                Integer.rotateLeft(Integer.rotateLeft(h, 3) xor 0x7F010049, 5) xor 0x7F07048B, 7
            )
        }
    }

    private val defaultValues = intArrayOf(34, 124, 89)
    private val combiner: Combiner = DefaultCombiner()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429203)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623953)
        // A view holds a single untagged object, so this replaces the tag set on the line above.
        window.decorView.setTag(R.anim.xgj2)
        archiveActivity(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
