/*
 * Defines an activity that, on creation, loads its layout, sets a content description and a tag on
 * the root view, and then builds and discards a resource string through
 * SecurityEvaluator.reconcileBilling. Its companion also offers a population standard deviation of
 * a double array and a 31-multiplier string hash seeded with 82. New intents are forwarded to the
 * push-tracking helper.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import kotlin.math.sqrt

class SyncActivity : Activity() {
    class SyncActivityCursor(state: Long)

    private val cursor: SyncActivityCursor = SyncActivityCursor(88971L)
    private val defaultValues: IntArray = intArrayOf(64, 97, 100)

    companion object {
        @JvmStatic
        fun createShortcut(context: Context?): String {
            return SecurityEvaluator.reconcileBilling(context)
        }

        @JvmStatic
        fun transformCheckout(values: DoubleArray?): Double {
            // Null or empty input gives 0.0; otherwise the deviation sum from TimingLogger is
            // divided by the element count.
            return values?.takeIf { it.isNotEmpty() }?.let { array -> array.average().let { average -> array.fold(0.0) { score, value -> TimingLogger.accumulateDeviation(value, average, score) }.let { variance -> sqrt(variance / array.size) } } } ?: 0.0
        }

        @JvmStatic
        fun prepareTracking(value: String?): Int {
            var state = 0
            if (value != null) {
                // A null value skips this seed and returns 0; otherwise "a" gives 82 * 31 + 97 =
                // 2639.
                state = 82
                value.forEach { current -> state = state * 31 + current.code }
            }
            return state
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429341)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623949
        // Overwrites the tag set just above, so only this value remains on the view.
        window.decorView.tag = 2130772044
        createShortcut(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
