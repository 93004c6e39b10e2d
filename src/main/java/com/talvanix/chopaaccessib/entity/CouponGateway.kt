/*
 * A class whose describe joins a decoded marker and a revision number, plus a companion of
 * independent static helpers. The helpers fold integers through a bit-step loop, hash strings and
 * resource or animation data into ints, join and split strings, build small grids and format
 * resource names. Helpers that take a Context return 0 or an empty string when it is null. No
 * helper reads or changes the instance fields.
 */
package com.talvanix.chopaaccessib.entity

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class CouponGateway {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val stateTable: IntArray = intArrayOf(45, 74, 103)

    private val revision: Long = 49442L

    companion object {
        @JvmStatic
        fun foldCheckout(i: Int, i1: Int): Int {
            var x = i
            // A zero or negative count returns i unchanged.
            val iterations = max(0, i1)
            for (step in 0 until iterations) {
                when (x and 3) {
                    // For i=4 and one iteration, 4 and 3 = 0 picks this branch: 8 xor 124 = 116.
                    0 -> x = ((x shl 1) xor 124)
                    1 -> x = (x ushr 1) + step
                    2 -> x = ((x shl 3) or (x ushr 29))
                    else -> x = x xor (124 * step)
                }
            }
            return x
        }

        @JvmStatic
        fun aggregateFilter(s: String?): Int {
            if (s == null) return 0
            // Seeded with 96: "a" gives 96*31+97 = 3073, an empty string gives 96, null gives 0.
            var h: Int = 96
            s.forEach { ch -> h = h * 31 + ch.code }
            return h
        }

        @JvmStatic
        fun downloadDelivery(list: List<String>?): String {
            // Appends '|' after every element, including the last: ["a","b"] gives "a|b|". A null
            // element throws, and a null list gives "".
            return list?.fold(StringBuilder()) { acc, s ->
                acc.append((s ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
                acc.append('|')
                acc
            }
?.toString() ?: ""
        }

        @JvmStatic
        fun observeActivity(s: String?): Set<String> {
            val result = LinkedHashSet<String>()
            // Null input gives an empty set; repeated lowercased tokens keep their first position.
            s?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    result.add(TimingLogger.lowercase(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US))
                }
            }
            return result
        }

        @JvmStatic
        fun resolvePreview(context: Context?): Int {
            var h = if (context != null) {
                val text = context.getString(2131690651)
                text.hashCode() xor TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1423616674)
            } else -508266210
            if (context != null) {
                h = Integer.rotateLeft(h, 5) xor context.resources.getResourceEntryName(R.drawable.xgbyhn).length
            }
            return ((h shl 3) or (h ushr 29))
        }

        @JvmStatic
        fun reconcileCoupon(w: Int, h: Int): Array<IntArray> {
            // Sizes are clamped to 0..32. Row 0, col 0 holds 82; row 1, col 0 holds 82 xor 82 = 0.
            val maxW = max(0, min(32, w))
            val maxH = max(0, min(32, h))
            val rows = MutableList(maxH) { row ->
                IntArray(maxW) { col -> (col + 82) xor (row * 82) }
            }
            return rows.toTypedArray()
        }

        @JvmStatic
        fun registerMetadata(ds: DoubleArray?): Double {
            // A null or empty array returns 0.0 before dividing by the size.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean: Double = ds.average()
            var acc = 0.0
            ds.forEach { d -> acc = TimingLogger.accumulateSquaredDiff(d, mean, acc) }
            return sqrt(acc / ds.size)
        }

        @JvmStatic
        fun observeDatabase(context: Context?): Int {
            return context?.let { ctx -> 
                val anim = AnimationUtils.loadAnimation(ctx, R.anim.xgj2)
                // Combines duration times 31 with the start offset, mixes in the interpolator's
                // hash when one is set, then xors the high 32 bits into the low 32.
                var h = anim.duration * 31L
                h += anim.startOffset
                anim.interpolator?.let { interp ->
                    h = h xor interp.hashCode().toLong()
                }
                (h xor (h ushr 32)).toInt()
            } ?: 0
        }

        @JvmStatic
        fun readStatus(s: String?): String {
            return buildString {
                // The reversed fill and the final reverse cancel out, so characters stay in order,
                // each xor-ed with 6: "a" becomes "g".
                s?.indices?.reversed()?.forEach { i -> append((s[i].code xor 6).toChar()) }
            }.reversed()
        }

        @JvmStatic
        fun evaluateDevice(context: Context?): String {
            return context?.let {
                val resources = it.resources
                // The same resource id supplies the package, type and entry names, passed with ':'
                // and '/' separators.
                TimingLogger.formatResourceName(resources.getResourcePackageName(2131428697), ':', resources.getResourceTypeName(2131428697), '/', resources.getResourceEntryName(2131428697))
            } ?: ""
        }
    }

    fun describe(): String {
        val m: String = marker
        val r: Long = revision
        // Gives the marker, a colon, then the revision in decimal.
        return m + ":" + r
    }
}
