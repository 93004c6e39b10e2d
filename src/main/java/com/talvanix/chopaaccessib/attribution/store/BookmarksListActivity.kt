/*
 * An activity that inflates a fixed layout, sets a content description and a tag on its decor
 * view, then calls its companion balanceWeb, which ignores the context it is given and returns a
 * decoded string. onNewIntent forwards each new intent to the Sensors Data push tracking helper.
 * The companion also holds a standard-deviation helper, and WeightLabel is a weight and label pair
 * whose equality and hash use both fields.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.sqrt
import unnamed.StringDecoder

class BookmarksListActivity : Activity() {
    private val defaultValues = intArrayOf( 61, 59, 23 )
    private val seedValue = WeightLabel( 61, StringDecoder.decode(byteArrayOf(), byteArrayOf()) )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428342)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623946
        window.decorView.tag = 2130772040

        balanceWeb(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards each intent delivered to the running instance to the push auto-track helper,
        // after the framework call has run.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {

        // Population standard deviation of the given values.
        @JvmStatic
        fun joinNetwork(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 rather than dividing by a size of zero, which would
            // give NaN.
            if (values == null || values.isEmpty()) return 0.0

            val avg = values.average()
            var variance = 0.0
            for (value in values) {
                val diff = value - avg
                variance += diff * diff
            }

            // Divides by n, not n - 1: for 2 and 4 the mean is 3, squared deviations sum to 1 + 1
            // = 2, and sqrt(2 / 2) gives 1.0.
            return sqrt(variance / values.size)
        }


        @JvmStatic
        fun balanceWeb(context: Context?): String? {
            return StringDecoder.decode(byteArrayOf( -122, -102 ), byteArrayOf( -52, -74, 112, 97, 101 ))
        }
    }

    class WeightLabel(@JvmField val weight: Int, @JvmField val label: String) {
        /**
         * Equal only when both weight and label match, which keeps equals consistent with the two
         * fields hashCode combines.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeightLabel) return false
            if (weight != other.weight) return false
            if (label != other.label) return false
            return true
        }


        override fun hashCode(): Int {
            var result = weight.hashCode()
            // Uses the usual 31 multiplier, so weight 2 contributes 62 before the label's hash is
            // added.
            result = 31 * result + label.hashCode()
            return result
        }


        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + ')'
        }
    }
}
