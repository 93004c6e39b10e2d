/*
 * HomeDetailActivity shows a fixed layout and passes each new intent to the push auto-tracking
 * helper. Its companion object holds standalone static helpers: string hashing, arithmetic
 * sequences, prefixed-key maps, '|'-joined text, population standard deviation and hashes built
 * from resources. None of these helpers depend on each other except scheduleResponse, which
 * delegates to getResourceName. Only getResourceName is called by the activity, from onCreate, and
 * its result is discarded.
 */
package com.talvanix.chopaaccessib.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import kotlin.math.sqrt

class HomeDetailActivity : Activity() {
    private val stateTable = intArrayOf(91, 75, 252)

    companion object {
        @JvmStatic
        fun checkProfile(str: String?): Int {
            var hash = 0
            if (str != null) {
                hash = 92
                // Null input gives 0, while any non-null input starts from 92, so "" gives 92. For
                // "ab", 92*31+97=2949, then 2949*31+98=91517. Long strings overflow and wrap
                // silently.
                for (ch in str) {
                    hash = hash * 31 + ch.code
                }
            }
            return hash
        }

        @JvmStatic
        fun downloadPermission(base: Int): IntArray {
            // Each element steps by 7 from base, so base 5 gives [5, 12, 19, 26].
            return IntArray(4) { base + it * 7 }
        }

        @JvmStatic
        fun publishAttachment(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count yields an empty map. A null prefix produces keys such as "null0".
            // Count 3 with "p" gives {p0=0, p1=12, p2=24}, in insertion order.
            repeat(count.coerceAtLeast(0)) {
                map[prefix + it] = it * 12
            }
            return map
        }

        @JvmStatic
        fun refreshActivity(items: List<String>?): String {
            if (items == null) return ""
            // Every item is followed by '|', including the last, so ["a","b"] gives "a|b|". An
            // empty list gives "".
            return buildString {
                for (item in items) {
                    append(item)
                    append('|')
                }
            }
        }

        @JvmStatic
        fun updateInventory(context: Context?): Int {
            // A null context skips both resource lookups and rotates only the fixed seed.
            var hash = if (context != null) {
                val text = context.getString(2131690251)
                text.hashCode() xor 1427311843
            } else {
                -508147011
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167579)
                // Only the length of the entry name is mixed in, not its characters.
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun verifyReward(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (v in values) variance += (v - mean) * (v - mean)
            // This is the population form, dividing by n rather than n-1. For [2, 4], the mean is
            // 3, the variance is (1+1)/2=1 and the result is 1.0.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun scheduleResponse(context: Context?): String {
            return getResourceName(context)
        }

        // Builds "package:type/entry" for the activity layout.
        @JvmStatic
        fun getResourceName(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return resources.getResourcePackageName(2131428228) + ":" +
                    resources.getResourceTypeName(2131428228) + "/" +
                    resources.getResourceEntryName(2131428228)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428228)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        // This assignment replaces the tag set on the previous line, so only this value stays on
        // the view.
        window.decorView.tag = R.anim.xgj2
        getResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Default intent handling runs first, then the helper receives the same intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
