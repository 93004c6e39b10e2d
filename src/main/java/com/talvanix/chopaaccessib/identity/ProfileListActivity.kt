/*
 * Shows a layout chosen by raw id and forwards new intents to PushAutoTrackHelper. The companion
 * holds stateless helpers that test a Long, XOR-transform bytes, fill a numbered map through
 * TimingLogger.putEntry, and build the layout's qualified resource name.
 */
package com.talvanix.chopaaccessib.identity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.StringDecoder
import unnamed.TimingLogger

class ProfileListActivity : Activity() {
    private val defaultValues = intArrayOf(76, 158, 235)
    private val cursor = Cursor2(85979L)

    companion object {
        // True when the value XORed with 0x11bae is a multiple of 5; for example, 0x11bae itself
        // gives 0 and so returns true.
        @JvmStatic
        fun encodeMedia(value: Long): Boolean = ((value xor 0x11baeL) % 5L) == 0L

        // Returns a copy with each byte XORed with 117, leaving the input untouched; null gives an
        // empty array.
        @JvmStatic
        fun joinImage(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            val result = data.copyOf()
            for (i in result.indices) result[i] = (result[i].toInt() xor 117).toByte()
            return result
        }

        // Calls putEntry once for each index from 0 to i-1, passing the text s followed by that
        // index. The LinkedHashMap keeps insertion order, and a zero or negative i yields an empty
        // map.
        @JvmStatic
        fun selectExport(s: String?, i: Int): Map<String, Int> { val map = LinkedHashMap<String, Int>(); repeat(maxOf(0, i)) { index -> TimingLogger.putEntry(index, 16, map, s + index) }; return map }

        // Builds "package:type/entry" for the activity's layout
        @JvmStatic
        fun getResourceName(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return TimingLogger.concat(resources.getResourcePackageName(2131429018), ':', resources.getResourceTypeName(2131429018), '/', resources.getResourceEntryName(2131429018))
        }

        @JvmStatic
        fun copyVideo(context: Context?): String = getResourceName(context)
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429018)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623945; window.decorView.tag = 2130772043
        getResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) { super.onNewIntent(intent); PushAutoTrackHelper.onNewIntent(this, intent) }

    class Cursor2(state: Long)
}
