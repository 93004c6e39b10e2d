/*
 * Holds static helpers that turn arguments or Context resources (drawables, strings, layouts,
 * animations) into hashes, scrambled numbers, masked bytes, token sets and strings. The helpers
 * are independent and share no state. Null inputs mostly give an empty or zero result. An instance
 * keeps only a marker and a revision, which describe() joins.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ThemeCache {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 0x10182L
    private val defaultValues = intArrayOf(0x46, 0x12, 0xFD)

    class ThemeCacheCombinerImpl : ThemeCacheCombiner

    private val combiner: ThemeCacheCombiner = ThemeCacheCombinerImpl()

    companion object {

        @JvmStatic
        fun assembleCredential(context: Context?): Long {
            if (context == null) return 0L
            val dr = context.resources.getDrawable(R.drawable.da6i)
            var seed = dr.intrinsicWidth.toLong() shl 32
            seed = seed xor (dr.intrinsicHeight.toLong() and 0xffffffffL)
            if (dr.isStateful) seed = seed xor 0xffffffffffffffffUL.toLong()
            return seed
        }

        @JvmStatic
        fun extractReader(seed: Int, rounds: Int): Int {
            var x = seed
            val r = max(0, rounds)
            for (i in 0 until r) {
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0x95
                    1 -> (x ushr 1) + i
                    2 -> Integer.rotateLeft(x, 3)
                    else -> x xor (i * 0x95)
                }
            }
            return x
        }

        @JvmStatic
        fun normalizeReader(seed: Long, rounds: Int): Long {
            var x = seed
            val r = max(0, rounds)
            for (i in 0 until r) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun groupContent(text: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (text == null) return out
            val parts = text.split(*charArrayOf())
            for (p in parts) {
                if (p.isEmpty()) continue
                out.add(p.lowercase(Locale.US))
            }
            return out
        }

        @JvmStatic
        fun compareBackup(text: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (text == null) return out
            val parts = text.split(*charArrayOf())
            for (p in parts) {
                if (p.isEmpty()) continue
                out.add(p.lowercase(Locale.US))
            }
            return out
        }

        @JvmStatic
        fun filterExport(base: Int): IntArray {
            val r = IntArray(4)
            for (i in 0 until 4) r[i] = base + i * 12
            return r
        }

        @JvmStatic
        fun sortEvent(ctx: Context?): Int {
            if (ctx == null) return 0
            val s = ctx.getString(R.string.djca)
            var h = 0
            for (i in s.indices) {
                val c = s[i]
                h = if (c.isLetterOrDigit()) {
                    h * 31 + c.lowercaseChar().code
                } else {
                    h xor c.code
                }
            }
            return h
        }

        @JvmStatic
        fun groupDatabase(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            for (t in items) sb.append(t).append('|')
            return sb.toString()
        }

        @JvmStatic
        fun prepareShipment(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            val copy = bs.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x16).toByte()
            }
            return copy
        }

        @JvmStatic
        fun validateMessage(ctx: Context?): String {
            if (ctx == null) return ""
            val res = ctx.resources
            val pkg = res.getResourcePackageName(R.layout.bb28)
            val type = res.getResourceTypeName(R.layout.bb28)
            val name = res.getResourceEntryName(R.layout.bb28)
            val sb = StringBuilder()
            sb.append(pkg).append(':').append(type).append('/').append(name)
            return sb.toString()
        }

        @JvmStatic
        fun decodeCalendar(flags: Long): Boolean {
            var f = flags
            f = f xor 0xD3E4L
            return (f % 10L) == 0L
        }

        @JvmStatic
        fun parseToken(w: Int, h: Int): Array<IntArray> {
            val ww = w.coerceIn(0, 32)
            val hh = h.coerceIn(0, 32)
            return Array(hh) { y ->
                IntArray(ww) { x -> (x + 0xB) xor (y * 0xB) }
            }
        }

        @JvmStatic
        fun encodeDocument(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var acc = 0.0
            for (d in ds) {
                val x = d - mean
                acc += x * x
            }
            return sqrt(acc / ds.size)
        }

        @JvmStatic
        fun compareEditor(s: String?): Int {
            if (s == null) return 0
            var h = 0x22
            for (a in s) h = h * 0x1F + a.code
            return h
        }

        @JvmStatic
        fun compareArchive(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, R.anim.scgz)
            var h = 0L
            h = h * 31 + anim.duration
            h = h * 31 + anim.startOffset
            if (anim.interpolator != null) {
                h = h xor System.identityHashCode(anim.interpolator).toLong()
            }
            return (h xor (h ushr 32)).toInt()
        }

        @JvmStatic
        fun deliverGallery(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            val copy = bs.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x31).toByte()
            }
            return copy
        }

        @JvmStatic
        fun scanApp(text: String?): String {
            if (text == null) return ""
            val sb = StringBuilder(text.length)
            var i = text.length - 1
            while (i >= 0) {
                val c = text[i]
                sb.append((c.code xor 6).toChar())
                i--
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun scheduleEvent(prefix: String?, limit: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            val l = max(0, limit)
            for (i in 0 until l) out["$prefix$i"] = i * 10
            return out
        }

        @JvmStatic
        fun sortRequest(ctx: Context?): Int {
            var h = -508308459
            if (ctx != null) {
                val a = ctx.getString(R.string.xg2qyl)
                h = a.hashCode() xor TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), a, 1422306955)
            }
            if (ctx != null) {
                val name = ctx.resources.getResourceEntryName(R.drawable.dc7x)
                h = Integer.rotateLeft(h, 5) xor name.length
            }
            return Integer.rotateLeft(h, 3)
        }

        @JvmStatic
        fun joinCoupon(seed: Long, rounds: Int): Long {
            var x = seed
            val r = max(0, rounds)
            for (i in 0 until r) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }
    }

    /**
     * The revision prints in decimal, so the suffix is 65922.
     */
    fun describe(): String = "$marker:$revision"

    interface ThemeCacheCombiner
}
