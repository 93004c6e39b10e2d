/*
 * An Activity that inflates its layout on creation, sets a content description and tags on the
 * window's decor view, then builds a package:type/entry string for a fixed resource through the
 * companion. New intents go to the framework first and then to a push auto-tracking helper. The
 * companion holds stateless static helpers for integer mixing, character XOR, key collection,
 * resource-derived codes and a small XOR grid. Those taking a Context or String accept null.
 */
package com.talvanix.chopaaccessib.event.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.math.max

import unnamed.StringDecoder
import unnamed.TimingLogger

class ProfileDetailActivity : Activity() {

    private val weights = intArrayOf(66, 50, 165)
    private val combiner: Combiner = DefaultCombiner()


    interface Combiner {}

    class DefaultCombiner() : Combiner {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hb5cog)
        window.decorView.setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        window.decorView.setTag(2131623945)
        window.decorView.setTag(2130772040)
        describeResource(this)
    }
    public override fun onNewIntent(intent: Intent?): Unit {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent);
    }



    companion object ResourceNameHelper {
        // Applies the xorshift step (13, 7, 17) the given number of times.
        @JvmStatic
        fun archiveCart(value: Long, rounds: Int): Long {
            var state = value
            // A negative round count runs no rounds and returns value unchanged; zero stays zero.
            // With value 1 and one round, the steps give 8193, then 8257, then 1082269761.
            repeat(max(0, rounds)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }
        @JvmStatic
        fun checkInvoice(value: String?): String {
            // Each character's code is XORed with 12, so 'A' (65) becomes 'M' (77), and applying
            // this twice restores the input.
            return value?.map { (it.code xor 12).toChar() }?.joinToString("") ?: ""
        }
        @JvmStatic
        fun observeSubscription(keys: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops duplicate normalized keys; null input
            // returns the empty set.
            val result = LinkedHashSet<String>()
            keys?.split(*charArrayOf())?.filter { it.isNotEmpty() }?.forEach { key ->
                val locale = Locale.US
                val normalized = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, key, locale)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
            }
            return result
        }
        @JvmStatic
        fun sortSecurity(context: Context?): Int {
            // With a null context the seed -508213255 is used and the entry-name step is skipped,
            // so the result is that seed rotated left by 3.
            var typeCode = context?.getString(R.string.xg30ll)?.let { name ->
                name.hashCode() xor TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), name, 1425258279)
            } ?: -508213255
            val resolvedId = context?.resources?.getResourceEntryName(2131166347)
            if (resolvedId != null) {
                typeCode = typeCode.rotateLeft(5) xor resolvedId.length
            }
            return typeCode.rotateLeft(3)
        }
        // Builds "package:type/entry" for the layout resource.
        @JvmStatic
        fun describeResource(context: Context?): String {
            return if (context == null) "" else {
                val assets = context.resources
                val resId = 2131429177
                TimingLogger.concat(assets.getResourcePackageName(resId), ':', assets.getResourceTypeName(resId), '/', assets.getResourceEntryName(resId))
            }
        }

        @JvmStatic
        fun validateConfig(rows: Int, cols: Int): Array<IntArray>  {
            val r = rows.coerceIn(0, 32)
            val c = cols.coerceIn(0, 32)
            // The outer array has c rows of length r. For example, x=1, y=0 gives 92, and x=0, y=1
            // gives 91 xor 91 = 0.
            return Array(c) { y -> IntArray(r) { x -> (x + 91) xor (y * 91) } }
        }

        @JvmStatic
        fun refreshConfig(context: Context?): String {
            return describeResource(context)
        }
    }
}
