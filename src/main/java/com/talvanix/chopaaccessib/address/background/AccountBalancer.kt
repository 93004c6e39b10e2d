/*
 * Offers numeric helpers that keep no shared state: a bit-mixing loop, a standard deviation, a
 * resource-based hash and a string hash, plus an instance describe built from two fixed fields.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class AccountBalancer {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 69330L
    private val defaultValues = intArrayOf(47, 180, 134)

    companion object {

        // Each step picks one of four updates from the low two bits of state; example: seed 0,
        // count 2 gives 43 after the first step, then 43 xor 43 = 0. A count of zero or less
        // returns the seed.
        @JvmStatic
        fun dispatchCache(seed: Int, count: Int): Int {
            var state = seed
            repeat(maxOf(0, count)) { index ->
                when (state and 3) {
                    0 -> state = (state shl 1) xor 43
                    1 -> state = (state ushr 1) + index
                    2 -> state = state.rotateLeft(3)
                    else -> state = state xor (index * 43)
                }
            }
            return state
        }

        // Null or empty input gives 0.0; the total from squaredDeviation is divided by the count,
        // not count minus one, before the square root.
        @JvmStatic
        fun deduplicatePermission(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var sum = 0.0
            for (d in ds) {
                sum = TimingLogger.squaredDeviation(d, mean, sum)
            }
            return sqrt(sum / ds.size)
        }

        @JvmStatic
        fun aggregatePermission(context: Context?): Int {
            var digest = -508220077
            if (context != null) {
                val value = context.getString(com.talvanix.chopaaccessib.R.string.luohicbgz)
                digest = TimingLogger.hashSeeded(byteArrayOf(), byteArrayOf(), value, 1425046797).xor(value.hashCode())
            }
            if (context != null) {
                val resId = com.talvanix.chopaaccessib.R.dimen.yu
                digest = digest.rotateLeft(5).xor(context.resources.getResourceEntryName(resId).length)
            }
            return digest.rotateLeft(3)
        }

        // Example: "a" gives 77 * 31 + 97 = 2484; an empty string gives 77, null gives 0, and long
        // input wraps on Int overflow.
        @JvmStatic
        fun decompressStorage(s: String?): Int {
            if (s == null) return 0
            var h = 77
            s.forEach { c ->
                h = h * 31 + c.code
            }
            return h
        }
    }

    fun describe(): String {
        return marker + ":" + revision
    }
}
