/*
 * An activity that shows a fixed layout, sets an accessibility description and tags on its
 * window's root view, and forwards new intents to an analytics helper. Its companion holds
 * standalone helpers: one builds a short arithmetic sequence, one joins strings through a logger
 * call, one computes a string hash, and one formats a layout resource's name.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class BookmarksDetailActivity : Activity() {
    private val weights: IntArray = intArrayOf(23, 25, 238)
    private val cursor = CursorState(95145)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429224)
        
        val root = window.decorView
        root.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A one-argument setTag replaces the view's single tag, so after the next line the view
        // holds only the second value.
        root.setTag(R.raw.oq)
        root.setTag(2130772040)
        describeResource(this)
    }
    
    /**
     * The platform handler runs first, then the same intent is passed to the push tracking helper.
     */
    override fun onNewIntent(intent: Intent?) { super.onNewIntent(intent); PushAutoTrackHelper.onNewIntent(this, intent) }
    
    companion object {
        @JvmStatic
        fun mergeImage(offset: Int): IntArray {
            val result = IntArray(4)
            for (index in result.indices) {
                result[index] = offset + index * 3
            }
            return result
        }
        @JvmStatic
        fun calculateReader(items: List<String?>?): String {
            if (items == null) return ""
            val builder = StringBuilder()
            items.forEach {
                if (it == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.mute(it, builder, '|')
            }
            return builder.toString()
        }
        @JvmStatic
        fun processCatalog(text: String?): Int {
            if (text == null) return 0
            var hash = 0x48
            text.forEach { character -> hash = hash * 0x1f + character.code }
            return hash
        }
        // Formats the layout resource as "package:type/entry"
        @JvmStatic
        fun describeResource(context: Context?): String {
            // A null context gives an empty string; an unknown id makes the lookups throw
            // Resources.NotFoundException.
            if (context == null) return ""
            val resources = context.resources
            val id = 2131429224
            return resources.getResourcePackageName(id) + ":" + resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id)
        }
        @JvmStatic
        fun replicateMessage(context: Context?): String = describeResource(context)
    }
    class CursorState(state: Long)
}
