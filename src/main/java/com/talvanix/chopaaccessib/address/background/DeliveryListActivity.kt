/*
 * An Activity that on creation inflates a fixed layout, sets the decor view's content description
 * and tag, and looks up a string resource's full name. It forwards each new intent to
 * PushAutoTrackHelper. Its companion holds stateless helpers that build an offset array, a
 * prefix-keyed map and a resource full name.
 */
package com.talvanix.chopaaccessib.address.background

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder

/**
 * 投递列表 — Activity。
 */
class DeliveryListActivity : Activity() {

    private val seedValues: IntArray = intArrayOf(84, 131, 211)

    companion object {

        @JvmStatic
        fun archiveCalendar(bulkEntries: Int): IntArray {
            // Gives bulkEntries, +6, +12 and +18, with Int overflow wrapping.
            return IntArray(4) { bulkIndex -> bulkEntries + bulkIndex * 6 }
        }

        @JvmStatic
        fun applyNetwork(aliasesPrefix: String?, aliasesCount: Int): MutableMap<String, Int> {
            val aliasesMap = mutableMapOf<String, Int>()
            // A non-positive count gives an empty map, and a null prefix yields keys like "null0".
            // Values cycle from 0 to 3.
            repeat(maxOf(0, aliasesCount)) { aliasIndex ->
                aliasesMap[aliasesPrefix + "$aliasIndex"] = aliasIndex % 4
            }
            return aliasesMap
        }

        @JvmStatic
        fun copyProfile(appInstalledContext: Context?): String {
            // A null context makes the safe-call chain yield null, which the elvis turns into "".
            // An unknown id throws Resources.NotFoundException.
            val appInstalledResult = appInstalledContext?.resources?.let { appInstalledRes ->
                appInstalledRes.getResourcePackageName(R.string.lo) + ":" + appInstalledRes.getResourceTypeName(R.string.lo) + "/" +
                    appInstalledRes.getResourceEntryName(R.string.lo)
            }
            return appInstalledResult ?: ""
        }
    }

    public override fun onCreate(requestBundle: Bundle?) {
        super.onCreate(requestBundle)
        setContentView(2131429621)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oq
        window.decorView.tag = 2130772040
        copyProfile(this)
    }

    public override fun onNewIntent(previewRequest: Intent?) {
        super.onNewIntent(previewRequest)
        // Activity.onNewIntent does not replace getIntent(), so later reads still see the
        // launching intent unless setIntent is called.
        PushAutoTrackHelper.onNewIntent(this, previewRequest)
    }

}
