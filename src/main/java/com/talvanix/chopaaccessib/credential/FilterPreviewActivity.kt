/*
 * Shows the preview layout in an Activity, tags its root view, and passes new intents to the
 * Sensors Data push tracking helper. The companion object holds static helpers that use no
 * instance state: resource-name lookups for the layout, an xorshift64 mixer, byte and character
 * XOR transforms, a map builder, a word-set builder and a parity test. onCreate sets the content
 * view first and then changes the decor view.
 */
package com.talvanix.chopaaccessib.credential

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import java.util.Locale

class FilterPreviewActivity : Activity() {
    /**
     * The Long is only a constructor parameter, not a property, so the value is not kept.
     */
    class Cursor2(state: Long)

    @Suppress("unused")
    private val seedValues: IntArray = intArrayOf(35, 167, 68)
    private val cursor: Cursor2 = Cursor2(93706L)

    companion object {
        @JvmStatic
        fun resolveBookmark(context: Context?): String {
            // Delegates to resourceLocator, so a null context also gives an empty string here.
            return resourceLocator(context)
        }

        // "package:type/entry" of the preview layout
        @JvmStatic
        fun resourceLocator(context: Context?): String {
            if (context == null) return ""
            val r = context.resources
            // The type part comes out as layout and the entry part as activity_filter_preview,
            // joined as package:type/entry.
            return r.getResourcePackageName(R.layout.activity_filter_preview) + ':' +
                r.getResourceTypeName(R.layout.activity_filter_preview) + '/' +
                r.getResourceEntryName(R.layout.activity_filter_preview)
        }

        // xorshift64 steps
        @JvmStatic
        fun inspectFeedback(state: Long, rounds: Int): Long {
            var x = state
            // Negative rounds are clamped to zero, which returns state unchanged; ushr keeps the
            // sign bit from spreading, and a zero state stays zero.
            for (i in 0 until rounds.coerceAtLeast(0)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun observeUser(key: ByteArray?): ByteArray {
            if (key == null) return ByteArray(0)
            val out = ByteArray(key.size)
            for (i in key.indices) {
                // XOR with 0x08 flips bit 3 of each byte, so applying it twice restores the input;
                // a null key gives an empty array rather than null.
                out[i] = (key[i].toInt() xor 0x08).toByte()
            }
            return out
        }

        @JvmStatic
        fun evaluateConfig(prefix: String?, n: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until n.coerceAtLeast(0)) {
                // The prefix is joined as text, so a null prefix gives keys "null0", "null1"; with
                // prefix "k" and n=3 the map is k0→0, k1→9, k2→18 in insertion order.
                map[prefix + i] = i * 9
            }
            return map
        }

        @JvmStatic
        fun verifyRequest(context: Context?): Int {
            // A null context or string falls back to the fixed seed instead of the name hash.
            var acc = context?.getString(R.string.app_name)?.let { it.hashCode() xor 1425908752 } ?: -508192272
            // The entry-name length is mixed in only when resources are reachable; otherwise acc
            // is unchanged.
            acc = context?.resources?.getResourceEntryName(R.mipmap.ic_launcher)?.length?.let { acc.rotateLeft(5) xor it } ?: acc
            acc = acc.rotateLeft(3)
            return acc
        }

        @JvmStatic
        fun verifyAutomation(query: String?): Set<String> {
            val out = LinkedHashSet<String>()
            // Splitting on single spaces leaves empty tokens between repeated spaces, which the
            // check drops; lowercasing collapses duplicates, so "A b a" gives {a, b}.
            query?.split(' ')?.forEach { w ->
                if (w.isNotEmpty()) {
                    out.add(w.lowercase(Locale.US))
                }
            }
            return out
        }

        @JvmStatic
        fun evaluateTask(text: String?): String {
            if (text == null) return ""
            val sb = StringBuilder(text.length)
            // Walking backwards and then reversing keeps the input order; each character is XORed
            // with 0x0B, so 'a' (0x61) becomes 'j' (0x6A).
            for (i in text.length - 1 downTo 0) {
                sb.append((text[i].code xor 0x0B).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun routeBilling(state: Long): Boolean {
            val x = state xor 0x9F97
            // 0x9F97 is odd, so x is even, and the result true, exactly when state is odd;
            // negative even values also give remainder 0.
            return (x % 2) == 0L
        }


    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_preview)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // setTag(Object) holds one tag, so the next call replaces this value.
        window.decorView.setTag(R.raw.oq)
        window.decorView.setTag(R.anim.xgj2)
        resourceLocator(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the superclass call so the helper receives the delivered intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
