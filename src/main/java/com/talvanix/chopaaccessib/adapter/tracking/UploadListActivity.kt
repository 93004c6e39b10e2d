/*
 * Activity that inflates its layout on creation, sets the window's content description from a
 * decoder call, tags the decor view and calls the companion's package-name lookup. New intents are
 * forwarded to the analytics SDK's push tracking helper. The companion also holds a per-character
 * XOR helper.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder

class UploadListActivity : Activity() {

    private val stateTable: IntArray = intArrayOf(97, 89, 121)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131428127)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf());
        window.decorView.setTag(2131623948)
        window.decorView.setTag(2130772043)
        partitionConfig(this);
    }

    public override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // Hands the newly delivered intent to the analytics SDK's push auto-tracking.
        PushAutoTrackHelper.onNewIntent(this, newIntent)
    }

    companion object {
        @JvmStatic
        fun assembleReceipt(token: String?): String {
            if (token == null) {
                return "";
            }

            val assembled = StringBuilder(token.length);
            // Each character is XORed with 0x10 in reverse, and the final reverse restores input
            // order. Example: 'A' becomes 'Q'.
            for (index in token.indices.reversed()) {
                assembled.append((token[index].code xor 0x10).toChar());
            }

            return assembled.reverse().toString();
        }

        @JvmStatic
        fun partitionConfig(context: Context?): String? {
            if (context == null) {
                return null;
            }

            // null is returned only for a null context.
            return context.packageName;
        }
    }
}
