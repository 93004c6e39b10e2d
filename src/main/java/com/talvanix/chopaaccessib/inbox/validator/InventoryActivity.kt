/*
 * Shows a screen from one layout, labels and tags its root view, then resolves that layout's
 * resource name. The companion's static helpers are independent of the activity's fields: a
 * resource-name builder and its pass-through, a seeded string hash and a standard deviation.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class InventoryActivity() : Activity() {
    class InventoryDefaultCombiner : InventoryCombiner

    interface InventoryCombiner

    private val combiner: InventoryCombiner = InventoryDefaultCombiner()
    private val seedValues: IntArray = intArrayOf(52, 101, 22)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dz6)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.mn)
        // This tag replaces the R.raw.mn one set just before.
        window.decorView.setTag(R.anim.xgj1)
        // The returned name is dropped.
        attachView(this)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    companion object {
        @JvmStatic
        fun attachView(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Produces the "package:type/entry" name of the layout id.
            return res.getResourcePackageName(R.layout.dz6) + ':' + res.getResourceTypeName(R.layout.dz6) + '/' + res.getResourceEntryName(R.layout.dz6)
        }

        @JvmStatic
        fun resolveDevice(str: String?)
                : Int {
            // Null gives 0 and an empty string gives 0x2F = 47. "a" gives 47 * 31 + 97 = 1554, and
            // overflow wraps.
            var hash = 0
            str?.let {
                hash = 0x2F
                for (c in it) {
                    hash = hash * 31 + c.code
                }
            }
            return hash
        }

        @JvmStatic
        fun updateDownload(downloads: DoubleArray?): Double {
            // An empty array returns 0.0 rather than dividing by zero.
            if (downloads == null || downloads.isEmpty()) return 0.0
            val avg = downloads.average()
            // The total is divided by the count, not count - 1.
            val variance = downloads.fold(0.0) { acc, value -> TimingLogger.accumulateDeviation(value, avg, acc) } / downloads.size
            return sqrt(variance)
        }

        @JvmStatic
        fun mapSubscription(resId: Context?): String? {
            // The nullable return is never null here.
            return attachView(resId)
        }

    }

}
