/*
 * Android screen that shows the mine-panel layout, sets its window's decor view description and
 * tag, and passes each new intent to the Sensors Data push tracking helper. The companion object
 * holds static helpers: one builds the layout's full resource name, one hashes a string, and
 * resolveDashboard just forwards to the first. onCreate calls resolveDashboard with the activity
 * itself and drops the result.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.GroupSynchronizer
import unnamed.StringDecoder

class MessagePreviewActivity : Activity() {
    class MessageCursor(state: Long)

    private val cursor = MessageCursor(87057L)
    private val weights = intArrayOf(57, 32, 171)

    companion object {
        // Full resource name of the layout in "package:type/entry" form.
        @JvmStatic
        fun resourceIdentifier(context: Context?): String {
            // A null context returns at once, so no resources are read.
            if (context == null) {
                return ""
            } else {
                val resources = context.getResources()
                // All three name parts come from the same layout id and go to
                // GroupSynchronizer.resourcePath with ':' and '/' between them, in that order.
                return GroupSynchronizer.resourcePath(resources.getResourcePackageName(R.layout.activity_chopa_mine_panel), ':', resources.getResourceTypeName(R.layout.activity_chopa_mine_panel), '/', resources.getResourceEntryName(R.layout.activity_chopa_mine_panel))
            }
        }

        // Polynomial string hash seeded with 68; 0 for null.
        @JvmStatic
        fun groupReward(input: String?): Int {
            if (input == null) {
                return 0
            } else {
                var hash: Int = 68
                var index: Int = 0
                while (index < input.length) {
                    // Example: "a" gives 68 * 31 + 97 = 2205. Long strings overflow Int and wrap
                    // without error.
                    hash = hash * 31 + input.get(index).code
                    index++
                }
                return hash
            }
        }

        @JvmStatic
        fun resolveDashboard(context: Context?): String {
            return resourceIdentifier(context)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_chopa_mine_panel)
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.getWindow().getDecorView().setTag(2131623948)
        // View.setTag(Object) keeps only one tag, so this call replaces the tag set on the line
        // above.
        this.getWindow().getDecorView().setTag(2130772042)
        // The returned name is ignored.
        resolveDashboard(this)
    }

    public override fun onNewIntent(activityIntent: Intent?): Unit {
        super.onNewIntent(activityIntent)
        // super runs first, and then the helper receives the same intent, which may be null.
        PushAutoTrackHelper.onNewIntent(this, activityIntent)
    }
}
