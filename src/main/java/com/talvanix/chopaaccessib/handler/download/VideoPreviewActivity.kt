/*
 * Shows a screen with a fixed layout, sets the root view's content description and tag, and passes
 * new intents to the push tracker. Its companion holds static helpers that build a short int
 * sequence and an ordered map.
 */
package com.talvanix.chopaaccessib.handler.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.math.max

import unnamed.StringDecoder
import unnamed.TimingLogger

class VideoPreviewActivity : Activity() {
    private val defaultValues = intArrayOf(80, 165, 95)

    class VideoPreviewCursor(state: Long)

    private val cursor = VideoPreviewCursor(72382L)

    companion object {
        @JvmStatic
        fun mergeShare(i: Int): IntArray = (0..3).toList()
            .map { index -> i + index * 7 }
            .toIntArray()

        @JvmStatic
        fun syncLibrary(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative i is clamped to zero and gives an empty map. Keys are s plus the index,
            // so a null s gives keys starting with "null".
            for (index in 0 until max(0, i)) {
                TimingLogger.putEntry(index, 11, map, s + index)
            }
            return map
        }

        @JvmStatic
        fun transformRequest(context: Context?): String = describe(context)

        fun describe(context: Context?): String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428642)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.oq)
        // View.setTag(Object) holds a single tag, so this replaces the value set on the line
        // above.
        window.decorView.setTag(2130772045)

        describe(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
