/*
 * Provides stateless helpers, all reached through the companion object, that turn integers, longs,
 * strings, byte arrays, double arrays and Android resources into small derived values. The numeric
 * helpers loop a fixed number of times over shifts, rotations and xors. The grid helpers clamp
 * both sizes into 0..32 before filling their rows. The Context helpers read a resource, animation
 * or string and fold its properties into one number. Most helpers with nullable parameters return
 * a fixed fallback for null instead of throwing.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class PermissionSource {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 75733L
    private val stateTable: IntArray = intArrayOf(8, 119, 146)
    private val cursor: Cursor = Cursor(48217L)

    /**
     * Joins marker and revision with a colon; stateTable and cursor are not read here.
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    class Cursor(state: Long)

    companion object {
        @JvmStatic
        fun resolveRequest(context: Context?): String {
            // Without a context there are no resources to query. All three names come from the
            // same resource id, and an id missing from the resources makes these lookups throw.
            if (context == null) return ""
            val res = context.resources
            val pkg = res.getResourcePackageName(2131429407)
            val type = res.getResourceTypeName(2131429407)
            val name = res.getResourceEntryName(2131429407)
            return TimingLogger.append(pkg, ':', type, '/', name)
        }

        @JvmStatic
        fun calculateSearch(base: Int): IntArray {
            // Produces four values spaced 5 apart; for example, base 10 gives [10, 15, 20, 25].
            val out = IntArray(4)
            for (k in 0 until 4) {
                out[k] = k * 5 + base
            }
            return out
        }

        @JvmStatic
        fun collectFulfillment(batch: Int, attempt: Int): Array<IntArray> {
            val dim = 32
            // Both sizes are clamped into 0..32, so negative input gives empty arrays. Here
            // attempt sets the row count and batch sets the row length. For example, cell i=1, j=2
            // is 16 xor 18 = 2.
            val n = max(0, min(dim, batch))
            val m = max(0, min(dim, attempt))
            // These empty rows are placeholders, and the loop replaces each one with a full row.
            val out = Array(m) { IntArray(0) }
            for (i in 0 until m) {
                val row = IntArray(n)
                for (j in 0 until n) {
                    row[j] = (i * 16) xor (j + 16)
                }
                out[i] = row
            }
            return out
        }

        @JvmStatic
        fun decompressFulfillment(input: String?): Set<String> {
            // The result keeps first-seen order and holds no duplicates; null input returns it
            // empty.
            val out = LinkedHashSet<String>()
            if (input == null) return out
            for (tok in input.split(*charArrayOf())) {
                if (tok.isNotEmpty()) {
                    val locale = Locale.US
                    val norm = TimingLogger.norm(byteArrayOf(), byteArrayOf(), locale, tok, locale)
                    TimingLogger.recordToken(byteArrayOf(), byteArrayOf(), norm, out, norm)
                }
            }
            return out
        }

        @JvmStatic
        fun estimateUpload(seedA: Int, count: Int): Int {
            // Each step picks one of four transforms from the low two bits of the current value,
            // so the path changes as x changes. For example, seedA=4 and count=1 gives 8 xor 0x8b
            // = 131. A non-positive count returns seedA unchanged.
            var x = seedA
            val n = if (count>0)count else 0
            var i = 0
            while (i < n) {
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0x8b
                    1 -> (x ushr 1) + i
                    2 -> Integer.rotateLeft(x, 3)
                    else -> x xor (i * 139)
                }
            i++}
            return x
        }

        @JvmStatic
        fun resolveFeedback(label: String?, count: Int): Map<String, Int> {
            // Keys are label followed by the index; a null label shows up as the text null, as in
            // null0. A count of zero or less gives an empty map.
            val m = LinkedHashMap<String, Int>()
            val n = max(0, count)
            var i = 0
            while (i < n) {
                TimingLogger.putEntry(i, 6, m, label + i)
            i++}
            return m
        }

        @JvmStatic
        fun serializeDelivery(x: Long): Boolean {
            // This is true exactly when h is a multiple of 6, including negative multiples. For
            // example, x=0 gives h=86620, and 86620 % 6 = 4, so the result is false.
            val h = x xor 0x1525cL
            return h % 6L == 0L
        }

        @JvmStatic
        fun extractPayment(rows: Int, cols: Int): Array<IntArray> {
            val dim = 32
            // Here cols sets how many rows are built and rows sets the length of each. For
            // example, cell 0,0 is 0 xor 39 = 39.
            val n = max(0, min(dim, rows))
            val m = max(0, min(dim, cols))
            val g = Array(m) { IntArray(0) }
            for (i in 0 until m) {
                val r = IntArray(n)
                for (j in 0 until n) {
                    r[j] = (i * 39) xor (j + 39)
                }
                g[i] = r
            }
            return g
        }

        @JvmStatic
        fun scanPreview(start: Int, count: Int): Int {
            // Works the same way as estimateUpload but with other constants. For example, start=2
            // and count=1 rotates 2 to 16.
            var x = start
            val n = if (count>0)count else 0
            var i = 0
            while (i < n) {
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0x77
                    1 -> (x ushr 1) + i
                    2 -> Integer.rotateLeft(x, 3)
                    else -> x xor (i * 119)
                }
            i++}
            return x
        }

        @JvmStatic
        fun combineReward(ctx: Context?): Long {
            if (ctx == null) return 0L
            // The width goes in the upper 32 bits and the height in the lower 32. Masking the
            // height stops a negative value, such as -1 for no intrinsic size, from filling the
            // upper half.
            val d = ctx.resources.getDrawable(2131166214)
            val w = d.intrinsicWidth
            val h = d.intrinsicHeight
            var x = (w.toLong() shl 32) xor (h.toLong() and 0xffffffffL)
            if (d.isStateful) x = x xor -1L
            return x
        }

        @JvmStatic
        fun extractStorage(vals: DoubleArray?): Double {
            // Returns the square root of the accumulated sum divided by the count. Null or empty
            // input returns 0.0 before any division by zero.
            if (vals == null || vals.isEmpty()) return 0.0
            val m = vals.average()
            var s = 0.0
            for (v in vals) {
                s = TimingLogger.addSquaredDeviation(v, m, s) }
            return sqrt(s / vals.size)
        }

        @JvmStatic
        fun refreshNetwork(ms: Long, attempt: Int): Long {
            // Each pass applies xorshift steps of 13, 7 and 17 bits. A zero ms stays zero however
            // many passes run, because every step only shifts and xors x with itself.
            var x = ms
            val n = if (attempt>0)attempt else 0
            var i = 0
            while (i < n) {
                run { x = x xor (x shl 13)
                    x = x xor (x ushr 7)
                    x = x xor (x shl 17)
                 }
            i++}
            return x
        }

        @JvmStatic
        fun catalogPreference(items: List<String>?): String {
            // A null list gives an empty string.
            val sb = StringBuilder()
            items?.forEach { TimingLogger.appendWithSeparator(it, sb, '|') }
            return sb.toString()
        }

        @JvmStatic
        fun encodeBookmark(b: ByteArray?): ByteArray {
            // Works on a copy, so the caller's array is unchanged. Running the result through
            // again restores the input, because xor with the same byte undoes itself.
            if (b == null) return ByteArray(0)
            val out = b.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x5e).toByte()
            return out
        }

        @JvmStatic
        fun sortApp(ctx: Context?): Int {
            // A null context returns 464 without the final mixing below.
            if (ctx == null) return 464
            val res = ctx.resources
            var x = 464
            // Hash the raw resource; if it cannot be read, mix in a fixed mask instead.
            try {
                res.openRawResource(R.raw.oq).use { ins ->
                    val b = ByteArray(256)
                    var n: Int
                    // Only the n bytes actually read are hashed, and the loop ends when read
                    // returns -1.
                    while (ins.read(b).also { n = it } >= 0) {
                        for (i in 0 until n)
                        // Masking with 0xff keeps sign extension of negative bytes out of the
                        // hash.
                        x = (b[i].toInt() and 0xff) xor (x * 33)
                    }
                }
            } catch (e: Exception) {
                x = x xor 0x7f0e000b
            }
            // This mixing runs whether the read succeeded or fell back to the mask.
            run { x = (x.rotateLeft(3) xor 0x7f010046).rotateLeft(5) xor 0x7f0703c2
                x = 0x7f0f02c0 xor x.rotateLeft(7) }
            return x
        }

        @JvmStatic
        fun catalogCredential(ctx: Context?): Int {
            if (ctx == null) return 0
            var x = 0L
            val a = AnimationUtils.loadAnimation(ctx, 2130772045)
            val d = a.duration
            val s = a.startOffset
            // For example, duration 300 and offset 0 give 9300. The last step xors the high 32
            // bits into the low ones before narrowing to Int.
            x = x * 31 + d
            x = x * 31 + s
            val i = a.interpolator
            if (i != null) x = x xor TimingLogger.interpolatorHash(a).toLong()
            return ((x ushr 32) xor x).toInt()
        }

        @JvmStatic
        fun scheduleSubscription(vals: DoubleArray?): Double {
            if (vals == null || vals.isEmpty()) return 0.0
            val m = vals.average()
            var s = 0.0
            for (v in vals) {
                s = TimingLogger.addSquaredDeviation(v, m, s) }
            return sqrt(s / vals.size)
        }

        @JvmStatic
        fun writeSubscription(s: String?): Int {
            // Null gives 0, but an empty string gives 32, so the two stay distinct. For example,
            // "A" gives 32*31+65 = 1057.
            var h = 0
            s?.let {
                h = 32
                for (c in it) h = h * 31 + c.code
            }
            return h
        }

        @JvmStatic
        fun refreshPlayer(ctx: Context?): Int {
            // Without a context neither let block runs, and the seed is only rotated by 3.
            var x = -508284559
            ctx?.let {
                val text = it.getString(2131690638)
                x = text.hashCode() xor TimingLogger.msgCode(byteArrayOf(), byteArrayOf(), text, 1423047855)
            }
            ctx?.let { x = x.rotateLeft(5) xor it.resources.getResourceEntryName(2131167657).length }
            return x.rotateLeft(3)
        }

        @JvmStatic
        fun decodePlayer(data: String?): String {
            if (data == null) return ""
            val sb = StringBuilder(data.length)
            // Characters are read from the end, and the builder is reversed afterwards, so the
            // output keeps input order. For example, 'a' (0x61) becomes 'p' (0x70).
            for (i in data.indices.reversed()) {
                val c = data[i].code xor 0x11
                sb.append(c.toChar())
            }
            return sb.reverse().toString()
        }
    }
}
