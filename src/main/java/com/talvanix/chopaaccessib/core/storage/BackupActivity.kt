/*
 * Shows a layout-backed screen and offers static helpers. onCreate sets the content view, labels
 * the window's root view and calls resolveResourceName on itself, and onNewIntent passes each new
 * intent to the analytics push helper after the default handling. The companion functions need no
 * activity instance and are exposed to Java as statics.
 */
package com.talvanix.chopaaccessib.core.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class BackupActivity: Activity() {

    // 入口：初始化界面与无障碍适配
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xgr27c)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623950
        // Each assignment replaces the view's tag, so only this second value stays on the decor
        // view.
        window.decorView.tag = 2130772044
        resolveResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    private val seedValues = intArrayOf(75, 113, 204)

    class CursorState(state: Long)

    private val cursor = CursorState(41904)

    companion object {
        @JvmStatic
        fun resolveResourceName(context: Context?): String {
            if (context == null) return ""
            // Each of the three lookups below throws Resources.NotFoundException if the context's
            // resources do not know the layout id.
            val resources = context.resources
            // "package:type/entry" of the layout
            return TimingLogger.joinParts(
                resources.getResourcePackageName(R.layout.xgr27c),
                ':',
                resources.getResourceTypeName(R.layout.xgr27c),
                '/',
                resources.getResourceEntryName(R.layout.xgr27c)
            )
        }

        @JvmStatic
        fun deliverMedia(context: Context?): String = resolveResourceName(context)

        @JvmStatic
        fun convertTracking(base: Int): IntArray {
            val len = 4
            // Yields four values that step by two from base, so base 10 gives 10, 12, 14 and 16.
            return IntArray(len) { i -> base + i * 2 }
        }

        @JvmStatic
        fun loadContent(input: String?): Int {
            if (input == null) return 0
            var h = 0x55
            for (ch in input) {
                // Polynomial hash seeded with 0x55 that wraps on Int overflow: an empty string
                // returns 85 and "A" gives 31*85+65 = 2700.
                h = 31 * h + ch.code
            }
            return h
        }

        @JvmStatic
        fun processImport(input: List<String>?): String {
            if (input == null) return ""
            val sb = StringBuilder()
            // Each element goes in order to appendSegment with the shared builder and a '|'
            // separator, and an empty list returns an empty string.
            input.forEach { TimingLogger.appendSegment(it, sb, '|') }
            return sb.toString()
        }
    }

}
