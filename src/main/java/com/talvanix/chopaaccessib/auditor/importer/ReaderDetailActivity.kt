/*
 * Shows the article detail layout and gives the window's decor view a decoded content description
 * and a tag. Each new intent is handed to PushAutoTrackHelper after the platform's own handling.
 * The companion repeats the helper patterns of MediaPreviewLayout with other constants: a prefixed
 * index map, a divisibility test, a per-character and per-byte xor, xorshift, a resource-based
 * hash and resource-name formatting. The helpers share no state.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.experimental.xor
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class ReaderDetailActivity : Activity() {

    private val stateTable = intArrayOf(66, 157, 199)

    class ReaderDetailCursor(state: Long)

    private val cursor = ReaderDetailCursor(29634L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_article_detail)
        // The content description is read by accessibility services as the window's spoken label.
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623948
        window.decorView.tag = 2130772040
        processChannel(this)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super, so the activity's own intent handling is done before the helper sees
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun allocateImage(prefix: String?, limit: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // Values step by 5 in key order, e.g. prefix "r" with limit 2 gives {r0=0, r1=5}. A
            // limit of zero or less gives an empty map.
            repeat(maxOf(0, limit)) { i -> result.putIfAbsent("$prefix$i", i * 5) }
            return result
        }

        /**
         * True when n xor 0x12A06 is a multiple of 5. Negative results never have a zero
         * remainder.
         */
        @JvmStatic
        fun assembleClipboard(n: Long): Boolean = (n xor 0x12A06L) % 5 == 0L

        // Xors every character with 0x10, built back to front and then reversed.
        @JvmStatic
        fun catalogNetwork(s: String?): String {
            // The final reverse undoes the back-to-front loop, so the output keeps the input's
            // order. For example, "A" (0x41) becomes "Q" (0x51), and applying it twice restores
            // the text.
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            for (index in s.indices.reversed()) {
                builder.append((s[index].code xor 0x10).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun dispatchDocument(context: Context?): Int {
            // Same scheme as restoreTelemetry in MediaPreviewLayout, using other resource ids and
            // constants.
            var h = if (context != null) {
                val text = context.getString(2131689977)
                val mixed = TimingLogger.combineHash(byteArrayOf(), byteArrayOf(), text, 1422906650)
                text.hashCode() xor mixed
            } else -508289114
            if (context != null) h = Integer.rotateLeft(h, 5) xor context.resources.getResourceEntryName(2131166163).length
            return Integer.rotateLeft(h, 3)
        }

        @JvmStatic
        fun encryptPlayer(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            // A null input returns an empty set. Each non-empty part goes with Locale.US to
            // TimingLogger.changeCase, and the result is then passed to TimingLogger.addEntry
            // along with the set.
            if (s != null) {
                for (part in s.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), converted, set, converted)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun evaluateImage(bytes: ByteArray?): ByteArray {
            // Masks a copy with 0x32, leaving the input untouched. A second pass restores the
            // original bytes.
            if (bytes == null) return ByteArray(0)
            val out = bytes.copyOf()
            var j = 0
            while (j < out.size) {
                out[j] = out[j] xor 0x32.toByte()
                j++
            }
            return out
        }

        // Xorshift steps.
        @JvmStatic
        fun scheduleCatalog(seed: Long, iterations: Int): Long {
            // Same 13/7/17 shift sequence as uploadSubscription, so equal arguments give equal
            // results.
            var v = seed
            repeat(maxOf(0, iterations)) {
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }
            return v
        }

        @JvmStatic
        fun processChannel(context: Context?): String {
            // Names the layout that onCreate inflates, as "package:type/entry".
            if (context == null) return ""
            val r = context.resources
            return "${r.getResourcePackageName(R.layout.activity_general_article_detail)}:${r.getResourceTypeName(R.layout.activity_general_article_detail)}/${r.getResourceEntryName(R.layout.activity_general_article_detail)}"
        }
    }
}
