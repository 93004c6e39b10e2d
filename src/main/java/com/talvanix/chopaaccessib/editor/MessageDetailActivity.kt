/*
 * Hosts a screen that shows layout umhf9p, plus standalone static helpers: a parity test on a key,
 * a byte xor that returns a new copy, and a formatter for the layout's resource name.
 * publishCamera and onCreate both reach that formatter through the nested ResourceLabeler object.
 * onNewIntent passes each new intent to the analytics push helper after the platform call.
 */
package com.talvanix.chopaaccessib.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder

class MessageDetailActivity : Activity() {
    private val defaultValues = intArrayOf(0x5C, 0x3C, 0x1E)
    private val combiner: Marker = DefaultMarker()

    interface Marker

    class DefaultMarker : Marker

    companion object {
        @JvmStatic
        fun compareStatus(key: Long): Boolean {
            // 0x128F7 is odd, so the xor flips the lowest bit and the result is true exactly when
            // key is odd; key 1 gives 0x128F6, which is even.
            return ((key xor 0x128F7L) % 2L) == 0L
        }

        @JvmStatic
        fun publishCamera(context: Context?): String {
            // Delegates to ResourceLabeler, so a null context gives "".
            return ResourceLabeler.formatResourceName(context)
        }

        @JvmStatic
        fun formatEditor(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            // The copy leaves the caller's array intact; a second pass with 0x15 restores the
            // bytes.
            val copy = payload.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x15).toByte()
            }
            return copy
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates umhf9p, the layout that ResourceLabeler describes.
        setContentView(R.layout.umhf9p)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oxwhsm
        window.decorView.tag = 2130772042
        ResourceLabeler.formatResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Hands the intent to the analytics push helper only after the platform call.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    object ResourceLabeler {
        @JvmStatic
        fun formatResourceName(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Builds "package:type/entry" from three lookups of the same layout id.
            return "${resources.getResourcePackageName(R.layout.umhf9p)}:${resources.getResourceTypeName(R.layout.umhf9p)}/${resources.getResourceEntryName(R.layout.umhf9p)}"
        }
    }
}
