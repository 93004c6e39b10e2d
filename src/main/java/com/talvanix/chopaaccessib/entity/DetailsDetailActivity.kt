/*
 * An Activity that inflates its layout when created, sets a content description and a tag on the
 * window's decor view, and passes each new intent to the Sensors Analytics push tracking helper.
 * Its companion object holds static helpers that do not depend on the activity's state.
 */
package com.talvanix.chopaaccessib.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import kotlin.math.max

class DetailsDetailActivity : Activity() {
    interface Combiner

    private val defaultValues = intArrayOf(0x1B, 0x30, 0xC3)

    class DetailsCombiner : Combiner

    private val combiner: Combiner = DetailsCombiner()

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428393)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623946
        // Assigning the tag a second time replaces the earlier value, so only this one stays on
        // the decor view.
        window.decorView.tag = 2130772037
        assembleNotification(this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
            /**
             * Builds one entry per index from 0 until i, with key s followed by the index and
             * value index times 4, so "a" with 3 gives {a0=0, a1=4, a2=8}; a null s shows up as
             * "null" in the keys, and i at or below zero gives an empty map.
             */
            @JvmStatic
            fun writeBilling(s: String?, i: Int): Map<String, Int> = buildMap { repeat(max(0, i)) { index -> this["$s$index"] = index * 4 } }

            /**
             * Returns true when l xor 84302 is divisible by 5, so l = 84302 gives 0 and true.
             */
            @JvmStatic
            fun applyEvent(l: Long) = ((l xor 84302) % 5).toInt() == 0

            @JvmStatic
            fun assembleNotification(context: Context): String = context.packageName
    }

}
