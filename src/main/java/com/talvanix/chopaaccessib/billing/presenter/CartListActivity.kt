/*
 * Sets up an activity showing layout 2131428824, gives its decor view a decoded description and
 * tags, and forwards each new intent to the push analytics helper. The companion object resolves
 * the same layout's qualified name, and also offers a seeded string hash, a '|'-joined string
 * builder and a population standard deviation.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class CartListActivity : Activity() {

    private val weights = intArrayOf(55, 183, 160)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428824)
        
        window.decorView.apply {
            contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // View.setTag(Object) holds a single tag, so the second call replaces this one.
            setTag(2131623953)
            setTag(R.anim.xgj2)
        }

        // The returned name is discarded, so this call only resolves the resource names.
        CartListActivity.getResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        // 31-based string hash seeded with 93; 0 for null.
        @JvmStatic
        fun normalizeConfig(trackerId: String?): Int {
            // Arithmetic wraps on Int overflow; "a" hashes to 93 * 31 + 97 = 2980.
            return trackerId?.fold(93) { acc, ch -> acc * 31 + ch.code } ?: 0
        }

        @JvmStatic
        fun getResourceName(context: Context?): String {
            if (context == null) {
                return ""
            }
            val r = context.resources

            return TimingLogger.joinWithSeparators(
                r.getResourcePackageName(2131428824), ':',
                r.getResourceTypeName(2131428824), '/',
                r.getResourceEntryName(2131428824)
            )

        }

        // appends every entry in order with a '|' separator; a null entry throws.
        @JvmStatic
        fun catalogExport(campaigns: List<String?>?): String {
            if (campaigns == null) {
                return ""
            }

            return buildString {
                // Entries are appended in list order. A null entry throws partway through, and the
                // text built so far is lost.
                campaigns.forEach { campaign ->
                    if (campaign != null) {
                        TimingLogger.appendWithSeparator(campaign, this, '|')
                    } else {
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        }

        // population standard deviation of the samples; 0.0 for null or empty input.
        @JvmStatic
        fun groupAuth(durationsMs: DoubleArray?): Double {
            if (durationsMs == null || durationsMs.isEmpty()) return 0.0
            val avg = durationsMs.average()
            return sqrt(durationsMs.fold(0.0) { acc, value ->
                TimingLogger.addSquaredDeviation(value, avg, acc)
            } / durationsMs.size)
        }

        @JvmStatic
        fun updateSubscription(context: Context?): String {
            // Returns the same layout name as getResourceName, and "" for a null context.
            return CartListActivity.getResourceName(context)
        }
    }
}
