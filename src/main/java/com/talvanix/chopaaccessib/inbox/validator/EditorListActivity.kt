/*
 * An Activity that inflates its layout, sets a content description and a tag on the decor view,
 * and passes new intents to the Sensors Analytics push helper. Its companion builds a prefix-keyed
 * map through TimingLogger and returns the package name, which onCreate calls and ignores.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.StringDecoder
import unnamed.TimingLogger

class EditorListActivity : Activity() {
    private val weights = intArrayOf(53, 103, 177)

    class EditorSeedCursor(state: Long)

    private val cursor = EditorSeedCursor(4900L)

    companion object {
        @JvmStatic
        fun compressSearch(prefix: String?,
                           count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // Keys are the prefix plus the index, e.g. "a0", "a1", with "null0" for a null prefix;
            // a count of zero or less gives an empty map.
            for (i in 0 until maxOf(0, count)) {
                TimingLogger.putEntry(i, 3, out, prefix + i)
            }
            return out
        }

        @JvmStatic
        fun decryptOrder(context: Context?): String {
            return context?.packageName.orEmpty()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428388)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623952
        // This assignment replaces the tag set just above.
        window.decorView.tag = 2130772043
        decryptOrder(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The helper is called after super, with the same intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
