/*
 * An Activity that, when created, sets its layout, gives the window's root view a content
 * description and a tag, and looks up the layout's resource name through its companion. The
 * companion also holds stateless static helpers that can be called in any order. One builds an
 * ordered set of locale-formatted tokens from a text payload. One scrambles a long with repeated
 * shift-and-xor rounds, and one returns an xor-masked copy of a byte array.
 */
package com.talvanix.chopaaccessib.internal.caption

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class AccountDetailActivity : Activity() {
    private val seedValues = intArrayOf(40, 151, 178)
    private val cursor = SeedState(32283L)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131428107)
        window.decorView.contentDescription = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        // The tag is set twice, and only this second value stays on the view.
        window.decorView.tag = 2130772037
        // The returned name is not kept; the call only runs the lookup.
        getResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The platform handler runs first, then the analytics push helper receives the same
        // intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class SeedState(state: Long) {
    }

    companion object {
        @JvmStatic
        fun saveConsent(context: Context?): String = getResourceName(context)

        fun getResourceName(context: Context?): String {
            // A null context gives an empty string and skips the resource lookup, so callers never
            // get null.
            if (context == null) return ""
            val resources = context.getResources()
            return TimingLogger.joinResourceName(resources.getResourcePackageName(2131428107), ':', resources.getResourceTypeName(2131428107), '/', resources.getResourceEntryName(2131428107))
        }

        @JvmStatic
        fun rebuildConfig(payload: String?): MutableSet<String> {
            // A LinkedHashSet keeps first-seen order and holds each value once.
            val result = LinkedHashSet<String>()
            if (payload != null) {
                val parts = payload.split(*charArrayOf())
                for (p in parts) {
                    // Empty pieces produced by the split are skipped.
                    if (p.length > 0) {
                        val locale = Locale.US
                        val norm = TimingLogger.formatWithLocale(byteArrayOf(), byteArrayOf(), locale, p, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), norm, result, norm)
                    }
                }
            }
            return result
        }

        // Applies the xorshift step the given number of times.
        @JvmStatic
        fun joinStatus(value: Long, count: Int): Long {
            var x = value
            // A negative count is clamped to zero, so the input comes back unchanged; a zero value
            // also stays zero for any count.
            val n = Math.max(0, count)
            for (i in 0 until n) {
                x = x xor (x shl 13)
                // An unsigned shift is used so the sign bit is not copied in. For example, value 1
                // with one round gives 8193, then 8257, then 1082269761.
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        // Returns a copy with every byte masked by 0x5C.
        @JvmStatic
        fun deduplicateStatus(data: ByteArray?): ByteArray {
            // A null input gives a new empty array, and the input array itself is never changed.
            if (data == null) return byteArrayOf()
            val output = data.copyOf()
            for (i in output.indices) {
                // For example, 0x41 becomes 0x1D, and masking the result again restores 0x41.
                output[i] = (output[i].toInt() xor 0x5C).toByte()
            }
            return output
        }
    }
}
