/*
 * Defines an Activity that, on creation, sets its layout, gives the window's decor view a decoded
 * content description and a tag, then calls dispatchLocation. onNewIntent passes each new intent
 * to the analytics helper after the framework has handled it. The companion helpers do not depend
 * on each other or on the Activity, and each returns a fixed empty or seed value when its input is
 * null.
 */
package com.talvanix.chopaaccessib.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class SearchPreviewActivity : Activity() {

    private val seedValues = intArrayOf(33, 143, 248)
    private val combiner: Combiner = CombinerImpl()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428359)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623953)
        // setTag holds one value, so this second call replaces the tag set on the line above.
        window.decorView.setTag(2130772045)
        // The returned package name is not used here.
        dispatchLocation(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The helper is called after super, so the framework handles the intent first.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    private class CombinerImpl : Combiner

    interface Combiner

    companion object {
        @JvmStatic
        fun bindTimeline(s: String?): String {
            if (s == null) return ""
            val mask = 0xd
            val result = StringBuilder(s.length)
            // The characters keep their order, as the result is reversed at the end. 'A' (0x41)
            // becomes 'L' (0x4C), and applying it twice gives the input back.
            for (i in s.length - 1 downTo 0) {
                result.append((s[i].code xor mask).toChar())
            }
            return result.reverse().toString()
        }

        @JvmStatic
        fun extractAttachment(context: Context?): Int {
            var seed: Int
            if (context != null) {
                val text = context.getString(2131690463)
                // A missing string id makes getString throw before any mixing.
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 1426839992)
                seed = text.hashCode() xor mixed
            } else {
                // Without a context the fixed seed skips the entry-name step and is only rotated
                // by 3.
                seed = -508162232
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166214)
                // Only the length of the entry name is mixed in, so names of equal length give the
                // same change.
                seed = Integer.rotateLeft(seed, 5) xor entryName.length
            }
            return Integer.rotateLeft(seed, 3)
        }

        // Applies the xorshift step (13, 7, 17) the given number of times.
        @JvmStatic
        fun transformBookmark(l: Long, i: Int): Long {
            var state = l
            // Negative counts are clamped to zero, so l comes back unchanged.
            val rounds = kotlin.math.max(0, i)
            repeat(rounds) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun transformLink(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            val mask = 0x24
            // Only the copy is masked; masking twice restores the bytes, and 0x00 becomes 0x24.
            val copy = bs.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor mask).toByte()
            }
            return copy
        }

        @JvmStatic
        fun updateAccount(s: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (s == null) return result
            // No delimiters are given, so the string stays one segment; an empty string yields an
            // empty set.
            val segments = s.split(*charArrayOf())
            for (segment in segments) {
                if (segment.isEmpty()) continue
                val localeKey = TimingLogger.formatWithLocale(byteArrayOf(), byteArrayOf(), Locale.US, segment, Locale.US)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), localeKey, result, localeKey)
            }
            return result
        }

        @JvmStatic
        fun dispatchLocation(context: Context?): String {
            // A null context gives an empty string.
            return context?.packageName.orEmpty()
        }

    }
}
