/*
 * An Activity that sets its layout, gives the root view a content description and a tag, and looks
 * up its layout name when created. The companion holds static helpers. They build spaced ints,
 * prefixed index maps, a '|'-joined string and an Int polynomial hash of a payload. They also test
 * a seed modulo 8 and mix a hash from a string resource and a resource entry name. Only that hash
 * reads from a Context; the rest are pure functions of their arguments.
 */
package com.talvanix.chopaaccessib.internal.caption

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class CommentDetailActivity : Activity() {
    private val defaultValues = intArrayOf(39, 139, 13)

    class CommentSeed(state: Long)

    private val cursor = CommentSeed(64811L)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131429491)
        window.decorView.contentDescription = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oq
        // Overwrites the tag set on the previous line.
        window.decorView.tag = R.anim.xgj2
        getResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun syncProduct(context: Context?): String = getResourceName(context)

        fun getResourceName(context: Context?): String {
            if (context == null) return ""
            val resources = context.getResources()
            return TimingLogger.joinResourceName(resources.getResourcePackageName(2131429491), ':', resources.getResourceTypeName(2131429491), '/', resources.getResourceEntryName(2131429491))
        }

        @JvmStatic
        fun refreshEvent(base: Int): IntArray {
            // For example, base 0 gives [0, 11, 22, 33].
            return IntArray(4) { base + it * 11 }
        }

        @JvmStatic
        fun convertComment(prefix: String?, count: Int): MutableMap<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // Non-positive counts give an empty map; a null prefix gives keys "null0", "null1" and
            // so on.
            val n = Math.max(0, count)
            for (i in 0 until n) {
                TimingLogger.putIndexed(i, 7, result, prefix + i)
            }
            return result
        }

        @JvmStatic
        fun decodeHistory(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val text = context.getString(2131690638)
                val mixed = TimingLogger.hashWith(byteArrayOf(), byteArrayOf(), text, 1423615682)
                hash = text.hashCode() xor mixed
            } else {
                // Without a context, a fixed seed is used and the entry-name step below is skipped
                // too.
                hash = -508266242
            }
            if (context != null) {
                val id = context.getResources().getResourceEntryName(2131166415)
                // Rotates left by 5 and then mixes in the entry name's length; every path ends
                // with a rotate left by 3.
                hash = Integer.rotateLeft(hash, 5) xor id.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun observePlaylist(values: List<String?>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                // One null element throws, and the text built so far is lost.
                if (value == null) throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendEntry(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun downloadDocument(seed: Long): Boolean {
            // The low three bits of 0x5730 are zero, so the result is true exactly when the seed
            // is a multiple of 8, negatives included. For example, 16 and -8 give true, and 12
            // gives false.
            return (seed xor 0x5730L) % 8L == 0L
        }

        @JvmStatic
        fun storeConfig(payload: String?): Int {
            if (payload == null) return 0
            // The hash starts at 48, so an empty payload returns 48 while a null payload returns
            // 0. For example, "a" gives 48*31+97 = 1585; long inputs wrap on Int overflow.
            var result = 48
            for (char in payload) {
                result = result * 31 + char.code
            }
            return result
        }
    }
}
