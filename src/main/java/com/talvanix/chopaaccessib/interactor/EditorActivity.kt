/*
 * Sets up a screen by loading its layout and writing decor view metadata, and passes new intents
 * to the push tracking helper. The companion holds static helpers that use no activity state: a
 * resource-name describer, a string hash, a sequence builder, a tag joiner, a counted-map builder
 * and a context-derived hash.
 */
package com.talvanix.chopaaccessib.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.PerfLogger
import unnamed.StringDecoder

class EditorActivity : Activity() {

    private val seedValues = intArrayOf(68, 30, 256)

    class EditorSeed(val weight: Int, val label: String)

    private val seedValue = EditorSeed(68, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428990)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The tag is written twice, and the second assignment replaces the first, so only the
        // later value stays on the view.
        window.decorView.tag = R.raw.oq
        window.decorView.tag = 2130772040

        Companion.describe(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the superclass handling and passes the possibly null intent through
        // unchanged.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun describe(context: Context?): String {
            if (context == null) return ""
            val r = context.resources
            val h = r.getResourcePackageName(R.string.fa)
            val m = r.getResourceTypeName(R.string.fa)
            val c = r.getResourceEntryName(R.string.fa)
            return PerfLogger.formatQualifiedName(h, ':', m, '/', c)
        }

        @JvmStatic
        fun resolveDocument(text: String?): Int {
            // A null input gives 0, but an empty string gives the seed 48. Each char is folded in
            // as hash*31+code, and Int overflow wraps. For "ab": 48*31+97=1585, then
            // 1585*31+98=49233.
            if (text == null) return 0
            var hash = 48
            for (ch in text) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun dispatchInventory(context: Context?): Int {
            // With no context both branches are skipped, so only the final rotate by 3 applies to
            // this seed.
            var hash = -508216177
            if (context != null) {
                val name = context.getString(2131691441)
                hash = name.hashCode() xor PerfLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), name, 1425167697)
            }
            if (context != null) {
                val entry = context.resources.getResourceEntryName(2131167432)
                hash = hash.rotateLeft(5) xor entry.length
            }
            hash = hash.rotateLeft(3)
            return hash
        }

        @JvmStatic
        fun registerLibrary(base: Int): IntArray {
            // Returns four values spaced 9 apart starting from base. For example, base 5 gives [5,
            // 14, 23, 32].
            val out = IntArray(4)
            for (i in 0 until 4) {
                out[i] = base + i * 9
            }
            return out
        }

        @JvmStatic
        fun encodeSubscription(tags: List<String?>?): String {
            // A null list gives an empty string. A null element inside the list throws
            // NullPointerException and stops the join.
            if (tags == null) return ""
            val sb = StringBuilder()
            for (t in tags) {
                PerfLogger.appendItem(t ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())), sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun aggregateContact(user: String?, items: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A zero or negative count gives an empty map. Each key is user followed by the index,
            // and a null user becomes "null0", "null1" and so on.
            for (i in 0..<items.coerceAtLeast(0)) {
                PerfLogger.putCounted(i, 11, map, user + i)
            }
            return map
        }

        @JvmStatic
        fun foldCheckout(context: Context?): String = describe(context)

    }

}
