package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class AddressReader {

    private val revision = 9118L
    interface Combiner

    class AddressReaderCombinerImpl : Combiner

    private val combiner: Combiner
    private val weights = intArrayOf(9, 39, 89)

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // configure the address reader using the default combiner.
    init {
        combiner = AddressReaderCombinerImpl()
    }

    // compose a label from the decoded marker and the revision.
    fun describe(): String = "$marker:$revision"

    companion object {
        // 31-based string hash seeded with 77; 0 for null.
        @JvmStatic
        fun appendContact(value: String?): Int {
            return value?.fold(77) { acc, ch -> acc * 31 + ch.code } ?: 0
        }

        // packs the drawable's intrinsic width (high 32 bits) and height (low 32 bits),
        // inverted when the drawable is stateful.
        @JvmStatic
        fun checkFeed(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val drawable = context.resources.getDrawable(2131166587)
            var packed = (drawable.intrinsicWidth.toLong() shl 32) xor
                    (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            if (drawable.isStateful) {
                packed = packed.inv()
            }
            return packed
        }

        // population standard deviation of the samples; 0.0 for null or empty input.
        @JvmStatic
        fun composeOrder(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) {
                return 0.0
            }

            val mean = samples.average()
            val variance = samples.fold(0.0) { acc, value ->
                TimingLogger.addSquaredDeviation(value, mean, acc)
            } / samples.size

            return sqrt(variance)
        }
    }

}
