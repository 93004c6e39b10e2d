/*
 * Shows one layout and, after the platform handles a new intent, passes that intent to the Sensors
 * Analytics push auto-track helper. The companion helpers keep no state. resourceName and
 * compareComment describe the layout id by its resource names. The other helpers hash strings,
 * derive an integer from a string resource and a resource entry name, and build arrays, maps and
 * joined text.
 */
package com.talvanix.chopaaccessib.background.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class PreviewListActivity : Activity() {

    private val seedValues = intArrayOf(0x39, 0x68, 0xd8)

    class PreviewListCursor(state: Long)

    private val cursor = PreviewListCursor(90649L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428910)

        window.decorView.contentDescription = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        window.decorView.setTag(2131623950)
        window.decorView.setTag(2130772041)

        resourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun resourceName(context: Context?): String {
            if (context == null) {
                return ""
            }

            val resources = context.resources
            val packageName = resources.getResourcePackageName(2131428910)
            val typeName = resources.getResourceTypeName(2131428910)
            val entryName = resources.getResourceEntryName(2131428910)
            return TimingLogger.joinParts(packageName, ':', typeName, '/', entryName)
        }

        @JvmStatic
        fun appendInbox(value: String?): Int {
            if (value == null) return 0
            var hash = 79
            for (char in value) {
                hash = hash * 31 + char.code
            }
            return hash
        }

        @JvmStatic
        fun decodePermission(context: Context?): Int {
            var readinessSignal = -508288402
            if (context != null) {
                val label = context.getString(2131691047)
                val nameHash = TimingLogger.mixHash(
                    byteArrayOf(),
                    byteArrayOf(),
                    label,
                    1422928722
                )
                readinessSignal = label.hashCode() xor nameHash
            }
            if (context != null) {
                val fragmentName = context.resources.getResourceEntryName(2131166111)
                readinessSignal = readinessSignal.rotateLeft(5) xor fragmentName.length
            }
            return readinessSignal.rotateLeft(3)
        }

        @JvmStatic
        fun compareResponse(seed: Int): IntArray = IntArray(4) { index -> (seed + index * 0xB) }

        @JvmStatic
        fun catalogBookmark(seed: Long): Boolean = (seed xor 0x11203) % 6L == 0L

        @JvmStatic
        fun deduplicateCredential(prefix: String?, count: Int): Map<String, Int> {
            val values = linkedMapOf<String, Int>()
            repeat(maxOf(0, count)) { index -> TimingLogger.putScaled(index, 8, values, "${prefix}$index") }
            return values
        }

        // Joins the entries, each followed by '|'; a null entry is rejected.
        @JvmStatic
        fun catalogMedia(values: List<String?>?): String = buildString {
            // A null list yields an empty string through orEmpty.
            values.orEmpty().forEach { value -> TimingLogger.appendWithSeparator(value as String, this, '|') }
        }

        @JvmStatic
        fun compareComment(context: Context?): String = resourceName(context)
    }
}
