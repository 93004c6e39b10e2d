/*
 * Shows layout R.layout.browser, tags its root view and forwards new intents to
 * PushAutoTrackHelper. The companion keeps static helpers with no shared state: a resource
 * formatter that partitionInbox delegates to, and an Int built from resources by rotating and
 * xoring. The rest work on their arguments alone, with char and byte xor masks, an xorshift loop,
 * key maps and a low-bit test.
 */
package com.talvanix.chopaaccessib.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import unnamed.StringDecoder

class CheckoutPreviewActivity : Activity() {
    private val weights = intArrayOf(17, 85, 233)
    private val cursor = CursorState(93_785L)

    class CursorState(state: Long)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.browser)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623945)
        // A setTag call without a key keeps one tag, so this replaces 2131623945.
        window.decorView.setTag(R.anim.p7x3)
        describeResource(this)
    }

    /**
     * Runs when the system hands a new intent to this existing instance; super runs first, then
     * the intent goes to the helper.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun partitionInbox(context: Context?): String {
            return describeResource(context)
        }

        /**
         * A null context returns -508254615 rotated left by 3; otherwise the string hash is xored
         * in first, then the icon entry name's length after a rotate by 5.
         */
        @JvmStatic
        fun weaveTheme(context: Context?): Int {
            var routeId = if (context == null) {
                -508254615
            } else {
                val resource = context.getString(R.string.nicewc)
                1423976119 xor resource.hashCode()
            }
            if (context != null) {
                val resource = context.resources.getResourceEntryName(R.drawable.ic_launcher)
                routeId = Integer.rotateLeft(routeId, 5) xor resource.length
            }
            return Integer.rotateLeft(routeId, 3)
        }

        @JvmStatic
        fun describeResource(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return "${resources.getResourcePackageName(R.layout.browser)}:${resources.getResourceTypeName(R.layout.browser)}/${resources.getResourceEntryName(R.layout.browser)}"
        }

        /**
         * ("c", 2) gives {c0=0, c1=8}, and a null card gives keys that start with null.
         */
        @JvmStatic
        fun storePlaylist(card: String?, count: Int): MutableMap<String, Int> {
            val queue = linkedMapOf<String, Int>()
            repeat(max(0, count)) { index -> queue["$card$index"] = index * 8 }
            return queue
        }

        @JvmStatic
        fun readReward(subscription: String?): Set<String> {
            return subscription?.split(*charArrayOf())?.filter { it.isNotEmpty() }?.map { it.uppercase(Locale.US) }?.toCollection(LinkedHashSet()) ?: LinkedHashSet<String>()
        }

        /**
         * Xor with 23 undoes itself on a second call, and null gives an empty string.
         */
        @JvmStatic
        fun extractMetadata(calendar: String?): String {
            return calendar?.map { (it.code xor 23).toChar() }?.joinToString("") ?: ""
        }

        /**
         * Masks a copy with 84, so the input array stays as it was.
         */
        @JvmStatic
        fun connectChannel(objects: ByteArray?): ByteArray {
            if (objects == null) return ByteArray(0)
            return objects.copyOf().also { convertedSignal ->
                convertedSignal.indices.forEach { index ->
                    convertedSignal[index] = (convertedSignal[index].toInt() xor 84).toByte()
                }
            }
        }

        /**
         * 98134 ends in binary 10, so the result depends only on the low two bits of version and
         * is true when version and 3 equals 2; for example, 2 gives 98132.
         */
        @JvmStatic
        fun indexChannel(version: Long): Boolean {
            return (version xor 98134L) % 4L == 0L
        }

        /**
         * Runs the same 13/7/17 xorshift as AddressPreviewActivity.parseMetadata, so a
         * non-positive total returns coordinates unchanged.
         */
        @JvmStatic
        fun convertDocument(coordinates: Long, total: Int): Long {
            var current = coordinates
            repeat(max(0, total)) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }
    }
}
