/*
 * Groups stateless helpers, mostly in the companion object, that turn strings, numbers, lists and
 * Android resources into hashes, grids, maps or formatted text. Each companion function works only
 * from its arguments and keeps no state of its own, so they can be called in any order. Most of
 * them return an empty or zero value when given null. The instance side only exposes a label built
 * from two private fields.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class MediaCalculator {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 26923L
    private val weights = intArrayOf(71 xor 8, 100 + 9 + 35, 61)

    /**
     * Joins the decoded marker and the revision number with a colon.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        // XORs every character with 0x1C.
        @JvmStatic
        fun combineBookmark(s: String?): String {
            if (s == null) return ""
            val b = StringBuilder(s.length)
            // Characters are taken from last to first, so the reverse at the return puts them back
            // in input order and the output keeps the input's length.
            for (i in s.length - 1 downTo 0) {
                val c = s[i]
                val mixed = (c.code xor 0x1C).toChar()
                b.append(mixed)
            }
            return b.reverse().toString()
        }

        // Population standard deviation.
        @JvmStatic
        fun deliverChannel(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            var sum = 0.0
            // The mean is computed once before the loop; for example, [1, 3] has mean 2, squared
            // deviations summing to 2, and returns sqrt(2 / 2) = 1.
            val mean = ds.average()
            for (d in ds) {
                val delta = d - mean
                sum += delta * delta
            }
            return sqrt(sum / ds.size.toDouble())
        }

        @JvmStatic
        fun groupUser(i: Int, i2: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative sizes give an empty grid.
            val width = min(32, max(0, i))
            val heightClamped = (max(0, min(32, i2)))
            // Row 1, column 2 holds (1 * 18) xor (2 + 18) = 18 xor 20 = 6.
            val out = Array(heightClamped) { row ->
                IntArray(width) { col ->
                    (row * 0x12) xor (col + 0x12)
                }
            }
            return out
        }

        @JvmStatic
        fun parseWeb(list: List<String?>?): String {
            if (list == null) return ""
            // Every element is followed by a bar, so ["a", "b"] becomes "a|b|" and an empty list
            // gives an empty string.
            val sb = StringBuilder()
            for (e in list) {
                sb.append(e as String).append('|')
            }
            return sb.toString()
        }

        /**
         * Negative inputs can give a negative remainder, but only zero counts; for example, 6851
         * xors to 0 and returns true.
         */
        @JvmStatic
        fun inspectAsset(l: Long): Boolean = ((l xor 6851L) % 9L) == 0L

        @JvmStatic
        fun verifyEditor(s: String?, i: Int): Map<String, Int> {
            // A negative count becomes zero and gives an empty map; a null prefix shows up as the
            // text null in keys, and s = "a", i = 3 gives a0=0, a1=7, a2=14 in insertion order.
            val count = max(0, i)
            val m = LinkedHashMap<String, Int>()
            for (i in 0 until count) {
                m["$s$i"] = i * 7
            }
            return m
        }

        @JvmStatic
        fun resolveContent(ctx: Context?): String {
            // The three lookups for the fixed ID are joined as package:type/entry.
            if (ctx == null) return ""
            val res = ctx.resources
            return res.getResourcePackageName(2131429130) +
                    ':' + res.getResourceTypeName(2131429130) +
                    '/' + res.getResourceEntryName(2131429130)
        }

        @JvmStatic
        fun measureAsset(s: String?): Int {
            if (s == null) return 0
            var h = 89
            for (ch in s) {
                // Int overflow wraps; "A" gives 31 * 89 + 65 = 2824.
                h = 31 * h + ch.code
            }
            return h
        }

        @JvmStatic
        fun selectNetwork(base: Int, seed: Int): Int {
            var h = base
            val n = max(0, seed)
            for (i in 0 until n) {
                // The low two bits of the current value pick the step each round, so a seed of 0
                // or less returns base unchanged; base 0 with seed 1 takes lane 0 and returns 168.
                val lane = (h and 3)
                h = when (lane) {
                    0 -> (h shl 1) xor 0xA8
                    1 -> (h ushr 1) + i
                    2 -> h.rotateLeft(3)
                    else -> h xor (i * 168)
                }
            }
            return h
        }

        @JvmStatic
        fun validateShare(ctx: Context?): Int {
            if (ctx == null) return 0
            val anim = AnimationUtils.loadAnimation(ctx, R.anim.xgj2)
            var h = anim.duration * 31L + anim.startOffset
            if (anim.interpolator != null) {
                h = h xor anim.interpolator.javaClass.hashCode().toLong()
            }
            // Folds the 64-bit value to 32 bits by xoring its high half into its low half.
            return ((h xor (h ushr 32)).toInt())
        }

        /**
         * Returns four values spaced 7 apart starting at seed, which wrap on Int overflow.
         */
        @JvmStatic
        fun syncCamera(seed: Int): IntArray = intArrayOf(
            seed,
            seed + 7,
            seed + 14,
            seed + 21
        )

        @JvmStatic
        fun inspectInventory(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (s == null) return set
            s.split(*charArrayOf())
                .forEach { t ->
                    if (t.isNotEmpty()) {
                        // Tokens are lowercased with a fixed locale, and the linked set drops
                        // duplicates while keeping first-seen order.
                        val lc = t.lowercase(Locale.US)
                        set.add(lc)
                    }
                }
            return set
        }

        @JvmStatic
        fun prepareLink(ctx: Context?): Int {
            // Without a context, the fallback constant is used and only the final rotation
            // applies.
            var h = ctx?.getString(R.string.g3vjc)?.run {
                hashCode() xor TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), this, 1423826234)
            } ?: -508259450
            if (ctx != null) {
                val pkg = ctx.resources.getResourceEntryName(R.drawable.xg2qww)
                // Rotation comes before mixing in the length of the drawable's entry name, and the
                // result is rotated again on return.
                h = h.rotateLeft(5) xor pkg.length
            }
            return h.rotateLeft(3)
        }
    }
}
