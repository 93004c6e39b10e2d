/*
 * Derives numbers, strings, grids, a set, a map and a Bundle from seeds, text, byte and double
 * arrays, or from a Context's resources, using shift, XOR and multiply mixing, polynomial hashes
 * and a standard-deviation style sum. Every companion function is static, stateless and
 * independent of the others, so call order never matters. Several delegate steps to TimingLogger
 * and take keys or text from StringDecoder. Only describe() uses the instance fields.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class FeedbackMatcher {
    /**
     * Forms the text before the colon in describe().
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 11560L
    private val seedValues: IntArray = intArrayOf(21, 144, 36)

    private val combiner: Combiner = DefaultCombiner()

    /**
     * Joins the marker and revision as "marker:11560".
     */
    fun describe(): String {
        var out = marker
        out = out + ":" + revision
        return out
    }

    interface Combiner

    class DefaultCombiner : Combiner

    companion object {

        @JvmStatic
        fun assembleToken(seed: Long): Boolean {
            // Kotlin's % keeps the sign, so an odd negative gives -1, not 1, yet still fails the
            // == 0 test. The result is true exactly when seed xor 0x6A76 is even. Since 0x6A76 is
            // even, that means when seed is even.
            var x = seed xor 0x6A76L
            x = x % 2L
            return x == 0L
        }

        @JvmStatic
        fun allocateTelemetry(input: String?): String {
            if (input == null) return ""
            // built back to front and reversed again, so the order is kept
            val sb = StringBuilder(input.length)
            // XOR with 0x07 is its own inverse, so running the function twice returns the input.
            // For example, 'a' (97) becomes 'f' (102) and back.
            for (i in input.length - 1 downTo 0) {
                val v = (input[i].code xor 0x07)
                sb.append(v.toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun collectMigration(ctx: Context?): Int {
            // Without a Context the fixed constant skips both mixing steps and is only rotated
            // left by 3 at the end.
            var out: Int
            if (ctx != null) {
                val s = ctx.getString(2131690614)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), s, 1422782650)
                out = s.hashCode() xor mixed
            } else {
                out = -508293114
            }
            // A second rotate-and-XOR step folds in the length of the resource's entry name.
            if (ctx != null) {
                val meta = ctx.resources.getResourceEntryName(2131167011)
                out = out.rotateLeft(5) xor meta.length
            }
            return out.rotateLeft(3)
        }

        @JvmStatic
        fun inspectApp(a: Int, b: Int): Array<IntArray> {
            // Each side is clamped to 0..32, so negative sizes give an empty grid. Cell (x, y) is
            // (x+19) xor (y*19), so x=1, y=0 gives 20 and x=0, y=1 gives 19 xor 19 = 0.
            val w = max(0, min(32, a))
            val h = max(0, min(32, b))
            return Array(h) { y ->
                IntArray(w) { x ->
                    ((x + 19) xor (y * 19))
                }
            }
        }

        @JvmStatic
        fun extractCatalog(seed: Int, rounds: Int): Int {
            var x = seed
            // The low two bits of x choose the step each round, and a negative round count runs
            // nothing. For example, seed 1 with one round takes branch 1: (1 ushr 1) + 0 = 0.
            repeat(max(0, rounds)) { i ->
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0xEA
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (i * 234)
                }
            }
            return x
        }

        @JvmStatic
        fun collectResponse(s: String?): Int {
            if (s == null) return 0
            // simple stable hash (Java-like) without using String.hashCode
            var h = 0x53
            for (c in s) {
                h = (h * 31) + c.code
            }
            return h
        }

        @JvmStatic
        fun appendPlaylist(parts: String?): Set<String> {
            // The linked set keeps words in first-seen order and holds each value once.
            val result = LinkedHashSet<String>()
            if (parts != null) {
                // Splitting on single spaces yields empty pieces for doubled or edge spaces, which
                // the check below skips.
                for (part in parts.split(' ')) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, result, converted)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun estimateFulfillment(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                // The accumulator is passed through TimingLogger together with the precomputed
                // mean, then divided by the count, not count minus one.
                acc = TimingLogger.addSquaredDeviation(v, mean, acc)
            }
            return sqrt(acc / values.size)
        }

        @JvmStatic
        fun composeContent(ctx: Context?): String {
            if (ctx == null) return ""
            val r = ctx.resources
            val id = R.layout.nt0w
            // Builds the fully qualified "package:type/entry" name of the layout.
            return r.getResourcePackageName(id) + ':' + r.getResourceTypeName(id) + '/' + r.getResourceEntryName(id)
        }

        @JvmStatic
        fun validateBookmark(seed: Long, rounds: Int): Long {
            // The shifts 13, 7 and 17 form a 64-bit xorshift step. A zero seed stays zero for any
            // number of rounds.
            var x = seed
            repeat(max(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun balanceCache(start: Int): IntArray {
            // Four values spaced by 12, so start 5 gives [5, 17, 29, 41]. Int overflow wraps.
            return IntArray(4) { i -> start + i * 12 }
        }

        @JvmStatic
        fun mapSearch(a: Int, b: Int): Array<IntArray> {
            // Uses the same clamping as inspectApp with 87 in place of 19. For example, x=1, y=1
            // gives 88 xor 87 = 15.
            val w = max(0, min(32, a))
            val h = max(0, min(32, b))
            return Array(h) { y ->
                IntArray(w) { x ->
                    ((x + 87) xor (y * 87))
                }
            }
        }

        @JvmStatic
        fun decodeWeb(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // The copy leaves the caller's array untouched. XOR with 0x45 is self-inverse, so
            // decoding twice restores the bytes.
            val out = input.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x45).toByte()
            }
            return out
        }

        @JvmStatic
        fun connectCredential(ctx: Context?): Bundle {
            val b = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166385)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690079)
            }
            // Without a Context this constant is stored as the last entry. Otherwise it comes from
            // hashing the bundle's four entries with the string.
            var extra = -738697477
            if (ctx != null) {
                val s = ctx.getString(2131690079)
                extra = 0xD3F8_5EFB.toInt() xor TimingLogger.hashIntoBundle(byteArrayOf(), byteArrayOf(), b, s)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
            return b
        }

        @JvmStatic
        fun encryptMembership(input: String?): Int {
            if (input == null) return 0
            // Uses the same polynomial hash as collectResponse but starts at 68, so "" gives 68.
            var h: Int = 68
            for (c in input) {
                h = (h * 31) + c.code
            }
            return h
        }

        @JvmStatic
        fun combineNavigation(arr: List<String?>?): String {
            if (arr == null) return ""
            val sb = StringBuilder()
            for (x in arr) {
                // A null list yields "", but a null element aborts the whole join with an
                // exception rather than being skipped.
                if (x == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(x, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun decompressLocation(weights: DoubleArray?): Double {
            // statistic: standard deviation
            if (weights == null || weights.isEmpty()) return 0.0
            // Computes the same value as estimateFulfillment.
            val mean = weights.average()
            var s = 0.0
            for (v in weights) s = TimingLogger.addSquaredDeviation(v, mean, s)
            return sqrt(s / weights.size)
        }

        @JvmStatic
        fun convertPreview(seed: Int, rounds: Int): Int {
            var x = seed
            repeat(max(0, rounds)) { i ->
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0xB8
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (i * 184)
                }
            }
            return x
        }

        @JvmStatic
        fun encodeDatabase(ctx: Context?): Int {
            if (ctx == null) return 0
            // AnimationUtils throws if the resource is missing or not an animation.
            val anim = AnimationUtils.loadAnimation(ctx, 2130772040)
            var out = (anim.duration * 31L) + anim.startOffset.toLong()
            if (anim.interpolator != null) {
                out = out xor TimingLogger.interpolatorHash(anim).toLong()
            }
            // Folds the high 32 bits into the low ones. For example, duration 100 with offset 0
            // and no interpolator gives 3100.
            return (out xor (out ushr 32)).toInt()
        }

        @JvmStatic
        fun checkCatalog(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A null prefix still forms keys such as "null0", because Kotlin string concatenation
            // prints null.
            repeat(max(0, count)) { i ->
                TimingLogger.putIndexed(i, 9, map, prefix + i)
            }
            return map
        }

        @JvmStatic
        fun normalizeCamera(ctx: Context?): Int {
            var out = 0x92
            if (ctx != null) {
                try {
                    // use() closes the stream even when reading throws.
                    ctx.resources.openRawResource(R.raw.oq).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (i in 0 until read) {
                                // Bytes are masked to 0..255 before entering the multiply-by-33
                                // hash, so negative byte values do not sign-extend.
                                out = (buffer[i].toInt() and 0xFF) xor (out * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure keeps the partial hash and marks it with this XOR instead of
                    // propagating.
                    out = out xor 0x7f0e000b
                }
                // The three rotate-and-XOR rounds run only with a Context, so a null Context
                // returns 0x92 unchanged.
                out = out.rotateLeft(3) xor 0x7f010045
                out = out.rotateLeft(5) xor 0x7f0703ad
                out = out.rotateLeft(7) xor 0x7f0f06a3
            }
            return out
        }
    }
}
