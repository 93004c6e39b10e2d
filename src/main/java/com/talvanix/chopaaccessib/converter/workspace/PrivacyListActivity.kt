/*
 * An Activity that inflates one layout, labels and tags its root view, and passes each new intent
 * to PushAutoTrackHelper. Its companion builds a four-entry integer sequence and describes the
 * layout id through describeResource. combineLocation wraps describeResource, and onCreate calls
 * it after setContentView. The activity also holds a DefaultCombiner typed as the member-less
 * Combiner interface.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class PrivacyListActivity : Activity() {

    private val weights = intArrayOf(62, 115, 31)

    private val combiner: Combiner = DefaultCombiner()

    companion object {
        @JvmStatic
        public fun deliverOffline(i: Int): IntArray {
            val result = IntArray(4)
            for (j in result.indices) {
                // Entries step by 9 from i, so i = 3 gives [3, 12, 21, 30].
                result[j] = i + j * 9
            }
            return result
        }

        @JvmStatic
        public fun combineLocation(context: Context?): String = describeResource(context)

        // Returns "" for a null context; otherwise passes the package, type and entry names of the
        // id that onCreate inflates to TimingLogger.concat, with ':' and '/' between them.
        fun describeResource(context: Context?): String {
            if (context == null) {
                return ""
            }

            val resources = context.resources
            return TimingLogger.concat(
                resources.getResourcePackageName(2131428369),
                ':',
                resources.getResourceTypeName(2131428369),
                '/',
                resources.getResourceEntryName(2131428369)
            )
        }
    }

    interface Combiner {

    }

    class DefaultCombiner : Combiner {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131428369)

        window.decorView.apply {
            contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            setTag(2131623946)
            // setTag(Object) keeps one tag, so this value replaces the previous one.
            setTag(2130772043)
        }

        // The returned string is discarded.
        combineLocation(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super, so the platform handling happens first.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
