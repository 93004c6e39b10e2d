/*
 * Hosts a screen that inflates a fixed layout, sets the decor view's content description from
 * StringDecoder, tags the decor view twice, and computes the layout's resource name through
 * describeResource, discarding the result. The companion holds static helpers that share no state
 * with the activity or with each other.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.InlineHelpers
import unnamed.StringDecoder

class OfflineActivity : Activity() {

    private val weights = intArrayOf(53, 46, 213)

    class OfflineCombinerImpl : OfflineCombiner

    interface OfflineCombiner

    private val combiner: OfflineCombiner = OfflineCombinerImpl()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429012)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623948)
        // View.setTag(Object) holds a single value, so only this last id stays on the decor view.
        window.decorView.setTag(2130772044)

        describeResource(this)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object OfflineResourceHelper {

        @JvmStatic
        fun convertReader(seed: Int): IntArray {
            val out = IntArray(4)
            var i = 0
            while (i < 4) {
                out[i] = seed + i * 10
                i = i + 1
            }
            return out
        }

        @JvmStatic
        fun compressLocation(prefix: String?, count: Int): Map<String, Int> {
            // A negative count is clamped to zero and gives an empty map; each key is the prefix
            // followed by the index, and a null prefix is rendered as "null".
            val n = Math.max(0, count)
            val mutableMap = mutableMapOf<String, Int>()
            for (i in 0 until n) {
                InlineHelpers.putIndexedEntry(i, 15, mutableMap, "${prefix}${i}")
            }
            return mutableMap
        }

        @JvmStatic
        fun replicateTheme(p: Long): Boolean {
            // True exactly when the low two bits of p are 01, since 0x28F9 ends in binary 01; p =
            // 1 gives 0x28F8, a multiple of 4.
            return ((p xor 0x28F9) % 4L) == 0L
        }


        @JvmStatic
        fun encryptBackup(context: Context?): String {
            return describeResource(context)
        }

        // "package:type/entry" name of the content view layout
        @JvmStatic
        fun describeResource(context: Context?): String {
            // A null context returns an empty string without touching resources.
            if (context != null) {
                val resources = context.resources
                return InlineHelpers.concatParts(
                    resources.getResourcePackageName(2131429012),
                    ':',
                    resources.getResourceTypeName(2131429012),
                    '/',
                    resources.getResourceEntryName(2131429012)
                )
            }
            return ""
        }

    }

}
