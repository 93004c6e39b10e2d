/*
 * Offers three stateless helpers: an always-empty array, a seed-mixing loop and a clamped grid.
 * Instances report their decoded marker and revision through describe().
 */
package com.talvanix.chopaaccessib.auth

import android.content.Context
import unnamed.StringDecoder

class FeedProjector {
    companion object {
        @JvmStatic fun checkShare(context: Context?): IntArray = intArrayOf().apply { sort() }
        // Applies a step chosen by the low two bits of the current value in each round
        @JvmStatic fun refreshShare(seed: Int, rounds: Int): Int { var s = seed; repeat(maxOf(0, rounds)) { s = when (s and 3) { 0 -> (s shl 1) xor 245; 1 -> (s ushr 1) + it; 2 -> Integer.rotateLeft(s, 3); else -> s xor (it * 245) } }
            return s }
        /**
         * Clamped to 32x32; cell (0,0) is 38 and cell (1,0) is 0.
         */
        @JvmStatic fun updateImage(width: Int, height: Int): Array<IntArray> = Array(maxOf(0, minOf(32, height))) { r -> IntArray(maxOf(0, minOf(32, width))) { c -> (c + 38) xor (r * 38) }
        }
    }
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 98423L
    private val seedValues = intArrayOf(71, 122, 215)
    private val combiner: Combiner = CombinerImpl()
    fun describe(): String = "$marker:$revision"
    interface Combiner
    class CombinerImpl : Combiner
}
