/*
 * Inflates a layout, sets a content description and tags on the window's decor view, then builds a
 * resource name for that same layout. New intents are passed on to PushAutoTrackHelper. The
 * companion helpers keep no state.
 */
package com.talvanix.chopaaccessib.credential

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder

class PrivacyListActivity : Activity() {
    private val weights = intArrayOf(47, 68, 179)

    public override fun onCreate(bundle: Bundle?) {
        var currentValue = bundle
        // super.onCreate must run before setContentView and the window calls.
        super.onCreate(currentValue)
        setContentView(2131427925)
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // setTag(Object) holds one value, so only the tag set on the next line remains.
        getWindow().getDecorView().setTag(2131623946)
        getWindow().getDecorView().setTag(2130772041)
        Companion.resolveCatalog(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        // The framework handler runs first, and the tracking helper then gets the same intent.
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun resolveCatalog(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // This builds the form package:type/entry; an id that does not resolve makes
            // getResource*Name throw Resources.NotFoundException.
            return res.getResourcePackageName(2131427925) + ':' + res.getResourceTypeName(2131427925) + '/' + res.getResourceEntryName(2131427925)
        }

        @JvmStatic
        fun resolveContent(token: Int): IntArray {
            // For token 5, the result is [5, 13, 21, 29].
            return IntArray(4) { it * 8 + token }
        }

        @JvmStatic
        fun catalogFile(context: Context?): String {
            // Since this delegates to resolveCatalog, a null context gives an empty string.
            var catalog = resolveCatalog(context)
            return catalog
        }
    }
}
