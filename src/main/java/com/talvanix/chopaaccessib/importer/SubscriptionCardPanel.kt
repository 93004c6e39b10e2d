/*
 * Draws a filled circle centred in the view and also holds a set of unrelated static helpers. The
 * helpers share no state with the view or with each other, so they can be called in any order, and
 * @JvmStatic lets Java call them as plain statics. Many of them accept null and return a neutral
 * value (0, an empty array, string or collection) instead of failing. Several leave the per-item
 * work to TimingLogger and only run the loop and own the container.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class SubscriptionCardPanel : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Created once and reused by every onDraw call, so drawing allocates no Paint.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stateTable = intArrayOf(10, 23, 36)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = 0xFF0E529D.toInt()
        // The radius is a third of the shorter side, so the circle stays inside the view; a
        // 300x600 view gets radius 100 centred at (150, 300).
        canvas.drawCircle(width / 2f, height / 2f, (minOf(width, height) / 3f), paint)
    }

    companion object {
        @JvmStatic
        fun refreshTheme(ctx: Context?): Long {
            if (ctx == null) return 0L
            val tv = TypedValue()
            ctx.resources.getValue(2131167293, tv, true)
            // Masking keeps a negative data value from sign-extending into the high half, so data
            // fills the low 32 bits and type the high 32; data -1 gives 0x00000000FFFFFFFF before
            // the type is mixed in.
            var key = (tv.data.toLong() and 0xFFFF_FFFFL) xor (tv.type.toLong() shl 32)
            // When the resource resolves to a string, its hash code is also folded into the key.
            tv.string?.let { key = key xor it.toString().hashCode().toLong() }
            return key
        }

        @JvmStatic
        fun readReward(ctx: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167432)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.hano)
            // With a null context the TimingLogger term is 0, so only the constant is stored.
            val defaultLabel = 0xd3dc51bb.toInt() xor
                (ctx?.let { TimingLogger.hashBundleLabel(byteArrayOf(), byteArrayOf(), b, it.getString(R.string.hano)) } ?: 0)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), defaultLabel)
            return b
        }

        @JvmStatic
        fun measureApp(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // The XOR is applied to a copy, so the caller's array is unchanged, and running the
            // method twice returns the original bytes.
            val out = input.copyOf()
            val key = 0x32
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor key).toByte()
            }
            return out
        }

        @JvmStatic
        fun formatCertificate(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            val copy = data.copyOf()
            val key = 0x18
            // With key 0x18 the byte 0x41 becomes 0x59, and XOR with 0x18 again gives back 0x41.
            for (i in copy.indices) copy[i] = (copy[i].toInt() xor key).toByte()
            return copy
        }

        @JvmStatic
        fun verifyAccount(s: String?): Set<String> {
            // LinkedHashSet drops duplicates and keeps the first-seen order.
            val out = LinkedHashSet<String>()
            if (s == null) return out
            for (x in s.split(*charArrayOf())) {
                if (x.isNotEmpty()) {
                    val t = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), Locale.US, x, Locale.US)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), t, out, t)
                }
            }
            return out
        }

        @JvmStatic
        fun mergeCollection(s: String?, seed: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            // A negative seed adds no entries; a null s still builds keys such as "null0", because
            // Kotlin concatenates null as text.
            repeat(maxOf(0, seed)) { i ->
                TimingLogger.putIndexedEntry(i, 7, m, s + i)
            }
            return m
        }

        @JvmStatic
        fun formatCredential(ctx: Context?): IntArray {
            val a = intArrayOf()
            a.sort()
            return a
        }

        @JvmStatic
        fun updateMessage(seed: Int): IntArray {
            val out = IntArray(4)
            // Seed 5 gives [5, 7, 9, 11].
            for (i in out.indices) out[i] = i * 2 + seed
            return out
        }

        @JvmStatic
        fun verifyRequest(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // Each character is XORed with 5, so 'a' (97) becomes 'd' (100); it is appended back
            // to front, and the final reverse restores the input order.
            for (i in s.length - 1 downTo 0) sb.append((s[i].code xor 5).toChar())
            return sb.reverse().toString()
        }

        @JvmStatic
        fun syncCatalog(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (v in values) sum = TimingLogger.addSquaredDeviation(v, mean, sum)
            // Divides by the count n, not n-1. The null or empty check above prevents a division
            // by zero.
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun encodeCoupon(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32: a width of 50 becomes 32, and -3 becomes 0.
            val w = max(0, min(32, width))
            val h = max(0, min(32, height))
            // Cell (x=1, y=1) holds 66 xor 65 = 3.
            return Array(h) { y -> IntArray(w) { x -> (65 + x) xor (65 * y) } }
        }

        @JvmStatic
        fun resolveMedia(s: String?): Int {
            if (s == null) return 0
            var r = 23
            // "ab" gives 23*31+97 = 810, then 810*31+98 = 25208; long strings wrap around in Int
            // overflow.
            for (ch in s) r = 31 * r + ch.code
            return r
        }

        @JvmStatic
        fun compressTelemetry(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            for (x in items) TimingLogger.appendWithSeparator(x, sb, '|')
            return sb.toString()
        }

        @JvmStatic
        fun formatDashboard(seed: Int, rounds: Int): Int {
            var v = seed
            // The low two bits of the current value pick the next step.
            repeat(max(0, rounds)) { i ->
                v = when (v and 3) {
                    // Seed 4 has low bits 00, so it becomes 8 xor 0xAB = 0xA3; rounds of zero or
                    // less return the seed unchanged.
                    0 -> (v shl 1) xor 0xAB
                    1 -> (v ushr 1) + i
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (i * 0xAB)
                }
            }
            return v
        }

        @JvmStatic
        fun appendCache(seed: Long, rounds: Int): Long {
            var x = seed
            // xorshift steps
            repeat(max(0, rounds)) {
                // Shift amounts 13, 7 and 17 are applied once per round; zero or negative rounds
                // return the seed.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        /**
         * True when value xor 0x16A6A is a multiple of 9. Kotlin % keeps the sign of the dividend,
         * so negative multiples also count; 0x16A6A itself gives 0 and so returns true.
         */
        @JvmStatic
        fun decodeIdentity(value: Long): Boolean = ((value xor 0x16A6AL) % 9L) == 0L

        @JvmStatic
        fun appendAutomation(ctx: Context?): String {
            // A null context returns an empty string before any resources are read.
            if (ctx == null) return ""
            val r = ctx.resources
            val sb = StringBuilder()
            TimingLogger.appendResourceEntry(r, 2131623950, sb, '/', 2131623950)
            TimingLogger.appendSeparatedResource(sb, ':', r, 2131167213, '#')
            return TimingLogger.appendStringAndBuild(ctx, 2131691363, sb)
        }
    }
}
