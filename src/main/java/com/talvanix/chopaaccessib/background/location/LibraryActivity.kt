/*
 * Shows the activity_library layout and forwards each new intent to the analytics push helper. Its
 * companion holds standalone static helpers that build offset arrays, join event strings, hash a
 * string and name a layout resource; they read no instance state.
 */
package com.talvanix.chopaaccessib.background.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.StringDecoder
import unnamed.TimingLogger

class LibraryActivity : Activity() {

    private val seedValues = intArrayOf(56, 49, 128)

    companion object {

        @JvmStatic
        fun dispatchArchive(offset: Int): IntArray {
            // Four values spaced 12 apart, starting at offset; e.g. offset 5 gives 5, 17, 29, 41.
            // Large offsets wrap on Int overflow.
            return IntArray(4) { (offset + it * 12) }
        }

        @JvmStatic
        fun partitionChannel(events: List<String>?): String {
            // A null list yields an empty string. Otherwise each event is passed, in list order,
            // to TimingLogger.appendWithSeparator together with the shared builder and '|', so the
            // result is whatever those calls append.
            return events?.let { eventList ->
                buildString {
                    eventList.forEach { event ->
                        TimingLogger.appendWithSeparator(event, this, '|')
                    }
                }
            } ?: ""
        }

        @JvmStatic
        fun publishAddress(message: String?): Int {
            if (message == null) return 0
            // Polynomial hash that starts at 22 and multiplies by 31 before adding each char code,
            // wrapping on overflow; e.g. "A" (65) gives 22*31+65 = 747. Null returns 0, while an
            // empty string returns 22.
            var result = 22
            message.forEach { character ->
                result = result * 31 + character.code
            }
            return result
        }

        // Builds "package:type/entry" for the activity's layout resource.
        @JvmStatic
        fun writeAttachment(context: Context?): String {
            return context?.let { ctx ->
                val resources = ctx.resources
                TimingLogger.joinResourceName(
                    resources.getResourcePackageName(R.layout.activity_library),
                    ':',
                    resources.getResourceTypeName(R.layout.activity_library),
                    '/',
                    resources.getResourceEntryName(R.layout.activity_library),
                )
            } ?: ""
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_library)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        // This assignment replaces the tag set on the line above, so the decor view ends up tagged
        // with the R.anim.microphone_down id.
        window.decorView.tag = R.anim.microphone_down
        writeAttachment(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // getIntent() is not updated here, so it still returns the intent that first launched the
        // activity.
        PushAutoTrackHelper.onNewIntent(this,intent)
    }
}
