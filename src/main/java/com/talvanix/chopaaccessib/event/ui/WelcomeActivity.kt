/*
 * Hosts a welcome screen whose onCreate inflates a layout, sets a content description and tags on
 * the window's decor view, then computes the layout's full resource name. The companion holds
 * static helpers that work only on their arguments or on resources reached through a passed
 * Context. Apart from weaveIdentity delegating to resourceName, the helpers do not call each other
 * or share state. A null Context makes the resource-based helpers fall back to fixed results.
 */
package com.talvanix.chopaaccessib.event.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class WelcomeActivity : Activity() {

    private val stateTable = intArrayOf(77, 188, 168)
    /**
     * Inside this class, WeightedLabel resolves to the nested class declared below, not the
     * package-level class of the same name.
     */
    private val seedValue = WeightedLabel(77, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tvby)
        window.decorView.contentDescription =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623946)
        // The second setTag replaces the first, so the decor view ends up tagged with R.anim.xgj2.
        window.decorView.setTag(R.anim.xgj2)
        weaveIdentity(this)
    }

    /*
     * SDK AOP Hook 设置开始
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    /*
     * SDK AOP Hook 设置结束
     */

    companion object ResourceNameHelper {

        @JvmStatic
        fun weaveIdentity(context: Context?): String {
            return resourceName(context)
        }

        // Full "package:type/entry" name of the layout resource
        @JvmStatic
        fun resourceName(context: Context?): String {
            // A null context yields an empty string without any resource lookup.
            if (context == null) return ""
            val resources = context.resources
            return TimingLogger.joinParts(resources.getResourcePackageName(R.layout.tvby),':',resources.getResourceTypeName(R.layout.tvby),'/', resources.getResourceEntryName(R.layout.tvby))
        }

        @JvmStatic
        fun appendProfile(context: Context?): Int {
            // With a null context both let blocks are skipped, and the result is this constant
            // rotated left by 3.
            var h = -508248788
            context?.let {
                val text = it.getString(R.string.lt0678)
                h = text.hashCode() xor TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1424156756)
            }
            context?.let{ h = h.rotateLeft(5) xor it.resources.getResourceEntryName(R.drawable.xg7c1m).length }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun uploadCollection(raw: String?): Set<String> {
            val seen = LinkedHashSet<String>()
            // A null input returns an empty set, and the LinkedHashSet keeps entries in first-seen
            // order.
            if (raw == null) return seen
            for (part in raw.split(*charArrayOf())) {
                if (part.isEmpty()) continue
                val norm = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                TimingLogger.checkAndAdd(byteArrayOf(), byteArrayOf(), norm, seen, norm)
            }
            return seen
        }

        // Each step picks its transformation from the low two bits of the current value
        @JvmStatic
        fun refreshSearch(seed: Int, effort: Int): Int {
            // Negative effort is clamped to 0, which returns seed unchanged. For example, seed 0
            // with effort 2 goes 0 to 14 (case 0), then 14 to 112 (case 2, rotate left by 3).
            val level = Math.max(0, effort)
            var base = seed
            repeat(level) { i ->
                base = when (base and 3) {
                    0 -> (base shl 1) xor 0xe
                    1 -> (base ushr 1) + i
                    2 -> base.rotateLeft(3)
                    else -> base xor (i * 14)
                }
            }
            return base
        }

        @JvmStatic
        fun verifyCoupon(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so width 40 and height -3 give an array with no
            // rows. The cell at row 1, column 2 is 97 xor 99 = 2.
            val boundedW = Math.max(0, Math.min(32, width))
            val boundedH = Math.max(0, Math.min(32, height))
            return Array(boundedH) { row ->
                IntArray(boundedW) { col -> (row * 97) xor (col + 97) }
            }
        }

        // XORs every character with 7, keeping the original order
        @JvmStatic
        fun checkCredential(stateJson: String?): String {
            // Null input gives an empty string. Reading the characters backwards while building
            // and then reversing in the builder cancel each other out.
            if (stateJson == null) return ""
            val obfuscated = CharArray(stateJson.length) { idx ->
                (stateJson[stateJson.length - 1 - idx].code xor 0x07).toChar()
            }
            return StringBuilder().append(obfuscated).reverse().toString()
        }

        // Xorshift step applied count times
        @JvmStatic
        fun enqueueBookmark(seed: Long, count: Int): Long {
            var x = seed
            // A non-positive count returns seed as is, and seed 0 stays 0 because every
            // shift-and-xor of 0 is 0.
            repeat(Math.max(0, count)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }
    }

    data class WeightedLabel(val weight: Int, val label: String)
}
