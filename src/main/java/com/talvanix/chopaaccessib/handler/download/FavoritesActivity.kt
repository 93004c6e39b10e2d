/*
 * Sets up a screen and supplies static string and number helpers. When the activity is created it
 * shows its layout, sets a content description and tags on the window's root view, and calls
 * publishLink. New intents are forwarded to the push tracking helper. The companion's helpers
 * XOR-encode a string, advance an xorshift state and collect words into an ordered set.
 */
package com.talvanix.chopaaccessib.handler.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.LocaleStrings
import unnamed.StringDecoder

class FavoritesActivity : Activity() {
    private val defaultValues = intArrayOf(50, 117, 35)

    class XorShiftRandom(state: Long)

    private val cursor = XorShiftRandom(18162L)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_favorites)
        window.decorView
            .setContentDescription(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        window.decorView.setTag(2131623954)
        // View.setTag(Object) holds a single tag, so this value replaces the one set on the line
        // above.
        window.decorView.setTag(2130772045)
        // The returned string is not kept.
        publishLink(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun indexCache(text: String?): String {
            if (text == null) {
                return ""
            }
            val builder = StringBuilder(text.length)
            // Characters are appended from last to first, then reverse() restores the original
            // order, so only each code changes; for example "A" (0x41) becomes 0x5C, a backslash.
            var i = text.length - 1
            while (i >= 0) {
                builder.append((text[i].code xor 0x1d).toChar())
                i--
            }
            return builder.reverse().toString()
        }

        // Advances an xorshift state the given number of rounds.
        @JvmStatic
        fun publishFeedback(current: Long, value: Int): Long {
            var current = current
            // A negative or zero count returns the state unchanged, and a zero state stays zero
            // after any number of rounds.
            val count = maxOf(0, value)
            for (i in 0 until count) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun transformMetadata(text: String?): Set<String> {
            // The LinkedHashSet keeps first-seen order and drops duplicates; null input returns it
            // empty.
            val set: MutableSet<String> = LinkedHashSet()
            if (text == null) {
                return set
            }
            // Runs of spaces produce empty pieces, which are skipped.
            for (splitter in text.split(' ')) {
                if (splitter.isNotEmpty()) {
                    val local = Locale.US
                    val converted = LocaleStrings.convertCase(byteArrayOf(), byteArrayOf(), local, splitter, local)
                    LocaleStrings.addToSet(byteArrayOf(), byteArrayOf(), converted, set, converted)
                }
            }
            return set
        }

        @JvmStatic
        fun publishLink(c: Context?): String {
            // A null context passes null on, so the result is an empty string.
            return indexCache(c?.packageName)
        }
    }
}
