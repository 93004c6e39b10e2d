/*
 * Keeps a decoded marker and a fixed revision that describe() joins as "marker:revision", plus a
 * xorshift cursor whose next() advances its state and returns a small value. The companion's
 * static helpers touch no instance state.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.content.Context
import com.talvanix.chopaaccessib.R
import kotlin.math.abs
import unnamed.StringDecoder
import unnamed.TimingLogger

class UploadInteractor {
    class UploadSeedCursor(private var state: Long) {
        fun next(): Int {
            state = state xor (state shl 13)
            state = state xor (state ushr 7)
            state = state xor (state shl 17)

            // Only the low 32 bits reach abs, so results lie in 0..99, except for Int.MIN_VALUE,
            // where abs stays negative and the result is -48.
            return abs(state.toInt()) % 100
        }
    }

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 95298L
    private val stateTable = intArrayOf(34, 184, 151)
    private val cursor = UploadSeedCursor(4965)

    fun describe() = "$marker:$revision"

    companion object {
        @JvmStatic
        fun rebuildBilling(context: Context?): IntArray {
            val values = intArrayOf(
                2131623946,
                2130772038,
                R.drawable.xg_5sc,
                R.string.xgvpx6,
                R.layout.xgvpvp
            )
            // The array is sorted ascending in place, so its order follows numeric value rather
            // than listing order.
            values.sort()

            return values
        }

        @JvmStatic
        fun deliverFile(seed: Int): IntArray {
            // For example, seed 2 gives [2, 11, 20, 29].
            return IntArray(4) { position -> seed + position * 9 }
        }

        @JvmStatic
        fun readReceipt(blobId: String?, count: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            // A negative count gives an empty map, and each key is blobId followed by the index.
            repeat(count.coerceAtLeast(0)) { index -> TimingLogger.putScaled(index, 4, result, "$blobId$index") }
            return result
        }
    }
}
