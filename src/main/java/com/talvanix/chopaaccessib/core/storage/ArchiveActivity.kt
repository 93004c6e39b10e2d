/*
 * Activity whose onCreate inflates a layout, sets a content description and tags on the window's
 * root view, then calls resolveAssetName. onNewIntent hands each new intent to PushAutoTrackHelper
 * once the platform has handled it. The companion holds static helpers for string hashing, a
 * resource-based Int mix, arithmetic sequences, '|' joining and building a map of prefixed keys.
 * The helpers share no state with the activity or with each other.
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

class ArchiveActivity : Activity() {
    private val weights = intArrayOf(0x60, 0x18, 0x31)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428635)
        window.decorView.contentDescription = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
        // View.setTag without a key holds a single value, so the next call replaces this tag.
        window.decorView.setTag(R.raw.oq)
        window.decorView.setTag(2130772045)
        // The return value is discarded, and resolveAssetName returns "" for any input.
        resolveAssetName(this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The tracker sees the intent after super.onNewIntent has run. setIntent is not called, so
        // getIntent still returns the intent that started the activity.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun compressNotification(text: String?): Int {
            if (text == null) return 0
            // The same multiply-by-31 hash, seeded with 32; null gives 0.
            var hash = 32
            for (ch in text) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun joinInventory(context: Context?): Int {
            // With a context, the seed mixes the string's hashCode with a keyed hash; without one,
            // a fixed constant is used.
            val seed = if (context != null) {
                val value = context.getString(R.string.hano)
                value.hashCode() xor TimingLogger.hashWithKey(byteArrayOf(), byteArrayOf(), value, 1421744832)
            } else {
                -508326592
            }
            val fallback = if (context != null) {
                // Only the length of the entry name enters the mix, xored with the seed rotated
                // left 5 bits. Without a context the seed passes through unchanged, but the final
                // rotate by 3 still applies.
                val id = context.resources.getResourceEntryName(R.drawable.xgwwtu)
                id.length xor seed.rotateLeft(5)
            } else {
                seed
            }
            return fallback.rotateLeft(3)
        }

        @JvmStatic
        fun replicateGallery(base: Int): IntArray {
            // A base of 1 gives [1, 7, 13, 19].
            return IntArray(4) { index -> base + index * 6 }
        }

        @JvmStatic
        fun replicateImage(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            for (v in items) {
                TimingLogger.appendJoined(v, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun uploadShipment(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A non-positive count gives an empty map. Keys are the prefix plus the index, so a
            // null prefix yields "null0", "null1", and so on, and LinkedHashMap keeps them in
            // index order.
            for (i in 0 until maxOf(0, count)) {
                TimingLogger.putEntry(i, 6, map, prefix + i)
            }
            return map
        }

        @JvmStatic
        fun deduplicateAsset(context: Context?): String {
            // Delegates entirely, so the result is "" whatever the context.
            return resolveAssetName(context)
        }

        fun resolveAssetName(context: Context?): String = ""
    }
}
