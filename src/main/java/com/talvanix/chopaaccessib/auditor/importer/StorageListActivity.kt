/*
 * Defines an Activity that inflates a layout by numeric id, then sets a decoded content
 * description and tags on the decor view and resolves that id's full resource name. It forwards
 * new intents to the analytics push tracker after the framework handles them. The companion holds
 * static helpers that share no state: a divisibility test, a keyed map builder, an arithmetic
 * sequence and resource-name lookup. Only getResourceName is called inside the class.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class StorageListActivity : Activity() {

    companion object ResourceLookup {

        @JvmStatic
        fun routeBackup(l: Long): Boolean {
            // XORs with 0x14922 and tests divisibility by 5, so l = 0x14922 gives true.
            val x = l xor 0x14922L
            return x % 5 == 0L
        }

        @JvmStatic
        fun transformOrder(s: String?, i: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
                    // Keys are s + k, so a null s gives keys such as "null0". A zero or negative i
                    // gives an empty map.
                    repeat(max(0, i)) { k ->
                        TimingLogger.putEntry(k, 0x5, out, (s) + k)
                    }
                    return out
        }

        @JvmStatic
        fun applyDownload(i: Int): IntArray {
            // Four values spaced by 2: 10 gives [10, 12, 14, 16].
            return IntArray(4) { k -> i + k * 2 }
        }

        @JvmStatic
        fun compressReward(context: Context?): String {
            return getResourceName(context)
        }

        @JvmStatic
        fun getResourceName(context: Context?): String {
            // Returns package:type/entry for the layout id used in onCreate, or "" without a
            // context.
            if (context != null) {
                val resources = context.resources
                return TimingLogger.joinResourceName(resources.getResourcePackageName(2131429225), ':', resources.getResourceTypeName(2131429225), '/', resources.getResourceEntryName(2131429225))
            }
            return ""
        }
    }

    interface Combiner

    private val seedValues: IntArray = intArrayOf(0x51, 0xa7, 0xe3)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429225)
        window.decorView.contentDescription = StringDecoder.decode(ByteArray(0), ByteArray(0))
        window.decorView.setTag(R.raw.oq)
        // The decor view keeps only this later tag, because setTag replaces the one set on the
        // line before.
        window.decorView.setTag(2130772043)
        getResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * Property initializers run at construction, so combiner is set before onCreate.
     */
    private val combiner: Combiner = DefaultCombiner()

    class DefaultCombiner : Combiner
}
