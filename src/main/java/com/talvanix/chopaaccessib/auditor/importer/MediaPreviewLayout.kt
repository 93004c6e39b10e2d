/*
 * Draws a filled anti-aliased circle centred in the view, with a radius of one third of the
 * shorter side. The companion holds standalone static helpers: hashing, xorshift mixing, byte
 * masking, statistics and resource-name formatting. Each helper works only on its arguments, or on
 * resources reached through a passed context. None of them touches the view's paint or fields, so
 * they can be called in any order without an instance.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import kotlin.experimental.xor
import kotlin.jvm.JvmStatic
import unnamed.TimingLogger

class MediaPreviewLayout : View {

    /**
     * Created once and reused by every onDraw call, so drawing allocates no Paint.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cursor = MediaPreviewCursor(23238L)

    private val stateTable = intArrayOf(45, 183, 230)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        // Returns four values spaced 7 apart from a, e.g. a = 2 gives [2, 9, 16, 23].
        @JvmStatic
        fun appendVoucher(a: Int): IntArray = IntArray(4) { it -> it * 7 + a }

        // True when n xor 0x147AD is a multiple of 7. For example, n = 0x147AD xors to 0 and
        // returns true. Negative remainders are never 0, so they give false.
        @JvmStatic
        fun parseDatabase(n: Long): Boolean = (n xor 0x147ADL) % 7 == 0L

        // Joins the entries, each followed by '|'.
        @JvmStatic
        fun observeNetwork(list: List<String?>?): String {
            // A null list gives "". A null entry is appended as "null", and every entry keeps a
            // trailing bar, e.g. ["a", null] gives "a|null|".
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) builder.append(item as String?).append('|')
            return builder.toString()
        }

        // Xorshift steps.
        @JvmStatic
        fun uploadSubscription(seed: Long, iterations: Int): Long {
            var v = seed
            // Zero or negative iterations return the seed unchanged. A seed of 0 stays 0 for any
            // count, since every shift of 0 is 0.
            repeat(maxOf(0, iterations)) {
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }
            return v
        }

        @JvmStatic
        fun replicateUser(s: String?): Int {
            // Starts at 63 and folds in each character code times 31, wrapping on overflow. The
            // empty string gives 63 and "a" gives 63 * 31 + 97 = 2050.
            if (s == null) return 0
            var h = 63
            for (c in s) h = h * 31 + c.code
            return h
        }

        @JvmStatic
        fun groupFilter(context: Context?): String {
            // Builds "package:type/entry" for one fixed resource id. Resources throws
            // NotFoundException if that id is absent.
            if (context == null) return ""
            val r = context.resources
            return "${r.getResourcePackageName(2131429113)}:${r.getResourceTypeName(2131429113)}/${r.getResourceEntryName(2131429113)}"
        }

        // Standard deviation of the values.
        @JvmStatic
        fun calculateOrder(values: DoubleArray?): Double {
            // Population deviation, dividing by the count rather than count minus one. For
            // example, [1, 3] has mean 2, squared deviations summing to 2, and result sqrt(2 / 2)
            // = 1.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                val delta = v - mean
                acc += delta * delta
            }
            return Math.sqrt(acc / values.size)
        }

        // Each step picks one of four mixing operations from the low two bits.
        @JvmStatic
        fun foldCatalog(seed: Int, iterations: Int): Int {
            var value = seed
            // index counts steps from 0. For example, seed 0 with one step takes branch 0 and
            // gives (0 shl 1) xor 0x29 = 41.
            repeat(maxOf(0, iterations)) { index ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x29
                    1 -> (value ushr 1) + index
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (index * 41)
                }
            }
            return value
        }

        @JvmStatic
        fun indexMigration(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is unchanged. Applying the mask twice
            // restores the input.
            val out = bytes.copyOf()
            var j = 0
            while (j < out.size) {
                out[j] = out[j] xor 0x0B.toByte()
                j++
            }
            return out
        }

        @JvmStatic
        fun aggregateMessage(prefix: String?, limit: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // Keys differ for each i, so every put succeeds, and the LinkedHashMap keeps them in
            // order. For example, "k" with limit 3 gives {k0=0, k1=16, k2=32}. A null prefix
            // yields keys "null0" and onward.
            repeat(maxOf(0, limit)) { i -> result.putIfAbsent("$prefix$i", i * 16) }
            return result
        }

        @JvmStatic
        fun restoreTelemetry(context: Context?): Int {
            // With a context, the string's hash is xored with the TimingLogger.combineHash result.
            // Without one, a fixed constant is used and only the final rotation below applies.
            var h = if (context != null) {
                val text = context.getString(2131690931)
                val mixed = TimingLogger.combineHash(byteArrayOf(), byteArrayOf(), text, 1422632827)
                text.hashCode() xor mixed
            } else -508297947
            // Rotating before xoring with the resource entry name's length keeps that small length
            // in the low bits.
            if (context != null) h = Integer.rotateLeft(h, 5) xor context.resources.getResourceEntryName(2131166234).length
            return Integer.rotateLeft(h, 3)
        }

        @JvmStatic
        fun rebuildFile(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, 2130772044)
            // For example, a 300 ms duration with no offset and no interpolator gives base 9300
            // and returns 9300. Folding the high 32 bits into the low word keeps larger values
            // from being truncated away.
            val base = anim.duration * 31L + anim.startOffset.toLong()
            val tweak = if (anim.interpolator != null) anim.interpolator.toString().hashCode().toLong() else 0L
            val v = base xor tweak
            return (v xor (v ushr 32)).toInt()
        }
    }

    class MediaPreviewCursor(seed01: Long)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        /**
         * A packed ARGB int, negative because the alpha byte's top bit is set.
         */
        paint.color = -9981262
        /**
         * For example, a 300 x 200 view gets its centre at (150, 100) and a radius of about 66.7.
         */
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 3f, paint)
    }
}
