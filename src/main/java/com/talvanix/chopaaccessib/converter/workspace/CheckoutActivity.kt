/*
 * Activity that inflates one layout, sets its root view's content description and tag, and
 * resolves that layout's full resource name. onCreate runs these steps after setContentView, and
 * onNewIntent hands each new intent to PushAutoTrackHelper after super. The companion holds
 * stateless helpers: a bit mixer, a standard deviation, a grid builder and formatResourceName,
 * which mapVoucher exposes.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.InlineHelpers
import unnamed.StringDecoder
import kotlin.math.max
import kotlin.math.sqrt

class CheckoutActivity : Activity() {

    private val weights = intArrayOf(58, 127, 247)

    class CheckoutCombiner : CheckoutCombinerBase

    interface CheckoutCombinerBase

    private val combiner: CheckoutCombinerBase = CheckoutCombiner()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429209)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oq
        // This replaces the tag set on the line above, so the view keeps 2130772041.
        window.decorView.tag = 2130772041
        // The returned name is not stored, and it reads the same layout id passed to
        // setContentView.
        formatResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun mapVoucher(context: Context?): String = formatResourceName(context)

        @JvmStatic
        fun sortDocument(seed: Int, length: Int): Int {
            var state = seed
            val total = max(0, length)
            for (index in 0 until total) {
                val mask = 0x2B
                val bucket = state and 3
                // Same branch scheme as CartWriter.combineCalendar with mask 0x2B, so seed 4 with
                // length 1 gives 8 xor 43 = 35.
                state = when (bucket) {
                    0 -> state.shl(1) xor mask
                    1 -> (state ushr 1) + index
                    2 -> state.rotateLeft(3)
                    else -> state xor (index * mask)
                }
            }
            return state
        }

        // Population standard deviation
        @JvmStatic
        fun writeLink(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            var avg = 0.0
            // The sum and the squared deviations take two passes, so [2, 4, 4, 4, 5, 5, 7, 9] has
            // mean 5, squares summing to 32, and result sqrt(4) = 2.0.
            values.forEach { sample ->
                avg += sample
            }
            val mean = avg / values.size
            var acc = 0.0
            values.forEach { sample ->
                val delta = sample - mean
                acc += delta * delta
            }
            return sqrt(acc / values.size)
        }

        @JvmStatic
        fun archiveCalendar(columns: Int, rows: Int): Array<IntArray> {
            val w = max(0, columns.coerceAtMost(32))
            val h = max(0, rows.coerceAtMost(32))
            return Array(h) { row ->
                IntArray(w) { col ->
                    row * 99 xor (col + 99)
                }
            }
        }

        // Builds "package:type/entry" for the layout resource
        fun formatResourceName(context: Context?): String {
            if (context == null) {
                return ""
            }
            // Each name lookup throws Resources.NotFoundException if the id is unknown.
            val packageName = context.resources.getResourcePackageName(2131429209)
            val typeName = context.resources.getResourceTypeName(2131429209)
            val entryName = context.resources.getResourceEntryName(2131429209)
            return InlineHelpers.joinParts(packageName, ':', typeName, '/', entryName)
        }
    }
}
