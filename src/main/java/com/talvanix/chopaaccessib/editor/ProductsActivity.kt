/*
 * Screen that, on creation, inflates its layout, sets a description and tag on the window's decor
 * view, and calls the resource-name helper on itself. New intents are reported to the analytics
 * helper after the superclass handles them. The companion also holds a standalone long mixer that
 * uses no activity state.
 */
package com.talvanix.chopaaccessib.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder

class ProductsActivity : Activity() {

    /**
     * Evaluates to 91, 59 and 20.
     */
    private val mSeedValues = intArrayOf(
        3 * 30 + 1,
        6 * 9 + 5,
        5 * 4
    )

    class Cursor2(state: Long)

    private val cursor = Cursor2(85584L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427981)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A view holds a single plain tag, so after both assignments the tag is 2130772044.
        window.decorView.tag = 2131623949
        window.decorView.tag = 2130772044
        aggregateEditor(this)
    }

    companion object {
        /** Applies the given number of xorshift (13, 7, 17) rounds. */
        @JvmStatic
        fun registerTimeline(seed: Long, cycles: Int): Long {
            var hash = seed
            // Negative or zero cycles return the seed, and a zero seed stays zero.
            val iterations = maxOf(0, cycles)
            for (iteration in 0 until iterations) {
                val shifted = hash shl 13
                val mixed = hash xor shifted
                val secondShift = mixed ushr 7
                val intermediate = mixed xor secondShift
                val thirdShift = intermediate shl 17
                hash = intermediate xor thirdShift
            }
            return hash
        }

        @JvmStatic
        fun aggregateEditor(context: Context?): String {
            // The context, null or not, is passed straight to ResourceNameHelper.describe.
            return ResourceNameHelper.describe(context)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // The superclass runs first, then the analytics helper records the intent.
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
