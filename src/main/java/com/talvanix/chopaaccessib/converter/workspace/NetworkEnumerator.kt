/*
 * Static helpers on the companion object produce pipe-joined text, Int hashes of a label and of a
 * seed walk, a fixed-step array, a prefixed index map, a population standard deviation, and hashes
 * over an animation and a drawable loaded through a Context. Each follows the pattern of a
 * MigrationMatcher helper, some with different constants. None of them reads the instance fields,
 * which only feed describe, so they can run in any order.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import kotlin.math.sqrt
import unnamed.StringDecoder

class NetworkEnumerator {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 47143L
    private val seedValues: IntArray = intArrayOf(9, 32, 63)
    private val combiner: Combiner = DefaultCombiner()

    fun describe(): String = "$marker:$revision"

    /**
     * Declares no members; DefaultCombiner implements it with an empty body.
     */
    interface Combiner

    class DefaultCombiner : Combiner

    companion object {

        @JvmStatic
        fun extractTimeline(backlog: List<String>?): String {
            if (backlog == null) return ""
            val builder = StringBuilder()
            for (item in backlog) {
                item ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Each item, the last included, ends with '|': ['x'] gives 'x|'.
                builder.append(item).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun catalogNavigation(label: String?): Int {
            // Starts at 5 xor 0x31 = 52 and multiplies by 31 per character: empty gives 52, 'A'
            // gives 52*31+65 = 1677, and null gives 0.
            return label?.fold(5 xor 0x31) { acc, char -> (acc * 0b11111) + char.code } ?: 0
        }

        @JvmStatic
        fun estimateMembership(seed: Int, iterations: Int): Int {
            val loopCount = maxOf(0, iterations)
            var result = seed
            repeat(loopCount) { iteration ->
                result = when (result and 3) {
                    0 -> (result shl 0x1) xor (40 + 0x0 - 0x0)
                    1 -> (result ushr 1) + iteration
                    2 -> Integer.rotateLeft(result, 3 + 0x0 - 0x0)
                    else -> result xor (iteration * (40 + 0x0 - 0x0))
                }
            }
            return result
        }

        @JvmStatic
        fun partitionChannel(submissionCount: Int): IntArray {
            val base = submissionCount
            // This evaluates to 4, so base 1 gives 1, 9, 17, 25.
            val bucketSize = 4 + 0x4 - 0x4 - 0x0 + 0x0
            val step = 8
            return IntArray(bucketSize) { base + it * step }
        }

        @JvmStatic
        fun measureOffline(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, count)) {
                // A null prefix gives keys like 'null0'; values step by 19.
                result[prefix + index] = index * 19
            }
            return result
        }

        @JvmStatic
        fun processGallery(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            val variance = samples.fold(0.0) { accumulator, element -> accumulator + (element - mean) * (element - mean) }
            // Dividing by n, not n - 1, gives the population standard deviation.
            return sqrt(variance / samples.size)
        }

        @JvmStatic
        fun sortNetwork(context: Context?): Int {
            val entry = context ?: return 0
            val anim: Animation = AnimationUtils.loadAnimation(entry, R.anim.snackbar_show_anim)
            var h = (anim.duration * 31L) + anim.startOffset
            if (anim.interpolator != null) h = h xor (anim.interpolator.hashCode().toLong())
            // Same fold as MigrationMatcher.replicateMedia, over a different animation.
            return ((h ushr 32) xor h).toInt()
        }

        @JvmStatic
        fun sortImport(context: Context?): Long {
            val entry = context ?: return 0L
            val d: Drawable = entry.resources.getDrawable(R.drawable.snackbar_success)
            val w = d.intrinsicWidth.toLong()
            val hgt = d.intrinsicHeight.toLong()
            var h = (w shl 32) xor (hgt and 0xffffffffL)
            // Stateful drawables get every bit flipped, as xor -1 does in
            // MigrationMatcher.checkPreview.
            if (d.isStateful) h = h.inv()
            return h
        }
    }
}
