/*
 * An Activity that inflates R.layout.xgp75l, sets its decor view's content description and tag,
 * and forwards new intents to PushAutoTrackHelper. Its companion provides a step-wise integer
 * mixer and a "package:type/entry" formatter for the same layout, which onCreate calls and then
 * ignores.
 */
package com.talvanix.chopaaccessib.identity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.lang.Integer.rotateLeft

import unnamed.StringDecoder

class DetailsActivity : Activity() {
    private val stateTable = intArrayOf(14, 60, 37)
    private val cursor = CursorState(22303L)

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.xgp75l)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623948
        // Overwrites the tag set on the line above, so only 2130772044 remains.
        window.decorView.tag = 2130772044
        describeResource(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * state is a plain constructor parameter rather than a property, so instances keep nothing.
     */
    class CursorState(state: Long)

    companion object DetailsResourceResolver {
        @JvmStatic
        fun inspectActivity(i: Int, i1: Int): Int {
            var s = i
            // Negative counts run zero steps. Each step branches on the low two bits, so
            // inspectActivity(0, 1) = (0 shl 1) xor 49 = 49.
            for (k in 0 until maxOf(0, i1)) {
                s = when (s and 3) {
                    0 -> (s shl 1) xor 49
                    1 -> (s ushr 1) + k
                    2 -> rotateLeft(s, 3)
                    else -> (s xor k * 49)
                }
            }
            return s
        }

        @JvmStatic
        fun serializeWeb(context: Context?): String = describeResource(context)

        @JvmStatic
        fun describeResource(context: Context?): String =
            context?.resources?.let { r ->
                r.getResourcePackageName(R.layout.xgp75l) +
                ':' +
                r.getResourceTypeName(R.layout.xgp75l) +
                '/' +
                r.getResourceEntryName(R.layout.xgp75l)
            } ?: ""
    }
}
