/*
 * Shows a layout resource, then sets a content description and a tag on the window's decor view
 * and looks up the layout's resource name. New intents go to the superclass first and then to
 * PushAutoTrackHelper. The companion joins list items with '|' and builds the "package:type/entry"
 * name that onCreate computes.
 */
package com.talvanix.chopaaccessib.identity.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class CheckoutPreviewActivity : Activity() {

    companion object {
        @JvmStatic
        fun translateGallery(values: List<String?>?): String {
            // A null list or an empty list both give "". A null element throws
            // NullPointerException, and the text built so far is discarded.
            if (values == null) return ""
            val builder = StringBuilder()
            for (item in values) {
                item ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        // Builds "package:type/entry" for the activity's layout resource.
        @JvmStatic
        fun readShare(context: Context?): String {
            // A null context returns "" without touching resources. A missing resource id makes
            // these lookups throw Resources.NotFoundException.
            context ?: return ""
            val resources = context.resources
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131428112), ':',
                resources.getResourceTypeName(2131428112), '/',
                resources.getResourceEntryName(2131428112)
            )
        }
    }

    private val stateTable = intArrayOf(59, 152, 144)

    class DefaultCombiner : Combiner

    private val combiner: Combiner = DefaultCombiner()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428112)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        // This overwrites the previous assignment, so only this tag remains on the decor view.
        window.decorView.tag = 2130772045
        readShare(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    interface Combiner

}
