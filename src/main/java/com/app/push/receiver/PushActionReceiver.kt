/*
 * Handles a broadcast whose action matches a decoded action name by reading two string extras and
 * an int extra, then forwarding the strings and decoded keys to the shared push event handler. The
 * Sensors Analytics push helper is told about every received broadcast before the action is
 * checked.
 */
package com.app.push.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.PushEventHandler
import unnamed.StringDecoder

class PushActionReceiver : BroadcastReceiver() {
    companion object {
        @JvmField
        val actionName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val stringExtraKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val intExtraKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val stringExtraKey2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // Null intents and intents with any other action are ignored after the tracking call.
        // Missing string extras become empty strings, so the dispatch never receives null.
        if (intent?.action != null && intent.action == actionName) {
            val strText = intent.getStringExtra(stringExtraKey) ?: ""
            intent.getIntExtra(intExtraKey, -1)
            val extraKey2 = intent.getStringExtra(stringExtraKey2) ?: ""
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val eventKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            PushEventHandler.instance.dispatch(
                eventKey,
                strText,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                extraKey2
            )
        }
    }
}
