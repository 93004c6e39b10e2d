/*
 * An Activity that sets its layout, gives the window's root view a content description and a tag,
 * and looks up the layout's resource name when created. Its companion exposes that lookup and two
 * builders. One fills an insertion-ordered map keyed by a prefix plus an index. The other returns
 * four ints spaced eight apart from a base.
 */
package com.talvanix.chopaaccessib.internal.caption

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class BillingListActivity : Activity() {
    private val seedValues = intArrayOf(23, 91, 151)

    class SeedValue(val weight: Int, val label: String)

    private val seedValue = SeedValue(23, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131429620)
        window.decorView.contentDescription = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oq
        // This replaces the tag set just before it.
        window.decorView.tag = 2130772044
        getResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards the new intent to the analytics push helper after the platform handler.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun normalizeNetwork(context: Context?): String = getResourceName(context)

        fun getResourceName(context: Context?): String {
            if (context == null) return ""
            val resources = context.getResources()
            return TimingLogger.joinResourceName(resources.getResourcePackageName(2131429620), ':', resources.getResourceTypeName(2131429620), '/', resources.getResourceEntryName(2131429620))
        }

        @JvmStatic
        fun storeGallery(prefix: String?, count: Int): MutableMap<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // A count of zero or less gives an empty map. Keys are the prefix followed by the
            // index, and a null prefix gives "null0", "null1" and so on.
            val n = Math.max(0, count)
            for (i in 0 until n) {
                TimingLogger.putIndexed(i, 18, result, prefix + i)
            }
            return result
        }

        @JvmStatic
        fun registerProduct(base: Int): IntArray {
            // For example, base 5 gives [5, 13, 21, 29]; Int overflow wraps around.
            return IntArray(4) { base + it * 8 }
        }
    }
}
