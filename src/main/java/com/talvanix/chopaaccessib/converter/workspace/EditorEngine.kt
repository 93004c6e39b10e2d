/*
 * A class whose only instance behaviour joins a decoded marker and a fixed revision with a colon.
 * Its companion holds independent static helpers: a string hash seeded with 43, small arrays and a
 * capped grid built from their arguments, and values packed from a drawable's size and an
 * animation's timing. It also has a standard deviation, a bit-mixing loop, a map filled through
 * PerfLogger, a resource-name lookup and a modular check on a long. None of these helpers read
 * instance fields.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import android.view.animation.AnimationUtils
import kotlin.math.sqrt
import unnamed.PerfLogger
import unnamed.StringDecoder

class EditorEngine {
    private val revision = 82420L
    private val seedValues = intArrayOf(14, 143, 120)
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
        // Polynomial string hash seeded with 43; a null string yields 0.
        @JvmStatic
        fun partitionResponse(s: String?): Int {
            if (s == null) return 0
            var h = 43
            // "ab" gives 43*31+97 = 1430, then 1430*31+98 = 44428, and overflow wraps.
            s.forEach { ch -> h = h * 31 + ch.code }
            return h
        }

        @JvmStatic
        fun estimateConfig(i: Int): IntArray {
            // Four values step by 5 from i, so i = 2 gives [2, 7, 12, 17].
            return IntArray(4) { it * 5 + i }
        }

        // Packs the drawable's intrinsic size into one long, inverted for stateful drawables.
        @JvmStatic
        fun convertDocument(context: Context?): Long {
            context ?: return 0L
            val d = context.resources.getDrawable(2131167524)
            // Width goes into the high 32 bits and height into the low 32 bits, and the mask keeps
            // a negative height from sign-extending over the width; width 10 with height -1 gives
            // 0xAFFFFFFFF.
            var v = d.intrinsicWidth.toLong().shl(32) xor (d.intrinsicHeight.toLong() and 0xffffffffL)
            // Flipping every bit makes a stateful drawable differ from a stateless one of the same
            // size.
            if (d.isStateful) v = v.inv()
            return v
        }

        // Scrambles the seed over the given rounds, choosing a step by its two low bits.
        @JvmStatic
        fun scheduleCredential(seed: Int, rounds: Int): Int {
            var ref = seed
            // Seed 1 with 2 rounds takes step 1 to 0+0 = 0, then step 0 to (0 shl 1) xor 0x4d =
            // 77.
            for (i in 0 until maxOf(0, rounds)) {
                when (ref and 3) {
                    0 -> ref = (ref shl 1) xor 0x4d
                    1 -> ref = (ref ushr 1) + i
                    2 -> ref = ref.rotateLeft(3)
                    else -> ref = ref xor (i * 77)
                }
            }
            return ref
        }

        // Population standard deviation; 0.0 for a null or empty array.
        @JvmStatic
        fun allocateLibrary(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            return sqrt(ds.fold(0.0) { acc, v -> PerfLogger.addSquaredDeviation(v, mean, acc) } / ds.size)
        }

        @JvmStatic
        fun processTimeline(context: Context?): Int {
            context ?: return 0
            val anim = AnimationUtils.loadAnimation(context, 2130772043)
            var v = anim.duration.times(31L).plus(anim.startOffset)
            val interpolator = anim.interpolator
            if (interpolator != null) {
                // The interpolator's hash is mixed in only when an interpolator is set.
                v = v xor PerfLogger.interpolatorHash(anim).toLong()
            }
            // Folding the high half into the low half before truncating lets the high bits still
            // affect the Int.
            return ((v ushr 32) xor v).toInt()
        }

        @JvmStatic
        fun joinDashboard(i: Int, i1: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so negative sizes give empty arrays; cell y=1, x=2
            // is 13 xor 15 = 2.
            val w = i.coerceAtLeast(0).coerceAtMost(32)
            val h = i1.coerceAtLeast(0).coerceAtMost(32)
            return Array(h) { y -> IntArray(w) { x -> (y * 13) xor (x + 13) } }
        }

        @JvmStatic
        fun verifyHistory(s: String?, i: Int): Map<String, Int> {
            // The LinkedHashMap keeps keys in insertion order, and a non-positive count returns it
            // empty.
            val map = LinkedHashMap<String, Int>()
            for (i2 in 0 until maxOf(0, i)) {
                // Keys are s followed by the index, and a null s produces keys starting with
                // "null".
                PerfLogger.putScaled(i2, 13, map, s + i2)
            }
            return map
        }

        // Returns "package:type/entry" for the layout resource.
        @JvmStatic
        fun checkMedia(context: Context?): String {
            val res = context?.resources ?: return ""
            return PerfLogger.joinResourceName(
                res.getResourcePackageName(2131428866),
                ':',
                res.getResourceTypeName(2131428866),
                '/',
                res.getResourceEntryName(2131428866)
            )
        }

        @JvmStatic
        fun deliverToken(l: Long): Boolean {
            // True when l xor 0x12fe8 divides evenly by 9, and negative multiples count too; l =
            // 77800 (0x12fe8) gives 0 and so true.
            return (l xor 0x12fe8L) % 9L == 0L
        }
    }
}
