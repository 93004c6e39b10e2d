/*
 * An Android activity that inflates its profile layout and sets a content description and tag on
 * the window's decor view during creation. It also builds a resource name through the companion,
 * and passes each new intent to the analytics SDK's push tracking helper. The companion offers
 * static helpers for resource naming and for building maps with indexed keys.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class ProfileActivity : Activity() {

    private val stateTable: IntArray = intArrayOf(0x35, 0xAB, 0x105)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profileactivity)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.s6fy
        window.decorView.tag = R.anim.xgj2
        describeResource(this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs after the base class has stored nothing extra, handing the new intent to the
        // analytics push auto-track helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        // Builds "package:type/entry" for this screen's layout resource.
        @JvmStatic
        fun describeResource(context: Context?): String {
            // A null context yields an empty string instead of touching resources.
            if (context == null) return ""
            val res = context.resources
            return TimingLogger.join(res.getResourcePackageName(R.layout.activity_profileactivity), ':', res.getResourceTypeName(R.layout.activity_profileactivity), '/', res.getResourceEntryName(R.layout.activity_profileactivity))
        }

        @JvmStatic
        fun verifyShortcut(context: Context?): String {
            // Same result as describeResource, including the empty string for a null context.
            val t = describeResource(context)
            return t
        }

        @JvmStatic
        fun calculateTimeline(events: String?, iterations: Int): Map<String, Int> {
            // A linked map keeps keys in insertion order, so the result follows the loop index.
            val out = linkedMapOf<String, Int>()
            // Negative iteration counts clamp to zero, which returns an empty map.
            val n = maxOf(0, iterations)
            for (i in 0 until n) {
                // The key joins the prefix and the index: "tap" with i=2 gives "tap2", and a null
                // prefix gives "null2".
                val key = "$events$i"
                TimingLogger.mutate(i, 0x03, out, key)
            }
            return out
        }
    }
}
